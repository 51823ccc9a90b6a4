/*
 * Describes one task list record as Moshi reads it. Every property is nullable and defaults to
 * null, so any key the JSON lacks stays null, and startDate is typed Any? to keep whatever JSON
 * value arrives.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with TaskListJsonAdapter in the same package.
 */
@JsonClass(generateAdapter = true)
data class TaskList(

    @Json(name = "campaign_id")
    val campaignId: Int? = null,

    @Json(name = "created_time")
    val createdTime: Int? = null,

    @Json(name = "deliverable_type")
    val deliverableType: Int? = null,

    @Json(name = "enabled")
    val enabled: Int? = null,

    @Json(name = "end_date")
    val endDate: Long? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "sort_order")
    val sortOrder: Int? = null,

    @Json(name = "start_date")
    val startDate: Any? = null,

    @Json(name = "status")
    val status: Int? = null,

    @Json(name = "steps")
    val steps: List<Step>? = null,

    @Json(name = "updated_time")
    val updatedTime: Int? = null
)
