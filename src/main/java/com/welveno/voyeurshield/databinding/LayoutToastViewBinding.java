package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for {@link com.welveno.voyeurshield.R.layout#layout_toast_view}.
 */
public final class LayoutToastViewBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
