package androidx.activity

import android.app.Activity
import android.content.Intent
import com.brasaza.allgreetingwishes.MainActivity

// The splash's delayed end: opens the home screen and closes the splash.
class b_2(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
