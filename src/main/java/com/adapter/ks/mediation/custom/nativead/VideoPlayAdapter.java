/*
 * Passes KS video playback events to KsMediationNativeAd: start, completion and errors reach the
 * notify methods, while pause, resume and ready are ignored.
 */
package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsNativeAd;

/**
 * 视频播放适配器
 */
 class VideoPlayAdapter implements KsNativeAd.VideoPlayListener {
    private final KsMediationNativeAd nativeAd;

    public VideoPlayAdapter(KsMediationNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onVideoPlayStart() {
        this.nativeAd.notifyOnVideoStart();
    }

    @Override
    public void onVideoPlayPause() {

    }

    @Override
    public void onVideoPlayResume() {

    }

    @Override
    public void onVideoPlayComplete() {

        this.nativeAd.notifyOnVideoComplete();
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        // "what" becomes the error code and "extra" goes into the message; for example, what=1 and
        // extra=-1004 give code 1 with "Android MediaPlay Error Code :-1004".
        this.nativeAd.notifyOnVideoError(what, "Android MediaPlay Error Code :" + extra);
    }

    @Override
    public void onVideoPlayReady() {
    }
}
