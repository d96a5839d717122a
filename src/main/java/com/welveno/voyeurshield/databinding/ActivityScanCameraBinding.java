/*
 * Gives the scan-camera screen's root LinearLayout, a QMUI progress bar and a TextView, both found
 * by id when bind runs.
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
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_scan_camera}: its views by id.
 */
public final class ActivityScanCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * QMUI's own QMUIProgressBar, not the platform ProgressBar, at R.id.progress_bar.
   */
  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final TextView tvPercent;

  /**
   * Only bind constructs this binding.
   */
  private ActivityScanCameraBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIProgressBar progressBar,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept out of the inflater so root stays the layout's own view; addView handles
    // it and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_scan_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCameraBinding bind(@NonNull View rootView) {
    // The cast throws unless the root is a LinearLayout.
    return new ActivityScanCameraBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.tv_percent));
  }
}
