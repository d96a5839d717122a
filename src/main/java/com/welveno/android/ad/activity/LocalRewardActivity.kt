/*
 * Plays a rewarded video from intent extras and shows a countdown until the reward; the user can
 * close early only after confirming. onCreate binds the views, and initView then sets up the
 * player, the bottom image and the close button before seeding the view model's remaining time.
 * The player's state listener toggles viewModel.isCounting, so the countdown follows playback, and
 * a lifecycle-bound collector renders countDownFlow. Outcomes go to
 * LocalRewardRenderCallbackDelegate: onError(-2) for a missing URL or a playback failure,
 * onError(DEFAULT_CODE) when the user gives up, and onClosed when closing after the countdown.
 */
package com.welveno.android.ad.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.welveno.android.ad.core.reward.CountDownViewModel
import com.welveno.android.ad.core.reward.LocalRewardRenderCallbackDelegate
import com.welveno.android.ad.utils.StatusBarHelper
import com.tcyn.voyeurshield.R
import timber.log.Timber
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class LocalRewardActivity : FragmentActivity() {
    private lateinit var videoView: VideoView
    private lateinit var countDownContainer: ViewGroup
    private lateinit var countDownTextView: TextView
    private lateinit var bottomImageView: ImageView
    private lateinit var imageClose: ImageView

    private val viewModel by viewModels<CountDownViewModel>()

    /**
     * Clearing the transition after super.finish() suppresses the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTranslucent(this)
        setContentView(R.layout.activity_local_reward)

        videoView = findViewById(R.id.videoView)
        countDownContainer = findViewById(R.id.ll)
        countDownTextView = findViewById(R.id.tv_reward_time)
        bottomImageView = findViewById(R.id.iv_bottom)
        imageClose = findViewById(R.id.iv_close)

        initView()

        // repeatOnLifecycle(RESUMED) stops collecting on pause and restarts on resume, so the text
        // updates only while the activity is in front; collectLatest drops work for an outdated
        // value.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.countDownFlow.collectLatest { countDown ->
                    if (countDown > 0) {
                        countDownContainer.visibility = View.VISIBLE
                        imageClose.visibility = View.VISIBLE
                        countDownTextView.text = "奖励将于${countDown}s后发放"
                    } else {
                        countDownTextView.text = ""
                        countDownContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initView() {
        val videoUrl = intent.getStringExtra("videoUrl")
        // Without a URL nothing can play, so the failure is reported with -2 and the activity
        // ends; the return keeps the rest of setup from running on a finishing activity.
        if (videoUrl.isNullOrEmpty()) {
            LocalRewardRenderCallbackDelegate.onError(-2)
            finish()
            return
        }

        // When the extras are missing, the defaults are looping on, sound on and a 10-second
        // countdown.
        val isLoopPlayer = intent.getBooleanExtra("loop_player", true)
        val isMute = intent.getBooleanExtra("is_mute", false)
        val countDownTime = intent.getIntExtra("countdown_time", 10)

        val jumpType = intent.getStringExtra("jumpType")
        val jumpUrl = intent.getStringExtra("jumpUrl")
        val imageUrl = intent.getStringExtra("imageUrl")

        // A failure here is only logged; the countdown setup below still runs.
        try {
            // 使用ExoPlayer解码
            videoView.setPlayerFactory(ExoMediaPlayerFactory())
            videoView.setUrl(videoUrl)
            videoView.setLooping(isLoopPlayer)
            videoView.setMute(isMute)
            videoView.start()
        } catch (e: Exception) {
            Timber.tag("CJAdSdk.AdLoad.Reward").e(e, "Local Reward Play error.")
        }

        // Both stay hidden until the collector sees a positive countdown.
        countDownContainer.visibility = View.GONE
        imageClose.visibility = View.GONE
        imageClose.setOnClickListener {
            showCloseConfirm(this@LocalRewardActivity)
        }

        videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            // Only ERROR, IDLE and PLAYING change isCounting; other states leave it as is, and
            // showCloseConfirm clears it directly when it pauses playback.
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_ERROR -> {
                        viewModel.isCounting = false
                        LocalRewardRenderCallbackDelegate.onError(-2)
                    }

                    BaseVideoView.STATE_IDLE -> {
                        viewModel.isCounting = false
                    }

                    BaseVideoView.STATE_PLAYING -> {
                        viewModel.isCounting = true
                    }
                }
            }
        })

        if (!imageUrl.isNullOrEmpty()) {
            // The image loads one second after setup rather than at once.
            bottomImageView.postDelayed({
                Glide
                    .with(bottomImageView)
                    .load(imageUrl)
                    .into(bottomImageView)
            }, 1000)
            bottomImageView.setOnClickListener {
                if (!jumpUrl.isNullOrEmpty()) {
                    // "InnerFrame" opens the link in AdWebViewActivity; any other or missing
                    // jumpType hands it to AppUtils.openOther.
                    if (jumpType == "InnerFrame") {
                        AdWebViewActivity.start(this, jumpUrl)
                    } else {
                        AppUtils.openOther(this, jumpUrl)
                    }
                }
            }
        }

        // 处理返回键
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // An enabled callback with an empty body consumes every back press, so the user can
            // leave only through the close button.
            override fun handleOnBackPressed() {
            }
        })

        // Seeds the countdown and marks playback active, which lets the view model tick.
        viewModel.remainingTime.value = countDownTime
        viewModel.isCounting = true
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    companion object {
        @JvmField
        val DEFAULT_CODE: Int = 0

        internal fun showCloseConfirm(activity: LocalRewardActivity) {
            // A remainingTime of 0 or less means the countdown has finished, so closing needs no
            // confirmation and is reported as onClosed.
            if (activity.viewModel.remainingTime.value <= DEFAULT_CODE) {
                LocalRewardRenderCallbackDelegate.onClosed()
                activity.finish()
                return
            }

            // 暂停播放
            activity.videoView.pause()
            // 设置未播放状态
            activity.viewModel.isCounting = false
            // The remaining seconds are read after counting stops, so the tip shows the value
            // frozen at the moment the dialog opens.
            val countdown = activity.viewModel.remainingTime.value

            // Giving up reports onError with DEFAULT_CODE (0), kept apart from the -2 used for
            // playback failures.
            val giveUp: () -> Unit = {
                LocalRewardRenderCallbackDelegate.onError(DEFAULT_CODE)
                activity.finish()
            }

            // Continuing restores counting and playback, undoing the pause and the isCounting
            // change made above.
            val continuePlay: () -> Unit = {
                activity.viewModel.isCounting = true
                activity.videoView.resume()
            }

            val dialog = Dialog(activity, R.style.NormalDialogStyle)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_close_confirm, null)

            val tip = dialogView.findViewById<TextView>(R.id.tv_tip)
            val tvGiveUp = dialogView.findViewById<View>(R.id.tv_give_up)
            val tvContinue = dialogView.findViewById<View>(R.id.tv_continue)

            tip.text = "观看视频${countdown}s后即可获得奖励"
            tvGiveUp.setOnClickListener(DialogButtonClickListener(dialog, giveUp, DialogButtonClickListener.ACTION_CANCEL))
            tvContinue.setOnClickListener(DialogButtonClickListener(dialog, continuePlay, DialogButtonClickListener.ACTION_CONFIRM))

            dialog.setContentView(dialogView)
            // The dialog window is stretched to full screen width while its height follows its
            // content.
            dialog.window?.let { window ->
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }

            // 外部点击隐藏
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        }
    }
}
