package com.welveno.android.ad.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class GlideImageLoader : AdImageLoader {
    override suspend fun loadAdBitmap(activity: Activity, url: String?): Bitmap? {
        // A null or empty URL returns null at once, so no Glide request is started.
        if (url.isNullOrEmpty()) {
            return null
        }

        // Suspends until the target gets the bitmap or is cleared. A clear resumes with null.
        return suspendCoroutine { con ->
            Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    con.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    con.resume(null)
                }
            })
        }
    }

    override fun showImage(bitmap: Bitmap?, view: ImageView, gif: Boolean) {
        // A null bitmap leaves the view unchanged.
        if (bitmap == null) return

        // gif selects Glide's GIF request. Both branches cache with DiskCacheStrategy.ALL.
        if (gif) {
            Glide.with(view).asGif().load(bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(view)
        } else {
            Glide.with(view).load(bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(view)
        }
    }
}
