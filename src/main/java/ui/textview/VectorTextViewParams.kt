/*
 * Carries the settings for a text view's compound icons: drawables, icon size, padding, tint and
 * layout direction. Each side can be given as a drawable resource id or as a Drawable, and sizes
 * as raw pixels or as dimension resource ids. Which form wins is decided by whatever reads these
 * params. The drawables and isRtlLayout are public vars, while the five resource-based values can
 * only be changed inside the class. equals, hashCode and toString each cover all 17 properties.
 */
package ui.textview

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px

class VectorTextViewParams(
    @DrawableRes
    var drawableStartRes: Int? = null,
    @DrawableRes
    var drawableEndRes: Int? = null,
    @DrawableRes
    var drawableBottomRes: Int? = null,
    @DrawableRes
    var drawableTopRes: Int? = null,
    var drawableStart: Drawable? = null,
    var drawableEnd: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,
    var isRtlLayout: Boolean = false,
    @Px
    val compoundDrawablePadding: Int? = null,
    @Px
    val iconWidth: Int? = null,
    @Px
    val iconHeight: Int? = null,
    compoundDrawablePaddingRes: Int? = null,
    tintColor: Int? = null,
    widthRes: Int? = null,
    heightRes: Int? = null,
    squareSizeRes: Int? = null,
) {
    /**
     * The private setter fixes this value at construction for outside callers, unlike the public
     * drawable fields.
     */
    @DimenRes
    var compoundDrawablePaddingRes: Int? = compoundDrawablePaddingRes
        private set

    @ColorInt
    var tintColor: Int? = tintColor
        private set

    @DimenRes
    var widthRes: Int? = widthRes
        private set

    @DimenRes
    var heightRes: Int? = heightRes
        private set

    @DimenRes
    var squareSizeRes: Int? = squareSizeRes
        private set

    /**
     * Resource ids compare by value. The Drawable fields use the Drawable's own equals, which is
     * identity unless the subclass overrides it, so two separately loaded copies of one icon are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorTextViewParams) return false

        if (drawableStartRes != other.drawableStartRes) return false
        if (drawableEndRes != other.drawableEndRes) return false
        if (drawableBottomRes != other.drawableBottomRes) return false
        if (drawableTopRes != other.drawableTopRes) return false
        if (drawableStart != other.drawableStart) return false
        if (drawableEnd != other.drawableEnd) return false
        if (drawableBottom != other.drawableBottom) return false
        if (drawableTop != other.drawableTop) return false
        if (isRtlLayout != other.isRtlLayout) return false
        if (compoundDrawablePadding != other.compoundDrawablePadding) return false
        if (iconWidth != other.iconWidth) return false
        if (iconHeight != other.iconHeight) return false
        if (compoundDrawablePaddingRes != other.compoundDrawablePaddingRes) return false
        if (tintColor != other.tintColor) return false
        if (widthRes != other.widthRes) return false
        if (heightRes != other.heightRes) return false
        if (squareSizeRes != other.squareSizeRes) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal params hash alike. Null maps to 0
     * and isRtlLayout to 1 or 0, so params with every field null and isRtlLayout false hash to 0.
     * Because several fields are public vars, changing one after the object is used as a hash key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = drawableStartRes?.hashCode() ?: 0
        result = 31 * result + (drawableEndRes?.hashCode() ?: 0)
        result = 31 * result + (drawableBottomRes?.hashCode() ?: 0)
        result = 31 * result + (drawableTopRes?.hashCode() ?: 0)
        result = 31 * result + (drawableStart?.hashCode() ?: 0)
        result = 31 * result + (drawableEnd?.hashCode() ?: 0)
        result = 31 * result + (drawableBottom?.hashCode() ?: 0)
        result = 31 * result + (drawableTop?.hashCode() ?: 0)
        result = 31 * result + (if (isRtlLayout) 1 else 0)
        result = 31 * result + (compoundDrawablePadding?.hashCode() ?: 0)
        result = 31 * result + (iconWidth?.hashCode() ?: 0)
        result = 31 * result + (iconHeight?.hashCode() ?: 0)
        result = 31 * result + (compoundDrawablePaddingRes?.hashCode() ?: 0)
        result = 31 * result + (tintColor?.hashCode() ?: 0)
        result = 31 * result + (widthRes?.hashCode() ?: 0)
        result = 31 * result + (heightRes?.hashCode() ?: 0)
        result = 31 * result + (squareSizeRes?.hashCode() ?: 0)
        return result
    }

    /**
     * Drawables appear through their own toString, while resource ids print as raw integers.
     */
    override fun toString(): String {
        return "VectorTextViewParams(drawableStartRes=$drawableStartRes, drawableEndRes=$drawableEndRes, " +
            "drawableBottomRes=$drawableBottomRes, drawableTopRes=$drawableTopRes, drawableStart=$drawableStart, " +
            "drawableEnd=$drawableEnd, drawableBottom=$drawableBottom, drawableTop=$drawableTop, " +
            "isRtlLayout=$isRtlLayout, compoundDrawablePadding=$compoundDrawablePadding, iconWidth=$iconWidth, " +
            "iconHeight=$iconHeight, compoundDrawablePaddingRes=$compoundDrawablePaddingRes, tintColor=$tintColor, " +
            "widthRes=$widthRes, heightRes=$heightRes, squareSizeRes=$squareSizeRes)"
    }
}
