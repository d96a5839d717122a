/*
 * Binds the item_scan_camera layout, exposing four TextViews under a private LinearLayout root.
 * inflate builds the view tree and hands it to bind, which looks up all four ids in constructor
 * order. The private constructor leaves the static methods as the only way in.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding Object for {@link com.welveno.voyeurshield.R.layout#item_scan_camera}
 */
public final class ItemScanCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView ivLikeCamera;

  @NonNull
  public final TextView ivMyDevice;

  private ItemScanCameraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull TextView tvIp,
      @NonNull TextView ivLikeCamera,
      @NonNull TextView ivMyDevice) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvIp = tvIp;
    this.ivLikeCamera = ivLikeCamera;
    this.ivMyDevice = ivMyDevice;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent shapes the layout parameters only, and attaching waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.item_scan_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanCameraBinding bind(@NonNull View rootView) {
    // All four views are passed as TextView, including iv_like_camera and iv_my_device. The layout
    // must declare each of them as a TextView or subclass, or the assignment throws
    // ClassCastException, and the id order decides which field gets which view.
    return new ItemScanCameraBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_ip),
        rootView.findViewById(R.id.iv_like_camera),
        rootView.findViewById(R.id.iv_my_device));
  }
}
