/*
 * A function object taking an ad, an event position and an extra channel. Its invoke throws
 * NullPointerException on every call.
 */
package com.welveno.voyeurshield.ui.base

import com.welveno.android.ad.core.Ad

internal class AdEventAction : (Ad, Int, Int)->Unit
{
    override fun invoke(
        adMaterialBean: Ad,
        eventPosition: Int,
        extraChannel: Int
    )
    {
        throw NullPointerException()
    }

}
