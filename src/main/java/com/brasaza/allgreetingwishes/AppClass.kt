/*
 * Sets up process-wide state at start. It stores the application and a review manager in static
 * fields and starts fetching review info, whose completion goes to InAppReviewListener.
 */
package com.brasaza.allgreetingwishes

import android.app.Application
import android.util.Log
import ads.InAppReviewListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

// The application: keeps itself as instance and asks for the review info the exit dialog uses.
open class AppClass : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned here, so instance stays null until the application's onCreate has run.
        instance = this
        reviewManager = ReviewManagerFactory.create(this)
        (reviewManager!!.requestReviewFlow() as Task<Any>).addOnCompleteListener(InAppReviewListener())
    }

    // Analytics events of the drawer, logged.
    object ref {
        /**
         * Each event is only written to the debug log under the Analytics tag.
         */
        fun logShareApp() = Log.d("Analytics", "share_app")

        fun logRateApp() = Log.d("Analytics", "rate_app")

        fun logPrivacyPolicy() = Log.d("Analytics", "privacy_policy")
    }

    companion object {
        @JvmStatic
        var instance: AppClass? = null

        @JvmStatic
        var reviewManager: ReviewManager? = null

        /**
         * Stays null until some code stores the fetched info, so readers must handle null.
         */
        @JvmStatic
        var reviewInfo: ReviewInfo? = null
    }
}
