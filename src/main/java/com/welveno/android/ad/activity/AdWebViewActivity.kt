/*
 * Shows the URL from its Intent extra in a WebView with JavaScript on. start builds that Intent,
 * and the close and back buttons share one listener class, given 0 for close and 1 for back.
 */
package com.welveno.android.ad.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.tcyn.voyeurshield.R

/**
 * 广告落地页：在应用内打开广告链接
 */
class AdWebViewActivity : FragmentActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_web_view)
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        findViewById<View>(R.id.iv_close).setOnClickListener(WebNavClickListener(this, 0))
        findViewById<View>(R.id.iv_back).setOnClickListener(WebNavClickListener(this, 1))
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, AdWebViewActivity::class.java).putExtra(EXTRA_URL, url)
            // A non-Activity context, such as the application, has no task to join, so the page
            // needs a new task or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
