/*
 * Updates the splash screen during an animation. On each frame in mode 0, it checks whether the
 * cached business id has arrived, and writes it into the launcher layout's text view the first
 * time it has. Any other index does nothing.
 */
package animation

import android.animation.ValueAnimator
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.voyeurshield.ad.SplashAdViewImpl
import com.welveno.voyeurshield.databinding.ActivityLauncherBinding
import kotlin.jvm.internal.Ref

class AnimationUpdateHandler constructor(
    private val index: Int,
    private val target: Any,
    private val extra: Any?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (index) {
            0 -> {
                // Shows the business id once, as soon as it becomes available
                val flag = target as Ref.BooleanRef
                val impl = extra as SplashAdViewImpl
                // Both conditions must hold. Clearing the shared flag before the write means later
                // frames skip it, even though the id stays non-empty.
                if (AdConfigCache.businessId.length > 0 && flag.element) {
                    flag.element = false
                    val binding: ActivityLauncherBinding = impl.binding
                    binding.businessIdText.setText(AdConfigCache.businessId)
                }
            }
        }
    }
}
