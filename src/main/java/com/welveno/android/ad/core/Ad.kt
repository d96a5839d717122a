/*
 * Contract for a loaded ad: an id, an optional view and teardown.
 */
package com.welveno.android.ad.core

import android.view.View

public interface Ad {
    public val adId: String
    public val adView: View?
    public fun destroy()
}
