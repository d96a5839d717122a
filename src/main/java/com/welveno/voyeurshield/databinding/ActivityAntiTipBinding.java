package com.welveno.voyeurshield.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for {@link ActivityAntiTipBinding#rootView}
 * and {@link com.welveno.voyeurshield.R.layout#activity_anti_tip}.
 */
public final class ActivityAntiTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public ActivityAntiTipBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
