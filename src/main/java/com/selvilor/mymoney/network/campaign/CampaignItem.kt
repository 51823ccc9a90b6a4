/*
 * Holds one campaign record parsed from JSON, with every key-mapped property nullable and
 * defaulting to null, so a missing key leaves that property empty. The last four properties carry
 * no key mapping and add a type code, a user name, an attached PollItem and a poll-heading flag.
 * Only amount, reimbursement, itemType and showPollHeading are var, so only those can be
 * reassigned after parsing.
 */
package com.selvilor.mymoney.network.campaign

import com.selvilor.mymoney.network.polls.PollItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter builds instances through the constructor, so the declared defaults fill
 * any key absent from the input, such as itemType becoming 0 and showPollHeading false.
 */
@JsonClass(generateAdapter = true)
data class CampaignItem(

    @field:Json(name = "id") val id: String? = null,
    @field:Json(name = "amount") var amount: Double? = null,
    @field:Json(name = "brand_id") val brandId: Int? = null,
    @field:Json(name = "brand_image_url") val brandImageUrl: String? = null,
    @field:Json(name = "brand_name") val brandName: String? = null,
    @field:Json(name = "campaign_id") val campaignId: Int? = null,
    @field:Json(name = "campaign_name") val campaignName: String? = null,
    @field:Json(name = "campaign_status") val campaignStatus: Int? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "end_time") val endTime: Long? = null,
    @field:Json(name = "extended_submission_time") val extendedSubmissionTime: String? = null,
    @field:Json(name = "image_url") val imageUrl: String? = null,
    @field:Json(name = "campaign_image_url") val campaignImageUrl: String? = null,
    @field:Json(name = "is_active") val isActive: Int? = null,
    @field:Json(name = "max_slots") val maxSlots: Int? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "name_slug") val nameSlug: String? = null,
    @field:Json(name = "reimbursement") var reimbursement: Double? = null,
    @field:Json(name = "slot_available") val slotAvailable: String? = null,
    @field:Json(name = "start_time") val startTime: Long? = null,
    @field:Json(name = "terms") val terms: String? = null,
    @field:Json(name = "total_payout") val totalPayout: Float? = null,
    @field:Json(name = "user_id") val userId: String? = null,
    @field:Json(name = "task_types") val taskTypes: List<PersonalCampaignItem.TaskType>? = null,
    @field:Json(name = "min_amount") val minAmount: Double? = null,
    @field:Json(name = "max_amount") val maxAmount: Double? = null,
    var itemType: Int = 0,
    val userName: String = "",
    val pollData: PollItem? = null,
    var showPollHeading: Boolean? = false

)
