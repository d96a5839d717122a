package com.adapter.ks.mediation.custom.nativead

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Kuaishou adapter run by a host that plays the mediation SDK (see README): it prints what the
 * adapter answers to each bridge call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KsAdapterExample {
    @Test
    fun run() {
        // setup() takes the activity through create, start and resume, so the adapter can build
        // views in it.
        val host = KsAdapterHost(Robolectric.buildActivity(Activity::class.java).setup().get())
        host.bindViews()
        println("bind views: the ad registered ${host.ksAd.clickViews.size} click view(s)")
        host.ksAd.click(host.button)
        println("a click on it: the host heard event ${host.events}")
        println("video width ${host.ad.call(8161, null, Int::class.java)}, height ${host.ad.call(8162, null, Int::class.java)}, URL '${host.ad.call(8163, null, String::class.java)}'")
        // Expect 1500 and 900 to reach the ad as Long values.
        host.winBid(1500, 900)
        println("bid win: the ad was told eCPM ${host.ksAd.bidEcpm}, the loser's ${host.ksAd.loseBidEcpm}")
        // After 8109, call 8120 answers true and the video calls answer 0 (see
        // KsMediationNativeAdTest).
        host.ad.call(8109, null, Void::class.java)
        println("destroyed: ${host.ad.call(8120, null, Boolean::class.java)}")
    }
}
