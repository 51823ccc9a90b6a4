// Stand-in for the Balloon tooltip library, which the registry does not serve: a text bubble with an arrow, shown in a PopupWindow under its anchor.
package com.skydoves.balloon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Builds the whole bubble once in init: a TextView under a drawn arrow, inside a PopupWindow sized
 * to widthRatio of the screen width. The auto-dismiss timer and the lifecycle observer both end in
 * dismiss(). dismiss() also removes the observer, so after one dismiss the balloon no longer
 * follows its owner's lifecycle, even if it is shown again.
 */
class Balloon private constructor(private val builder: Builder) {

    private val context = builder.context
    private val handler = Handler(Looper.getMainLooper())
    private val arrowSize = dp(8f)
    private val popup: PopupWindow
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    init {
        val width = (context.resources.displayMetrics.widthPixels * builder.widthRatio).toInt()
        val text = TextView(context).apply {
            text = builder.text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize)
            setTextColor(builder.textColor)
            builder.typeface?.let { typeface = it }
            val padding = dp(builder.padding.toFloat())
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(builder.backgroundColor)
                cornerRadius = dp(builder.cornerRadius).toFloat()
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ArrowView(context, builder.arrowColor, builder.arrowPosition), ViewGroup.LayoutParams.MATCH_PARENT, arrowSize)
            addView(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        popup = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = builder.dismissWhenTouchOutside
            isFocusable = builder.dismissWhenTouchOutside
            if (builder.animation == BalloonAnimation.FADE) animationStyle = android.R.style.Animation_Toast
        }
        builder.lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    /** Shows the balloon centred under anchor, marginTop below it. */
    fun showAlignBottom(anchor: View) {
        if (popup.isShowing || !anchor.isAttachedToWindow) return
        popup.showAsDropDown(anchor, (anchor.width - popup.width) / 2, dp(builder.marginTop.toFloat()))
        if (builder.autoDismissDuration > 0) {
            handler.postDelayed({ dismiss() }, builder.autoDismissDuration)
        }
    }

    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        if (popup.isShowing) popup.dismiss()
        builder.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    /** An upward triangle at the given share of the width. */
    private class ArrowView(context: Context, color: Int, private val position: Float) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            val x = width * position
            path.reset()
            path.moveTo(x - height, height.toFloat())
            path.lineTo(x, 0f)
            path.lineTo(x + height, height.toFloat())
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    class Builder(val context: Context) {
        internal var padding = 0
        internal var widthRatio = 1f
        internal var backgroundColor = Color.BLACK
        internal var arrowPosition = 0.5f
        internal var cornerRadius = 5f
        internal var marginTop = 0
        internal var typeface: Typeface? = null
        internal var text: CharSequence = ""
        internal var textSize = 12f
        internal var textColor = Color.WHITE
        internal var arrowColor = Color.BLACK
        internal var dismissWhenTouchOutside = true
        internal var animation = BalloonAnimation.NONE
        internal var autoDismissDuration = -1L
        internal var lifecycleOwner: LifecycleOwner? = null

        /** dp on every side. */
        fun setPadding(value: Int) = apply { padding = value }

        fun setWidthRatio(value: Float) = apply { widthRatio = value }

        fun setBackgroundColorResource(value: Int) = apply { backgroundColor = ContextCompat.getColor(context, value) }

        fun setArrowPosition(value: Float) = apply { arrowPosition = value }

        /** dp. */
        fun setCornerRadius(value: Float) = apply { cornerRadius = value }

        /** dp. */
        fun setMarginTop(value: Int) = apply { marginTop = value }

        fun setTextTypeface(value: Typeface) = apply { typeface = value }

        fun setText(value: CharSequence) = apply { text = value }

        /** sp. */
        fun setTextSize(value: Float) = apply { textSize = value }

        fun setTextColorResource(value: Int) = apply { textColor = ContextCompat.getColor(context, value) }

        fun setArrowColorResource(value: Int) = apply { arrowColor = ContextCompat.getColor(context, value) }

        fun setDismissWhenTouchOutside(value: Boolean) = apply { dismissWhenTouchOutside = value }

        fun setBalloonAnimation(value: BalloonAnimation) = apply { animation = value }

        fun setAutoDismissDuration(value: Long) = apply { autoDismissDuration = value }

        fun setLifecycleOwner(value: LifecycleOwner?) = apply { lifecycleOwner = value }

        fun build(): Balloon = Balloon(this)
    }
}
