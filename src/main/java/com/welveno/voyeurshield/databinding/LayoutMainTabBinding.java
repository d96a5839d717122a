package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for {@link com.welveno.voyeurshield.R.layout#layout_main_tab}.
 */
public final class LayoutMainTabBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
