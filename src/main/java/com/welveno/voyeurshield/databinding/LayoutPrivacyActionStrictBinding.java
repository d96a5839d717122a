/*
 * Binds the layout_privacy_action_strict layout: a checkbox, an expandable round container, an
 * agree button and two text views under a public LinearLayout root. inflate builds the tree, and
 * bind looks up five ids and passes them to the public constructor. The constructor maps its
 * parameters onto fields in a different order from their declaration, so bind's argument order
 * must follow the constructor's parameters, not the field list.
 */
package com.welveno.voyeurshield.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tcyn.voyeurshield.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * <p>View Binding Object for {@link LayoutPrivacyActionStrictBinding#root} and
 * {@link com.welveno.voyeurshield.R.layout#layout_privacy_action_strict}
 */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final QMUIRoundLinearLayout checkboxExpand;

    @NonNull
    public final ShapeTextView btnAgree;

    @NonNull
    public final AppCompatTextView privacyLink;

    @NonNull
    public final AppCompatTextView btnDisagree;

    /**
     * The parameter order is container, agree button, checkbox, first text, second text, while the
     * fields are declared checkbox first.
     */
    public LayoutPrivacyActionStrictBinding(@NonNull final LinearLayout root,
                                            @NonNull final QMUIRoundLinearLayout layoutReadOnme,
                                            @NonNull final ShapeTextView layoutThirdAgree,
                                            @NonNull final AppCompatCheckBox checkBox,
                                            @NonNull final AppCompatTextView firstTextView,
                                            @NonNull final AppCompatTextView secondTextView) {
        this.root = root;
        // Mapping from layout views to fields: layout_read_onme becomes checkboxExpand,
        // layout_third_agree becomes btnAgree, check_box becomes checkbox, first_text_view becomes
        // privacyLink, and second_text_view becomes btnDisagree.
        this.checkbox = checkBox;
        this.checkboxExpand = layoutReadOnme;
        this.btnAgree = layoutThirdAgree;
        // Both text parameters are AppCompatTextView, so swapping them compiles silently and
        // exchanges privacyLink and btnDisagree.
        this.privacyLink = firstTextView;
        this.btnDisagree = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static LayoutPrivacyActionStrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent shapes the layout parameters only; attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_privacy_action_strict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyActionStrictBinding bind(@NonNull View rootView) {
    // The ids are listed in constructor parameter order; each lookup must return the declared
    // widget type, or the call throws ClassCastException.
    return new LayoutPrivacyActionStrictBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.layout_read_onme),
        rootView.findViewById(R.id.layout_third_agree),
        rootView.findViewById(R.id.check_box),
        rootView.findViewById(R.id.first_text_view),
        rootView.findViewById(R.id.second_text_view));
  }
}
