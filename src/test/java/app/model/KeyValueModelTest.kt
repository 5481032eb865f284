/*
 * Checks a KeyValueModelFactory's change notices: a fresh instance starts with an empty key and
 * value, a repeated equal key write notifies once, yet both equal value writes notify.
 */
package app.model

import com.onesignal.common.modeling.IModelChangedHandler
import com.onesignal.common.modeling.ModelChangedArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class KeyValueModelTest {
    @Test fun defaultsAreEmptyAndOnlyValueWritesAlwaysCountAsChanges() {
        val m = KeyValueModelFactory()
        var changes = 0
        m.subscribe(object : IModelChangedHandler {
            override fun onChanged(args: ModelChangedArgs, tag: String) {
                changes++
            }
        })
        assertNotSame(m, KeyValueModelFactory())
        assertEquals("", m.key)
        assertEquals("", m.value)
        m.key = "k"; m.key = "k"
        assertEquals(1, changes)
        // Two writes of 5 raise the count from 1 to 3.
        m.value = 5; m.value = 5
        assertEquals(3, changes)
        assertEquals("k" to 5, m.key to m.value)
    }
}
