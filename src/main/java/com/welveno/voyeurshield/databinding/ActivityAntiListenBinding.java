/*
 * Wraps the anti-listen screen's root LinearLayout and six TextViews, all found in one pass by
 * bind; both inflate overloads end in bind, so every instance comes from it.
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
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_anti_listen}: its views by id.
 */
public final class ActivityAntiListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvListenLog;

  @NonNull
  public final TextView tvStartCount;

  @NonNull
  public final TextView tvHandBlock;

  @NonNull
  public final TextView tvAutoBlock;

  @NonNull
  public final TextView layoutStart;

  /**
   * Private so that instances come only from bind, which passes the views in field order.
   */
  private ActivityAntiListenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvListenLog,
      @NonNull TextView tvStartCount,
      @NonNull TextView tvHandBlock,
      @NonNull TextView tvAutoBlock,
      @NonNull TextView layoutStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvListenLog = tvListenLog;
    this.tvStartCount = tvStartCount;
    this.tvHandBlock = tvHandBlock;
    this.tvAutoBlock = tvAutoBlock;
    this.layoutStart = layoutStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; addView then attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_anti_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiListenBinding bind(@NonNull View rootView) {
    // The cast needs a LinearLayout root; the six lookups search only rootView's subtree and are
    // stored unchecked.
    return new ActivityAntiListenBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tv_listen_log),
        rootView.findViewById(R.id.tv_start_count),
        rootView.findViewById(R.id.tv_hand_block),
        rootView.findViewById(R.id.tv_auto_block),
        rootView.findViewById(R.id.layout_start));
  }
}
