// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. The mediation's log.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String message) {
        Log.i("TTMediationSDK", message);
    }
}
