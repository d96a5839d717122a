/*
 * Provides the splash layout and ad container, and drives a looping progress bar. inflateLayout
 * must run first, because getContainer and hide read the lateinit binding. hide starts an endless
 * progress animation, and show cancels it if one has been created.
 */
package com.welveno.voyeurshield.ad

import android.animation.ObjectAnimator
import animation.AnimationUpdateHandler
import kotlin.jvm.internal.Ref
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.welveno.android.ad.core.splash.SplashAdView
import com.welveno.voyeurshield.databinding.ActivityLauncherBinding

class SplashAdViewImpl : SplashAdView {
    internal lateinit var binding: ActivityLauncherBinding
    private lateinit var animator: ObjectAnimator

    override fun inflateLayout(context: Context): ConstraintLayout {
        ActivityLauncherBinding.inflate(LayoutInflater.from(context), null, false).apply {
            this@SplashAdViewImpl.binding = this
        }
        return binding.root
    }

    override fun getContainer(): FrameLayout {
        return binding.splashAdContainer
    }

    override fun show() {
        // Lets show be called before any hide, when animator is still unset.
        if (this::animator.isInitialized) {
            animator.cancel()
        }
    }

    override fun hide() {
        // One pass fills the bar from 0 to 100 over 10 seconds. It then restarts from 0 with no
        // limit on repeats until show cancels it.
        animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        animator.duration = 10000
        animator.repeatMode = ObjectAnimator.RESTART
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()

        // Shows the business id on the splash once it is known.
        animator.addUpdateListener(AnimationUpdateHandler(0, Ref.BooleanRef().apply { element = true }, this))
    }

}
