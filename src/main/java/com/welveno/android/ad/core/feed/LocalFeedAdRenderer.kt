/*
 * Renders a local feed ad into a host container. It inflates the ad layout, wires whole-view
 * clicks and the close button, and downloads both feedBean images. Only then does it place the
 * layout, fill the images and a template view, and schedule the shown report. CloseClickListener
 * and AdShowRunnable read this renderer's container and activity later.
 */
package com.welveno.android.ad.core.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.AdRenderer
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.core.template.LocalFeedAdTemplate
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.DisplayHelper
import timber.log.Timber
import com.tcyn.voyeurshield.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalFeedAdRenderer(
    container: ViewGroup,
    val activity: Activity
) : AdRenderer<LocalFeedAd, AdRenderCallback> {
    val container: ViewGroup = container

    /**
     * Created on first render; this scope lives as long as the process, so the launched work is
     * not cancelled when the activity ends.
     */
    private val appScope = lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    override fun render(ad: LocalFeedAd, renderCallback: AdRenderCallback) {
        // Inflated without a parent, so nothing reaches the container until both downloads
        // succeed.
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_local_feed, null)
        val iv1: ImageView = view.findViewById(R.id.iv_1)
        val iv2: ImageView = view.findViewById(R.id.iv_2)
        val templateLayout: FrameLayout = view.findViewById(R.id.layout_template)
        val closeView: View = view.findViewById(R.id.iv_close)

        // make whole view clickable
        view.setOnClickListener { renderCallback.onAdClicked(ad) }
        closeView.setOnClickListener(CloseClickListener(renderCallback, ad, this))

        val bean = ad.feedBean
        // Runs on Main because the container and image views are touched after the downloads. Both
        // bitmaps load in parallel on IO, in a supervisor scope, so a failed download reaches the
        // catch below through awaitAll and doesn't fail the launch.
        appScope.value.launch(Dispatchers.Main) { supervisorScope {
            val topImage = async(Dispatchers.IO) { AdSdk.adImageLoader.loadImage(activity, bean.topUrl) }
            val image = async(Dispatchers.IO) { AdSdk.adImageLoader.loadImage(activity, bean.url) }
            try {
                AdLog.log("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                // Results come back in the order passed, top image first; if either download
                // throws, awaitAll rethrows, and the container keeps its previous content.
                val (topBitmap, bitmap) = awaitAll(topImage, image)
                AdLog.log("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")

                container.visibility = View.VISIBLE
                container.removeAllViews()
                DisplayHelper.adjust(view)
                container.addView(view)

                // GIF handling is chosen from the URL suffix; a null URL becomes an empty string
                // and counts as not GIF.
                AdSdk.adImageLoader.showImage(topBitmap, iv1, bean.topUrl.orEmpty().endsWith(".gif"))
                AdSdk.adImageLoader.showImage(bitmap, iv2, bean.url.orEmpty().endsWith(".gif"))

                val layoutRes = bean.getLayoutRes()
                val template = LocalFeedAdTemplate()
                val templateView = template.inflateView(LayoutInflater.from(activity), layoutRes)
                template.bindTemplate(activity, bean)

                templateLayout.addView(templateView)
                // Posted through the container to run on the main thread 350 ms later, with type 0
                // so AdShowRunnable casts to the local feed types.
                container.postDelayed(AdShowRunnable(renderCallback, ad, this@LocalFeedAdRenderer, 0), 350)
            } catch (e: Exception) {
                // A failure in a download, the layout or the template binding is only logged, and
                // the ad is neither shown nor reported.
                Timber.tag("CJAdSdk.AdLoad.Feed").e(e)
            }
        } }
    }
}
