/*
 * Scroll listener that shows or hides two icons in an FAQ item binding, depending on whether a
 * RecyclerView can still scroll horizontally forward or backward.
 */
package com.selvilor.mymoney.campaign

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFaqBinding

internal class ScrollVisibilityListener(private val faqBinding: ItemFaqBinding) :
    RecyclerView.OnScrollListener() {
    /**
     * Runs only when the scroll state changes, not on every scrolled pixel, so icons update when
     * scrolling starts or settles.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Direction 1 means toward the end and -1 toward the start; INVISIBLE rather than GONE
        // keeps each icon's layout space.
        if (recyclerView.canScrollHorizontally(1)) {
            faqBinding.iconImageView.visibility = View.VISIBLE
        } else {
            faqBinding.iconImageView.visibility = View.INVISIBLE
        }
        if (recyclerView.canScrollHorizontally(-1)) {
            faqBinding.closeImageView.visibility = View.VISIBLE
        } else {
            faqBinding.closeImageView.visibility = View.INVISIBLE
        }
    }
}
