/*
 * Holds the about-us screen's root LinearLayout and the views with ids iv_back, tv_app_version and
 * extra_info_layout, looked up once when bind runs.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tcyn.voyeurshield.R;
import com.welveno.android.extrainfo.ExtraInfoLayout;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_about_us}: its views by id.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * A custom ExtraInfoLayout from the extrainfo package, so the layout file must declare that
   * class at this id.
   */
  @NonNull
  public final ExtraInfoLayout extraInfoLayout;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvAppVersion,
      @NonNull ExtraInfoLayout extraInfoLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAppVersion = tvAppVersion;
    this.extraInfoLayout = extraInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so root is
    // always the inflated layout itself; with a null parent and true, addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless rootView is a LinearLayout.
    return new ActivityAboutUsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_app_version),
        rootView.findViewById(R.id.extra_info_layout));
  }
}
