/*
 * Renders a locally configured splash ad into a container and tears it down through one shared
 * close path. render inflates the layout, loads up to three images with Glide and sets up two
 * automatic exits. A five-second countdown closes without navigating, and when shaking is enabled
 * an accelerometer listener closes and then opens the ad's jump URL. The close lambda cleans up
 * both, so it must run to stop the timer and release the sensor listener.
 */
package com.welveno.android.ad.core.splash

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import com.bumptech.glide.Glide
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.AdRenderer
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.JumpHelper
import com.tcyn.voyeurshield.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt
import app.listener.ClickHandler

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalSplashRender(
    private val adContainer: FrameLayout, private val activity: Activity
) : AdRenderer<LocalSplashAd, AdRenderCallback> {

    /**
     * Kept as a field so close can cancel it; it is null once closed.
     */
    private var countDownTimer: AdCountDownTimer? = null
    private val sensorManager by lazy { activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    override fun render(ad: LocalSplashAd, callback: AdRenderCallback) {
        val layout = LayoutInflater.from(activity)
            .inflate(R.layout.layout_local_splash, adContainer, false)
        // 初始化控件
        val iv1 = layout.findViewById<ImageView>(R.id.iv1)
        val iv2 = layout.findViewById<ImageView>(R.id.iv2)
        val iv3 = layout.findViewById<ImageView>(R.id.iv3)
        val tvSkip = layout.findViewById<View>(R.id.tv_skip)
        var sensorTrigger: AdSensorTrigger? = null
        val splashData = ad.adBean
        // The Boolean says whether to navigate: the timer passes false and the shake trigger
        // passes true. Timer and listener are released before onAdClosed, so neither can call
        // close again. With true, a null or empty jump_url skips navigation, and a missing
        // jump_type is passed as an empty string.
        val close: (Boolean) -> Unit =
            close@{
                // 停止计时
                countDownTimer?.cancel()
                countDownTimer = null
                // 移除摇一摇监听
                sensorTrigger?.let { sensorManager.unregisterListener(it) }
                sensorTrigger = null
                callback.onAdClosed(ad)
                val url = splashData.jump_url
                // 跳转
                if (it) {
                    if (url.isNullOrEmpty()) return@close
                    JumpHelper.jump(activity, splashData.jump_type ?: "", url)
                }
            }
        // The timer is created before the shake trigger but only started at the end of render,
        // after the layout is in the container.
        countDownTimer = AdCountDownTimer { close(false) }
        // 注册摇一摇监听
        if (splashData.isShakeEnabled()) {
            sensorTrigger = AdSensorTrigger(splashData.trigger, splashData.angle) { close(true) }
            sensorManager.registerListener(
                sensorTrigger,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        // 加载图片
        splashData.img1_url?.let { loadImage(it, iv1) }
        splashData.img2_url?.let {
            loadImage(it, iv2)
            iv2.setOnClickListener(SplashClickListener(callback, ad, close))
        }
        splashData.img3_url?.let {
            loadImage(it, iv3)
            iv3.setOnClickListener(SplashClickListener(callback, ad, close))
        }
        tvSkip.visibility = View.VISIBLE
        tvSkip.setOnClickListener(ClickHandler(close, 2))
        // onAdShown is reported before the view is attached, with zero for both numeric arguments.
        callback.onAdShown(ad, 0, 0)
        adContainer.addView(layout)
        countDownTimer?.start()
    }

    companion object {
        fun loadImage(url: String, target: ImageView) {
            if (url.isEmpty()) {
                return
            }
            // Any URL containing ".gif", even in a query string, is decoded as an animated GIF;
            // all others use Glide's default pipeline.
            if (url.contains(".gif")) {
                Glide.with(target).asGif().load(url).into(target)
            } else {
                Glide.with(target).load(url).into(target)
            }
        }
    }

    /**
     * The timer runs 5000 ms with a tick every 1000 ms. Ticks only log whole seconds left, so 3400
     * ms logs 3 s, and finishing calls finishCallback.
     */
    class AdCountDownTimer(val finishCallback: () -> Unit) :
        CountDownTimer(5 * 1000L, 1000) {
        private val tickCallback: (Long) -> Unit = {
            AdLog.logDebug("CJAdSdk.AdLoad.Splash", "Splash tick left ${it / 1000} s.")
        }

        override fun onFinish() {
            finishCallback.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            tickCallback.invoke(millisUntilFinished)
        }
    }

    class AdSensorTrigger(
        private val shakeThreshold: Int, private val angleThreshold: Int, private val callback: () -> Unit
    ) : SensorEventListener {
        private var triggered = false

        override fun onSensorChanged(event: SensorEvent) {
            event.values.let {
                val x = it[0]
                val y = it[1]
                val z = it[2]
                val acceleration = sqrt((x * x + y * y + z * z).toDouble())
                val angle = Math.toDegrees(atan2(y.toDouble(), x.toDouble())).toFloat()
                // Fires when the acceleration magnitude exceeds shakeThreshold and its direction
                // in the x-y plane is more than angleThreshold degrees from the positive x axis.
                // Gravity counts toward the magnitude: x=12, y=10, z=0 gives 15.6 and 39.8°, which
                // fires with thresholds 15 and 30. The triggered flag limits callback to once per
                // instance.
                if (acceleration > shakeThreshold && abs(angle) > angleThreshold && !triggered) {
                    callback()
                    triggered = true
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
