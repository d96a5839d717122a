package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding Object for {@link com.welveno.voyeurshield.R.layout#item_scan_camera}
 */
public final class ItemScanCameraBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
