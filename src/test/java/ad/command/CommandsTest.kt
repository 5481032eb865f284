/*
 * Drives the ad layer's commands through EventRunnable with numeric type codes, or through typed
 * messages, then checks the replies gathered in the controller manager's outbox. State reached
 * through AdCore outlives a single test, so reset clears the outbox, the log queue, the log level
 * and the stopped flag before each one. reply and ok always read the newest outbox message. File
 * tests use a per-test temporary folder and the HTTP test uses a local server on a free port.
 * Robolectric shadows expose loaded URLs, evaluated script and shown dialogs.
 */
package ad.command

import android.app.Activity
import android.app.AlertDialog
import android.graphics.*
import android.os.*
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.emoji2.text.w_2
import androidx.test.core.app.ApplicationProvider
import app.wishes.misc.DraggableViewGroup
import batch.Batch
import com.bumptech.glide.manager.s_2
import bridge.BridgeClient
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Tasks
import com.inmobi.ads.InMobiInterstitial
import core.AdCore
import logging.LogEntry
import mediation.RewardedAdHolder
import mediation.RewardedRouter
import memory.BufferPool
import network.NetworkRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.ContainerRegistry
import signals.SignalRequest
import tasks.SignalTask
import testing.idle
import java.io.*
import java.util.zip.CRC32
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class CommandsTest {
    /**
     * Gives each test a fresh folder that JUnit deletes afterwards, so file commands never see an
     * earlier test's files.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, so every use asks AdCore again instead of keeping one manager.
     */
    private val mgr get() = AdCore.getManager()
    private val sent get() = mgr.controllerManager.outbox

    /**
     * Uses message id 0 and type "t" unless a type is given, and the pairs become the JSON params
     * with Ints staying numbers.
     */
    private fun msg(vararg kv: Pair<String, Any>, type: String = "t") = AdMessage(0, AdParams(JSONObject(mapOf(*kv))), type)
    /**
     * Calls run directly on the test thread, and the tests read the reply right after it returns.
     */
    private fun run(type: Int, target: Any?, payload: Any?) = EventRunnable(type, target, payload).run()
    private fun reply() = sent.last().params
    private fun ok() = reply().getBoolean("success")
    /**
     * d ends in a slash, so the path is d followed by p, and an empty p names the folder itself.
     */
    private fun file(d: String, p: String, vararg kv: Pair<String, Any>) = msg("filepath" to d + p, *kv)

    @Before fun reset() {
        AdCore.context = app
        ServiceRegistry.getInstance().clear()
        sent.clear(); LogEntry.queued.clear()
        // Level 1 lets LEVEL_1 log flushes through, which sessionWrapperRoles relies on.
        SettingsHolder.level = 1; mgr.stopped = false
    }

    /**
     * Each step relies on the files that the earlier steps left in the folder.
     */
    @Test fun fileCommandsWorkOnRealFiles() {
        val d = tmp.root.path + "/"; val fc = FileCommand()
        // The "é" checks that utf8 survives both this write and the read by code 22.
        run(19, fc, file(d, "a.txt", "data" to "héllo", "encoding" to "utf8"))
        assertTrue(ok())
        run(22, fc, file(d, "a.txt", "encoding" to "utf8"))
        assertEquals("héllo", reply().getString("data"))
        run(27, fc, file(d, "sub")); assertTrue(ok())
        // Creating a folder that already exists reports failure.
        run(27, fc, file(d, "sub")); assertFalse(ok())
        run(21, fc, file(d, ""))
        val e = reply().json.getJSONArray("entries")
        // Entries are compared as a map from name to is_folder, so their order in the reply does
        // not matter.
        assertEquals(mapOf("a.txt" to false, "sub" to true), (0 until e.length()).associate { e.getJSONObject(it).let { o -> o.getString("filename") to o.getBoolean("is_folder") } })
        // Code 23 makes the file appear at new_filepath, and code 24 then reports b.txt as present
        // in result.
        run(23, fc, file(d, "a.txt", "new_filepath" to d + "b.txt"))
        run(24, fc, file(d, "b.txt")); assertTrue(reply().getBoolean("result"))
        // The test checks the disk after the delete, not the reply.
        run(20, fc, file(d, "sub")); assertFalse(File(d + "sub").exists())
        // A read of a missing file returns a failed reply rather than throwing out of run.
        run(22, fc, file(d, "gone")); assertFalse(ok())
    }

    @Test fun rangeReadAndBundleStayInFolder() {
        val d = tmp.root.path + "/"; val fc = FileCommand()
        File(d + "n").writeText("0123456789")
        // Code 25 reads size bytes from offset, so bytes 2 to 6 of "0123456789" give "23456". With
        // an empty output_filepath the bytes come back in data.
        run(25, fc, file(d, "n", "offset" to 2, "size" to 5, "output_filepath" to ""))
        assertEquals("23456", reply().getString("data"))
        GZIPOutputStream(FileOutputStream(d + "z")).use { it.write("hi".toByteArray()) }
        // A size larger than the file is accepted, and gunzip writes the decompressed "hi" to
        // output_filepath.
        run(25, fc, file(d, "z", "size" to 999, "gunzip" to true, "output_filepath" to d + "o"))
        assertEquals("hi", File(d + "o").readText())
        // The bundle is an int 0, then the entry count, then for each entry 36 zero bytes, an
        // offset and a length (44 bytes), then the payloads. DataOutputStream writes the ints
        // big-endian.
        fun bundle(vararg parts: String) = File(d + "b").also { f ->
            DataOutputStream(FileOutputStream(f)).use { o ->
                o.writeInt(0); o.writeInt(parts.size); var off = 8 + 44 * parts.size
                // Payloads start after the 8-byte head and all entries. For "abc" and "de" that is
                // 8 + 88 = 96, so "abc" sits at 96 and "de" at 99.
                parts.forEach { o.write(ByteArray(36)); o.writeInt(off); o.writeInt(it.length); off += it.length }
                parts.forEach { o.write(it.toByteArray()) }
            }
        }.path
        File(d + "out").mkdir()
        // Code 26 writes entry i under bundle_filenames[i] in the filepath folder, so x gets "abc"
        // and y gets "de".
        run(26, fc, file(d, "out/", "bundle_path" to bundle("abc", "de"), "bundle_filenames" to JSONArray(listOf("x", "y"))))
        assertTrue(ok())
        assertEquals("abc de", File(d + "out/x").readText() + " " + File(d + "out/y").readText())
        // A name that climbs out of the target folder fails the call, and no file appears in the
        // parent folder.
        run(26, fc, file(d, "out/", "bundle_path" to bundle("evil"), "bundle_filenames" to JSONArray(listOf("../evil"))))
        assertFalse(ok()); assertFalse(File(d + "evil").exists())
    }

    @Test fun postJsonSendsTheGzippedBody() {
        val got = java.util.concurrent.LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port, which is read back from http.address.
        val http = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        // The body is gunzipped and queued before the 200 answer with no body (-1). Once postJson
        // has its answer the queue already holds the text, so the non-waiting poll finds it.
        http.createContext("/") { ex -> got += java.util.zip.GZIPInputStream(ex.requestBody).reader().readText(); ex.sendResponseHeaders(200, -1); ex.close() }
        http.start()
        // Stopping in finally frees the port even if postJson throws.
        try { AdSessionWrapper(java.net.URL("http://127.0.0.1:${http.address.port}/log"), 0).postJson("""{"a":"é"}""") } finally { http.stop(0) }
        assertEquals("""{"a":"é"}""", got.poll())
    }

    @Test fun containerAndModuleWebViewsComeAndGo() {
        val reg = ContainerRegistry(); val ra = RegistryAction().apply { registry = reg }
        // Code 10 opens container s1, storing id 3 and module_id 7 as its listener.
        run(10, ra, msg("ad_session_id" to "s1", "id" to 3, "width" to 320, "height" to 50, "module_id" to 7))
        val c = reg.containers["s1"]!!
        assertTrue(ok()); assertEquals(3, c.id); assertEquals(7, c.listener)
        // send routes a typed message, and WebView.create puts a ModuleWebView under id 5 in the
        // container and replies with module_id.
        msg("id" to 5, "url" to "about:blank", type = "WebView.create").send()
        assertTrue(c.webViews[5] is ModuleWebView); assertTrue(reply().json.has("module_id"))
        msg("id" to 5, type = "WebView.destroy").send()
        assertNull(c.webViews[5])
        // Code 11 closes s1 and leaves the registry empty.
        run(11, ra, msg("ad_session_id" to "s1"))
        assertTrue(reg.containers.isEmpty())
        // With the container gone, a later create no longer lands in its map.
        msg("id" to 6, type = "WebView.create").send()
        assertNull(c.webViews[6])
    }

    @Test fun controllerStartsAndHeartbeatTimesOut() {
        val id = mgr.controllerManager.messageId
        // Starting the controller with code 12 uses exactly one message id.
        run(12, mgr.controllerManager, app)
        assertEquals(id + 1, mgr.controllerManager.messageId)
        // Takes the last ControllerWebView among the manager's module web views.
        val cw = mgr.moduleWebViews.values.filterIsInstance<ControllerWebView>().last()
        run(18, mgr, cw)
        // Only the ending of the loaded URL is compared, so any base in front of it passes.
        assertTrue(shadowOf(cw).lastLoadedUrl.endsWith("7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5"))
        var beats = 0; mgr.heartbeatSettings.enabled = true
        // heartbeatTask is swapped for a counter, so beats are counted instead of sent.
        val hb = ControllerHeartbeat().apply { heartbeatTask = Runnable { beats++ } }
        // Idling the interval divided by 1000 into whole seconds, plus one second, must yield
        // exactly one beat.
        run(99, hb, w_2(60000)); idle(mgr.heartbeatInterval / 1000 + 1)
        assertEquals(1, beats)
        // A zero value on the same code stops the heartbeat and queues a timeout log line.
        run(99, hb, w_2(0))
        assertTrue(hb.stopped); assertTrue(LogEntry.queued.any { it.startsWith("Controller heartbeat timeout") })
    }

    @Test fun callbacksGetTheirPayloads() {
        var reward: RewardItem? = null; var done = false
        // Registers an ad under zone z whose callback records the reward and the video completion.
        RewardedRouter.ads["z"] = RewardedAdHolder().apply { callback = object : MediationRewardedAdCallback {
            override fun onVideoComplete() { done = true }
            override fun onUserEarnedReward(r: RewardItem) { reward = r } } }
        // Code 13 needs no target, because it finds the holder by zone_id and delivers reward_name
        // and reward_amount as a RewardItem.
        run(13, null, msg("zone_id" to "z", "reward_amount" to 5, "reward_name" to "coins", "success" to true))
        assertTrue(done); assertEquals("coins 5", "${reward!!.type} ${reward!!.amount}")
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = s_2()
        // Code 16 takes the dialog builder, after which holder.c is true and holder.f is showing.
        run(16, holder, AlertDialog.Builder(act).setMessage("m")); assertTrue(holder.c && holder.f!!.isShowing)
        // Code 17 appends the entry to the batch.
        val batch = Batch(); run(17, batch, PendingEntry()); assertEquals(1, batch.items.size)
        val signals = mutableListOf<String>()
        val task = SignalTask().apply { request = SignalRequest().apply { callbacks = object : SignalCallbacks {
            override fun onSuccess(s: String) { signals += s }
            override fun onFailure(e: String) { signals += "fail" } } } }
        // Code 1 passes a non-empty signal to onSuccess and an empty one to onFailure, in call
        // order.
        run(1, task, "sig"); run(1, task, ""); assertEquals(listOf("sig", "fail"), signals)
        // Codes 2 and 3 parse the JSON text into the target's data.
        val fw = FestivalWishViewHolder(); run(2, fw, """{"a":1}"""); assertEquals(1, fw.data.getInt("a"))
        val bc = BridgeClient(); run(3, bc, """{"b":2}"""); assertEquals(2, bc.data.getInt("b"))
        val web = AdcWebView(app).apply { bridgeId = "br" }
        // Code 7 wraps the payload in ADC3_update, dispatches it with the bridge id and evaluates
        // the result as script on the web view.
        run(7, web, "[1]"); assertEquals("NativeLayer.dispatch_messages(ADC3_update([1]), 'br');", shadowOf(web).lastEvaluatedJavascript)
        // With density 2 and container height 100, the overlay is expected 8 px wide with top
        // margin 92, which is 100 minus 8.
        val host = OverlayHost(app).apply { density = 2f; container = AdContainer(app).apply { height = 100 } }
        // Code 4 puts a StickerView overlay inside the container.
        run(4, host, app)
        val lp = host.overlayView.layoutParams as FrameLayout.LayoutParams
        assertTrue(host.overlayView is StickerView && host.overlayView.parent === host.container)
        assertEquals(listOf(8, 92), listOf(lp.width, lp.topMargin))
    }

    @Test fun customMessagesAnswer() {
        // Builds a handler for one action, handles one message with it and returns the reply's
        // params.
        fun ask(action: Int, vararg kv: Pair<String, Any>): AdParams { CustomMessageHandler(action).handle(msg(*kv)); return reply() }
        assertTrue(ask(0).getBoolean("success"))
        assertEquals("v", ask(1, "k" to "v").getString("k"))
        // CRC32 gives an unsigned 32-bit value in a Long, and toInt keeps the same bits as the
        // signed Int the reply carries.
        assertEquals(CRC32().apply { update("abc".toByteArray()) }.value.toInt(), ask(4, "data" to "abc").getInt("crc32"))
        // Action 5 answers a 40-hex-digit sha1 string for the data.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", ask(5, "data" to "abc").getString("sha1"))
        // Action 6 returns number UUIDs, and the three-member set shows that none repeat.
        val ids = ask(6, "number" to 3).json.getJSONArray("uuids"); assertEquals(3, (0 until 3).map(ids::getString).toSet().size)
        // Action 3 sets the log level from level.
        CustomMessageHandler(3).handle(msg("level" to 0)); assertEquals(0, SettingsHolder.level)
        val got = mutableListOf<String>(); AdCore.addListener("X") { got += it.type }
        // Action 2 reaches the listener for its type. After action 7 the same message no longer
        // arrives, so got holds one X.
        CustomMessageHandler(2).handle(msg(type = "X")); CustomMessageHandler(7).handle(msg())
        CustomMessageHandler(2).handle(msg(type = "X")); assertEquals(listOf("X"), got)
        var event: ListenerEvent? = null; mgr.listeners["evt"] = EventListener { event = it }
        // The handler is created before the send, and the controller_send message then reaches
        // mgr.listeners under its type evt with the text hi.
        CustomMessageHandler()
        msg("type" to "evt", "message" to "hi", type = "CustomMessage.controller_send").send()
        assertEquals("evt hi", "${event!!.type} ${event!!.message}")
    }

    @Test fun deviceInfoWaitsForGatesAndAppSetId() {
        val tasks = mgr.sessionTasks
        // A failed App Set ID task queues a not-available log line.
        AppSetIdListener(mgr.displayScale).onComplete(Tasks.forException(Exception("x")))
        assertTrue(LogEntry.queued.any { it.startsWith("App Set ID is not available") })
        // A successful task supplies set-1 and readies the second gate.
        AppSetIdListener(mgr.displayScale).onComplete(Tasks.forResult(AppSetIdInfo("set-1")))
        assertTrue(tasks.secondGate.ready)
        // Closing the first gate makes action 9 wait. The thread sets advertiserId before
        // reopening the gate, so the id is already there when the gate opens.
        tasks.firstGate.update(false)
        Thread { Thread.sleep(200); tasks.advertiserId = "ad-1"; tasks.firstGate.update(true) }.start()
        CustomMessageHandler(9).handle(msg())
        // 1.5 s of idling covers the thread's 200 ms delay.
        idle(0, 1000); idle(0, 500)
        assertEquals("android set-1 ad-1", listOf("os_name", "app_set_id", "advertiser_id").joinToString(" ") { reply().getString(it) })
    }

    /**
     * Container 3 has listener 9 in session s, with the 40 by 40 view 4 placed at offset (100, 50)
     * inside it.
     */
    private fun touchSetup(): AdTouchView {
        val c = AdContainer(app).apply { containerId = 3; listener = 9; adSessionId = "s" }
        return AdTouchView(app).apply { viewId = 4; adSessionId = "s"; adContainer = c; containerOffsetX = 100; containerOffsetY = 50
            viewWidth = 40; viewHeight = 40; c.addView(this, FrameLayout.LayoutParams(1, 1)) }
    }

    @Test fun touchesBecomeContainerMessages() {
        // The session is registered under s, so a touch can make it the current one.
        val v = touchSetup(); val s = AdSession()
        (mgr.registry.sessions as MutableMap<String, Any>)["s"] = s
        // Event time and meta state are 0, and only the action and the view-relative x and y vary.
        fun touch(a: Int, x: Float, y: Float) = v.onTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f, 20f)
        val p = sent.last()
        // A touch down at (10, 20) reports module 9, container point (110, 70) from adding the
        // offsets (100, 50), and the view point unchanged.
        assertEquals("AdContainer.on_touch_began 9 110 70 10 20", "${p.type} ${p.moduleId} " + listOf("container_x", "container_y", "view_x", "view_y").joinToString(" ") { p.params.getInt(it).toString() })
        touch(MotionEvent.ACTION_MOVE, 15f, 20f); assertEquals("AdContainer.on_touch_moved", sent.last().type)
        // x 50 is past the 40-wide view, so lifting there cancels the touch instead of ending it.
        touch(MotionEvent.ACTION_UP, 50f, 20f); assertEquals("AdContainer.on_touch_cancelled", sent.last().type)
        assertSame(s, mgr.currentSession)
        // Lifting inside the bounds ends the touch.
        touch(MotionEvent.ACTION_UP, 10f, 10f); assertEquals("AdContainer.on_touch_ended", sent.last().type)
        // Hover is not handled, so onTouchEvent returns false.
        assertFalse(touch(MotionEvent.ACTION_HOVER_MOVE, 1f, 1f))
    }

    @Test fun viewUpdatesOnlyTheTargetView() {
        val v = touchSetup()
        fun upd(kind: Int, vararg kv: Pair<String, Any>) = ViewUpdate(v, kind).handle(msg("id" to 4, "container_id" to 3, "ad_session_id" to "s", *kv))
        // Kind 0 sets visibility when the id, container and session match this view.
        upd(0, "visible" to false); assertEquals(View.INVISIBLE, v.visibility)
        // Id 5 is not this view, so its visibility stays unchanged.
        ViewUpdate(v, 0).handle(msg("id" to 5, "visible" to true)); assertEquals(View.INVISIBLE, v.visibility)
        // Kind 1 sets the left and top margins from x and y, and the size from width and height.
        upd(1, "x" to 5, "y" to 6, "width" to 20, "height" to 30)
        val lp = v.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(5, 6, 20, 30), listOf(lp.leftMargin, lp.topMargin, lp.width, lp.height))
        // Kind 2 stores the file path on the view.
        upd(2, "filepath" to "/x/y.png"); assertEquals("/x/y.png", v.filePath)
    }

    @Test fun stickerViewDrawsArcAndBorder() {
        val ops = mutableListOf<String>()
        // Records the draw calls that StickerView makes, in order, instead of drawing them.
        val canvas = object : Canvas() {
            override fun drawRect(r: Rect, p: Paint) { ops += "rect $r ${p.strokeWidth} ${p.color}" }
            override fun drawArc(o: RectF, start: Float, sweep: Float, c: Boolean, p: Paint) { ops += "arc $start $sweep" }
            override fun drawText(t: String, x: Float, y: Float, p: Paint) { ops += "text $t $x" }
        }
        val arc = ArcProgressView(app).apply { bounds.set(0f, 0f, 100f, 100f); sweepAngle = 90f; progress = 3 }
        // Wrapping the arc view draws the arc from 270° over its 90° sweep and the progress 3 as
        // text at x 50, the middle of the 100-wide bounds.
        StickerView(arc, app).onDraw(canvas)
        val border = StickerView(DraggableViewGroup(app), app)
        // Margins of 5 on a view laid out at (10,10)-(110,110) give a border of (5,5)-(105,105)
        // with stroke 6 and colour -1, which is opaque white as an ARGB int.
        border.layoutParams = FrameLayout.LayoutParams(100, 100).apply { setMargins(5, 5, 5, 5) }
        border.layout(10, 10, 110, 110); border.onDraw(canvas)
        assertEquals(listOf("arc 270.0 90.0", "text 3 50.0", "rect Rect(5, 5 - 105, 105) 6.0 -1"), ops)
    }

    @Test fun sessionWrapperRoles() {
        // At level 1, flushing at LEVEL_1 queues the appended text "a2".
        AdSessionWrapper(1).apply { appendString("a"); appendInt(2) }.flushLog(LogLevel.LEVEL_1_ENABLED)
        SettingsHolder.level = 0
        // At level 0 the same flush queues nothing.
        AdSessionWrapper(1).apply { appendString("b") }.flushLog(LogLevel.LEVEL_1_ENABLED)
        assertEquals(listOf("a2"), LogEntry.queued)
        // Items serialise in insertion order, whether they are strings, ints or JSON objects.
        val arr = AdJson.newArray().apply { addString("x"); addInt(1); addJson(AdMessageData(JSONObject("""{"k":"v"}"""))) }
        assertEquals("""["x",1,{"k":"v"}]""", arr.toString()); assertTrue(arr.containsString("x"))
        assertEquals("v", arr.toJsonArray()[2].getString("k"))
        // A launch answer with status disable stops the manager.
        val req = AdRequest(msg(), null).apply { successful = true; body = """{"status":"disable","controller":{"url":"u"}}""" }
        AdSessionWrapper(LaunchHandler(mgr), 0).handleLaunchResponse(req, msg(), null); assertTrue(mgr.stopped)
        val f = tmp.newFile()
        // encodeStream copies the stream into the file and returns true.
        assertTrue(AdSessionWrapper(BufferPool(), 0).encodeStream("abc".byteInputStream(), f, null)); assertEquals("abc", f.readText())
        // Keywords and load on one wrapper reach the same ad that a second wrapper then shows, and
        // idle lets the load finish.
        val ad = InMobiInterstitial(); AdSessionWrapper(ad, 28).apply { setKeywords("k"); loadAd() }; idle()
        AdSessionWrapper(ad, 28).showAd(); assertTrue(ad.shown && ad.keywords == "k")
        val nr = NetworkRequest(); var delivered = false
        // Delivery is posted to the main looper, so idle runs it before the check.
        AdSessionWrapper(Handler(Looper.getMainLooper())).deliverResponse(nr, ServiceRegistry.getInstance(), object : common.Response { override fun run() { delivered = true } }); idle()
        assertTrue(nr.responseDelivered && delivered)
        // sendResult places the source's JSON under odt in the reply.
        AdSessionWrapper(msg()).sendResult(OdtSource { AdMessageData(JSONObject("""{"o":1}""")) })
        assertEquals(1, reply().getObject("odt").getInt("o"))
    }
}
