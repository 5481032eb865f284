// Stand-in for the OneSignal SDK's facade (its lazily made instance, debug log level and initWithContext): it records
// the app id and log level and contacts nothing.
package push

import android.content.Context
import pushlog.DebugLevel

object PushNotifications {
    @JvmStatic
    val instance: Lazy<Push> = lazy { Push() }

    class Push {
        val debug = Debug()
        var appId: String? = null

        fun initWithContext(context: Context, appId: String) {
            this.appId = appId
        }
    }

    class Debug {
        var level = DebugLevel.NONE

        fun setLogLevel(level: DebugLevel) {
            this.level = level
        }
    }
}
