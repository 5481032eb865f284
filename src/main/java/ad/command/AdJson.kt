/*
 * Static helpers over org.json, exposed to Java through @JvmStatic. Every put writes straight into
 * the JSON wrapped by the data passed in, and parse returns empty data instead of throwing.
 */
package ad.command

import org.json.JSONObject
import java.io.File

// The ad SDK's JSON helpers: new array, read array, parse, merge, put, save.
object AdJson {
    @JvmStatic fun newArray() = AdSessionWrapper(2)

    /**
     * A missing or non-array key gives a wrapper around a new empty array, never null.
     */
    @JvmStatic fun getArray(data: AdMessageData, key: String) = AdSessionWrapper(data.json.optJSONArray(key) ?: org.json.JSONArray())

    /**
     * Null input is parsed as an empty string, which, like any malformed text, throws
     * JSONException; the message is logged with the context label and empty data is returned.
     */
    @JvmStatic fun parse(json: String?, context: String): AdMessageData = try {
        AdMessageData(JSONObject(json ?: ""))
    } catch (e: org.json.JSONException) {
        android.util.Log.w("AdColony", "$context: ${e.message}")
        AdMessageData()
    }

    /**
     * Copies each item's top-level keys into one new object in array order, so a later item's
     * value replaces an earlier one.
     */
    @JvmStatic fun merge(items: Array<AdMessageData>) = AdMessageData().also { all ->
        items.forEach { item -> item.json.keys().forEach { all.json.put(it, item.json.get(it)) } }
    }

    /**
     * In org.json, putting a null value removes the key.
     */
    @JvmStatic fun putString(data: AdMessageData, key: String, value: String?) { data.json.put(key, value) }

    @JvmStatic fun putArray(data: AdMessageData, key: String, value: AdSessionWrapper) { data.json.put(key, value.value) }

    @JvmStatic fun putObject(data: AdMessageData, key: String, value: AdMessageData) { data.json.put(key, value.json) }

    @JvmStatic fun putInt(value: Int, data: AdMessageData, key: String) { data.json.put(key, value) }

    @JvmStatic fun putBoolean(data: AdMessageData, key: String, value: Boolean) { data.json.put(key, value) }

    /**
     * Returns true once the data's text has replaced the file at path, and false on an
     * IOException.
     */
    @JvmStatic fun save(data: AdMessageData, path: String) = try {
        File(path).writeText(data.toString()); true
    } catch (e: java.io.IOException) { false }
}
