package com.welveno.voyeurshield.databinding;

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
  public final ImageView image;

  public DialogChangingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
