package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

class VideoUrlTask implements Callable<String> {
    private final KsMediationNativeAd outer;

    public VideoUrlTask(KsMediationNativeAd nativeAd) {
        this.outer = nativeAd;
    }

    @Override
    public String call() {
        // Matches the direct path: an empty string when custom video is off or the ad is gone.
        if (outer.isUseCustomVideo()) {
            KsNativeAd ad = outer.ksNativeAd;
            if (ad != null) {
                return ad.getVideoUrl();
            }
        }
        return "";
    }
}
