package com.bumptech.glide

import ad.command.AdMessageData
import ad.command.AdSessionWrapper
import org.json.JSONObject
import java.io.File

// Project helpers under an R8 name: a = the category chosen on home (folder name);
// b..n and C are the ad SDK's JSON helpers (new array, read array, parse, merge, put, save).
object c_2 {
    @JvmField
    var a: String? = null

    @JvmStatic fun b() = AdSessionWrapper(2)

    @JvmStatic fun c(data: AdMessageData, key: String) = AdSessionWrapper(data.json.optJSONArray(key) ?: org.json.JSONArray())

    @JvmStatic fun d(json: String?, context: String): AdMessageData = try {
        AdMessageData(JSONObject(json ?: ""))
    } catch (e: org.json.JSONException) {
        android.util.Log.w("AdColony", "$context: ${e.message}")
        AdMessageData()
    }

    @JvmStatic fun e(items: Array<AdMessageData>) = AdMessageData().also { all ->
        items.forEach { item -> item.json.keys().forEach { all.json.put(it, item.json.get(it)) } }
    }

    @JvmStatic fun h(data: AdMessageData, key: String, value: String?) { data.json.put(key, value) }

    @JvmStatic fun i(data: AdMessageData, key: String, value: AdSessionWrapper) { data.json.put(key, value.value) }

    @JvmStatic fun j(data: AdMessageData, key: String, value: AdMessageData) { data.json.put(key, value.json) }

    @JvmStatic fun m(value: Int, data: AdMessageData, key: String) { data.json.put(key, value) }

    @JvmStatic fun n(data: AdMessageData, key: String, value: Boolean) { data.json.put(key, value) }

    @JvmStatic fun C(data: AdMessageData, path: String) = try {
        File(path).writeText(data.toString()); true
    } catch (e: java.io.IOException) { false }
}
