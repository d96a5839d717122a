package com.adapter.ks.mediation.custom.nativead;

import com.kwad.sdk.api.KsApkDownloadListener;

/**
 * 下载适配器
 */
class ApkDownloadAdapter implements KsApkDownloadListener {
    private final KsMediationNativeAd outer;

    public ApkDownloadAdapter(KsMediationNativeAd nativeAd) {
        this.outer = nativeAd;
    }

    @Override
    public void onIdle() {
        this.outer.notifyOnIdel();
    }

    @Override
    public void onProgressUpdate(int total) {

        // -1 fills the values this listener does not receive. The SDK's int goes in the third
        // slot.
        this.outer.notifyOnProgressUpdate(-1l, -1l, total, 2);
    }

    @Override
    public void onDownloadStarted() {
        this.outer.notifyOnDownloadStarted();
    }

    @Override
    public void onDownloadFinished() {
        this.outer.notifyOnDownloadFinished(-1L, null, null);
    }

    @Override
    public void onDownloadFailed() {
        this.outer.notifyOnDownloadFailed(-1L, -1L, null, null);
    }

    @Override
    public void onInstalled() {
        this.outer.notifyOnInstalled(null, null);
    }

    @Override
    public void onPaused(int totalBytes) {
        // totalBytes is dropped. The pause is reported with -1 and nulls, like the other download
        // events.
        this.outer.notifyOnDownloadPause(-1L, -1L, null, null);
    }
}
