package com.adapter.ks.mediation.custom.nativead;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The native-ad loader that the mediation host calls first: it receives the native ads that the
 * Kuaishou SDK loaded for a slot and wraps each in a KsMediationNativeAd, whose events go to the
 * host's listener.
 */
public class KsNativeLoader extends MediationAdLoaderImpl {
    public KsNativeLoader(MediationAdSlotValueSet slot) {
        super(slot);
    }

    /**
     * Each loaded ad gets one wrapper, in the same order. An empty list gives an empty list.
     * Neither the list nor any ad in it may be null, since each ad gets listeners.
     */
    public List<KsMediationNativeAd> onNativeAdLoad(Context context, List<KsNativeAd> ads, Bridge listener) {
        List<KsMediationNativeAd> wrapped = new ArrayList<>();
        for (KsNativeAd ad : ads) {
            KsMediationNativeAd nativeAd = new KsMediationNativeAd(this, listener);
            nativeAd.ksNativeAd = ad;
            nativeAd.slotValueSet = slot;
            nativeAd.customVideo = slot.isUseCustomVideo();
            nativeAd.context = context;
            nativeAd.interactionListener = new AdInteractionAdapter(nativeAd);
            nativeAd.videoPlayListener = new VideoPlayAdapter(nativeAd);
            nativeAd.apkDownloadListener = new ApkDownloadAdapter(nativeAd);
            // The adapters are kept on the wrapper before the SDK ad gets them, so the wrapper
            // holds the same objects the ad calls back.
            ad.setVideoPlayListener(nativeAd.videoPlayListener);
            ad.setDownloadListener(nativeAd.apkDownloadListener);
            wrapped.add(nativeAd);
        }
        return wrapped;
    }
}
