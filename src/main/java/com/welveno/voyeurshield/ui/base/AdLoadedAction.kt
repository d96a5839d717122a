/*
 * A function object taking a loaded ad; its invoke does nothing.
 */
package com.welveno.voyeurshield.ui.base

import com.welveno.android.ad.core.Ad

internal class AdLoadedAction : (Ad)->Unit
{
    override fun invoke(ad: Ad)
    {
    }
}
