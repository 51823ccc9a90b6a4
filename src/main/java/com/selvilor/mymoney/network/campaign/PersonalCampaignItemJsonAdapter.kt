/*
 * Converts PersonalCampaignItem objects to and from JSON objects with Moshi, mapping 52 snake_case
 * keys onto the model's constructor parameters. The constructor resolves one delegate adapter per
 * value type, and each delegate serves every key of that type, so nullableIntAdapter handles
 * active_step, brand_id, id and many more. fromJson reads the object once and routes each key by
 * its index in options into a local variable, discarding unknown keys. It then builds the item
 * through the ordinary constructor, or, when instagram_mismatch never appeared, through a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes
 * every key in one fixed order and passes null properties straight to the delegates.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Moshi is needed only while the delegates are resolved; the adapter keeps the delegates, not the
 * Moshi reference.
 */
class PersonalCampaignItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalCampaignItem>() {

  /**
   * The position of each name is the index selectName returns in fromJson: index 0 is active_step
   * and index 51 is instagram_mismatch. Inserting, removing or reordering a name shifts every when
   * branch after it, so that branch and the matching constructor argument must move with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "active_step",
      "amount",
      "approval_status",
      "approved_by",
      "approved_time",
      "auto_rejection_days",
      "auto_rejection_hours",
      "brand_detail",
      "brand_id",
      "campaign_status",
      "campaign_type",
      "can_withdraw_participation",
      "campaign_sharing_url",
      "created_by",
      "deliverable_types",
      "description",
      "end_time",
      "extended_campaign",
      "expected_payment_date",
      "extended_submission_time",
      "id",
      "image_url",
      "incentive_type",
      "is_active",
      "is_fixed_amount",
      "max_amount",
      "max_slots",
      "min_amount",
      "moderation_required",
      "name",
      "name_slug",
      "po_number",
      "pre_proof_required",
      "proof_instructions",
      "read_this",
      "reimbursement",
      "restricted_campaign",
      "start_time",
      "tag_detail",
      "tasks",
      "terms",
      "total_payout",
      "variable_reward_identifier_id",
      "variable_reward_key",
      "variable_reward_max_range",
      "variable_reward_min_range",
      "variable_reward_referee_max_range",
      "variable_reward_referee_min_range",
      "voucher_brand",
      "not_eligible",
      "parallel_flow",
      "instagram_mismatch"
  )

  /**
   * Int::class.javaObjectType asks for java.lang.Integer rather than primitive int, so the
   * delegate can accept and return JSON null. The third argument only names a property for lookup
   * error messages, since the same delegate is shared by every Int key.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "activeStep")

  /**
   * Shared by amount, max_amount, min_amount, reimbursement and total_payout.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "approvedBy")

  /**
   * Used for keys whose JSON type is not fixed; Moshi's Object adapter yields maps, lists,
   * strings, booleans or null, and any number arrives as a Double, so approved_time 1700 is stored
   * as 1700.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "approvedTime")

  /**
   * Hands the whole brand_detail sub-object to whatever adapter Moshi supplies for BrandDetail.
   */
  private val nullableBrandDetailAdapter: JsonAdapter<PersonalCampaignItem.BrandDetail?> =
      moshi.adapter(PersonalCampaignItem.BrandDetail::class.java, emptySet(), "brandDetail")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canWithdrawParticipation")

  /**
   * One delegate serves description, proof_instructions, read_this and terms.
   */
  private val nullableContentDataAdapter: JsonAdapter<PersonalCampaignItem.ContentData?> =
      moshi.adapter(PersonalCampaignItem.ContentData::class.java, emptySet(), "description")

  /**
   * Only expected_payment_date is read as Long; the other time-like keys use the Int delegate.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expectedPaymentDate")

  private val nullableTagDetailAdapter: JsonAdapter<PersonalCampaignItem.TagDetail?> =
      moshi.adapter(PersonalCampaignItem.TagDetail::class.java, emptySet(), "tagDetail")

  /**
   * newParameterizedType keeps the Task element type, so Moshi returns a list adapter that applies
   * the Task adapter to each entry; a raw List class would lose that type.
   */
  private val nullableListOfTaskAdapter: JsonAdapter<List<PersonalCampaignItem.Task>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonalCampaignItem.Task::class.java,
      ), emptySet(), "tasks")

  @Volatile
  private var constructorRef: Constructor<PersonalCampaignItem>? = null

  /**
   * Every local starts as null, so a key missing from the input leaves its property null on the
   * direct constructor path, and a key that appears twice keeps the value read last.
   */
  override fun fromJson(reader: JsonReader): PersonalCampaignItem {
    // Second default-parameter mask; bit 19 is cleared once instagram_mismatch has been read.
    var mask1 = -1
    var activeStep: Int? = null
    var amount: Double? = null
    var approvalStatus: Int? = null
    var approvedBy: String? = null
    var approvedTime: Any? = null
    var autoRejectionDays: Any? = null
    var autoRejectionHours: Int? = null
    var brandDetail: PersonalCampaignItem.BrandDetail? = null
    var brandId: Int? = null
    var campaignStatus: Int? = null
    var campaignType: Int? = null
    var canWithdrawParticipation: Boolean? = null
    var campaignSharingUrl: String? = null
    var createdBy: String? = null
    var deliverableTypes: String? = null
    var description: PersonalCampaignItem.ContentData? = null
    // start_time, end_time and the other Int keys fail to parse on a number beyond Int.MAX_VALUE
    // (2147483647), such as a millisecond timestamp.
    var endTime: Int? = null
    var extendedCampaign: Int? = null
    var expectedPaymentDate: Long? = null
    var extendedSubmissionTime: Int? = null
    var id: Int? = null
    var imageUrl: String? = null
    var incentiveType: Int? = null
    // is_active, is_fixed_amount, moderation_required and pre_proof_required are Int, while
    // can_withdraw_participation, not_eligible and instagram_mismatch are Boolean; a JSON true
    // sent to an Int key makes the read fail.
    var isActive: Int? = null
    var isFixedAmount: Int? = null
    var maxAmount: Double? = null
    var maxSlots: Int? = null
    var minAmount: Double? = null
    var moderationRequired: Int? = null
    var name: String? = null
    var nameSlug: String? = null
    var poNumber: String? = null
    var preProofRequired: Int? = null
    var proofInstructions: PersonalCampaignItem.ContentData? = null
    var readThis: PersonalCampaignItem.ContentData? = null
    var reimbursement: Double? = null
    var restrictedCampaign: Int? = null
    var startTime: Int? = null
    var tagDetail: PersonalCampaignItem.TagDetail? = null
    var tasks: List<PersonalCampaignItem.Task>? = null
    var terms: PersonalCampaignItem.ContentData? = null
    var totalPayout: Double? = null
    var variableRewardIdentifierId: Any? = null
    var variableRewardKey: Any? = null
    var variableRewardMaxRange: Any? = null
    var variableRewardMinRange: Any? = null
    var variableRewardRefereeMaxRange: Any? = null
    var variableRewardRefereeMinRange: Any? = null
    var voucherBrand: Int? = null
    var notEligible: Boolean? = null
    var parallelFlow: Int? = null
    var instagramMismatch: Boolean? = null

    // Fails unless the next token opens an object, so a JSON array or a bare null given to this
    // adapter is rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matched name and returns its index; when no name matches it returns
      // -1 and leaves the name unread, which the -1 branch must then skip.
      when (reader.selectName(options)) {
        // Each delegate consumes exactly one value, including an explicit null, leaving the reader
        // at the next name.
        0 -> activeStep = nullableIntAdapter.fromJson(reader)
        1 -> amount = nullableDoubleAdapter.fromJson(reader)
        2 -> approvalStatus = nullableIntAdapter.fromJson(reader)
        3 -> approvedBy = nullableStringAdapter.fromJson(reader)
        4 -> approvedTime = nullableAnyAdapter.fromJson(reader)
        5 -> autoRejectionDays = nullableAnyAdapter.fromJson(reader)
        6 -> autoRejectionHours = nullableIntAdapter.fromJson(reader)
        7 -> brandDetail = nullableBrandDetailAdapter.fromJson(reader)
        8 -> brandId = nullableIntAdapter.fromJson(reader)
        9 -> campaignStatus = nullableIntAdapter.fromJson(reader)
        10 -> campaignType = nullableIntAdapter.fromJson(reader)
        11 -> canWithdrawParticipation = nullableBooleanAdapter.fromJson(reader)
        12 -> campaignSharingUrl = nullableStringAdapter.fromJson(reader)
        13 -> createdBy = nullableStringAdapter.fromJson(reader)
        14 -> deliverableTypes = nullableStringAdapter.fromJson(reader)
        15 -> description = nullableContentDataAdapter.fromJson(reader)
        16 -> endTime = nullableIntAdapter.fromJson(reader)
        17 -> extendedCampaign = nullableIntAdapter.fromJson(reader)
        18 -> expectedPaymentDate = nullableLongAdapter.fromJson(reader)
        19 -> extendedSubmissionTime = nullableIntAdapter.fromJson(reader)
        20 -> id = nullableIntAdapter.fromJson(reader)
        21 -> imageUrl = nullableStringAdapter.fromJson(reader)
        22 -> incentiveType = nullableIntAdapter.fromJson(reader)
        23 -> isActive = nullableIntAdapter.fromJson(reader)
        24 -> isFixedAmount = nullableIntAdapter.fromJson(reader)
        25 -> maxAmount = nullableDoubleAdapter.fromJson(reader)
        26 -> maxSlots = nullableIntAdapter.fromJson(reader)
        27 -> minAmount = nullableDoubleAdapter.fromJson(reader)
        28 -> moderationRequired = nullableIntAdapter.fromJson(reader)
        29 -> name = nullableStringAdapter.fromJson(reader)
        30 -> nameSlug = nullableStringAdapter.fromJson(reader)
        31 -> poNumber = nullableStringAdapter.fromJson(reader)
        32 -> preProofRequired = nullableIntAdapter.fromJson(reader)
        33 -> proofInstructions = nullableContentDataAdapter.fromJson(reader)
        34 -> readThis = nullableContentDataAdapter.fromJson(reader)
        35 -> reimbursement = nullableDoubleAdapter.fromJson(reader)
        36 -> restrictedCampaign = nullableIntAdapter.fromJson(reader)
        37 -> startTime = nullableIntAdapter.fromJson(reader)
        38 -> tagDetail = nullableTagDetailAdapter.fromJson(reader)
        39 -> tasks = nullableListOfTaskAdapter.fromJson(reader)
        40 -> terms = nullableContentDataAdapter.fromJson(reader)
        41 -> totalPayout = nullableDoubleAdapter.fromJson(reader)
        42 -> variableRewardIdentifierId = nullableAnyAdapter.fromJson(reader)
        43 -> variableRewardKey = nullableAnyAdapter.fromJson(reader)
        44 -> variableRewardMaxRange = nullableAnyAdapter.fromJson(reader)
        45 -> variableRewardMinRange = nullableAnyAdapter.fromJson(reader)
        46 -> variableRewardRefereeMaxRange = nullableAnyAdapter.fromJson(reader)
        47 -> variableRewardRefereeMinRange = nullableAnyAdapter.fromJson(reader)
        48 -> voucherBrand = nullableIntAdapter.fromJson(reader)
        49 -> notEligible = nullableBooleanAdapter.fromJson(reader)
        50 -> parallelFlow = nullableIntAdapter.fromJson(reader)
        // An explicit "instagram_mismatch": null still takes this branch, so it yields null,
        // whereas an absent key leaves the constructor default in force.
        51 -> {
          instagramMismatch = nullableBooleanAdapter.fromJson(reader)
          // 0xfff7ffff has only bit 19 (0x00080000) cleared, and bit 19 of the second mask stands
          // for parameter 32 + 19 = 51, the instagramMismatch position.
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, nested objects and arrays included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for its caller.
    reader.endObject()
    // Nothing else changes mask1 from -1, so equality holds exactly when key 51 was read; reading
    // it twice ANDs again and leaves the same value.
    if (mask1 == 0xfff7ffff.toInt()) {
      // Passing all 52 values straight to the ordinary constructor avoids reflection on the common
      // path.
      return PersonalCampaignItem(
          activeStep = activeStep,
          amount = amount,
          approvalStatus = approvalStatus,
          approvedBy = approvedBy,
          approvedTime = approvedTime,
          autoRejectionDays = autoRejectionDays,
          autoRejectionHours = autoRejectionHours,
          brandDetail = brandDetail,
          brandId = brandId,
          campaignStatus = campaignStatus,
          campaignType = campaignType,
          canWithdrawParticipation = canWithdrawParticipation,
          campaignSharingUrl = campaignSharingUrl,
          createdBy = createdBy,
          deliverableTypes = deliverableTypes,
          description = description,
          endTime = endTime,
          extendedCampaign = extendedCampaign,
          expectedPaymentDate = expectedPaymentDate,
          extendedSubmissionTime = extendedSubmissionTime,
          id = id,
          imageUrl = imageUrl,
          incentiveType = incentiveType,
          isActive = isActive,
          isFixedAmount = isFixedAmount,
          maxAmount = maxAmount,
          maxSlots = maxSlots,
          minAmount = minAmount,
          moderationRequired = moderationRequired,
          name = name,
          nameSlug = nameSlug,
          poNumber = poNumber,
          preProofRequired = preProofRequired,
          proofInstructions = proofInstructions,
          readThis = readThis,
          reimbursement = reimbursement,
          restrictedCampaign = restrictedCampaign,
          startTime = startTime,
          tagDetail = tagDetail,
          tasks = tasks,
          terms = terms,
          totalPayout = totalPayout,
          variableRewardIdentifierId = variableRewardIdentifierId,
          variableRewardKey = variableRewardKey,
          variableRewardMaxRange = variableRewardMaxRange,
          variableRewardMinRange = variableRewardMinRange,
          variableRewardRefereeMaxRange = variableRewardRefereeMaxRange,
          variableRewardRefereeMinRange = variableRewardRefereeMinRange,
          voucherBrand = voucherBrand,
          notEligible = notEligible,
          parallelFlow = parallelFlow,
          instagramMismatch = instagramMismatch
      )
    }
    // instagram_mismatch was absent: use the synthetic constructor so its default value applies.
    val localConstructor: Constructor<PersonalCampaignItem> = this.constructorRef
        ?: PersonalCampaignItem::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Any::class.java,
            Any::class.java,
            Int::class.javaObjectType,
            PersonalCampaignItem.BrandDetail::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            PersonalCampaignItem.ContentData::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            PersonalCampaignItem.ContentData::class.java,
            PersonalCampaignItem.ContentData::class.java,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            PersonalCampaignItem.TagDetail::class.java,
            List::class.java,
            PersonalCampaignItem.ContentData::class.java,
            Double::class.javaObjectType,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Any::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Arguments must follow the parameter types looked up above, with the two mask ints and a null
    // marker last. An exception thrown inside the constructor comes back wrapped in
    // InvocationTargetException rather than as itself.
    return localConstructor.newInstance(
        activeStep,
        amount,
        approvalStatus,
        approvedBy,
        approvedTime,
        autoRejectionDays,
        autoRejectionHours,
        brandDetail,
        brandId,
        campaignStatus,
        campaignType,
        canWithdrawParticipation,
        campaignSharingUrl,
        createdBy,
        deliverableTypes,
        description,
        endTime,
        extendedCampaign,
        expectedPaymentDate,
        extendedSubmissionTime,
        id,
        imageUrl,
        incentiveType,
        isActive,
        isFixedAmount,
        maxAmount,
        maxSlots,
        minAmount,
        moderationRequired,
        name,
        nameSlug,
        poNumber,
        preProofRequired,
        proofInstructions,
        readThis,
        reimbursement,
        restrictedCampaign,
        startTime,
        tagDetail,
        tasks,
        terms,
        totalPayout,
        variableRewardIdentifierId,
        variableRewardKey,
        variableRewardMaxRange,
        variableRewardMinRange,
        variableRewardRefereeMaxRange,
        variableRewardRefereeMinRange,
        voucherBrand,
        notEligible,
        parallelFlow,
        instagramMismatch,
        -1,
        mask1,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes all 52 keys in options order whatever their values, so the output always holds the full
   * key set.
   */
  override fun toJson(writer: JsonWriter, value: PersonalCampaignItem?) {
    // A null item is refused rather than written as JSON null; the message points to nullSafe(), a
    // wrapper that writes null itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each written name must equal its string in options, or the output would not read back into
    // the same property.
    writer.name("active_step")
    nullableIntAdapter.toJson(writer, value.activeStep)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("approval_status")
    nullableIntAdapter.toJson(writer, value.approvalStatus)
    writer.name("approved_by")
    nullableStringAdapter.toJson(writer, value.approvedBy)
    writer.name("approved_time")
    // The Object delegate picks how to write from the value's runtime class, so a Double stored in
    // approvedTime is written back as a number.
    nullableAnyAdapter.toJson(writer, value.approvedTime)
    writer.name("auto_rejection_days")
    nullableAnyAdapter.toJson(writer, value.autoRejectionDays)
    writer.name("auto_rejection_hours")
    nullableIntAdapter.toJson(writer, value.autoRejectionHours)
    writer.name("brand_detail")
    nullableBrandDetailAdapter.toJson(writer, value.brandDetail)
    writer.name("brand_id")
    nullableIntAdapter.toJson(writer, value.brandId)
    writer.name("campaign_status")
    nullableIntAdapter.toJson(writer, value.campaignStatus)
    writer.name("campaign_type")
    nullableIntAdapter.toJson(writer, value.campaignType)
    writer.name("can_withdraw_participation")
    nullableBooleanAdapter.toJson(writer, value.canWithdrawParticipation)
    writer.name("campaign_sharing_url")
    nullableStringAdapter.toJson(writer, value.campaignSharingUrl)
    writer.name("created_by")
    nullableStringAdapter.toJson(writer, value.createdBy)
    writer.name("deliverable_types")
    nullableStringAdapter.toJson(writer, value.deliverableTypes)
    writer.name("description")
    nullableContentDataAdapter.toJson(writer, value.description)
    writer.name("end_time")
    nullableIntAdapter.toJson(writer, value.endTime)
    writer.name("extended_campaign")
    nullableIntAdapter.toJson(writer, value.extendedCampaign)
    writer.name("expected_payment_date")
    nullableLongAdapter.toJson(writer, value.expectedPaymentDate)
    writer.name("extended_submission_time")
    nullableIntAdapter.toJson(writer, value.extendedSubmissionTime)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("incentive_type")
    nullableIntAdapter.toJson(writer, value.incentiveType)
    writer.name("is_active")
    nullableIntAdapter.toJson(writer, value.isActive)
    writer.name("is_fixed_amount")
    nullableIntAdapter.toJson(writer, value.isFixedAmount)
    writer.name("max_amount")
    nullableDoubleAdapter.toJson(writer, value.maxAmount)
    writer.name("max_slots")
    nullableIntAdapter.toJson(writer, value.maxSlots)
    writer.name("min_amount")
    nullableDoubleAdapter.toJson(writer, value.minAmount)
    writer.name("moderation_required")
    nullableIntAdapter.toJson(writer, value.moderationRequired)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("name_slug")
    nullableStringAdapter.toJson(writer, value.nameSlug)
    writer.name("po_number")
    nullableStringAdapter.toJson(writer, value.poNumber)
    writer.name("pre_proof_required")
    nullableIntAdapter.toJson(writer, value.preProofRequired)
    writer.name("proof_instructions")
    nullableContentDataAdapter.toJson(writer, value.proofInstructions)
    writer.name("read_this")
    nullableContentDataAdapter.toJson(writer, value.readThis)
    writer.name("reimbursement")
    nullableDoubleAdapter.toJson(writer, value.reimbursement)
    writer.name("restricted_campaign")
    nullableIntAdapter.toJson(writer, value.restrictedCampaign)
    writer.name("start_time")
    nullableIntAdapter.toJson(writer, value.startTime)
    writer.name("tag_detail")
    nullableTagDetailAdapter.toJson(writer, value.tagDetail)
    writer.name("tasks")
    // A null list is passed through to the delegate like the scalar properties.
    nullableListOfTaskAdapter.toJson(writer, value.tasks)
    writer.name("terms")
    nullableContentDataAdapter.toJson(writer, value.terms)
    writer.name("total_payout")
    nullableDoubleAdapter.toJson(writer, value.totalPayout)
    writer.name("variable_reward_identifier_id")
    nullableAnyAdapter.toJson(writer, value.variableRewardIdentifierId)
    writer.name("variable_reward_key")
    nullableAnyAdapter.toJson(writer, value.variableRewardKey)
    writer.name("variable_reward_max_range")
    nullableAnyAdapter.toJson(writer, value.variableRewardMaxRange)
    writer.name("variable_reward_min_range")
    nullableAnyAdapter.toJson(writer, value.variableRewardMinRange)
    writer.name("variable_reward_referee_max_range")
    nullableAnyAdapter.toJson(writer, value.variableRewardRefereeMaxRange)
    writer.name("variable_reward_referee_min_range")
    nullableAnyAdapter.toJson(writer, value.variableRewardRefereeMinRange)
    writer.name("voucher_brand")
    nullableIntAdapter.toJson(writer, value.voucherBrand)
    writer.name("not_eligible")
    nullableBooleanAdapter.toJson(writer, value.notEligible)
    writer.name("parallel_flow")
    nullableIntAdapter.toJson(writer, value.parallelFlow)
    writer.name("instagram_mismatch")
    nullableBooleanAdapter.toJson(writer, value.instagramMismatch)
    // Closes the object opened by beginObject; every name written above must have received a value
    // by now.
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length: 21 characters for the prefix and parenthesis, 20 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem").append(')')
    }
}
