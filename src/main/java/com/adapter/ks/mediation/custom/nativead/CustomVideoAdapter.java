/*
 * Returned by KsMediationNativeAd.call for type 8164 when the ad uses custom video, so an app that
 * plays the video itself can report playback. Only start and finish reach the KS ad, through
 * reportAdVideoPlayStart and reportAdVideoPlayEnd; the other reports are accepted and ignored.
 */
package com.adapter.ks.mediation.custom.nativead;

import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

/**
 * 客户自定义视频
 */
class CustomVideoAdapter implements IMediationCustomizeVideo {
    private final KsMediationNativeAd nativeAd;

    public CustomVideoAdapter(KsMediationNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void reportVideoStartError(int percent, int reason) {
    }

    @Override
    public void reportVideoStart() {
        // The field is read at report time, so once the destroy branch of call has nulled it, the
        // report becomes a no-op.
        KsNativeAd ad = nativeAd.ksNativeAd;
        if (ad != null) {
            ad.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoContinue(long playPercent) {

    }

    @Override
    public void reportVideoPause(long playPercent) {
    }

    @Override
    public void reportVideoFinish() {

        // The same null guard applies here: after destroy, the finish report is skipped.
        KsNativeAd ad = nativeAd.ksNativeAd;
        if (ad != null) {
            ad.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void reportVideoBreak(long playPercent) {

    }

    @Override
    public void reportVideoError(long percent, int errorCode, int extraCode) {
    }


    @Override
    public void reportVideoAutoStart() {
    }

    @Override
    public String getVideoUrl() {
        // Always null; KsMediationNativeAd.call serves the URL itself for type 8163.
        return null;
    }

}
