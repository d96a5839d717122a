// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. The ids of the views in a native ad's layout that the adapter fills.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int logoLayoutId;
    public int mediaViewId;
}
