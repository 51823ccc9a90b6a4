/*
 * Shows text cut to a line limit and ends it with a clickable "Read More..." link. Setting userBio
 * registers a one-time global layout listener. After layout, it measures the laid-out lines, cuts
 * the current text at the limit and appends the suffix. It then parses the result as HTML and puts
 * a SeeMoreSpan on the suffix. Tapping that span passes the userBio value to seeMore. The limit
 * comes from the view's styled attributes when it is built.
 */
package com.selvilor.mymoney.uicompenents

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.selvilor.mymoney.R

class ResizableTextView : AppCompatTextView {

    /**
     * Lines limit used for text resizing; zero cuts the text after the first line.
     */
    var _maxLines: Int = 2

    /**
     * Extracts properties from attributes.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // extract properties
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ResizableTextView, defStyle, 0
        )
        try {
            // Reads the first entry of the ResizableTextView styleable; if the attribute is
            // absent, the view's current maxLines becomes the limit.
            this._maxLines = a.getInt(0, maxLines)
        } finally {
            // The typed array is recycled even when reading throws.
            a.recycle()
        }
    }

    interface SeeMoreListener {
        fun onSeeMore(text: String)
    }

    /**
     * Receives taps on the read-more link; while it is null, taps do nothing.
     */
    var seeMore: SeeMoreListener? = null
        set

    var userBio: String = ""
        set(userBio) {

            // Only the stored value changes here: truncation works on whatever text the view
            // already holds, and userBio is used only as the payload of the link tap.
            field = userBio

            val vto = viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val obs = viewTreeObserver
                    // The listener removes itself first so that it runs once; otherwise the
                    // setText calls below, which cause a new layout, would start another
                    // truncation pass.
                    obs.removeOnGlobalLayoutListener(this)
                    if (_maxLines == 0) {

                        var start2: CharSequence? = null
                        var end = 0
                        var index: Int
                        var start: Int

                        // The offset just past the first laid-out line.
                        start = layout.getLineEnd(0)
                        end = start
                        // leave room for the read-more suffix
                        index = end - 12 + 1

                        // The suffix "Read More..." is 12 characters, so 11 characters are dropped
                        // to make room. For example, a line ending at 40 gives index 29, which
                        // shows 29 characters plus the suffix. A line ending at 15 gives 4, which
                        // is not above 10, so all 15 characters are kept.
                        if (index > 10) {

                            start2 = text.subSequence(0, index).toString() + " Read More..."
                        } else {

                            start2 = text.subSequence(0, end).toString() + " Read More..."
                        }

                        setText(start2)
                        // Without LinkMovementMethod the ClickableSpan would be drawn but would
                        // not receive taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        // The truncated text is read back, parsed as HTML and given the link span,
                        // then set as spannable text.
                        setText(this@ResizableTextView.linkSeeMore(this@ResizableTextView.toSpanned(this@ResizableTextView.text.toString()), "Read More...", userBio),
                                TextView.BufferType.SPANNABLE)
                    } else {
                        // Truncation happens only when the laid-out text has more lines than a
                        // positive limit; otherwise the text is left unchanged.
                        if (_maxLines >= 1 && _maxLines < lineCount) {
                            var start2: CharSequence? = null
                            var end = 0
                            var index: Int
                            var start: Int

                            // The end offset of the last allowed line; the same 11-character trim
                            // as in the single-line case follows.
                            start = layout.getLineEnd(_maxLines - 1)

                            end = start

                            // leave room for the read-more suffix
                            index = end - 12 + 1
                            if (index > 10) {
                                start2 = text.subSequence(0, index).toString() + " Read More..."
                            } else {
                                start2 = text.subSequence(0, end).toString() + " Read More..."
                            }
                            setText(start2)
                            movementMethod = LinkMovementMethod.getInstance()
                            setText(this@ResizableTextView.linkSeeMore(this@ResizableTextView.toSpanned(this@ResizableTextView.text.toString()), "Read More...", userBio),
                                    TextView.BufferType.SPANNABLE)
                        }
                    }
                }
            })
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Copies the spanned text and covers the first occurrence of appendString with a SeeMoreSpan;
     * if appendString is absent, the copy is returned without a link.
     */
    private fun linkSeeMore(spannableString: Spanned, appendString: String, deeplink: String): SpannableStringBuilder {
        val s = spannableString.toString()
        val spannable = SpannableStringBuilder(spannableString)

        if (s.contains(appendString)) {
            spannable.setSpan(SeeMoreSpan(deeplink), s.indexOf(appendString), s.indexOf(appendString) + appendString.length, 0)
        }
        return spannable
    }

    /**
     * Parses the string as HTML, with the legacy mode flag on API 24 and later; any exception
     * gives an empty result, so no link can be attached.
     */
    fun toSpanned(spannableString: String): Spanned {

        var result: Spanned
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                result = Html.fromHtml(spannableString, Html.FROM_HTML_MODE_LEGACY)
            } else {
                result = Html.fromHtml(spannableString)
            }
        } catch (e: Exception) {
            result = SpannableString("")
        }

        return result
    }

    /**
     * Draws link text with the chosen underline setting, a fixed dark colour and the bold font
     * resource.
     */
    abstract inner class StyledClickableSpan(private val underlineText: Boolean) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {

            ds.isUnderlineText = underlineText
            ds.color = Color.parseColor("#262928")
            ds.typeface = ResourcesCompat.getFont(context,R.font.quicksand_bold)
        }
    }

    inner class SeeMoreSpan(private val deeplink: String) : StyledClickableSpan(false) {

        override fun onClick(widget: View) {
            // Passes the captured userBio value to the listener, if one is set.
            seeMore?.onSeeMore(deeplink)
        }
    }

}
