package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#dialog_toast}.
 */
public final class DialogToastBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
