package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#dialog_customer_qq_safe}.
 */
public final class DialogCustomerQqSafeBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
