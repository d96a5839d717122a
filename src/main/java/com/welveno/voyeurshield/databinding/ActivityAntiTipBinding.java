/*
 * Holds the views of the activity_anti_tip layout: a FrameLayout root, an ImageView and a
 * TextView. The inflate overloads build the view tree and pass it to bind, which looks up each
 * child by id and wraps them. Because the fields and constructor are public, callers can also
 * build an instance from views they already hold.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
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

  @NonNull
  public final TextView ivBack;

  public ActivityAntiTipBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView image, @NonNull final TextView ivBack) {
    this.rootView = rootView;
    this.image = image;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityAntiTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below, so LayoutParams still
    // come from parent; a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_anti_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiTipBinding bind(@NonNull View rootView) {
    // Both children are stored exactly as findViewById returns them, so the layout must contain
    // image and iv_back.
    return new ActivityAntiTipBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.iv_back));
  }
}
