/*
 * Typed access to the layout_privacy_action_default layout. It has a LinearLayout root with three
 * TextViews: a privacy link, an agree button and a disagree button. Callers get the binding from
 * inflate or bind and then set click handling on the fields. bind does the id lookups once and
 * keeps the views for the binding's lifetime.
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
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#layout_privacy_action_default}: its views by id.
 */
public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  private LayoutPrivacyActionDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyLink,
      @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree) {
    this.rootView = rootView;
    this.privacyLink = privacyLink;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_privacy_action_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyActionDefaultBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root, and privacy_link, btn_agree and btn_disagree must all
    // exist under it.
    return new LayoutPrivacyActionDefaultBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.privacy_link),
        rootView.findViewById(R.id.btn_agree),
        rootView.findViewById(R.id.btn_disagree));
  }
}
