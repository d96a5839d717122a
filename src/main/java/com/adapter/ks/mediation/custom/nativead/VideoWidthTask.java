package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

class VideoWidthTask implements Callable<Integer> {
    private final KsMediationNativeAd outer;

    public VideoWidthTask(KsMediationNativeAd nativeAd) {
        this.outer = nativeAd;
    }

    @Override
    public Integer call() {
        // The field is read at run time, so an ad destroyed meanwhile gives 0.
        KsNativeAd ad = outer.ksNativeAd;
        return ad != null ? ad.getVideoWidth() : 0;
    }
}
