package com.welveno.voyeurshield.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for {@link DialogRewardVideoTipBinding#rootView}
 * and {@link com.welveno.voyeurshield.R.layout#dialog_reward_video_tip}.
 */
public final class DialogRewardVideoTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView message;

  public DialogRewardVideoTipBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
