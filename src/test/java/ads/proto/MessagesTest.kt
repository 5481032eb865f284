/*
 * Checks that each message class answers the same fixed set of numbered requests through l, and
 * that EventBatch's builder merges repeated lists by appending. The first test walks a list of
 * default instances and checks l's answers against the registry of defaults, the class's static
 * parser field and a builder built from the default. The second test merges one source twice into
 * a single builder and checks both the results and the source.
 */
package ads.proto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import r8.a0_2
import r8.c0_2
import r8.i1_2
import r8.j1_2

class MessagesTest {
    /**
     * Each entry must be the registered default of its own class, because the loop looks it up in
     * the registry by runtime class.
     */
    private val messages = listOf(AdFormatMessage.defaultInstance, BannerSize.defaultInstance, EventBatch.defaultInstance,
        GpuFlags.defaultInstance, TimeoutConfig.defaultInstance, VersionedContent.defaultInstance,
        PlacementTokenRequest.defaultInstance, RequestSignals.defaultInstance)

    @Test fun defaultInstancesParsersAndBuilders() {
        for (d in messages) {
            val cls = d.javaClass
            assertSame(d, c0_2.defaults[cls])
            assertSame(d, d.l(6))
            assertEquals(1.toByte(), d.l(1))
            assertSame(d, (d.l(3) as j1_2).defaultInstance)
            val fresh = d.l(4)
            assertTrue(cls.isInstance(fresh) && fresh !== d)
            val parser = d.l(7)
            assertSame(parser, d.l(7))
            assertSame(parser, cls.getField("parser").get(null))
            val builder = d.l(5) as a0_2
            assertSame(d, builder.defaultInstance)
            val built = builder.build()
            // The built message must be a new object, distinct from both the default and the
            // builder's working instance.
            assertTrue(cls.isInstance(built) && built !== d && built !== builder.instance)
            assertThrows(NullPointerException::class.java) { d.l(0) }
            assertThrows(UnsupportedOperationException::class.java) { d.l(8) }
        }
        // Only BannerSize's field-name list is pinned, in the order width_ then height_.
        assertEquals(listOf("width_", "height_"), (BannerSize.defaultInstance.l(3) as j1_2).objects.toList())
    }

    @Test fun eventBatchBuilderAppendsBatchesWithoutTouchingSources() {
        val part = EventBatch().apply { batch = i1_2(mutableListOf(Event.defaultInstance)) }
        val builder = EventBatch.defaultInstance.l(5) as a0_2
        // The builder keeps its merged state between builds, so the second merge appends to the
        // first: the first message has one event and the second has two.
        val first = builder.mergeFrom(part).build() as EventBatch
        val second = builder.mergeFrom(part).build() as EventBatch
        assertEquals(1, first.batch.size)
        assertEquals(listOf(Event.defaultInstance, Event.defaultInstance), second.batch.toList())
        // Merging must leave the source's list unchanged.
        assertEquals(1, part.batch.size)
        assertTrue(EventBatch().batch.isEmpty())
        // The default instance's list is read-only, so adding to it throws.
        assertThrows(UnsupportedOperationException::class.java) { EventBatch.defaultInstance.batch.add(Event()) }
    }
}
