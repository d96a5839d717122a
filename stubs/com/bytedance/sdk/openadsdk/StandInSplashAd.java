// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain
// ad stand-in, not the SDK. A splash ad: its view reports the show once it is on screen, and the close after a tap on its
// close control (close type 1) or when its five seconds are over (close type 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

class StandInSplashAd implements CSJSplashAd {
    private static final long SHOW_MS = 5000;

    private final MediationBaseManager manager = new MediationBaseManager();
    private final View view;
    private SplashAdListener listener;
    private boolean closed;
    private final Runnable timeUp = () -> close(2);

    StandInSplashAd(Context context) {
        view = PlainAdView.create(context, Color.rgb(0x29, 0x80, 0xB9), 0, () -> close(1));
        PlainAdView.onFirstAttach(view, () -> {
            manager.onShown();
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            view.postDelayed(timeUp, SHOW_MS);
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    private void close(int closeType) {
        if (!closed) {
            closed = true;
            view.removeCallbacks(timeUp);
            if (listener != null) {
                listener.onSplashAdClose(this, closeType);
            }
        }
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return manager;
    }

    @Override
    public View getSplashView() {
        return view;
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
