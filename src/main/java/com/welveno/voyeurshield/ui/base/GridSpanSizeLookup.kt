/*
 * A grid span lookup whose getSpanSize throws NullPointerException for every position.
 */
package com.welveno.voyeurshield.ui.base

import androidx.recyclerview.widget.GridLayoutManager

internal class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        throw NullPointerException()
    }
}
