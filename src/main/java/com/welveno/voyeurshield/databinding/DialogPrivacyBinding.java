/*
 * Binds the dialog_privacy layout: the title and content TextViews and the FrameLayout
 * privacyActionContainer, all under a private LinearLayout root. inflate builds the views and bind
 * looks each one up by id. The container is exposed as a FrameLayout, so callers can add further
 * views into it.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View Binding object for
 * {@link com.welveno.voyeurshield.R.layout#dialog_privacy}.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout privacyActionContainer;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView content,
      @NonNull FrameLayout privacyActionContainer) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.privacyActionContainer = privacyActionContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added to parent by
    // hand, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The argument order must match the constructor: title, content, then
    // privacy_action_container. A missing id leaves its field null, because nothing is checked
    // here.
    return new DialogPrivacyBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.privacy_action_container));
  }
}
