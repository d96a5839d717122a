/*
 * Binds the contact screen's root LinearLayout and the two TextViews with ids iv_back and
 * btn_save.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_contact}: its views by id.
 */
public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView btnSave;

  /**
   * Reached only through bind; rootView is kept as the value getRoot returns.
   */
  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only; attaching is a separate addView step so that root stays
    // the inflated view, and it fails on a null parent.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // A non-LinearLayout root makes this cast throw.
    return new ActivityContactBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.btn_save));
  }
}
