/*
 * Shows a small dialog with an image that keeps spinning. initViews wraps an endless rotation in
 * an AnimatorSet and stores it in rotationSet so the dismiss action can cancel it. Gravity, height
 * and animation style use the base defaults, and the width is 104 dp.
 */
package com.welveno.voyeurshield.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.welveno.voyeurshield.databinding.DialogChangingBinding
import com.welveno.voyeurshield.ui.base.BaseDialogFragment
import com.qmuiteam.qmui.kotlin.dip

class ChangingDialog : BaseDialogFragment<DialogChangingBinding>() {
    override fun createBinding(inflater: LayoutInflater): DialogChangingBinding =
        DialogChangingBinding.inflate(inflater)

    override fun getOnDismissAction(): () -> Unit = {
        rotationSet?.cancel()
    }

    private var rotationSet: AnimatorSet? = null

    override fun initViews() {

        // binding is asserted non-null, so this must run after createBinding has set it.
        val iv = binding!!.ivRot
        iv?.apply {
            val set = AnimatorSet().also { rotationSet = it }
            // 3600 degrees over 10 seconds is ten turns, one per second, at constant speed under
            // the linear interpolator. INFINITE means only an explicit end or cancel stops it.
            val spin = ObjectAnimator.ofFloat(this, "rotation", 0f, 3600f)
            spin.duration = 10000
            spin.repeatCount = ObjectAnimator.INFINITE
            spin.interpolator = LinearInterpolator()
            spin.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Zeroing the duration first makes the reverse instant. When that reverse ends
                    // and calls back here, the check fails and nothing repeats. The view is then
                    // put back at 0 degrees.
                    if (spin.duration != 0L) {
                        spin.duration = 0L
                        spin.reverse()
                        rotation = 0f
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            set.play(spin)
            set.start()
        }
    }

    override fun getGravity(): Int = defaultGravity

    override fun getDialogWidth(): Int = dip(104)

    override fun getDialogHeight(): Int = defaultHeight

    override fun getAnimationStyle(): Int = defaultAnimationStyle
}
