/*
 * Wraps the root FrameLayout of the item_ad layout; no children are looked up. inflate creates the
 * view and passes it to bind, which casts and stores it. The constructor is private, so an
 * instance comes only from inflate or bind.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for {@link com.welveno.voyeurshield.R.layout#item_ad}.
 */
public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent, when given, only provides layout parameters here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ItemAdBinding((FrameLayout) rootView);
  }
}
