/*
 * Binds the dialog_reward_video_tip layout: a FrameLayout root and the TextView must_tip_tv.
 * inflate builds the views and bind wraps them. The fields and constructor are public, so an
 * instance can also be made from existing views.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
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
  public final TextView mustTipTv;

  public DialogRewardVideoTipBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView mustTipTv) {
    this.rootView = rootView;
    this.mustTipTv = mustTipTv;
  }

  /**
   * The return type is narrowed to FrameLayout, which Java allows for an override, so callers get
   * the root's real type without a cast.
   */
  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogRewardVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardVideoTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent lets the root pick up parent's layout parameters, while attaching
    // stays under the flag below.
    View root = inflater.inflate(R.layout.dialog_reward_video_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardVideoTipBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new DialogRewardVideoTipBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.must_tip_tv));
  }
}
