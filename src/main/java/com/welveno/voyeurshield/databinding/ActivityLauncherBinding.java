/*
 * Holds the launcher screen's ConstraintLayout root plus a FrameLayout, a ProgressBar and a
 * TextView, each located once by id in bind.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_launcher}: its views by id.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * ConstraintLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout container, found at R.id.splash_ad_container.
   */
  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView businessIdText;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout splashAdContainer,
      @NonNull ProgressBar progressBar,
      @NonNull TextView businessIdText) {
    this.rootView = rootView;
    this.splashAdContainer = splashAdContainer;
    this.progressBar = progressBar;
    this.businessIdText = businessIdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the return value is always the layout root; addView then
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // The cast fails unless the inflated root is a ConstraintLayout.
    return new ActivityLauncherBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.splash_ad_container),
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.business_id_text));
  }
}
