/*
 * Wraps one object whose role is picked by the integer type, so a single class serves many
 * unrelated interfaces: JSON array storage, string building for log messages, file encoding with a
 * pooled buffer, gzip JSON posting, InMobi ad calls, lifecycle forwarding to an Audience Network
 * activity and launch-response handling. Each method casts value to the class it expects, so it
 * may only be called on a wrapper whose value has that class; a mismatch ends in
 * ClassCastException. Methods that branch on type, such as createHelper, restoreSessions, toString
 * and the InMobi calls, choose their cast from it. JSON array methods lock on the array so
 * concurrent puts and reads don't interleave.
 */
package ad.command;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import cache.DigestHolder;
import cache.KeyDigestCache;

import codec.CodecOptions;
import codec.FileEncoder;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;

import common.Response;
import common.SessionRegistry;

import convert.ResourceConverter;

import core.AdCore;

import data.ValueHolder;

import drawable.DrawableResourceWrapper;

import engine.DecoderFactory;
import engine.DiskCacheSource;
import engine.JobListener;
import engine.LoadedResource;
import engine.ReleaseListener;
import engine.WorkerFactory;

import executor.TaskExecutor;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import logging.HandlerRunner;
import logging.LogEntry;

import mediation.VideoAdHandler;

import memory.BufferPool;

import model.ModelHandler;

import network.NetworkRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pool.InstanceFactory;

import tasks.DispatchTask;

import text.MessageBuilder;

import util.ObjectPool;

/**
 * Multi-purpose wrapper: {@code type} selects which role the wrapped {@code value} plays.
 */
public final class AdSessionWrapper implements ResultSender, HelperFactory, InstanceFactory, ModelHandler, FileEncoder,
		ResourceConverter, com.bumptech.glide.manager.p_2, AudienceNetworkActivityApi, MediaViewListener {
	/**
	 * Selects the role; it is mutable while value is final, and several constructors fix it (2 for
	 * a JSON array, 5 for a message, 9 for message data, and 10, 19 and 21 for the handler, cache
	 * and resources forms).
	 */
	public int type;
	public final Object value;

	/**
	 * General form where the caller chooses both object and role; nothing checks that the type
	 * matches the object's class.
	 */
	public AdSessionWrapper(Object value, int type) {
		this.type = type;
		this.value = value;
	}

	/**
	 * Decode a base64-encoded data: image URL to a ByteArrayInputStream.
	 * Handles data:image/*;base64 MIME types only.
	 */
	public static ByteArrayInputStream decodeDataUrl(String url) {
		// Three checks run in order: the prefix, a comma separating header from payload, and a
		// header ending in ;base64. For example, data:image/png;base64,... passes with header
		// data:image/png;base64, and everything after the first comma is decoded.
		if (!url.startsWith("data:image")) {
			throw new IllegalArgumentException("Not a valid image data URL.");
		}
		int comma = url.indexOf(',');
		if (comma == -1) {
			throw new IllegalArgumentException("Missing comma in data URL.");
		}
		String header = url.substring(0, comma);
		if (!header.endsWith(";base64")) {
			throw new IllegalArgumentException("Not a base64 image data URL.");
		}
		byte[] data = Base64.decode(url.substring(comma + 1), Base64.DEFAULT);
		return new ByteArrayInputStream(data);
	}

	@Override
	public final void sendResult(Object o) {
		// Replies to the wrapped message; a null source gives an empty reply rather than failing,
		// otherwise the source's data goes under odt.
		OdtSource source = (OdtSource) o;
		AdMessageData data = new AdMessageData();
		if (source != null) {
			AdJson.putObject(data, "odt", source.getData());
		}
		((AdMessage) this.value).createReply(data).send();
	}

	@Override
	public final Object createHelper() {
		// Type 12 reads the fourth and sixth slots of a ValueHolder, type 13 all seven slots of a
		// SessionRegistry in order, and every other type builds a SHA-256 digest holder.
		switch (type) {
			case 12:
				ValueHolder holder = (ValueHolder) this.value;
				return new DecoderFactory((DiskCacheSource) holder.fourth, (ObjectPool) holder.sixth);
			case 13:
				SessionRegistry registry = (SessionRegistry) this.value;
				return new WorkerFactory((TaskExecutor) registry.first, (TaskExecutor) registry.second,
						(TaskExecutor) registry.third, (TaskExecutor) registry.fourth,
						(JobListener) registry.fifth, (ReleaseListener) registry.sixth, (ObjectPool) registry.seventh);
			default:
				try {
					return new DigestHolder(MessageDigest.getInstance("SHA-256"));
				} catch (NoSuchAlgorithmException e) {
					// SHA-256 is an algorithm every Java platform must provide, so this unchecked
					// rethrow keeps callers from having to handle a checked exception.
					throw new RuntimeException(e);
				}
		}
	}

	public final TimestampedInfo getTimestampedInfo() {
		TimestampedInfo t = (TimestampedInfo) this.value;
		// Stamps the current time lazily on the first call, so repeated calls return the same
		// timestamp; a timestamp set earlier is kept.
		if (t.timestamp == null) {
			t.timestamp = new Date(System.currentTimeMillis());
		}
		return (TimestampedInfo) this.value;
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void dump(String str, FileDescriptor fileDescriptor,
			PrintWriter printWriter, String[] strArr) {
		// Each AudienceNetworkActivityApi method forwards its arguments unchanged to the matching
		// static accessor on the wrapped activity, so value must be an AudienceNetworkActivity for
		// all of them.
		AudienceNetworkActivity.access$1201((AudienceNetworkActivity) this.value, str,
				fileDescriptor, printWriter, strArr);
	}

	@Override
	public final boolean encodeStream(Object obj, File file, CodecOptions options) {
		InputStream inputStream = (InputStream) obj;
		// Borrows a 65536-byte buffer from the pool; the finally block releases it on every path,
		// including failures.
		byte[] buffer = (byte[]) ((BufferPool) this.value).acquire(65536, byte[].class);
		boolean success = false;
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			// Copies until read returns -1; a zero-length read writes nothing and loops again.
			while (true) {
				int read = inputStream.read(buffer);
				if (read == -1) {
					break;
				}
				fileOutputStream.write(buffer, 0, read);
			}
			fileOutputStream.close();
			// success becomes true only after the explicit close completes, so an error while
			// flushing on close still reports false.
			success = true;
		} catch (IOException e) {
			// 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled for this
			// tag; the IOException is not rethrown and the caller sees only false.
			if (Log.isLoggable("StreamEncoder", 3)) {
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
			}
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException unused) {
				}
			}
			((BufferPool) this.value).release(buffer);
		}
		return success;
	}

	@Override
	public final LoadedResource wrapResource(LoadedResource resource, CodecOptions options) {
		Resources resources = (Resources) this.value;
		// A null resource passes through as null instead of being wrapped.
		if (resource == null) {
			return null;
		}
		return new DrawableResourceWrapper(resources, resource);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void finish(int i) {
		AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.value);
	}

	public final void restoreSessions() {
		// Type 4 answers a module request, type 7 fills a module's info with sessions to restore,
		// and every other type fills in view geometry; the default label sits before case 7, but
		// Java matches case labels regardless of their order.
		switch (this.type) {
			case 4:
				// Only requests that are not AdModuleBase get an immediate success reply carrying
				// the module id; if there is no message, no reply is sent.
				if (!(((AdModuleRequest) this.value) instanceof AdModuleBase)) {
					AdMessageData data = new AdMessageData();
					AdModule module = (AdModuleRequest) this.value;
					AdJson.putBoolean(data, "success", true);
					AdJson.putInt(module.getModuleId(), data, "id");
					AdMessage message = ((AdModuleRequest) this.value).getMessage();
					if (message != null) {
						message.createReply(data).send();
					}
				}
				return;
			default:
				// Runs only before the module is initialized, so later calls leave the info as it
				// is.
				if (!((AdViewModule) this.value).getModuleInitialized()) {
					AdCore.get().getDisplayScale().getClass();
					float density = DisplayScale.getDensity();
					AdMessageData info = ((AdViewModule) this.value).getInfo();
					AdView view = (AdViewModule) this.value;
					AdJson.putInt(AdTasks.getOrientation(AdTasks.getCurrentContext()), info, "app_orientation");
					AdJson.putInt(AdTasks.getViewX(view), info, "x");
					AdJson.putInt(AdTasks.getViewY(view), info, "y");
					// Width and height are converted from pixels to density-independent units and
					// truncated; for example, 1080 px at density 3.0 gives 360, and 1081 px also
					// gives 360.
					AdJson.putInt((int) (view.getCurrentWidth() / density), info, "width");
					AdJson.putInt((int) (view.getCurrentHeight() / density), info, "height");
					AdJson.putString(info, "ad_session_id", view.getAdSessionId());
				}
				return;
			case 7:
				if (!((AdModuleBase) this.value).getModuleInitialized()) {
					AdSessionWrapper restored =
							new AdSessionWrapper(2);
					SessionRegistry registry = AdCore.get().getSessionRegistry();
					registry.getClass();
					// Sessions are first copied into a list, skipping states 4, 5 and 6, and only
					// then turned into JSON, so the entries are built from a fixed snapshot even
					// if the concurrent map changes meanwhile.
					ArrayList arrayList = new ArrayList();
					Iterator it = ((ConcurrentHashMap) registry.third).values().iterator();
					while (it.hasNext()) {
						AdSession adSession = (AdSession) it.next();
						int state = adSession.state;
						if (state != 4 && state != 5 && state != 6) {
							arrayList.add(adSession);
						}
					}
					Iterator it2 = arrayList.iterator();
					while (it2.hasNext()) {
						AdSession session = (AdSession) it2.next();
						AdMessageData entry = new AdMessageData();
						AdJson.putString(entry, "ad_session_id", session.sessionId);
						// A null ad id is written as an empty string so every entry carries the
						// key.
						AdJson.putString(entry, "ad_id", session.adId == null ? "" : session.adId);
						AdJson.putString(entry, "zone_id", session.zoneId);
						AdJson.putString(entry, "ad_request_id", session.requestId);
						restored.addJson(entry);
					}
					// The restored wrapper was built with type 2, so it holds the JSONArray that
					// addJson filled above.
					AdJson.putArray(((AdModuleBase) this.value).getInfo(), "ads_to_restore", restored);
				}
				return;
		}
	}

	public final void appendInt(int i) {
		((StringBuilder) this.value).append(i);
	}

	public final void flushLog(LogLevel level) {
		// Sends the whole builder content as one message; the builder is not cleared, so a later
		// flush repeats the earlier text.
		String sb2 = ((StringBuilder) this.value).toString();
		AdCore.get().getLogger().log(level.enabled, sb2, 0, level.level);
	}

	public final void addJson(AdMessageData data) {
		// Locking on the array itself means a wrapper shared between threads sees each put or read
		// as a whole.
		synchronized (((JSONArray) this.value)) {
			((JSONArray) this.value).put(data.json);
		}
	}

	public final boolean containsString(String str) {
		synchronized (((JSONArray) this.value)) {
			// getStringAt takes the same lock again; Java monitors are reentrant, so this nested
			// locking does not block.
			for (int i = 0; i < ((JSONArray) this.value).length(); i++) {
				if (getStringAt(i).equals(str)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * POSTs the string as gzip-compressed JSON to the wrapped URL.
	 */
	public final void postJson(String str) throws IOException {
		// Nothing from the response is returned; the response code is read only so the request
		// completes.
		HttpURLConnection httpURLConnection = null;
		OutputStream outputStream = null;
		DataOutputStream dataOutputStream = null;
		boolean closed = false;
		try {
			httpURLConnection = (HttpURLConnection) ((URL) this.value).openConnection();
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
			httpURLConnection.setRequestProperty("Content-Type", "application/json");
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			// Body bytes pass through DataOutputStream into GZIPOutputStream onto the connection,
			// matching the gzip Content-Encoding header.
			outputStream = new GZIPOutputStream(httpURLConnection.getOutputStream());
			dataOutputStream = new DataOutputStream(outputStream);
			dataOutputStream.write(str.getBytes(Charsets.CHARSET));
			// Closing the data stream writes the gzip trailer before getResponseCode sends the
			// request and waits for the reply; closed records this so the error path does not
			// close it a second time.
			dataOutputStream.close();
			closed = true;
			httpURLConnection.getResponseCode();
		} catch (Throwable th) {
			// On any failure the streams and connection are released and the original throwable is
			// rethrown to the caller.
			if (dataOutputStream != null && !closed) {
				dataOutputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
			if (httpURLConnection != null) {
				if (httpURLConnection.getInputStream() != null) {
					httpURLConnection.getInputStream().close();
				}
				httpURLConnection.disconnect();
			}
			throw th;
		}
		// On success, release the gzip stream, the response stream and the connection.
		outputStream.close();
		if (httpURLConnection.getInputStream() != null) {
			httpURLConnection.getInputStream().close();
		}
		httpURLConnection.disconnect();
	}

	public final void appendString(String str) {
		((StringBuilder) this.value).append(str);
	}

	public final int size() {
		return ((JSONArray) this.value).length();
	}

	public final void addString(String str) {
		synchronized (((JSONArray) this.value)) {
			((JSONArray) this.value).put(str);
		}
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onActivityResult(int i, int i2, Intent intent) {
		AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.value, i, i2,
				intent);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onBackPressed() {
		AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.value);
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onComplete(MediaView mediaView) {
		// Completion is passed on only when a video listener is set; the other MediaView callbacks
		// below do nothing.
		if (((VideoAdHandler) this.value).videoListener != null) {
			((VideoAdHandler) this.value).videoListener.onVideoComplete();
		}
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onConfigurationChanged(Configuration configuration) {
		AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.value,
				configuration);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onCreate(Bundle bundle) {
		AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.value, bundle);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onDestroy() {
		AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.value);
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onEnterFullscreen(MediaView mediaView) {
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onExitFullscreen(MediaView mediaView) {
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onFullscreenBackground(MediaView mediaView) {
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onFullscreenForeground(MediaView mediaView) {
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onPause(MediaView mediaView) {
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onPlay(MediaView mediaView) {
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onResume() {
		AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.value);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onSaveInstanceState(Bundle bundle) {
		AudienceNetworkActivity.access$501((AudienceNetworkActivity) this.value, bundle);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onStart() {
		AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.value);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onStop() {
		AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.value);
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.value,
				motionEvent);
	}

	@Override // com.facebook.ads.MediaViewListener
	public final void onVolumeChange(MediaView mediaView, float f) {
	}

	public final AdMessageData getJsonAt(int i) {
		synchronized (((JSONArray) this.value)) {
			// optJSONObject yields null for an out-of-range index or a non-object element, and
			// both cases return an empty AdMessageData instead of null.
			JSONObject optJSONObject = ((JSONArray) this.value).optJSONObject(i);
			return optJSONObject != null ? new AdMessageData(optJSONObject)
					: new AdMessageData();
		}
	}

	public final AdMessageData[] toJsonArray() {
		synchronized (((JSONArray) this.value)) {
			// Builds the copy under the lock so its length matches the array even if other threads
			// add entries; getJsonAt re-enters the same lock.
			AdMessageData[] items = new AdMessageData[((JSONArray) this.value).length()];
			for (int i = 0; i < ((JSONArray) this.value).length(); i++) {
				items[i] = getJsonAt(i);
			}
			return items;
		}
	}

	public final String getStringAt(int i) {
		String optString;
		synchronized (((JSONArray) this.value)) {
			// optString gives an empty string for a missing index rather than throwing.
			optString = ((JSONArray) this.value).optString(i);
		}
		return optString;
	}

	public final void addInt(int i) {
		synchronized (((JSONArray) this.value)) {
			((JSONArray) this.value).put(i);
		}
	}

	@Override
	public final String toString() {
		// Type 2 prints the array under its lock, type 9 delegates to the message data, and types
		// 22 and 23 append the wrapped Glide fragment to the default form.
		switch (this.type) {
			case 2:
				synchronized (((JSONArray) this.value)) {
					return ((JSONArray) this.value).toString();
				}
			case 9:
				return ((AdMessageData) this.value).toString();
			case 22:
				return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.RequestManagerFragment) this.value) + "}";
			case 23:
				return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.SupportRequestManagerFragment) this.value) + "}";
			default:
				return super.toString();
		}
	}

	public final void loadAd() {
		// Type 28 means an InMobi interstitial; any other type is treated as InMobi native, so a
		// wrong value class fails at the cast.
		switch (this.type) {
			case 28:
				((InMobiInterstitial) this.value).load();
				return;
			default:
				((InMobiNative) this.value).load();
				return;
		}
	}

	public final void loadAdData(byte[] bArr) {
		// Same type split as loadAd, passing the byte array through to the chosen ad.
		switch (this.type) {
			case 28:
				((InMobiInterstitial) this.value).load(bArr);
				return;
			default:
				((InMobiNative) this.value).load(bArr);
				return;
		}
	}

	public final void deliverResponse(NetworkRequest request, ServiceRegistry result, Response callback) {
		// The delivered flag is set under the request's own lock before the marker is added and
		// dispatch is queued, so code checking it under that lock sees the response as delivered
		// from here on.
		synchronized (request.lock) {
			request.responseDelivered = true;
		}
		request.addMarker("post-response");
		((Executor) this.value)
				.execute(new DispatchTask(request, result, callback, 11, 0));
	}

	public final void setExtras(HashMap hashMap) {
		// Type 28 targets the interstitial, every other type the native ad.
		switch (this.type) {
			case 28:
				((InMobiInterstitial) this.value).setExtras(hashMap);
				return;
			default:
				((InMobiNative) this.value).setExtras(hashMap);
				return;
		}
	}

	public final void setKeywords(String str) {
		switch (this.type) {
			case 28:
				((InMobiInterstitial) this.value).setKeywords(str);
				return;
			default:
				((InMobiNative) this.value).setKeywords(str);
				return;
		}
	}

	/**
	 * Valid only for the interstitial form; a native value fails at the cast.
	 */
	public final void showAd() {
		((InMobiInterstitial) this.value).show();
	}

	public AdSessionWrapper(int type) {
		this.type = type;
		// Type 2 creates an empty JSONArray, type 3 a TimestampedInfo, and every other type an
		// empty StringBuilder; for example, new AdSessionWrapper(2) is what restoreSessions uses
		// to collect JSON entries.
		if (type != 2) {
			if (type != 3) {
				value = new StringBuilder();
				return;
			} else {
				value = new TimestampedInfo();
				return;
			}
		}
		value = new JSONArray();
	}

	@Override // com.facebook.ads.internal.api.AudienceNetworkActivityApi
	public final void onPause() {
		AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.value);
	}

	@Override
	public final void handleLaunchResponse(AdRequest adRequest, AdMessage adMessage, Map map) {
		AdSessionManager sessionManager = ((LaunchHandler) this.value).sessionManager;
		sessionManager.getClass();
		// A failed request goes straight to the failure handler; otherwise the body is parsed,
		// given an sdkVersion value and saved under the storage path before any field is read.
		if (!adRequest.successful) {
			sessionManager.handleLaunchFailure();
			return;
		}
		AdMessageData params = AdJson.parse(adRequest.body, "Parsing launch response");
		sessionManager.getDisplayScale().getClass();
		AdJson.putString(params, "sdkVersion", "4.8.0");
		AdJson.save(params, (String) sessionManager.storage.first + "026ae9c9824b3e483fa6c71fa88f57ae27816141");
		// Reading the controller url, sha1 and status and applying the response share one try
		// block; any exception deletes the saved response file so a partly read copy is not kept.
		try {
			AdMessageData controller = params.getObject("controller");
			sessionManager.controllerUrl = controller.getString("url");
			sessionManager.controllerSha1 = controller.getString("sha1");
			sessionManager.launchStatus = params.getString("status");
			sessionManager.applyLaunchResponse(params);
			List pending = DialogDismissListener.pending;
			boolean hasPending;
			// The pending list is checked under its own lock, and the flush happens outside that
			// lock.
			synchronized (pending) {
				hasPending = pending.size() != 0;
			}
			if (hasPending) {
				DialogDismissListener.flushPending();
			}
		} catch (Exception unused) {
			try {
				new File((String) sessionManager.storage.first
						+ "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete();
			} catch (Exception unused2) {
			}
		}
		// The order of decisions is: a disable status wins, then a missing controller URL or
		// status, and only otherwise is the controller downloaded or reused; skipLaunchChecks
		// bypasses the first two.
		if (sessionManager.launchStatus.equals("disable") && !AdModuleBase.skipLaunchChecks) {
			try {
				// Deletes the file that the download branch below writes the controller to.
				new File((String) sessionManager.storage.first
						+ "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete();
			} catch (Exception unused3) {
			}
			String sb = ((StringBuilder) MessageBuilder
					.build(1, "Launch server response with disabled status. Disabling AdColony ",
							"until next launch.").value)
					.toString();
			AdCore.get().getLogger().log(true, sb, 0, 1);
			AdShutdown.disableSdk();
		} else if ((sessionManager.controllerUrl.equals("") || sessionManager.launchStatus.equals(""))
				&& !AdModuleBase.skipLaunchChecks) {
			LogEntry.log(true, ((StringBuilder) MessageBuilder
					.build(1, "Missing controller status or URL. Disabling AdColony until next ",
							"launch.").value)
					.toString(), 0, 0);
		} else {
			// When a controller is already loaded and its sha1 matches the new response, the new
			// params replace the stored response and no download is made.
			if (sessionManager.controllerLoaded) {
				AdMessageData previous = sessionManager.launchResponse;
				if (previous != null && previous.getObject("controller").getString("sha1")
						.equals(params.getObject("controller").getString("sha1"))) {
					sessionManager.launchResponse = params;
					return;
				} else {
					LogEntry.log(true, ((StringBuilder) LogEntry
							.create(1,
									"Controller sha1 does not match, downloading new controller.").value)
							.toString(), 0, 1);
				}
			}
			AdMessageData download = new AdMessageData();
			AdJson.putString(download, "url", sessionManager.controllerUrl);
			AdJson.putString(download, "filepath",
					(String) sessionManager.storage.first + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
			// Downloads the controller to the storage path through web services, with
			// LaunchCallback handling the result, and keeps the new params as the current launch
			// response.
			sessionManager.webServices.submit(new AdRequest(
					new AdMessage(0, download, "WebServices.download"), new LaunchCallback(sessionManager, 0)));
			sessionManager.launchResponse = params;
			return;
		}
		// Reached only from the disable and missing-field branches, because the download branch
		// always returns; the manager is disabled when no controller is loaded yet.
		if (!sessionManager.controllerLoaded) {
			String sb2 = ((StringBuilder) MessageBuilder
					.build(1, "Incomplete or disabled launch server response. ",
							"Disabling AdColony until next launch.").value)
					.toString();
			AdCore.get().getLogger().log(false, sb2, 0, 0);
			sessionManager.disable();
		}
	}

	public AdSessionWrapper(AdMessageData data, int i) {
		// The int is ignored; this delegates to the AdMessageData constructor.
		this(data);
	}

	public AdSessionWrapper(AdMessage message) {
		type = 5;
		this.value = message;
	}

	public AdSessionWrapper(String str) throws JSONException {
		this(new JSONArray(str));
	}

	public AdSessionWrapper(AdMessageData data) {
		type = 9;
		// value holds the payload object of data, or a new empty object when data is null, and
		// gets the current time under heartbeatLastTimestamp in the shared date format.
		this.value = data != null ? data.getObject("payload") : new AdMessageData();
		AdJson.putString((AdMessageData) this.value, "heartbeatLastTimestamp",
				TimestampedInfo.dateFormat.format(new Date()));
	}

	public AdSessionWrapper(JSONArray jsonArray) {
		type = 2;
		// getClass throws NullPointerException on null, so a null array is refused here rather
		// than at first use.
		jsonArray.getClass();
		this.value = jsonArray;
	}

	public AdSessionWrapper() {
		type = 19;
		// The cache receives this wrapper while it is still being constructed.
		this.value = new KeyDigestCache(this);
	}

	public AdSessionWrapper(Handler handler) {
		type = 10;
		this.value = new HandlerRunner(this, handler);
	}

	public AdSessionWrapper(Resources resources) {
		type = 21;
		this.value = resources;
	}
}
