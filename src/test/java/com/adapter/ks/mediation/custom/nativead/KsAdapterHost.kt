package com.adapter.ks.mediation.custom.nativead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bykv.vk.openvk.api.proto.Bridge
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.kwad.sdk.api.StandInKsNativeAd

/**
 * Plays the mediation SDK's part for the Kuaishou adapter: it hands the loader a stand-in
 * Kuaishou ad and makes the bridge calls that the SDK makes, hearing the ad's events on its listener.
 */
class KsAdapterHost(private val activity: Activity) {
    val events = ArrayList<Int>()
    /**
     * Width 720 is what call 8161 answers. Call 8163 still answers an empty URL.
     */
    val ksAd = StandInKsNativeAd(720, 1280, "http://127.0.0.1:18216/ad/reward.mp4")
    /**
     * Records every event type in order and answers null to each one.
     */
    private val listener = object : Bridge {
        override fun <T> call(type: Int, valueSet: ValueSet?, returnType: Class<T>): T? {
            events += type
            return null
        }

        // Gives the adapter a view binder whenever it reads the listener's values.
        override fun values() = values(BidInfoHelper.VIEW_BINDER to MediationViewBinder())
    }
    val ad: KsMediationNativeAd = KsNativeLoader(MediationAdSlotValueSet(true, false))
        .onNativeAdLoad(activity, listOf(ksAd), listener).single()
    val layout = FrameLayout(activity)
    val button = View(activity)

    /**
     * A missing key reads as null. A value of the wrong type makes cast() throw
     * ClassCastException.
     */
    fun values(vararg entries: Pair<Int, Any?>) = object : ValueSet {
        // The map is rebuilt on each read. With a duplicate key, the later pair wins.
        override fun <T> objectValue(key: Int, type: Class<T>): T? = type.cast(entries.toMap()[key])
    }

    /** The bind call (8159): the layout, its click views and creative views, the listener. */
    fun bindViews() {
        // The click views list holds only the button, which is what the test checks registers as a
        // click view.
        ad.call(8159, values(20033 to activity, 8067 to layout, 8068 to mutableListOf(button), 8069 to mutableListOf<View>(), 8071 to listener), Void::class.java)
    }

    /** A bid win (8142) at [ecpm], the loser's at [loseEcpm]. */
    fun winBid(ecpm: Long, loseEcpm: Long) {
        // Key 8006 carries one map holding both eCPMs, keyed by the BidInfoHelper constants.
        ad.call(8142, values(8006 to mapOf(BidInfoHelper.BID_ECPM to ecpm, BidInfoHelper.LOSE_BID_ECPM to loseEcpm)), Void::class.java)
    }
}
