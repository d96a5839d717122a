package com.welveno.voyeurshield.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#activity_fragment_container}.
 */
public final class ActivityFragmentContainerBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
