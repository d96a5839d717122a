/*
 * Renders a local interstitial from the InsertBean in its Intent. The template inflates and binds
 * the layout, then either a looping video plays or the two images load, with the video and volume
 * views hidden. A content click reports to the callback held in the companion, then jumps by the
 * bean's jump type and url. Close, feedback and volume go to LocalInsertAdClickListener with an
 * action code. onDestroy releases the player, reports the close, and clears the shared ad and
 * callback.
 */
package com.welveno.android.ad.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.tcyn.voyeurshield.R
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.interstitial.LocalInterstitialAd
import com.welveno.android.ad.core.template.LocalInsertAdTemplate
import com.welveno.android.ad.repository.model.InsertBean
import com.welveno.android.ad.utils.JumpHelper
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * 本地插屏广告页：视频或上下两张图片，加上模板的文字与按钮
 */
class LocalInsertAdActivity : FragmentActivity() {
    lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getParcelableExtra<InsertBean>("insertBean")
        // Without a bean there is nothing to show, so the page closes at once.
        if (bean == null) {
            finish()
            return
        }
        val template = LocalInsertAdTemplate()
        setContentView(template.inflateView(layoutInflater, bean.getLayoutRes()))
        template.bindTemplate(this, bean)
        videoView = findViewById(R.id.videoView)
        val topImage = findViewById<ImageView>(R.id.iv_top)
        val bottomImage = findViewById<ImageView>(R.id.iv_bottom)
        if (bean.isVideo()) {
            videoView.setPlayerFactory(ExoMediaPlayerFactory())
            videoView.setUrl(bean.videoUrl)
            videoView.setLooping(true)
            videoView.start()
        } else {
            videoView.visibility = View.GONE
            findViewById<View>(R.id.iv_volume).visibility = View.GONE
            bean.topUrl?.let { Glide.with(this).load(it).into(topImage) }
            bean.bottomUrl?.let { Glide.with(this).load(it).into(bottomImage) }
        }
        val onContentClick = View.OnClickListener {
            // The click is reported only while an ad was handed over; the jump happens either way.
            currentAd?.let { ad -> renderCallback?.onAdClicked(ad) }
            JumpHelper.jump(this, bean.jumpType.orEmpty(), bean.jumpUrl.orEmpty())
        }
        topImage.setOnClickListener(onContentClick)
        bottomImage.setOnClickListener(onContentClick)
        findViewById<View>(R.id.iv_close).setOnClickListener(LocalInsertAdClickListener(this, LocalInsertAdClickListener.ACTION_CLOSE))
        findViewById<View>(R.id.tv_feedback).setOnClickListener(LocalInsertAdClickListener(this, LocalInsertAdClickListener.ACTION_FEEDBACK))
        findViewById<View>(R.id.iv_volume).setOnClickListener(LocalInsertAdClickListener(this, LocalInsertAdClickListener.ACTION_VOLUME))
    }

    override fun onDestroy() {
        super.onDestroy()
        // videoView stays unset when onCreate returned early for a missing bean, and reading it
        // then would throw.
        if (::videoView.isInitialized) {
            videoView.release()
        }
        // Clearing the companion after reporting the close keeps a later page from reporting for
        // this ad and stops the finished page's callback from being held.
        currentAd?.let { renderCallback?.onAdClosed(it) }
        currentAd = null
        renderCallback = null
    }

    companion object {
        /**
         * The ad and its callback, handed over by LocalInterstitialAdRenderer before it starts this
         * page, since a callback can't travel in an Intent.
         */
        var currentAd: LocalInterstitialAd? = null
        var renderCallback: AdRenderCallback? = null
    }
}
