/*
 * Callable used by call for type 8162 in customVideo mode; it reads the KS video height on the
 * executor thread.
 */
package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

class VideoHeightTask implements Callable<Integer> {
    private final KsMediationNativeAd nativeAd;

    public VideoHeightTask(KsMediationNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public Integer call() {
        KsNativeAd ad = nativeAd.ksNativeAd;
        // After destroy has nulled the ad, it returns 0, the same default call uses.
        return ad != null ? ad.getVideoHeight() : 0;
    }
}
