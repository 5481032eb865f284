/*
 * Tests TaggedDelegate, one class whose constructor arguments and integer kind decide its role.
 * The roles include an index filter over snapshot nodes, a saver of tracked queries, a reader of
 * notification bundles, a report writer, insets listeners for two views, a swipe-dismiss helper, a
 * lifecycle-delegate callback and ad-signal callbacks. The helpers at the top build nodes by
 * folding key-value pairs into an empty node. They also flatten the change log into strings, so
 * each test compares plain lists.
 */
package app.misc

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.l0_2
import com.google.android.gms.ads.internal.zzj
import com.google.android.gms.ads.nonagon.signalgeneration.zzaj
import com.google.android.gms.ads.nonagon.signalgeneration.zzax
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.dynamic.LifecycleDelegate
import com.google.android.gms.internal.ads.zzdhx
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.internal.ScrimInsetsState
import com.google.android.material.navigation.NavigationView
import core.Path
import deferred.DeferredTask
import encoding.WriterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.CacheEntry
import persistence.TrackedQueries
import reports.Report
import snapshot.ChildKey
import snapshot.IndexFilter
import snapshot.IndexedNode
import snapshot.Node
import snapshot.NodeConstants
import snapshot.NodePriority
import java.io.BufferedWriter
import java.io.File
import java.io.StringWriter

@RunWith(RobolectricTestRunner::class)
class TaggedDelegateTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Material views need a Material theme to resolve their styled attributes, hence the wrapper.
     */
    private val themed get() = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    private fun k(n: String) = ChildKey(n)
    /**
     * Folds each pair in with updateChild, starting from a node holding null, so tree() with no
     * pairs is that empty node.
     */
    private fun tree(vararg kv: Pair<String, Any>) = kv.fold(Node(null)) { n, (key, v) -> n.updateChild(k(key), Node(v)) }
    private fun indexed(n: Node) = IndexedNode(n, NodeConstants.DEFAULT_INDEX, NodePriority.DEFAULT)
    /**
     * Renders each recorded change as type:key:value and adds <old value when the change has one,
     * for example 4:b:5<2.
     */
    private fun l0_2.log() = changes.map { "${it.type}:${it.key}:${it.node.node}" + (it.oldNode?.let { o -> "<${o.node}" } ?: "") }
    private fun insets(top: Int, bottom: Int = 0) =
        WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build()

    @Test fun indexFilterChildChangeRaisesAddRemoveChangeAndSkipsSameValue() {
        val f = TaggedDelegate(22)
        val acc = l0_2()
        val start = indexed(tree("a" to 1, "b" to 2))
        val added = f.applyChildChange(start, k("c"), Node(3), Path(), null, acc)
        val removed = f.applyChildChange(added, k("a"), Node(null), Path(), null, acc)
        val changed = f.applyChildChange(removed, k("b"), Node(5), Path(), null, acc)
        // Adding c logs type 2, removing a logs type 1, and changing b from 2 to 5 logs type 4
        // with the old value.
        assertEquals(listOf("2:c:3", "1:a:1", "4:b:5<2"), acc.log())
        assertEquals(tree("b" to 5, "c" to 3), changed.node)
        // Setting b to the value it already holds returns the same node and logs nothing, which
        // the unchanged count of 3 confirms.
        assertSame(changed, f.applyChildChange(changed, k("b"), Node(5), Path(), null, acc))
        assertEquals(3, acc.changes.size)
        // Without a tracker the node still changes; a leaf given an empty child stays as it is.
        assertEquals(tree("a" to 9), f.applyChildChange(indexed(Node(null)), k("a"), Node(9), Path(), null, null).node)
        val leaf = indexed(Node("x"))
        assertSame(leaf, f.applyChildChange(leaf, k("a"), Node(null), Path(), null, acc))
        // A node under another index is refused.
        val other = IndexedNode(Node(null), IndexFilter(), NodePriority.DEFAULT)
        // Only nodes under the default index are accepted; a node under another index fails an
        // assertion.
        assertTrue(runCatching { f.applyChildChange(other, k("a"), Node(1), Path(), null, acc) }.exceptionOrNull() is AssertionError)
    }

    @Test fun indexFilterMergeReportsRemovalsFirstAndReturnsRight() {
        val f = TaggedDelegate(22)
        val acc = l0_2()
        val left = indexed(tree("a" to 1, "b" to 2, "c" to 3))
        val right = indexed(tree("b" to 2, "c" to 4, "d" to 5))
        // The merge returns the right node itself. The log lists a's removal, then c's change from
        // 3 to 4, then d's addition; b is equal on both sides and is not logged.
        assertSame(right, f.mergeIndexedNode(left, right, acc))
        assertEquals(listOf("1:a:1", "4:c:4<3", "2:d:5"), acc.log())
        // A leaf on the right only yields the removals.
        val acc2 = l0_2()
        f.mergeIndexedNode(left, indexed(Node("v")), acc2)
        // All three children of the left node are reported as removed, each with type 1.
        assertEquals(listOf(1, 1, 1), acc2.changes.map { it.type })
        assertTrue(runCatching { f.mergeIndexedNode(left, IndexedNode(Node(null), IndexFilter(), NodePriority.DEFAULT), null) }.exceptionOrNull() is AssertionError)
        // replaceChild: priority set on a non-empty node, an empty node returned as is.
        val empty = indexed(Node(null))
        assertSame(empty, f.replaceChild(empty, Node(7)))
        // The priority shows in toString after an @, giving {a=1}@7.
        assertEquals("{a=1}@7", f.replaceChild(indexed(tree("a" to 1)), Node(7)).node.toString())
    }

    @Test fun incompleteTrackedQueriesAreSavedAsCompleteAndCompleteOnesSkipped() {
        val saved = TrackedQueries()
        // The entries are given as id, query, last use, complete and active. Only a and c are
        // incomplete, so only ids 1 and 3 get saved.
        val queries = linkedMapOf("a" to CacheEntry(1, null, 5, false, true), "b" to CacheEntry(2, null, 6, true, false),
            "c" to CacheEntry(3, null, 7, false, false))
        // runDispatch returns null; its effect is the saved map, whose keys follow the insertion
        // order of the linked map.
        assertNull(TaggedDelegate(saved, 0).runDispatch(Path(), queries, null))
        assertEquals(listOf(1L, 3L), saved.saved.keys.toList())
        // Saved copies are marked complete but keep their own last-use time and active flag.
        assertTrue(saved.saved.values.all { it.complete })
        assertEquals(listOf(5L to true, 7L to false), saved.saved.values.map { it.lastUse to it.active })
    }

    @Test fun notificationParamsReadShortOrLongKeysAndRejectMalformedValues() {
        val b = Bundle().apply {
            putString("gcm.notification.title", "long"); putString("gcm.n.body", "short"); putString("gcm.notification.body", "x")
            putString("gcm.n.count", "5"); putString("gcm.n.big", "3000000000"); putString("gcm.n.word", "five")
            putString("gcm.n.flag", "TRUE"); putString("gcm.n.one", "1"); putString("gcm.n.yes", "yes")
            putString("gcm.n.arr", "[1,\"a\"]"); putString("gcm.n.bad", "[oops"); putString("gcm.n.empty", "")
        }
        val p = TaggedDelegate(b)
        // A key added after the reader is built is not seen by it.
        b.putString("gcm.n.late", "1")
        assertNull(p.getStringParam("gcm.n.late"))
        // The short gcm.n. prefix also finds the long gcm.notification. key, and a short key wins
        // when both exist, so body gives short rather than x.
        assertEquals("long", p.getStringParam("gcm.n.title"))
        assertEquals("short", p.getStringParam("gcm.n.body"))
        assertEquals(5, p.getIntParam("gcm.n.count"))
        // Integers must fit an Int: 3000000000 overflows and five is not a number, so both give
        // null, the same as a missing key.
        assertNull(p.getIntParam("gcm.n.big")); assertNull(p.getIntParam("gcm.n.word")); assertNull(p.getIntParam("gcm.n.none"))
        // A boolean is true for 1 or any casing of true; yes and a missing key both give false.
        assertTrue(p.getBooleanParam("gcm.n.flag")); assertTrue(p.getBooleanParam("gcm.n.one"))
        assertFalse(p.getBooleanParam("gcm.n.yes")); assertFalse(p.getBooleanParam("gcm.n.none"))
        assertEquals("a", p.getJsonArrayParam("gcm.n.arr")!!.getString(1))
        // Malformed JSON and an empty string both give null rather than throwing.
        assertNull(p.getJsonArrayParam("gcm.n.bad")); assertNull(p.getJsonArrayParam("gcm.n.empty"))
        assertEquals("title", TaggedDelegate.stripNotificationPrefix("gcm.n.title"))
        // Keys without the gcm.n. prefix come back unchanged.
        assertEquals("google.c.a.e", TaggedDelegate.stripNotificationPrefix("google.c.a.e"))
        assertTrue(TaggedDelegate.hasGcmFlag(Bundle().apply { putString("gcm.n.e", "1") }))
        assertTrue(TaggedDelegate.hasGcmFlag(Bundle().apply { putString("gcm.notification.e", "1") }))
        // The flag check accepts only the value 1, under either prefix.
        assertFalse(TaggedDelegate.hasGcmFlag(Bundle().apply { putString("gcm.n.e", "true") }))
        assertFalse(TaggedDelegate.hasGcmFlag(Bundle()))
        val extras = TaggedDelegate(Bundle().apply {
            putString("from", "f"); putString("google.c.a.c_id", "7"); putString("gcm.n.title", "t")
        }).filterExtras()
        // Notification keys are dropped from the extras, while from and google.c.a.c_id are kept.
        assertEquals(setOf("from", "google.c.a.c_id"), extras.keySet())
    }

    @Test fun localizedParamPrefersLiteralThenFormatsNamedResource() {
        val pkg = app.packageName
        fun loc(vararg kv: Pair<String, String>) =
            TaggedDelegate(Bundle().apply { kv.forEach { putString(it.first, it.second) } }).getLocalizedParam(pkg, app.resources, "gcm.n.title")
        val key = "gcm.n.title_loc_key" to "mtrl_picker_announce_current_selection"
        // A literal value wins over a resource key. Otherwise the key names a string resource that
        // is formatted with the JSON args, so ["May"] fills %1$s. With no args the raw text comes
        // back, while empty args, an unknown resource name or no keys at all give null.
        assertEquals("Plain", loc("gcm.n.title" to "Plain", key))
        assertEquals("Current selection: May", loc(key, "gcm.n.title_loc_args" to "[\"May\"]"))
        assertEquals("Current selection: %1\$s", loc(key))
        assertNull(loc(key, "gcm.n.title_loc_args" to "[]"))
        assertNull(loc("gcm.n.title_loc_key" to "no_such_string_here"))
        assertNull(loc())
    }

    @Test fun restoredAppIdStateIsClearedOnlyOnFirstRun() {
        val prefs = app.getSharedPreferences("com.google.android.gms.appid", 0)
        prefs.edit().putString("token", "old").commit()
        // The first construction wipes the restored prefs and creates the no-backup file. The
        // second construction finds that file and leaves the prefs alone.
        TaggedDelegate(app)
        assertTrue(prefs.all.isEmpty())
        assertTrue(File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").exists())
        prefs.edit().putString("token", "new").commit()
        TaggedDelegate(app)
        assertEquals("new", prefs.getString("token", null))
    }

    @Test fun fileWriterWritesReportAndFlushes() {
        val out = StringWriter()
        val inner = Report().apply { fields["n"] = 2 }
        val report = Report().apply { fields["a"] = "x"; fields["in"] = inner }
        // An empty indent and newline give compact output, with the nested report written as a
        // nested object in the order its fields were put.
        TaggedDelegate(WriterConfig().apply { indent = ""; newline = "" }, 0).writeToStream(report, BufferedWriter(out))
        assertEquals("{\"a\":\"x\",\"in\":{\"n\":2}}", out.toString())
    }

    @Test fun appBarInsetsStoredOnceLaidOutAndRedrawOnlyOnChange() {
        val bar = AppBarLayout(themed)
        bar.setStatusBarForeground(android.graphics.drawable.ColorDrawable(0))
        val d = TaggedDelegate(bar, 10)
        // willNotDraw is noted first so the test can check it stays untouched before layout.
        val wni = bar.willNotDraw()
        val first = insets(24)
        // Before the bar is laid out, the insets are returned as given and drawing stays as it
        // was.
        assertSame(first, d.onApplyWindowInsets(bar, first))
        assertEquals(wni, bar.willNotDraw())
        bar.measure(0, 0); bar.layout(0, 0, 100, 50)
        d.onApplyWindowInsets(bar, first)
        // Once the bar is laid out, a non-zero top inset turns drawing on for the status-bar
        // foreground and requests a new layout.
        assertFalse(bar.willNotDraw())
        assertTrue(bar.isLayoutRequested)
        bar.measure(0, 0); bar.layout(0, 0, 100, 50)
        d.onApplyWindowInsets(bar, insets(24))
        // The same inset a second time requests no layout.
        assertFalse(bar.isLayoutRequested)
        d.onApplyWindowInsets(bar, insets(0))
        // A zero top inset turns drawing off again.
        assertTrue(bar.willNotDraw())
    }

    @Test fun navigationViewInsetsPadMenuAndAreConsumed() {
        val nav = NavigationView(themed)
        val d = TaggedDelegate(nav, 11)
        val out = d.onApplyWindowInsets(nav, insets(24, 48))
        val menu = nav.getChildAt(0)
        // Without a header, both insets pad the menu view, and the scrim state keeps them as a
        // rect.
        assertEquals(listOf(24, 48), listOf(menu.paddingTop, menu.paddingBottom))
        assertEquals(android.graphics.Rect(0, 24, 0, 48), ScrimInsetsState.insets(nav))
        // The returned insets have their system-window part consumed to zero.
        assertEquals(Insets.NONE, out.systemWindowInsets)
        // With a header the top inset no longer pads the menu.
        nav.addHeaderView(TextView(themed))
        d.onApplyWindowInsets(nav, insets(30, 10))
        assertEquals(listOf(0, 10), listOf(menu.paddingTop, menu.paddingBottom))
    }

    @Test fun swipeDismissSlidesViewOutByDirectionAndLayout() {
        fun dismiss(dir: Int, rtl: Boolean, can: Boolean = true): Pair<Boolean, View> {
            val b = object : SwipeDismissBehavior<View>() { override fun canSwipeDismissView(view: View) = can }
            val d = TaggedDelegate(b)
            if (dir != 0) b.setSwipeDirection(dir)
            // RTL support must be declared in the application info for the view's layout direction
            // to take effect.
            app.applicationInfo.flags = app.applicationInfo.flags or android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL
            val v = View(app).apply { if (rtl) layoutDirection = View.LAYOUT_DIRECTION_RTL; measure(0, 0); layout(0, 0, 100, 10) }
            return d.dismissView(v) to v
        }
        val (ok, v) = dismiss(0, false)
        // A view 100 wide at 0 slides a full width and fades to alpha 0. With the default
        // direction it moves to +100 in left-to-right layout and to -100 in right-to-left;
        // direction 1 flips both.
        assertTrue(ok); assertEquals(100, v.left); assertEquals(0f, v.alpha)
        assertEquals(-100, dismiss(0, true).second.left)
        assertEquals(-100, dismiss(1, false).second.left)
        assertEquals(100, dismiss(1, true).second.left)
        val (no, kept) = dismiss(0, false, can = false)
        // When the behavior refuses the dismiss, the view keeps its position and full alpha.
        assertFalse(no); assertEquals(0, kept.left); assertEquals(1f, kept.alpha)
    }

    @Test fun createdLifecycleDelegateRunsQueuedTasksOnce() {
        val helper = DeferredLifecycleHelper().apply { b = Bundle() }
        val seen = mutableListOf<LifecycleDelegate?>()
        repeat(2) { helper.c.add(DeferredTask { seen += it }) }
        val delegate = object : LifecycleDelegate {}
        TaggedDelegate(helper, 0).onDelegateCreated(delegate)
        // Each of the two queued tasks receives the created delegate exactly once.
        assertEquals(listOf(delegate, delegate), seen)
        assertSame(delegate, helper.a)
        assertTrue(helper.c.isEmpty())
        assertNull(helper.b)
    }

    @Test fun adSignalCallbacksReportRetryAtMostThriceAndStopAfterSuccess() {
        val gen = zzaj()
        val d = TaggedDelegate(gen, 3)
        repeat(4) { d.zza(RuntimeException("boom")) }
        // Four failures lead to only three re-initializations, and the first recorded event starts
        // with sgf, the failure reason and the banner format.
        assertEquals(3, gen.initializations)
        assertTrue(gen.m.events[0].startsWith("sgf&sgf_reason=boom&se=query_g&ad_format=BANNER"))
        val fresh = zzaj()
        val d2 = TaggedDelegate(fresh, 3)
        d2.zzb(zzax())
        d2.zza(RuntimeException("late"))
        // A success first stops later failures from retrying, and the recorded event starts with
        // sgs&.
        assertEquals(0, fresh.initializations)
        assertTrue(fresh.m.events[0].startsWith("sgs&"))
        // Other kinds hand the signals or the failure message on.
        val cb = zzdhx()
        TaggedDelegate(cb, 0).zza(RuntimeException("bad"))
        // With kind 0 the failure's message is handed to the callback unchanged.
        assertEquals("bad", cb.error)
        // Latency: the start time becomes the elapsed time.
        val lat = zzj()
        // The start time is 250 ms in the past and the recorded event reads id:elapsed:value, so
        // the middle field must be at least 250; the upper bound leaves room for a slow run.
        TaggedDelegate(lat, 0).zzb(7, System.currentTimeMillis() - 250, "v")
        val (id, ms, v) = lat.i.events[0].split(":")
        assertEquals("7", id); assertEquals("v", v); assertTrue(ms.toLong() in 250..2000)
    }
}
