// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain
// ad stand-in, not the SDK. The mediation's view of one ad: the stand-in fills every ad itself, as network "pangle" at an eCPM of 0.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm = new MediationAdEcpmInfo("pangle", "0");
    private boolean shown;
    private boolean destroyed;

    public boolean isExpress() {
        // Always true here; the SDK answers per ad.
        return true;
    }

    public boolean isReady() {
        return !destroyed && !shown;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    /** The eCPM of the ad that was shown; null before it shows. */
    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? ecpm : null;
    }

    public void destroy() {
        destroyed = true;
    }

    public void onShown() {
        shown = true;
    }
}
