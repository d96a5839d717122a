// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. The slot that an ad was loaded for.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationAdSlotValueSet {
    private final boolean muted;
    private final boolean useCustomVideo;

    public MediationAdSlotValueSet(boolean muted, boolean useCustomVideo) {
        this.muted = muted;
        this.useCustomVideo = useCustomVideo;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isUseCustomVideo() {
        return useCustomVideo;
    }
}
