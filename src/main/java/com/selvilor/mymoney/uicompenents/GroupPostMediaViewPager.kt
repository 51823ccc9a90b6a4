/*
 * ViewPager subclass whose measuring simply delegates to ViewPager; a null context throws
 * NullPointerException when it is constructed.
 */
package com.selvilor.mymoney.uicompenents

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class GroupPostMediaViewPager(context: Context?, attrs: AttributeSet?) :
    ViewPager(context!!, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
