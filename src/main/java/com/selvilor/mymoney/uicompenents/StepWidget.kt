/*
 * A compound view that inflates step_layout into itself and shows one step title in its
 * stepTitleTextView. The constructor inflates the layout, binds the title view and reads the title
 * from index 1 of the StepWidget styleable. onFinishInflate then displays that title, and setText
 * can replace it afterwards.
 */
package com.selvilor.mymoney.uicompenents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.selvilor.mymoney.R

class StepWidget : RelativeLayout {

    private var stepText: String? = null
    lateinit var stepDurationTextView: TextView
    lateinit var stepTextView: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(attrs, context)
    }

    private fun initViews(attrs: AttributeSet?, context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // step_layout.xml
        inflater.inflate(R.layout.step_layout, this)
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.StepWidget, 0, 0
        )
        try {
            stepTextView = findViewById<android.view.View>(R.id.stepTitleTextView) as TextView
            // getString returns null when the attribute is not set, and null shows as empty text.
            stepText = typedArray.getString(1)
        } finally {
            // The typed array is recycled even if binding or reading throws.
            typedArray.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the attribute title only after XML inflation of this view is finished.
        stepTextView.text = stepText
    }

    fun setText(text: String) {
        // Stores the new title and shows it at once; this works only after a constructor has bound
        // stepTextView.
        stepText = text
        stepTextView.text = stepText
    }

}
