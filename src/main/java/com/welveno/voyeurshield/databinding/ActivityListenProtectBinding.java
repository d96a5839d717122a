/*
 * Holds the listen-protect screen's root LinearLayout and eight views inside it: six TextViews, a
 * ShapeConstraintLayout and a nested LinearLayout. Both inflate overloads funnel into bind, which
 * looks each one up by id exactly once and hands them to the private constructor.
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
import com.allen.library.shape.ShapeConstraintLayout;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_listen_protect}: its views by id.
 */
public final class ActivityListenProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvListenLog;

  /**
   * A ShapeConstraintLayout from the com.allen.library.shape package, so the layout must declare
   * that class at R.id.layout_bg.
   */
  @NonNull
  public final ShapeConstraintLayout layoutBg;

  @NonNull
  public final TextView tvProtectTime;

  @NonNull
  public final TextView tvProtectType;

  /**
   * LinearLayout at R.id.layout_protect_change, distinct from the root.
   */
  @NonNull
  public final LinearLayout layoutProtectChange;

  @NonNull
  public final TextView tvProtectChangeType;

  @NonNull
  public final TextView tvStopProtect;

  /**
   * Keeps the arguments as given; getRoot later returns this rootView.
   */
  private ActivityListenProtectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvListenLog,
      @NonNull ShapeConstraintLayout layoutBg,
      @NonNull TextView tvProtectTime,
      @NonNull TextView tvProtectType,
      @NonNull LinearLayout layoutProtectChange,
      @NonNull TextView tvProtectChangeType,
      @NonNull TextView tvStopProtect) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvListenLog = tvListenLog;
    this.layoutBg = layoutBg;
    this.tvProtectTime = tvProtectTime;
    this.tvProtectType = tvProtectType;
    this.layoutProtectChange = layoutProtectChange;
    this.tvProtectChangeType = tvProtectChangeType;
    this.tvStopProtect = tvStopProtect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenProtectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using false keeps the return value the inflated root instead of parent; attaching is done by
    // addView only when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_listen_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenProtectBinding bind(@NonNull View rootView) {
    // Needs a LinearLayout root; each id is resolved within rootView's subtree and stored without
    // a check, so the layout must carry all eight ids.
    return new ActivityListenProtectBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_listen_log),
        rootView.findViewById(R.id.layout_bg),
        rootView.findViewById(R.id.tv_protect_time),
        rootView.findViewById(R.id.tv_protect_type),
        rootView.findViewById(R.id.layout_protect_change),
        rootView.findViewById(R.id.tv_protect_change_type),
        rootView.findViewById(R.id.tv_stop_protect));
  }
}
