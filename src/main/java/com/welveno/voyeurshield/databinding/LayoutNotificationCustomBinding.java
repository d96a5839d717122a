package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#layout_notification_custom}.
 */
public final class LayoutNotificationCustomBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
