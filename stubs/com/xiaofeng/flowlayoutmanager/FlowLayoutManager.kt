// Stand-in for FlowLayoutManager, which the registry does not serve: lays items left to right and wraps them onto new lines, optionally at most n per line.
package com.xiaofeng.flowlayoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Lays out every item on each layout pass, keeping the scroll position in scrollOffset and the
 * laid-out height in contentHeight. scrollVerticallyBy uses contentHeight to clamp scrolling
 * between the top and the last line. When the content shrinks, a layout pass pulls scrollOffset
 * back to the new bottom.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /** 0 means no limit. */
    private var itemsPerLine = 0
    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun maxItemsPerLine(count: Int): FlowLayoutManager {
        itemsPerLine = max(0, count)
        requestLayout()
        return this
    }

    fun removeItemPerLineLimit(): FlowLayoutManager {
        itemsPerLine = 0
        requestLayout()
        return this
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            contentHeight = 0
            scrollOffset = 0
            return
        }
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var lineHeight = 0
        var inLine = 0
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            val full = itemsPerLine in 1..inLine
            if (inLine > 0 && (x + w > right || full)) {
                x = left
                y += lineHeight
                lineHeight = 0
                inLine = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            lineHeight = max(lineHeight, h)
            inLine++
        }
        contentHeight = y + lineHeight + paddingBottom
        val maxOffset = max(0, contentHeight - height)
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + dy).coerceIn(0, max(0, contentHeight - height))
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
