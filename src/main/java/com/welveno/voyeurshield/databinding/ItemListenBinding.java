/*
 * Binds the item_listen layout: the TextViews tv_name and tv_time inside a private LinearLayout
 * root. inflate creates the views and bind resolves both ids into fields. The private constructor
 * leaves inflate and bind as the only entry points.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for {@link com.welveno.voyeurshield.R.layout#item_listen}.
 */
public final class ItemListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemListenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added to parent only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenBinding bind(@NonNull View rootView) {
    // The two ids share the type TextView, so their order here fixes which field holds which view;
    // the root cast fails if it is not a LinearLayout.
    return new ItemListenBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_time));
  }
}
