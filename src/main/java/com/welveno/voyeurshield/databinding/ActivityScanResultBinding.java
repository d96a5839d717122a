/*
 * Wraps the scan-result screen's root LinearLayout and nine views inside it: five TextViews, two
 * nested LinearLayouts, a RecyclerView and a FrameLayout. Instances come only from bind, which
 * both inflate overloads call and which looks up each view once by id.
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
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_scan_result}: its views by id.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested LinearLayout at R.id.layout_preview.
   */
  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvView;

  /**
   * A second nested LinearLayout, at R.id.layout_result.
   */
  @NonNull
  public final LinearLayout layoutResult;

  /**
   * Found at R.id.recycler_view; bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Stores the views unchanged in the order bind passes them.
   */
  private ActivityScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout layoutPreview,
      @NonNull TextView tvSum,
      @NonNull TextView tvResult,
      @NonNull TextView tvView,
      @NonNull LinearLayout layoutResult,
      @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutPreview = layoutPreview;
    this.tvSum = tvSum;
    this.tvResult = tvResult;
    this.tvView = tvView;
    this.layoutResult = layoutResult;
    this.recyclerView = recyclerView;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because false goes to the inflater, the result is the inflated root, not parent, which is
    // what bind expects; addView attaches afterwards only when asked and throws for a null parent.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // A non-LinearLayout root fails the cast; the nine lookups are unchecked, so each id must
    // exist in this layout.
    return new ActivityScanResultBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.layout_preview),
        rootView.findViewById(R.id.tv_sum),
        rootView.findViewById(R.id.tv_result),
        rootView.findViewById(R.id.tv_view),
        rootView.findViewById(R.id.layout_result),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.fl_ad));
  }
}
