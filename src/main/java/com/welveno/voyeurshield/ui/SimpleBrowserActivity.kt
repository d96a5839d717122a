/*
 * Hosts an in-app browser screen. start puts url and title extras in an Intent, and initViews
 * builds a SimpleWebView with JavaScript, zoom, DOM storage and no caching, adds an app user-agent
 * suffix and loads the url. The web clients report progress through sendProgressMessage to
 * ProgressHandler. In that handler, what 1 animates the bar toward a value and what 2 resets and
 * hides it. pageTitle keeps the caller's title, and a page title fills it only while it is null or
 * empty.
 */
package com.welveno.voyeurshield.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.listener.ClickHandler
import com.welveno.voyeurshield.databinding.ActivitySimpleBrowserBinding
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.welveno.voyeurshield.views.SimpleWebView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.qmuiteam.qmui.skin.defaultAttr.QMUISkinSimpleDefaultAttrProvider
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUILangHelper
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.tcyn.voyeurshield.R

/**
 * 内置浏览器
 */
class SimpleBrowserActivity : BaseActivity() {
    private lateinit var  binding: ActivitySimpleBrowserBinding
    /**
     * Assigned in initViews, so sendProgressMessage called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  progressHandler: ProgressHandler
    /**
     * Null or empty until the intent or a loaded page supplies a non-empty title; once set, page
     * titles no longer replace it.
     */
    private var pageTitle: String? = null
    private lateinit var webView: SimpleWebView


    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Either argument may be null; a null url makes initViews skip loading.
         */
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, SimpleBrowserActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        /**
         * Message.obtain with the handler sets it as the target, and the handler runs on the main
         * looper, so the bar is always updated on the main thread.
         */
        fun sendProgressMessage(activity: SimpleBrowserActivity, what: Int, arg1: Int, arg2: Int) {
            activity.progressHandler.let{
                val message = Message.obtain(it)
                message.what = what
                message.arg1 = arg1
                message.arg2 = arg2
                it.sendMessage(message)
            }
        }


    }

    override fun initViews() {
        binding = ActivitySimpleBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing url becomes an empty string, which skips the loadUrl call below.
        val url = intent.getStringExtra("url")?:""
        pageTitle = intent.getStringExtra("title")

        updateTitle(pageTitle)

        // Created before the clients are attached, because their callbacks post to it.
        progressHandler = ProgressHandler(binding.progressBar)

        webView = SimpleWebView(this, null, android.R.attr.webViewStyle)
        val webSettings = webView.settings
        webSettings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            defaultTextEncodingName = "UTF-8"
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Gives a suffix such as Feifei/1.2 (Android; 33; Screen/1080x2340; Scale/2.75); a null
        // app version leaves the slot after the slash empty.
        val screen =
            "${QMUIDisplayHelper.getScreenWidth(this)}x${QMUIDisplayHelper.getScreenHeight(this)}"
        val ua = "Feifei/${QMUIPackageHelper.getAppVersion(this) ?: ""} (Android; ${Build.VERSION.SDK_INT}; Screen/$screen; Scale/${QMUIDisplayHelper.getDensity(this)})"
        val wua = webView.settings.userAgentString
        // Appended only when absent, so the suffix is not added twice.
        if (!wua.contains(ua)) {
            webView.settings.userAgentString = "$wua $ua"
        }
        webView.webChromeClient = HookWebViewChromeClient()
        webView.webViewClient = HookWebViewClient()
        webView.requestFocus(View.FOCUS_DOWN)
        binding.webViewContainer.addWebView(webView, false)
        binding.layoutTopBar.addLeftBackImageButton().setOnClickListener(ClickHandler(this, 3))

        if(url.isNotEmpty()){
            webView.loadUrl(url)
        }
        // Stays visible until onPageFinished hides it.
        binding.loadingView.visibility = View.VISIBLE

    }

    /**
     * Null or empty titles are ignored so the current title stays; otherwise the title is stored
     * and shown in the top bar.
     */
    fun updateTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            return
        }
        pageTitle = title
        binding.layoutTopBar.setTitle(title)
    }



    inner  class HookWebViewClient : QMUIWebViewClient(
        false, true
    ) {
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            binding.loadingView.visibility = View.GONE
            // The what 2 branch resets the bar to 0 and hides it; it does not read the 100 and 0
            // arguments.
            sendProgressMessage(this@SimpleBrowserActivity, 2, 100, 0)
            if (pageTitle.isNullOrEmpty()) {
                updateTitle(webView?.title)
            }
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            if (pageTitle.isNullOrEmpty()) {
                updateTitle(webView?.title)
            }
            // Starts a 500 ms animation toward 30 only from zero, such as after a reset, so a bar
            // that is already further along is not pulled back.
            if (binding.progressBar.progress == 0) {
                sendProgressMessage(this@SimpleBrowserActivity, 1, 30, 500)
            }
        }
    }

    inner class HookWebViewChromeClient : WebChromeClient() {
        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            // Moves forward only: a report of 60 while the bar shows 30 animates to 60 over 100
            // ms, and lower values are dropped.
            if (newProgress > binding.progressBar.progress) {
                sendProgressMessage(this@SimpleBrowserActivity, 1, newProgress, 100)
            }
        }

        override fun onReceivedTitle(webView: WebView?, title: String?) {
            super.onReceivedTitle(webView, title)
        }

        /**
         * Reports the custom view as hidden right away, so full-screen content such as video is
         * never shown.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            callback?.onCustomViewHidden()
        }
    }

    /**
     * Keeps one animator at a time. Each what 1 message cancels a running animation, then animates
     * from the bar's current value to arg1 over arg2 milliseconds.
     */
    class ProgressHandler(val progressBar: ProgressBar) : Handler(Looper.getMainLooper()) {
        private var targetProgress = 0
        private var duration = 0
        var mProgressAnim: ObjectAnimator? = null

        override fun handleMessage(msg: Message) {
            progressBar.let { progressBar ->
                when (msg.what) {
                    1 -> {
                        targetProgress = msg.arg1
                        duration = msg.arg2
                        progressBar.visibility = View.VISIBLE
                        if (mProgressAnim?.isRunning == true) {
                            mProgressAnim?.cancel()
                        }
                        mProgressAnim =
                            ObjectAnimator.ofInt(progressBar, "progress", targetProgress)
                        mProgressAnim?.duration = duration.toLong()
                        mProgressAnim?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // Reaching 100 queues a reset through the what 2 branch 500 ms
                                // later.
                                if (progressBar.progress == 100) {
                                    sendEmptyMessageDelayed(2, 500)
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        mProgressAnim?.start()
                    }

                    2 -> {
                        targetProgress = 0
                        duration = 0
                        // Set directly to zero so the next onPageStarted sees zero and starts its
                        // animation again.
                        progressBar.progress = 0
                        progressBar.visibility = View.GONE
                        if (mProgressAnim?.isRunning == true) {
                            mProgressAnim?.cancel()
                        }
                        // Replaces the animator with a zero-length one without listeners that is
                        // not started here, so a later what 1 finds no running animation.
                        mProgressAnim = ObjectAnimator.ofInt(progressBar, "progress", 0)
                        mProgressAnim?.duration = 0
                        mProgressAnim?.removeAllListeners()
                    }
                }
            }
        }
    }
}
