package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The tour pager's page change: the page moving out fades and shrinks a little while the next one
 * slides in over it.
 */
class PagerTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1f || position > 1f -> page.alpha = 0f
            else -> {
                val scale = 0.85f + (1f - 0.85f) * (1f - abs(position))
                page.alpha = 0.5f + 0.5f * (1f - abs(position))
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
