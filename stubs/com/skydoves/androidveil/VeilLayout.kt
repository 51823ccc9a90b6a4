// Stand-in for AndroidVeil, which the registry does not serve: the layout that would put a shimmering veil over its children while loading; here veil() hides its children until unVeil().
package com.skydoves.androidveil

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class VeilLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /** True between veil() and unVeil(). */
    var isVeiled = false
        private set

    /** Covers the content while it loads: here the children are hidden until unVeil(). */
    fun veil() {
        isVeiled = true
        for (i in 0 until childCount) getChildAt(i).visibility = View.INVISIBLE
    }

    fun unVeil() {
        isVeiled = false
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
    }
}
