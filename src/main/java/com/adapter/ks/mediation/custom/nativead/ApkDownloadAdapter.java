/*
 * Relays the KS SDK's APK download lifecycle (idle, progress, start, finish, failure, pause,
 * install) to the matching notify methods on KsMediationNativeAd. The KS callbacks carry almost no
 * detail, so the ids, byte counts and names the mediation methods expect are filled with -1L or
 * null.
 */
package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsApkDownloadListener;

/**
 * 下载适配器
 */
class ApkDownloadAdapter implements KsApkDownloadListener {
    private final KsMediationNativeAd nativeAd;

    public ApkDownloadAdapter(KsMediationNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onIdle() {
        this.nativeAd.notifyOnIdel();
    }

    @Override
    public void onProgressUpdate(int total) {

        // The single int from KS goes in third position, the two byte counts are -1L placeholders,
        // and the last argument is the constant 2.
        this.nativeAd.notifyOnProgressUpdate(-1L, -1L, total, 2);
    }

    @Override
    public void onDownloadStarted() {
        this.nativeAd.notifyOnDownloadStarted();
    }

    @Override
    public void onDownloadFinished() {
        this.nativeAd.notifyOnDownloadFinished(-1L, null, null);
    }

    @Override
    public void onDownloadFailed() {
        this.nativeAd.notifyOnDownloadFailed(-1L, -1L, null, null);
    }

    @Override
    public void onInstalled() {
        this.nativeAd.notifyOnInstalled(null, null);
    }

    @Override
    public void onPaused(int totalBytes) {
        // The totalBytes argument is dropped, and every value passed on is a placeholder.
        this.nativeAd.notifyOnDownloadPause(-1L, -1L, null, null);
    }
}
