/*
 * Forwards the KS SDK's click and impression callbacks to the owning KsMediationNativeAd's
 * notifyOnClickAd and notifyOnShowAd, so the mediation layer hears about them. The download-dialog
 * hooks are left inert: the tips-dialog callbacks do nothing, and the dialog handler does no work.
 */
package com.adapter.ks.mediation.custom.nativead;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 * 广告交互类
 */
class AdInteractionAdapter implements KsNativeAd.AdInteractionListener {
    private final KsMediationNativeAd nativeAd;

    AdInteractionAdapter(KsMediationNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        this.nativeAd.notifyOnClickAd();
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        this.nativeAd.notifyOnShowAd();
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Always returns false and never invokes the supplied click listener.
        return false;
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

}
