// Stand-in for OneSignal's Model (obfuscated name): named properties with a default supplier on read; a forced
// write counts as a change even when the value is the same.
package com.onesignal.common.modeling

open class j_2 {
    val data = mutableMapOf<String, Any?>()
    var changes = 0

    fun getStringProperty(name: String, create: () -> String): String = getAnyProperty(name, create) as String

    fun setStringProperty(name: String, value: String) = setAnyProperty(name, value)

    fun getAnyProperty(name: String, create: () -> Any): Any = data.getOrPut(name, create)!!

    fun setAnyProperty(name: String, value: Any, forceChange: Boolean = false) {
        if (forceChange || data[name] != value) changes++
        data[name] = value
    }
}
