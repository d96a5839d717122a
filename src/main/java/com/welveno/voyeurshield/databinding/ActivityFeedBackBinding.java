/*
 * Holds the feedback screen's root LinearLayout, two EditTexts and three TextViews, resolved by id
 * once in bind, which both inflate overloads call.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_feed_back}: its views by id.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  /**
   * An EditText, unlike the TextView fields, so its text can be typed by the user; found at
   * R.id.et_content.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Second EditText, at R.id.et_phone.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Only bind calls this, passing the found views in declaration order.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull EditText etContent,
      @NonNull TextView tvCount,
      @NonNull EditText etPhone,
      @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.etPhone = etPhone;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching later means root is the inflated layout, not parent;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Five subtree lookups after a cast that needs a LinearLayout root.
    return new ActivityFeedBackBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.et_content),
        rootView.findViewById(R.id.tv_count),
        rootView.findViewById(R.id.et_phone),
        rootView.findViewById(R.id.btn_submit));
  }
}
