/*
 * Models one step of a task as decoded from JSON by Moshi, binding each property to its snake_case
 * key through @Json. Every property is nullable, so a response that omits a key still decodes, and
 * callers must null-check each field before use.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps the key "id" to stepId. The two auto-rejection fields are typed Any?,
 * so Moshi fills them with whatever JSON type arrives, with numbers as Double. isPaused is the
 * only mutable property and defaults to null when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class Step(
	@Json(name="auto_rejection_days")
	val autoRejectionDays: Any?,
	@Json(name="auto_rejection_hours")
	val autoRejectionHours: Any?,
	@Json(name="brief")
	val brief: Brief?,
	@Json(name="campaign_id")
	val campaignId: Int?,
	@Json(name="campaign_link")
	val campaignLink: CampaignLink?,
	@Json(name="caption")
	val caption: Caption?,
	@Json(name="created_time")
	val createdTime: Int?,
	@Json(name="deliverable_type")
	val deliverableType: Int?,
	@Json(name="description")
	val description: String?,
	@Json(name="end_date")
	val endDate: Int?,
	@Json(name="example")
	val example: Example?,
	@Json(name="hash_tags")
	val hashTags: HashTags?,
	@Json(name="id")
	val stepId: Int?,
	@Json(name="other_rules")
	val otherRules: OtherRules?,
	@Json(name="photo_instructions")
	val photoInstructions: PhotoInstructions?,
	@Json(name="product_purchase_link")
	val productPurchaseLink: ProductPurchaseLink?,
	@Json(name="product_review_link")
	val productReviewLink: ProductReviewLink?,
	@Json(name="proof_allowed")
	val proofAllowed: List<Int>?,
	@Json(name="proof_required")
	val proofRequired: Int?,
	@Json(name="read_this")
	val readThis: ReadThis?,
	@Json(name="sort_order")
	val sortOrder: Int?,
	@Json(name="start_date")
	val startDate: Int?,
	@Json(name="status")
	val status: Int?,
	@Json(name="survey_link")
	val surveyLink: SurveyLink?,
	@Json(name="tags")
	val tags: Tags?,
	@Json(name="task_detail_id")
	val taskDetailId: Int?,
	@Json(name="terms")
	val terms: Terms?,
	@Json(name="updated_time")
	val updatedTime: Int?,
	@Json(name="is_paused")
	var isPaused: Int? = null
)
