// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. The load that an adapter's ads come from, with the slot it was made for.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class MediationAdLoaderImpl {
    public final MediationAdSlotValueSet slot;

    public MediationAdLoaderImpl(MediationAdSlotValueSet slot) {
        this.slot = slot;
    }
}
