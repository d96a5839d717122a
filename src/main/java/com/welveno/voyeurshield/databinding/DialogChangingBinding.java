/*
 * Binds the dialog_changing layout: a ConstraintLayout root and the ImageView with id iv_rot.
 * inflate creates the views, and bind finds iv_rot and builds the object. Both fields and the
 * constructor are public.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for {@link DialogChangingBinding#rootView} and
 * {@link com.welveno.voyeurshield.R.layout#dialog_changing}.
 */
public final class DialogChangingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRot;

  public DialogChangingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivRot) {
    this.rootView = rootView;
    this.ivRot = ivRot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogChangingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; the root is added to parent afterwards only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_changing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangingBinding bind(@NonNull View rootView) {
    // The findViewById result is stored without a null check, so the layout must contain iv_rot
    // for ivRot to be set.
    return new DialogChangingBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_rot));
  }
}
