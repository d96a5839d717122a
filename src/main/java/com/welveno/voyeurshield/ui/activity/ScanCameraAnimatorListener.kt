package com.welveno.voyeurshield.ui.activity

import android.animation.ValueAnimator
import android.view.KeyEvent

/**
 * The type decides what view is cast to. A view that doesn't match its type throws
 * ClassCastException.
 */
class ScanCameraAnimatorListener(private val view: KeyEvent.Callback,
                                 private val type: Int
) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            ANIMATOR_START_COLLAPSE -> {
                val activity = view as ScanCameraActivity
                val progress = activity.binding.progressBar
                val animatedValue = animation.animatedValue
                // The animator must produce Int values; a float animator would make this cast
                // throw.
                progress.progress= animatedValue as Int
            }

        }
    }
    companion object {
        private const val ANIMATOR_START_COLLAPSE:Int = 0
        private const val ANIMATOR_START_MAIN_CONTAINER_BACK:Int = 1
    }
}
