package com.welveno.voyeurshield.databinding;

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
    public final AppCompatCheckBox checkBox;

    public LayoutPrivacyActionStrictBinding(@NonNull final LinearLayout root,
                                            @NonNull final QMUIRoundLinearLayout layoutReadOnme,
                                            @NonNull final ShapeTextView layoutThirdAgree,
                                            @NonNull final AppCompatCheckBox checkBox,
                                            @NonNull final AppCompatTextView firstTextView,
                                            @NonNull final AppCompatTextView secondTextView) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
