// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain
// ad stand-in, not the SDK. The SDK's own activity for full-screen and reward video ads: the plain ad, whose close
// control shows once its video of three seconds is over.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.PlainAdView;
import com.bytedance.sdk.openadsdk.StandInVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TTAdActivity extends Activity {
    public static final String EXTRA_AD = "ad";
    private static final long VIDEO_MS = 3000;
    private static final Map<String, StandInVideoAd> held = new HashMap<>();

    private StandInVideoAd ad;
    private boolean closed;
    private boolean shown;

    /** Keeps ad for the activity that the returned key opens. */
    public static String hold(StandInVideoAd ad) {
        String key = UUID.randomUUID().toString();
        held.put(key, ad);
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = held.remove(getIntent().getStringExtra(EXTRA_AD));
        if (ad == null) {
            finish();
            return;
        }
        ViewGroup layout = PlainAdView.create(this,
                ad.reward ? Color.rgb(0x8E, 0x44, 0xAD) : Color.rgb(0x27, 0xAE, 0x60), 0, this::close);
        View close = layout.getChildAt(1);
        close.setVisibility(View.INVISIBLE);
        setContentView(layout);
        layout.postDelayed(() -> {
            ad.onVideoEnded();
            close.setVisibility(View.VISIBLE);
        }, VIDEO_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The show is reported once the video is on screen, as the SDK does.
        if (ad != null && !shown) {
            shown = true;
            ad.onShown();
        }
    }

    private void close() {
        if (!closed) {
            closed = true;
            ad.onClosed();
            finish();
        }
    }
}
