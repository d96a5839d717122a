/*
 * Holds the simple-browser screen's root LinearLayout with a QMUI top bar, a ProgressBar, a
 * TextView and a QMUI web-view container, each found once by id in bind.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.tcyn.voyeurshield.R;

/**
 * View Binding object for {@link com.tcyn.voyeurshield.R.layout#activity_simple_browser}: its views by id.
 */
public final class ActivitySimpleBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * QMUITopBarLayout at R.id.layout_top_bar; the layout must declare that QMUI class here.
   */
  @NonNull
  public final QMUITopBarLayout layoutTopBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingView;

  /**
   * QMUIWebViewContainer at R.id.web_view_container; bind puts no web view into it.
   */
  @NonNull
  public final QMUIWebViewContainer webViewContainer;

  /**
   * Private, called only by bind.
   */
  private ActivitySimpleBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull QMUITopBarLayout layoutTopBar,
      @NonNull ProgressBar progressBar,
      @NonNull TextView loadingView,
      @NonNull QMUIWebViewContainer webViewContainer) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.progressBar = progressBar;
    this.loadingView = loadingView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root; addView attaches on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_simple_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleBrowserBinding bind(@NonNull View rootView) {
    // Casts the root to LinearLayout, throwing otherwise, then resolves the four ids within it.
    return new ActivitySimpleBrowserBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.layout_top_bar),
        rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.loading_view),
        rootView.findViewById(R.id.web_view_container));
  }
}
