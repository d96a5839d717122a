// Stand-in for SuperTextView (com.allen.library), which no registry serves: draws a view's background as
// a rounded shape, filled with a solid colour or a two-colour gradient, with an optional border.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.allen.library.data.AttributeSetData;

public class ShapeBuilder {
    private int solidColor;
    private int strokeColor;
    private float cornersRadius;
    private Integer gradientStartColor;
    private Integer gradientEndColor;
    private ShapeGradientAngle gradientAngle = ShapeGradientAngle.LEFT_RIGHT;

    public ShapeBuilder setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientAngle(ShapeGradientAngle angle) {
        gradientAngle = angle;
        return this;
    }

    /** Takes the shape that data describes and draws it on view. */
    public void init(View view, AttributeSetData data) {
        solidColor = data.solidColor;
        strokeColor = data.strokeColor;
        cornersRadius = data.cornersRadius;
        into(view);
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientStartColor != null && gradientEndColor != null) {
            drawable.setOrientation(gradientAngle.orientation);
            drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeColor != 0) {
            drawable.setStroke(Math.max(1, Math.round(view.getResources().getDisplayMetrics().density)), strokeColor);
        }
        drawable.setCornerRadius(cornersRadius);
        view.setBackground(drawable);
    }
}
