// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. The values of a call, by key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
}
