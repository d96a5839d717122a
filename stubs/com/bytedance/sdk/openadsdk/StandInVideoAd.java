// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain
// ad stand-in, not the SDK. A full-screen or reward video ad, shown in TTAdActivity: the show is reported when it is first resumed,
// the end of the video (with the reward, for a reward ad) three seconds later, and the close when
// its close control is tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.activity.TTAdActivity;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class StandInVideoAd implements TTFullScreenVideoAd, TTRewardVideoAd {
    private final MediationBaseManager manager = new MediationBaseManager();
    public final boolean reward;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;

    StandInVideoAd(boolean reward) {
        this.reward = reward;
    }

    @Override
    public MediationBaseManager getMediationManager() {
        return manager;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        show(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        show(activity);
    }

    private void show(Activity activity) {
        activity.startActivity(new Intent(activity, TTAdActivity.class)
                .putExtra(TTAdActivity.EXTRA_AD, TTAdActivity.hold(this)));
    }

    public void onShown() {
        manager.onShown();
        if (fullScreenListener != null) {
            fullScreenListener.onAdShow();
        }
        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
    }

    public void onVideoEnded() {
        if (fullScreenListener != null) {
            fullScreenListener.onVideoComplete();
        }
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
            rewardListener.onRewardVerify(true, 1, "reward", 0, "");
            rewardListener.onRewardArrived(true, 0, new Bundle());
        }
    }

    public void onClosed() {
        if (fullScreenListener != null) {
            fullScreenListener.onAdClose();
        }
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }
}
