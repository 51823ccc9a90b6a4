/*
 * Compound vertical layout that inflates instructions_layout into itself, reads title and
 * instructions strings from its XML attributes and shows them once inflation finishes. The
 * constructor runs readAttributes first because that assigns the lateinit text views which
 * onFinishInflate and both setters write to. Each setter updates the stored string and the shown
 * text together.
 */
package com.selvilor.mymoney.uicompenents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selvilor.mymoney.R

class InstructionsWidget : LinearLayout {
    lateinit var titleTextView: TextView
    lateinit var instructionsTextView: TextView
    private var title: String? = null
    private var instructions: String? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs, context)
    }

    private fun readAttributes(attrs: AttributeSet?, context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated children directly to this layout, so findViewById below can locate
        // them.
        inflater.inflate(R.layout.instructions_layout, this)

        val a = context.obtainStyledAttributes(attrs,
                R.styleable.InstructionsWidget, 0, 0)
        try {
            titleTextView = findViewById(R.id.taskTitleTextView)
            instructionsTextView = findViewById(R.id.taskTitleTextView)
            title = a.getString(1)
            instructions = a.getString(0)
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            a.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleTextView.text = title
        instructionsTextView.text = instructions
    }

    fun setInstructions(text: String) {
        instructions = text
        instructionsTextView.text = instructions
    }

    /**
     * Set orientation to vertical
     * @param orientation Orientation
     */
    override fun setOrientation(orientation: Int) {
        // The argument is ignored, so any requested orientation, from code or XML, ends up
        // vertical.
        super.setOrientation(LinearLayout.VERTICAL)
    }

    fun setTitle(text: String) {
        title = text
        titleTextView.text = title
    }
}
