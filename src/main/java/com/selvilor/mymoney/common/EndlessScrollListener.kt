/*
 * Calls onLoadMore when the user scrolls down near the end of a linear list. After each call it
 * blocks further calls until the layout manager reports more items than it did at the last load.
 */
package com.selvilor.mymoney.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val onLoadMore: () -> Unit,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    private var previousTotalItemCount = 0
    /**
     * Starts true, so the first downward scroll only records the current item count before any
     * load can fire.
     */
    private var loading = true
    private var visibleThreshold = 2
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)

        if (dy > 0) {
            visibleItemCount = recyclerView.childCount
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
            }

            // Fires when at most visibleThreshold items remain past the visible ones. With 20
            // items, 8 visible and the first visible at 10, 20 - 8 = 12 <= 10 + 2, so a load
            // starts.
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                onLoadMore()
                loading = true
            }
        }
    }

    /**
     * Returns every field to its initial value, so a list whose item count starts again from a
     * lower number can trigger loads again.
     */
    fun reset() {
        previousTotalItemCount = 0
        loading = true
        visibleThreshold = 2
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
    }
}
