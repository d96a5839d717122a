// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain
// ad stand-in, not the SDK. A feed ad: render() answers with its view, which reports the show once it is on screen; its
// close control reports a dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

class StandInFeedAd implements TTFeedAd {
    private final MediationBaseManager manager = new MediationBaseManager();
    private final View view;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;

    StandInFeedAd(Context context) {
        view = PlainAdView.create(context, Color.rgb(0xE6, 0x7E, 0x22), 120, () -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "close", false);
            }
        });
        PlainAdView.onFirstAttach(view, () -> {
            manager.onShown();
            if (renderListener != null) {
                renderListener.onAdShow();
            }
        });
        view.setOnClickListener(v -> {
            if (renderListener != null) {
                renderListener.onAdClick();
            }
        });
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return manager;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void render() {
        TTAdSdk.MAIN.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
            }
        });
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    public void destroy() {
        manager.destroy();
    }
}
