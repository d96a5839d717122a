/*
 * Binds the views of the fragment_mine layout, rooted in a LinearLayout. Five entries are
 * TextViews: feed, about, contact, service and privacy. There is also a FrameLayout, flAd, that
 * callers can fill with other views. A fragment typically calls the three-argument inflate with
 * its container and attachToParent false, then reads the fields and returns getRoot. Each field is
 * found once in bind and never reassigned.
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
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#fragment_mine}: its views by id.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutFeed;

  @NonNull
  public final TextView layoutAbout;

  @NonNull
  public final TextView layoutContact;

  @NonNull
  public final TextView layoutService;

  @NonNull
  public final TextView layoutPrivacy;

  /**
   * Unlike the five entries, this is a FrameLayout: a container for views added at run time, not a
   * text row.
   */
  @NonNull
  public final FrameLayout flAd;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutFeed,
      @NonNull TextView layoutAbout,
      @NonNull TextView layoutContact,
      @NonNull TextView layoutService,
      @NonNull TextView layoutPrivacy,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.layoutFeed = layoutFeed;
    this.layoutAbout = layoutAbout;
    this.layoutContact = layoutContact;
    this.layoutService = layoutService;
    this.layoutPrivacy = layoutPrivacy;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the branch below. A
    // fragment container passed with attachToParent false therefore stays unchanged.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // All six ids must be found under a LinearLayout root. Each lookup result goes straight into a
    // non-null field, with no check.
    return new FragmentMineBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.layout_feed),
        rootView.findViewById(R.id.layout_about),
        rootView.findViewById(R.id.layout_contact),
        rootView.findViewById(R.id.layout_service),
        rootView.findViewById(R.id.layout_privacy),
        rootView.findViewById(R.id.fl_ad));
  }
}
