/*
 * Holds a task type's name, image string and numeric type, each nullable and with no default
 * value.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskType(

    @Json(name = "name")
    val name: String?,

    @Json(name = "task_image")
    val taskImage: String?,

    @Json(name = "task_type")
    val taskType: Int?
)
