/*
 * Callable that runs KsMediationNativeAd.getLlsid on AsyncExecutor when the ad is in customVideo
 * mode, and returns its string.
 */
package com.adapter.ks.mediation.custom.nativead;

import java.util.concurrent.Callable;

class LlsidTask implements Callable<String> {
    private final KsMediationNativeAd nativeAd;

    public LlsidTask(KsMediationNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String call() {
        return nativeAd.getLlsid();
    }
}
