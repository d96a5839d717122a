// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. A native ad of an adapter: the host calls it through Bridge, and its notify* methods
// send the ad's events to the host's listener bridge, each as a call of its event type.
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

import java.util.HashMap;
import java.util.Map;

public abstract class MediationNativeAd implements Bridge {
    public static final int EVENT_CLICK = 1009;
    public static final int EVENT_SHOW = 1008;
    public static final int EVENT_VIDEO_START = 1011;
    public static final int EVENT_VIDEO_COMPLETE = 1012;
    public static final int EVENT_VIDEO_ERROR = 1013;
    public static final int EVENT_DOWNLOAD = 1014;

    private final MediationAdLoaderImpl adLoader;
    private final Bridge listener;

    protected MediationNativeAd(MediationAdLoaderImpl adLoader, Bridge listener) {
        this.adLoader = adLoader;
        this.listener = listener;
    }

    public boolean isUseCustomVideo() {
        return adLoader != null && adLoader.slot != null && adLoader.slot.isUseCustomVideo();
    }

    public void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void send(int event, Object... keysAndValues) {
        if (listener == null) {
            return;
        }
        Map<Integer, Object> values = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            values.put((Integer) keysAndValues[i], keysAndValues[i + 1]);
        }
        listener.call(event, new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                return type.cast(values.get(key));
            }
        }, Void.class);
    }

    public void notifyOnClickAd() {
        send(EVENT_CLICK);
    }

    public void notifyOnShowAd() {
        send(EVENT_SHOW);
    }

    public void notifyOnVideoStart() {
        send(EVENT_VIDEO_START);
    }

    public void notifyOnVideoComplete() {
        send(EVENT_VIDEO_COMPLETE);
    }

    public void notifyOnVideoError(int code, String message) {
        send(EVENT_VIDEO_ERROR, 0, code, 1, message);
    }

    /** Download events carry their state (idle, started, progress, finished, failed, installed, paused) under key 0. */
    public void notifyOnIdel() {
        send(EVENT_DOWNLOAD, 0, "idle");
    }

    public void notifyOnProgressUpdate(long total, long current, int percent, int status) {
        send(EVENT_DOWNLOAD, 0, "progress", 1, percent);
    }

    public void notifyOnDownloadStarted() {
        send(EVENT_DOWNLOAD, 0, "started");
    }

    public void notifyOnDownloadFinished(long total, String fileName, String appName) {
        send(EVENT_DOWNLOAD, 0, "finished");
    }

    public void notifyOnDownloadFailed(long total, long current, String fileName, String appName) {
        send(EVENT_DOWNLOAD, 0, "failed");
    }

    public void notifyOnInstalled(String fileName, String appName) {
        send(EVENT_DOWNLOAD, 0, "installed");
    }

    public void notifyOnDownloadPause(long total, long current, String fileName, String appName) {
        send(EVENT_DOWNLOAD, 0, "paused");
    }
}
