/*
 * Binds the dialog_customer_qq_safe layout, exposing its ImageView iv_delete and its ShapeTextView
 * tv_save. The LinearLayout root stays private behind getRoot. The constructor is private, so
 * callers get an instance only through inflate or bind: inflate builds the tree and bind resolves
 * the two ids.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.allen.library.shape.ShapeTextView;
import com.tcyn.voyeurshield.R;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#dialog_customer_qq_safe}.
 */
public final class DialogCustomerQqSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeTextView tvSave;

  private DialogCustomerQqSafeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvSave = tvSave;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerQqSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerQqSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout parameters;
    // addView then does the attaching.
    View root = inflater.inflate(R.layout.dialog_customer_qq_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerQqSafeBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor order, iv_delete then tv_save, and the root must be a
    // LinearLayout or the cast fails.
    return new DialogCustomerQqSafeBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_delete),
        rootView.findViewById(R.id.tv_save));
  }
}
