/*
 * Holds one list payload whose adapter Moshi code generation builds (generateAdapter = true), with
 * each @Json name mapping a snake_case key onto a property. Every property is nullable and has no
 * default, so any key may be missing or null and the result simply holds null there. steps carries
 * a list of Step objects, while tag_lists and task_type go through their own types' adapters.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepsList(
        @Json(name = "brand_detail")
        val brandDetail: BrandDetail?,
        @Json(name = "campaign_id")
        val campaignId: Int?,
        @Json(name = "campaign_image_url")
        val campaignImageUrl: String?,
        @Json(name = "campaign_name")
        val campaignName: String?,
        @Json(name = "created_time")
        val createdTime: Int?,
        @Json(name = "deliverable_type")
        val deliverableType: Int?,
        @Json(name = "enabled")
        val enabled: Int?,
        @Json(name = "end_date")
        val endDate: Int?,
        @Json(name = "id")
        val id: Int?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "sort_order")
        val sortOrder: Int?,
        @Json(name = "start_date")
        val startDate: Int?,
        @Json(name = "status")
        val status: Int?,
        @Json(name = "steps")
        val steps: List<Step>?,
        @Json(name = "tag_lists")
        val tagLists: List<TagLists>?,
        @Json(name = "task_type")
        val taskType: TaskType?,
        @Json(name = "updated_time")
        val updatedTime: Int?
)
