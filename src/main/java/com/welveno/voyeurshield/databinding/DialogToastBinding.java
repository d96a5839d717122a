/*
 * Wraps the root FrameLayout of the dialog_toast layout with no child views bound. inflate builds
 * the view tree and passes it to bind, which casts the root. The private constructor makes bind
 * the only place an instance is created.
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
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#dialog_toast}.
 */
public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogToastBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach; addView below does it only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // The cast throws if the layout root is not a FrameLayout.
    return new DialogToastBinding((FrameLayout) rootView);
  }
}
