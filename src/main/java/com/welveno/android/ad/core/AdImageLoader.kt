package com.welveno.android.ad.core

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

public interface AdImageLoader {
    /**
     * A null result means there is no bitmap, and showImage then leaves the view unchanged.
     */
    public suspend fun loadImage(activity: Activity, url: String?): Bitmap?
    public fun showImage(image: Bitmap?, host: ImageView, animation: Boolean)
}
