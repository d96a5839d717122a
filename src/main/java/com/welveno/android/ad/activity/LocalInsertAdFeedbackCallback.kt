package com.welveno.android.ad.activity

/**
 * Once the feedback dialog is done, the ad closes.
 */
class LocalInsertAdFeedbackCallback(private val activity: LocalInsertAdActivity) : () -> Unit {
    override fun invoke() {
        // Finishing leads to onDestroy, which reports the ad closed to its callback.
        activity.finish()
    }
}
