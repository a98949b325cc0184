/*
 * Requests an in-app Play review. requestReview asks ReviewManager for a ReviewInfo asynchronously
 * and, when that succeeds, launches the review flow in the given context. Failures are only
 * logged, and the caller is never told the outcome.
 */
package com.melderio.cyvonex.engine.business.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewHelper(private val context: Context) {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)

    fun requestReview() {
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                try {
                    val reviewInfo: ReviewInfo = task.result
                    // The context must be an Activity. Any other Context throws ClassCastException
                    // here, which the catch below logs.
                    reviewManager.launchReviewFlow(context as Activity, reviewInfo)
                } catch (e: Exception) {
                    Log.e("ReviewHelper", "Error launching review flow: ${e.message}")
                }
            } else {
                Log.e("ReviewHelper", "ReviewFlow failed: ${task.exception}")
            }
        }
    }
}
