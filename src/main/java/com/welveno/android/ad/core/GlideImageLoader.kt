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
    override suspend fun loadImage(activity: Activity, url: String?): Bitmap? {
        // A null or empty URL returns null at once, so no Glide request is started.
        if (url.isNullOrEmpty()) {
            return null
        }

        // Suspends until the target gets the bitmap, fails or is cleared; only the first of these
        // resumes, a failure or a clear with null.
        return suspendCoroutine { continuation ->
            var resumed = false
            val resume = { bitmap: Bitmap? ->
                if (!resumed) {
                    resumed = true
                    continuation.resume(bitmap)
                }
            }
            Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    resume(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    resume(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    resume(null)
                }
            })
        }
    }

    override fun showImage(image: Bitmap?, host: ImageView, animation: Boolean) {
        // A null bitmap leaves the view unchanged.
        if (image == null) return

        // A decoded bitmap holds one frame, which Glide's GIF request can't decode, so an animation
        // shows as that frame. Both branches cache with DiskCacheStrategy.ALL.
        if (animation) {
            Glide.with(host).asBitmap().load(image)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(host)
        } else {
            Glide.with(host).load(image)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(host)
        }
    }
}
