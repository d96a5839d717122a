/*
 * Callable used by call for type 8163 in customVideo mode to read the KS video URL on the executor
 * thread.
 */
package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

class VideoUrlTask implements Callable<String> {
    private final KsMediationNativeAd nativeAd;

    public VideoUrlTask(KsMediationNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String call() {
        // It gives a URL only for a live ad that uses custom video; otherwise it returns "". A
        // null from the SDK is passed through and turned into "" by call.
        if (nativeAd.isUseCustomVideo()) {
            KsNativeAd ad = nativeAd.ksNativeAd;
            if (ad != null) {
                return ad.getVideoUrl();
            }
        }
        return "";
    }
}
