/*
 * Measures a row as wide as one dot plus one gap per page, and draws that row centred in the view.
 * It moves the filled dot whenever the attached pager selects a page. The page count is read from
 * the pager's adapter on every measure and draw.
 */
package com.selvilor.mymoney.uicompenents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a media pager, one per page, the current page's dot drawn filled and the
 * others faded. Written from its callers: setViewPager follows the pager's page changes.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ViewPager.OnPageChangeListener {

    private val density = context.resources.displayMetrics.density
    private val dotRadius = 3 * density
    private val dotSpacing = 8 * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var viewPager: ViewPager? = null
    private var selectedPage = 0

    fun setViewPager(pager: ViewPager?) {
        // The old pager is detached first, so its page changes no longer move the dots.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager?.addOnPageChangeListener(this)
        // The first filled dot follows the pager's current item, or 0 when there is no pager.
        selectedPage = pager?.currentItem ?: 0
        requestLayout()
        invalidate()
    }

    /**
     * With no pager or adapter there are no dots, and the width is padding only.
     */
    private fun pageCount() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, at density 2 the radius is 6 px and the gap 16 px, so 5 pages measure 5 ×
        // 28 = 140 px plus padding.
        val width = (pageCount() * (2 * dotRadius + dotSpacing)).toInt() + paddingLeft + paddingRight
        val height = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        // The trailing gap is dropped. With 5 dots, 124 px in a 140 px view puts the first centre
        // at (140 − 124) / 2 + 6 = 14, and then 42, 70 and so on.
        val rowWidth = count * (2 * dotRadius + dotSpacing) - dotSpacing
        var x = (width - rowWidth) / 2 + dotRadius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, dotRadius, if (i == selectedPage) selectedPaint else dotPaint)
            x += 2 * dotRadius + dotSpacing
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selectedPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
