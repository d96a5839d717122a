package com.welveno.voyeurshield.utils.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [size] px between a list's items.
 */
class Divider(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * In pixels, not dp; it stays 0, giving no gap, unless the divider block sets it.
     */
    var size = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only items after the first get the gap, so there is no space above the first item; a
        // view with no adapter position (-1) gets none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = size
        }
    }
}

/**
 * Adds a [Divider], set up by [block], to this list.
 */
fun RecyclerView.divider(block: Divider.() -> Unit) {
    addItemDecoration(Divider(context).apply(block))
}
