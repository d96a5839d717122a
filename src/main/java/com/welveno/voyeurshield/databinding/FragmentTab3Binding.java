/*
 * View binding for the fragment_tab3 layout. A LinearLayout root holds two TextViews,
 * ivAntiMonitor and ivAntiTip, and a FrameLayout, flAd, that callers can add views into. inflate
 * creates the tree and hands it to bind. bind resolves the three ids once, and the resulting
 * references stay fixed in final fields.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#fragment_tab3}: its views by id.
 */
public final class FragmentTab3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the iv prefix, both of these fields are typed as TextView, and so are their views in
   * the layout.
   */
  @NonNull
  public final TextView ivAntiMonitor;

  @NonNull
  public final TextView ivAntiTip;

  @NonNull
  public final FrameLayout flAd;

  private FragmentTab3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView ivAntiMonitor,
      @NonNull TextView ivAntiTip,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.ivAntiMonitor = ivAntiMonitor;
    this.ivAntiTip = ivAntiTip;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done explicitly below, and a
    // null parent is safe only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab3Binding bind(@NonNull View rootView) {
    // The root must be a LinearLayout containing iv_anti_monitor, iv_anti_tip and fl_ad, which
    // bind stores unchecked.
    return new FragmentTab3Binding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_anti_monitor),
        rootView.findViewById(R.id.iv_anti_tip),
        rootView.findViewById(R.id.fl_ad));
  }
}
