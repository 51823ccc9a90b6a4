// Stand-in for AndroidVeil, which the registry does not serve: the layout that would put a shimmering veil over its children while loading; here it just holds them.
package com.skydoves.androidveil

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VeilLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
