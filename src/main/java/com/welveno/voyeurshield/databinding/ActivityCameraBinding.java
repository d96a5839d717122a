/*
 * Exposes the camera screen's root FrameLayout with an OpenCV JavaCameraView and two TextViews,
 * all fetched by id in bind.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tcyn.voyeurshield.R;
import org.opencv.android.JavaCameraView;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_camera}: its views by id.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as OpenCV's JavaCameraView, so the view at R.id.camera_view must be that class or a
   * subclass.
   */
  @NonNull
  public final JavaCameraView cameraView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvStop;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull JavaCameraView cameraView,
      @NonNull TextView ivBack,
      @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout's own root, which
    // bind needs; the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout for this cast; lookups search rootView and its descendants.
    return new ActivityCameraBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.camera_view),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_stop));
  }
}
