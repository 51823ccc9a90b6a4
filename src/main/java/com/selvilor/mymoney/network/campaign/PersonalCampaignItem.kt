/*
 * Describes one personal campaign as it arrives in JSON, so that Moshi's generated adapters can
 * turn a response into a PersonalCampaignItem tree. The item holds brand and tag details, content
 * blocks and a list of tasks; each task holds a list of steps, and steps hold more content blocks
 * and media lists. Every property is nullable, so an absent or null key yields null instead of a
 * parsing failure, except where a default is given. ContentData and MediaData also implement
 * Parcelable by hand, and each Parcel constructor must read values back in exactly the order
 * writeToParcel writes them.
 */
package com.selvilor.mymoney.network.campaign

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties typed Any? accept whatever JSON value appears: Moshi returns a String, Double,
 * Boolean, List, Map or null, so callers must check the runtime type before using them. Only
 * amount and reimbursement are var, so those two can be changed on a parsed instance. Because they
 * sit in the constructor, they still take part in equals, hashCode and copy. instagramMismatch is
 * the only property here with a default, and that default is used when its key is missing.
 */
@JsonClass(generateAdapter = true)
data class PersonalCampaignItem(
    @field:Json(name = "active_step")
    val activeStep: Int?,
    @field:Json(name = "amount")
    var amount: Double?,
    @field:Json(name = "approval_status")
    val approvalStatus: Int?,
    @field:Json(name = "approved_by")
    val approvedBy: String?,
    @field:Json(name = "approved_time")
    val approvedTime: Any?,
    @field:Json(name = "auto_rejection_days")
    val autoRejectionDays: Any?,
    @field:Json(name = "auto_rejection_hours")
    val autoRejectionHours: Int?,
    @field:Json(name = "brand_detail")
    val brandDetail: BrandDetail?,
    @field:Json(name = "brand_id")
    val brandId: Int?,
    @field:Json(name = "campaign_status")
    val campaignStatus: Int?,
    @field:Json(name = "campaign_type")
    val campaignType: Int?,
    @field:Json(name = "can_withdraw_participation")
    val canWithdrawParticipation: Boolean?,
    @field:Json(name = "campaign_sharing_url")
    val campaignSharingUrl: String?,
    @field:Json(name = "created_by")
    val createdBy: String?,
    @field:Json(name = "deliverable_types")
    val deliverableTypes: String?,
    @field:Json(name = "description")
    val description: ContentData?,
    @field:Json(name = "end_time")
    val endTime: Int?,
    @field:Json(name = "extended_campaign")
    val extendedCampaign: Int?,
    @field:Json(name = "expected_payment_date")
    val expectedPaymentDate: Long?,
    @field:Json(name = "extended_submission_time")
    val extendedSubmissionTime: Int?,
    @field:Json(name = "id")
    val id: Int?,
    @field:Json(name = "image_url")
    val imageUrl: String?,
    @field:Json(name = "incentive_type")
    val incentiveType: Int?,
    @field:Json(name = "is_active")
    val isActive: Int?,
    @field:Json(name = "is_fixed_amount")
    val isFixedAmount: Int?,
    @field:Json(name = "max_amount")
    val maxAmount: Double?,
    @field:Json(name = "max_slots")
    val maxSlots: Int?,
    @field:Json(name = "min_amount")
    val minAmount: Double?,
    @field:Json(name = "moderation_required")
    val moderationRequired: Int?,
    @field:Json(name = "name")
    val name: String?,
    @field:Json(name = "name_slug")
    val nameSlug: String?,
    @field:Json(name = "po_number")
    val poNumber: String?,
    @field:Json(name = "pre_proof_required")
    val preProofRequired: Int?,
    @field:Json(name = "proof_instructions")
    val proofInstructions: ContentData?,
    @field:Json(name = "read_this")
    val readThis: ContentData?,
    @field:Json(name = "reimbursement")
    var reimbursement: Double?,
    @field:Json(name = "restricted_campaign")
    val restrictedCampaign: Int?,
    @field:Json(name = "start_time")
    val startTime: Int?,
    @field:Json(name = "tag_detail")
    val tagDetail: TagDetail?,
    @field:Json(name = "tasks")
    val tasks: List<Task>?,
    @field:Json(name = "terms")
    val terms: ContentData?,
    @field:Json(name = "total_payout")
    val totalPayout: Double?,
    @field:Json(name = "variable_reward_identifier_id")
    val variableRewardIdentifierId: Any?,
    @field:Json(name = "variable_reward_key")
    val variableRewardKey: Any?,
    @field:Json(name = "variable_reward_max_range")
    val variableRewardMaxRange: Any?,
    @field:Json(name = "variable_reward_min_range")
    val variableRewardMinRange: Any?,
    @field:Json(name = "variable_reward_referee_max_range")
    val variableRewardRefereeMaxRange: Any?,
    @field:Json(name = "variable_reward_referee_min_range")
    val variableRewardRefereeMinRange: Any?,
    @field:Json(name = "voucher_brand")
    val voucherBrand: Int?,
    @field:Json(name = "not_eligible")
    val notEligible: Boolean?,
    @field:Json(name = "parallel_flow")
    val parallelFlow: Int?,
    @field:Json(name = "instagram_mismatch")
    val instagramMismatch: Boolean? = null
) {
    // Brand summary reused by the campaign, its tasks and its steps. categoryId is Any?, so a JSON
    // number arrives as Double and a JSON string as String.
    @JsonClass(generateAdapter = true)
    data class BrandDetail(
        @field:Json(name = "category_id")
        val categoryId: Any?,
        @field:Json(name = "id")
        val id: Int?,
        @field:Json(name = "image_url")
        val imageUrl: String?,
        @field:Json(name = "name")
        val name: String?
    )

    // One media entry in a step's references or status lists. Being Parcelable lets it be put into
    // a Bundle or Intent, and its nested ContentData is written as a Parcelable of its own.
    @JsonClass(generateAdapter = true)
    data class MediaData(
        @Json(name = "description")
        val description: String?,
        @Json(name = "media_description")
        val mediaDescription: ContentData?,
        @Json(name = "media_type")
        val mediaType: Int?,
        @Json(name = "media_url")
        val mediaUrl: String?,
        @Json(name = "status_id")
        val statusId: List<String>?,
        @Json(name = "thumbnail")
        val thumbnail: String?
    ): Parcelable {
        /**
         * Reads the six values in the order writeToParcel writes them; reordering either side
         * shifts every later value into the wrong property. ContentData's class loader is passed
         * so that its CREATOR can be found.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(ContentData::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeParcelable(mediaDescription, flags)
            // writeValue keeps a null mediaType apart from 0. The reader casts back with as? Int,
            // so a stored null comes back as null instead of throwing.
            parcel.writeValue(mediaType)
            parcel.writeString(mediaUrl)
            // A null list is written as a length of -1, which createStringArrayList turns back
            // into null, so a null list and an empty list stay distinct after a round trip.
            parcel.writeStringList(statusId)
            parcel.writeString(thumbnail)
        }

        /**
         * Returning 0 states that none of the written values is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR on Parcelable classes, and naming the
         * companion object CREATOR makes Kotlin emit that field.
         */
        companion object CREATOR : Parcelable.Creator<MediaData> {
            override fun createFromParcel(parcel: Parcel): MediaData {
                return MediaData(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null, for the caller to fill.
             */
            override fun newArray(size: Int): Array<MediaData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A content block that may carry HTML, plain text, a list of instruction lines and a
    // downloading flag, any of which may be null. Moshi sets the three list properties declared in
    // the body after the constructor runs. Because they are outside the primary constructor, they
    // are left out of equals, hashCode, toString and copy: two instances that differ only in those
    // lists compare equal, and copy resets them to null.
    @JsonClass(generateAdapter = true)
    data class ContentData(
        @field:Json(name = "html")
        val html: String?,
        @field:Json(name = "instructions")
        val instructions: List<String>?,
        @field:Json(name = "text")
        val text: String?,
        @field:Json(name = "downloading")
        val downloading: Boolean?
    ) : Parcelable {
        @field:Json(name = "reasons")
        var reasons: List<String>? = null
        @field:Json(name = "group_id_list")
        var groupIdList: List<String>? = null
        @field:Json(name = "group_name_list")
        var groupNameList: List<String>? = null
        /**
         * Reads the four constructor values first and then the three body lists, matching the
         * seven writes in writeToParcel one for one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        ) {
            // These must be read after downloading because writeToParcel writes them after it. The
            // primary constructor has no parameters for them, so they are assigned here.
            reasons = parcel.createStringArrayList()
            groupIdList = parcel.createStringArrayList()
            groupNameList = parcel.createStringArrayList()
        }

        /**
         * The order here is the Parcel format: html, instructions, text, downloading, then
         * reasons, groupIdList and groupNameList. A new value must be written here and read at the
         * same position in the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(html)
            parcel.writeStringList(instructions)
            parcel.writeString(text)
            // writeValue is used so that a null Boolean stays null when it is read back with as?
            // Boolean.
            parcel.writeValue(downloading)
            parcel.writeStringList(reasons)
            parcel.writeStringList(groupIdList)
            parcel.writeStringList(groupNameList)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Plays the same role as MediaData's CREATOR; createFromParcel hands the Parcel to the
         * secondary constructor above.
         */
        companion object CREATOR : Parcelable.Creator<ContentData> {
            override fun createFromParcel(parcel: Parcel): ContentData {
                return ContentData(parcel)
            }

            override fun newArray(size: Int): Array<ContentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Tag shown with a campaign, task or step. tagId is a String here, while the other id
    // properties in this file are Int.
    @JsonClass(generateAdapter = true)
    data class TagDetail(
        @field:Json(name = "tag_id")
        val tagId: String?,
        @field:Json(name = "tag_image")
        val tagImage: String?,
        @field:Json(name = "tag_name")
        val tagName: String?
    )

    // One task of a campaign, carrying its own list of steps. isStepsVisible is the only var and
    // defaults to false, so an absent key gives false rather than null, and it can be changed on a
    // parsed instance. An explicit JSON null still gives null. isPaused defaults to null, so its
    // key may be omitted.
    @JsonClass(generateAdapter = true)
    data class Task(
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
        val endDate: Long?,
        @Json(name = "id")
        val id: Int?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "sort_order")
        val sortOrder: Int?,
        @Json(name = "start_date")
        val startDate: Long?,
        @Json(name = "status")
        val status: Int?,
        @Json(name = "tag_detail")
        val tagDetail: TagDetail?,
        @Json(name = "updated_time")
        val updatedTime: Int?,
        @Json(name = "task_type")
        val taskType: TaskType?,
        @Json(name = "steps")
        val steps: List<Step>?,
        @Json(name = "isStepsVisible")
        var isStepsVisible: Boolean? = false,
        @Json(name = "is_paused")
        val isPaused: Int? = null
    )

    // Three string properties, name, task_image and task_type, all nullable. taskType here is a
    // String, unlike the Int codes used elsewhere in this file.
    @JsonClass(generateAdapter = true)
    data class TaskType(
        @Json(name = "name")
        val name: String?,
        @Json(name = "task_image")
        val taskImage: String?,
        @Json(name = "task_type")
        val taskType: String?
    )

    // One step of a task. Most text-bearing parts, such as brief, caption, hash tags, links and
    // terms, arrive as ContentData, while the reference and status media lists use the Parcelable
    // MediaData. autoRejectionDays and autoRejectionHours are both Any? here, whereas
    // PersonalCampaignItem types its hours field as Int?. The last three constructor properties
    // default to null, so their keys may be left out.
    @JsonClass(generateAdapter = true)
    data class Step(
        @Json(name = "auto_rejection_days")
        val autoRejectionDays: Any?,
        @Json(name = "auto_rejection_hours")
        val autoRejectionHours: Any?,
        @Json(name = "brand_detail")
        val brandDetail: BrandDetail?,
        @Json(name = "brief")
        val brief: ContentData?,
        @Json(name = "campaign_id")
        val campaignId: Int?,
        @Json(name = "campaign_image_url")
        val campaignImageUrl: String?,
        @Json(name = "campaign_link")
        val campaignLink: ContentData?,
        @Json(name = "campaign_name")
        val campaignName: String?,
        @Json(name = "caption")
        val caption: ContentData?,
        @Json(name = "created_time")
        val createdTime: Int?,
        @Json(name = "deliverable_type")
        val deliverableType: Int?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "end_date")
        val endDate: Long?,
        @Json(name = "fields_order")
        val fieldsOrder: List<String>?,
        @Json(name = "hash_tags")
        val hashTags: ContentData?,
        @Json(name = "id")
        val id: Int?,
        @Json(name = "next_step_id")
        val nextStepId: Int?,
        @Json(name = "other_rules")
        val otherRules: ContentData?,
        @Json(name = "photo_instructions")
        val photoInstructions: ContentData?,
        @Json(name = "previous_step_id")
        val previousStepId: Int?,
        @Json(name = "product_purchase_link")
        val productPurchaseLink: ContentData?,
        @Json(name = "product_review_link")
        val productReviewLink: ContentData?,
        @Json(name = "proof_allowed")
        val proofAllowed: List<Int>?,
        @Json(name = "proof_required")
        val proofRequired: Int?,
        @Json(name = "step_instructions_media")
        val stepInstructionsMedia: String?,
        @Json(name = "read_this")
        val readThis: ContentData?,
        @Json(name = "sort_order")
        val sortOrder: Int?,
        @Json(name = "start_date")
        val startDate: Long?,
        @Json(name = "status")
        val status: Int?,
        @Json(name = "survey_link")
        val surveyLink: ContentData?,
        @Json(name = "tag_detail")
        val tagDetail: TagDetail?,
        @Json(name = "tags")
        val tags: ContentData?,
        @Json(name = "task_detail_id")
        val taskDetailId: Int?,
        @Json(name = "task_name")
        val taskName: String?,
        @Json(name = "task_sort_order")
        val taskSortOrder: Int?,
        @Json(name = "terms")
        val terms: ContentData?,
        @Json(name = "total_step_count")
        val totalStepCount: Int?,
        @Json(name = "updated_time")
        val updatedTime: Int?,
        @Json(name = "display_name_config")
        val displayNameConfig: Map<String, String>?,
        @Json(name = "cta_get_help")
        val ctaGetHelp: ContentData?,
        @Json(name = "references")
        val references: List<MediaData>?,
        @Json(name = "downloading_references")
        val downloadingReferences: List<MediaData>?,
        @Json(name = "campaign_status_media")
        val campaignStatusMedia: List<MediaData>?,
        @Json(name = "submission_date")
        val submissionDate: Long?,
        @Json(name = "is_last_step")
        val isLastStep: Boolean?,
        @Json(name = "script_instructions")
        val scriptInstructions: ContentData?,
        @Json(name = "buy_now_link")
        val buyNowLink: String?,
        @Json(name = "can_withdraw_participation")
        val canWithdrawParticipation: Boolean?,
        @Json(name = "instagram_media_type")
        val instagramMediaType: InstagramMediaType? = null,
        @Json(name = "is_paused")
        val isPaused: Int? = null,
        @Json(name = "is_last_task")
        val isLastTask: Boolean? = null
    ) {
        // purchaseStatus, campaignTypeId and contentData live in the body, so Moshi sets them
        // after construction and they are not part of equals, hashCode, toString or copy. A copy
        // of a Step starts with all three set to null.
        @Json(name = "purchase_status")
        var purchaseStatus: Int? = null
        @Json(name = "campaign_type_id")
        var campaignTypeId: Int? = null
        @Json(name = "content_data")
        var contentData: ContentData? = null
    }

    // Three optional flags read from ugc_caption, ugc_image and ugc_video. Each defaults to null,
    // so an empty JSON object parses to an instance with all three null.
    @JsonClass(generateAdapter = true)
    data class InstagramMediaType(
        @Json(name = "ugc_caption")
        val ugcCaption: Boolean? = null,
        @Json(name = "ugc_image")
        val ugcImage: Boolean? = null,
        @Json(name = "ugc_video")
        val ugcVideo: Boolean? = null
    )
}
