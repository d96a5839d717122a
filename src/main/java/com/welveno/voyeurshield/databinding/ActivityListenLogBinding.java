/*
 * Wraps the listen-log screen's root LinearLayout and six children: two TextViews, a LinearLayout,
 * a RecyclerView, another TextView and a FrameLayout, found once in bind.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_listen_log}: its views by id.
 */
public final class ActivityListenLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvResult;

  /**
   * A nested LinearLayout at R.id.layout_data, separate from the root.
   */
  @NonNull
  public final LinearLayout layoutData;

  /**
   * A RecyclerView found at R.id.recycler_view; bind does not attach an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Private; bind is the only caller and supplies the views in field order.
   */
  private ActivityListenLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvResult,
      @NonNull LinearLayout layoutData,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView layoutEmpty,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvResult = tvResult;
    this.layoutData = layoutData;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not handed to the inflater, keeping root the inflated view rather than
    // parent; with parent null and attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.activity_listen_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenLogBinding bind(@NonNull View rootView) {
    // Requires a LinearLayout root; the six ids are searched only within it, so ids outside this
    // layout are not found.
    return new ActivityListenLogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_result),
        rootView.findViewById(R.id.layout_data),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.layout_empty),
        rootView.findViewById(R.id.fl_ad));
  }
}
