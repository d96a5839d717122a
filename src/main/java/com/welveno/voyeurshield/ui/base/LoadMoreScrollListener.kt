/*
 * Scroll listener that acts when a list comes to rest or starts being dragged. On idle with a grid
 * layout, it reads the first and last visible positions before throwing. Every handled state ends
 * in NullPointerException.
 */
package com.welveno.voyeurshield.ui.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        var firstVisible = -1
        var lastVisible = -1
        // Only idle and dragging are matched; SCROLL_STATE_SETTLING passes through the when with
        // no effect.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    // GridLayoutManager extends LinearLayoutManager, so the visible-position
                    // lookups come from the linear base class.
                    val manager: LinearLayoutManager = layoutManager
                    firstVisible = manager.findFirstVisibleItemPosition()
                    lastVisible = manager.findLastVisibleItemPosition()
                    throw NullPointerException()
                }
                throw NullPointerException()
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                throw NullPointerException()
            }
        }
    }

}
