package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#dialog_permission_tip}.
 */
public final class DialogPermissionTipBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
