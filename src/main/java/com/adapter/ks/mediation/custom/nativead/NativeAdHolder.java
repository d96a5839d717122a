package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsNativeAd;

/**
 * The Kuaishou ad behind a custom-video native ad, as the host asks for it.
 */
public class NativeAdHolder {
    /**
     * Public and mutable, and null until an ad is set on it.
     */
    public KsNativeAd ksNativeAd;
}
