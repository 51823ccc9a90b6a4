/*
 * A compound view that inflates task_layout into itself and shows one task title in its
 * taskTitleTextView. The constructor inflates the layout, binds the title view and reads the title
 * from index 0 of the TaskWidget styleable. onFinishInflate then displays that title, and setText
 * can replace it later. The orientation is always vertical.
 */
package com.selvilor.mymoney.uicompenents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selvilor.mymoney.R

class TaskWidget : LinearLayout {

    private var taskText: String? = null
    lateinit var taskTextView: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(attrs, context)
    }

    private fun initViews(attrs: AttributeSet?, context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.task_layout, this)
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TaskWidget, 0, 0
        )
        try {
            taskTextView = findViewById<android.view.View>(R.id.taskTitleTextView) as TextView
            // getString returns null when the attribute is absent, and null shows as empty text.
            taskText = typedArray.getString(0)
        } finally {
            // The typed array is recycled even if binding or reading throws.
            typedArray.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the attribute title only after XML inflation of this view is finished.
        taskTextView.text = taskText
    }

    override fun setOrientation(orientation: Int) {
        // The requested orientation is ignored, so every call leaves the layout vertical.
        super.setOrientation(VERTICAL)
    }

    fun setText(text: String) {
        // Stores the new title and shows it at once; taskTextView must already be bound, which the
        // constructor does.
        taskText = text
        taskTextView.text = taskText
    }

}
