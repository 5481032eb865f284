package app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class KeyValueModelTest {
    @Test fun defaultsAreEmptyAndOnlyValueWritesAlwaysCountAsChanges() {
        val m = KeyValueModelFactory()
        assertNotSame(m, KeyValueModelFactory())
        assertEquals("", m.key)
        assertEquals("", m.value)
        m.key = "k"; m.key = "k"
        assertEquals(1, m.changes)
        m.value = 5; m.value = 5
        assertEquals(3, m.changes)
        assertEquals("k" to 5, m.key to m.value)
    }
}
