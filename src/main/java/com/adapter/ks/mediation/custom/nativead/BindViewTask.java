/*
 * Holds the arguments of one view-binding request so KsMediationNativeAd.call can queue the
 * binding on AsyncExecutor when customVideo is set, instead of binding on the caller's thread.
 * When run, it resolves the MediationViewBinder from the stored bridge and then calls
 * bindNativeView with the same activity, container and view lists.
 */
package com.adapter.ks.mediation.custom.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

class BindViewTask implements Runnable {
    private final KsMediationNativeAd nativeAd;
    private final Activity activity;
    private final ViewGroup group;
    private final List clickViews;
    private final List extraViews;
    private final Bridge bridge;

    public BindViewTask(KsMediationNativeAd nativeAd, Activity activity, ViewGroup group, List clickViews, List extraViews, Bridge bridge) {
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.group = group;
        this.clickViews = clickViews;
        this.extraViews = extraViews;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // The binder is resolved when the task runs on the executor, not when the task is created.
        MediationViewBinder viewBinder = BidInfoHelper.getViewBinder(this.bridge);
        nativeAd.bindNativeView(this.activity, this.group, this.clickViews, this.extraViews, viewBinder);
    }
}
