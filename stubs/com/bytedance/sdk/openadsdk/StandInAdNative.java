// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain
// ad stand-in, not the SDK. Each load answers on the main thread: an error when the SDK hasn't started or the code id is
// empty, else one plain ad through the callbacks that a real load fires, in their order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;

class StandInAdNative implements TTAdNative {
    private static final int ERROR_NOT_READY = 4000;
    private static final int ERROR_NO_CODE_ID = 40006;

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    /** The error of a load that can't run, or null. */
    private static CSJAdError check(AdSlot slot) {
        if (!TTAdSdk.isSdkReady()) {
            return new CSJAdError(ERROR_NOT_READY, "the SDK has not started");
        }
        return TextUtils.isEmpty(slot.codeId) ? new CSJAdError(ERROR_NO_CODE_ID, "the code id is empty") : null;
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
            } else {
                // One ad per load here, whatever count was asked, unlike the SDK.
                listener.onFeedAdLoad(Collections.singletonList(new StandInFeedAd(context)));
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
            } else {
                StandInVideoAd ad = new StandInVideoAd(false);
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
            } else {
                StandInVideoAd ad = new StandInVideoAd(true);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        TTAdSdk.MAIN.post(() -> {
            CSJAdError error = check(slot);
            if (error != null) {
                listener.onSplashLoadFail(error);
            } else {
                StandInSplashAd ad = new StandInSplashAd(context);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        });
    }
}
