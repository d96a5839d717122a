// Stand-in for SuperTextView (com.allen.library), which no registry serves: the direction of a gradient.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;

public enum ShapeGradientAngle {
    LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
    TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM);

    final GradientDrawable.Orientation orientation;

    ShapeGradientAngle(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }
}
