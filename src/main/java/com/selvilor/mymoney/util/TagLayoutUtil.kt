package com.selvilor.mymoney.util

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

// Adds one text tag per group name to a container; the group id is kept as the tag view's tag.
object TagLayoutUtil {
    fun addTags(activity: Activity, container: ViewGroup, groupIds: List<String>?, groupNames: List<String>?) {
        groupNames?.forEachIndexed { i, name ->
            val tagView = AppCompatTextView(activity)
            tagView.text = name
            tagView.tag = groupIds?.getOrNull(i)
            container.addView(tagView)
        }
    }
}
