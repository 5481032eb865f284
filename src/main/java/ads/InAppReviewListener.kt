/*
 * Receives the result of an in-app review request and, only when it succeeded, stores the returned
 * ReviewInfo in AppClass for later use.
 */
package ads

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.brasaza.allgreetingwishes.AppClass

class InAppReviewListener: OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        println("Rowan inAppReviewRequest ${task.isSuccessful}")
        if (task.isSuccessful) {
            AppClass.reviewInfo = task.result as ReviewInfo
        }
    }
}
