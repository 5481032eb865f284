/*
 * A OneSignal model holding one key and value; reading either before it is set returns an empty
 * string.
 */
package app.model

import com.onesignal.common.modeling.Model

class KeyValueModel : Model() {
    var key: String
        get() = getStringProperty("key", EmptyStringSupplier)
        set(value) = setStringProperty("key", value)

    var value: Any
        get() = getAnyProperty("value", EmptyObjectSupplier)
        set(value) = setAnyProperty("value", value, forceChange = true)
}
