/*
 * Starts the app, then sets push notification logging to verbose before initializing the push
 * service with this context and appId.
 */
package com.brasaza.allgreetingwishes.utils

import com.brasaza.allgreetingwishes.AppClass
import push.PushNotifications
import pushlog.DebugLevel

class MyApplication: AppClass() {
    val appId = "YOUR_ONESIGNAL_APP_ID"
    override fun onCreate() {
        super.onCreate()

        (PushNotifications.instance.value).debug.setLogLevel(DebugLevel.VERBOSE)

        // OneSignal Initialization
        (PushNotifications.instance.value).initWithContext(this,appId)
    }
}
