// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. What a host that plays the video itself reports to the ad.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long playPercent);

    void reportVideoContinue(long playPercent);

    void reportVideoFinish();

    void reportVideoBreak(long playPercent);

    void reportVideoAutoStart();

    void reportVideoStartError(int percent, int reason);

    void reportVideoError(long percent, int errorCode, int extraCode);
}
