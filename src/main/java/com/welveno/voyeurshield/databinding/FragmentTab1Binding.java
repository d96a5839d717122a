/*
 * Binds the fragment_tab1 layout: a LinearLayout root with two TextViews, layoutScan and
 * tvScanCount. Callers either inflate it, with or without a parent, or bind an existing root. In
 * both cases bind does the id lookups once and keeps the results in final fields.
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

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#fragment_tab1}: its views by id.
 */
public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutScan;

  @NonNull
  public final TextView tvScanCount;

  private FragmentTab1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutScan,
      @NonNull TextView tvScanCount) {
    this.rootView = rootView;
    this.layoutScan = layoutScan;
    this.tvScanCount = tvScanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that the parent only contributes layout params. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // The cast and the two lookups assume that layout_scan and tv_scan_count sit under a
    // LinearLayout root.
    return new FragmentTab1Binding((LinearLayout) rootView,
        rootView.findViewById(R.id.layout_scan),
        rootView.findViewById(R.id.tv_scan_count));
  }
}
