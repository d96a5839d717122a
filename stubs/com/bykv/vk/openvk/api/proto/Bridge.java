// Stand-in for the GroMore mediation bridge (com.bykv / com.bytedance.sdk.openadsdk.mediation), which no
// registry serves: what an adapter plug-in such as com/adapter/ks is called through. One side of a call: a request type, its values, and the class of the answer.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet valueSet, Class<T> returnType);

    ValueSet values();
}
