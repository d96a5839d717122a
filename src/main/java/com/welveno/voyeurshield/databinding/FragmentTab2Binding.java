/*
 * Holds the views of the fragment_tab2 layout: a LinearLayout root with the TextViews layoutStart
 * and tvStartCount. This is the same shape as the tab1 binding, but with different ids. inflate
 * builds the tree and passes it to bind, which finds both children once. The fields then keep
 * those references for as long as the binding lives.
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
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#fragment_tab2}: its views by id.
 */
public final class FragmentTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutStart;

  @NonNull
  public final TextView tvStartCount;

  private FragmentTab2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutStart,
      @NonNull TextView tvStartCount) {
    this.rootView = rootView;
    this.layoutStart = layoutStart;
    this.tvStartCount = tvStartCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself; the branch below does it, so attaching with a null
    // parent is not supported.
    View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab2Binding bind(@NonNull View rootView) {
    // Expects a LinearLayout root that has layout_start and tv_start_count beneath it. A missing
    // id leaves null in a non-null field.
    return new FragmentTab2Binding((LinearLayout) rootView,
        rootView.findViewById(R.id.layout_start),
        rootView.findViewById(R.id.tv_start_count));
  }
}
