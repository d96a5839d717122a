/*
 * Binds the item_extra_info layout, exposing two TextViews, title and content, under a private
 * LinearLayout root. inflate builds the view tree and passes it to bind, which looks up both ids.
 * The constructor is private, so inflate and bind are the only ways to get an instance.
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
 * <p>View Binding object for {@link com.welveno.voyeurshield.R.layout#item_extra_info}.
 */
public final class ItemExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  private ItemExtraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes parent's layout parameters when parent is given, but it is attached only by
    // the addView below.
    View root = inflater.inflate(R.layout.item_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraInfoBinding bind(@NonNull View rootView) {
    // Both arguments are TextView, so the id order alone decides which one becomes title and which
    // becomes content.
    return new ItemExtraInfoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.content));
  }
}
