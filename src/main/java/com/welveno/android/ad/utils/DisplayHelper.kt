package com.welveno.android.ad.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object DisplayHelper {
    /**
     * This is the system density, not one the app's own configuration overrides.
     */
    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * A view without a ViewGroup parent is left as it is.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Fits a view to its container's width, at the height its content needs.
     */
    fun adjust(view: View) {
        // The new LayoutParams replace the old ones, dropping any margins or gravity they held.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

fun View.removeFromParent() = DisplayHelper.removeFromParent(this)
