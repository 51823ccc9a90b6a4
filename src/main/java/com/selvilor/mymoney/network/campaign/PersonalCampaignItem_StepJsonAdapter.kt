/*
 * Converts between JSON objects with snake_case keys and PersonalCampaignItem.Step values for
 * Moshi, covering fifty-four keys. fromJson reads each recognised key into a local variable
 * through a per-type child adapter, then builds the Step. It uses the ordinary constructor when
 * instagram_media_type, is_paused and is_last_task were all present. Otherwise it uses Kotlin's
 * synthetic defaults constructor, found by reflection and cached in constructorRef. The keys
 * purchase_status, campaign_type_id and content_data are not constructor arguments; they are
 * assigned to the new object afterwards. toJson writes the same keys back in the order of the
 * options table.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one child adapter per distinct value type, each taken from the Moshi passed in, and reuses
 * it for every key of that type in both directions. If Moshi cannot supply one of them,
 * construction of this adapter fails rather than a later parse.
 */
class PersonalCampaignItem_StepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalCampaignItem.Step>() {
  /**
   * A name's position in this list is the number selectName returns, so each index must match its
   * branch in fromJson. For example, "status" is index 28 and lands in the status variable.
   * Inserting or reordering a name shifts every later branch onto the wrong variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "auto_rejection_days",
      "auto_rejection_hours",
      "brand_detail",
      "brief",
      "campaign_id",
      "campaign_image_url",
      "campaign_link",
      "campaign_name",
      "caption",
      "created_time",
      "deliverable_type",
      "description",
      "end_date",
      "fields_order",
      "hash_tags",
      "id",
      "next_step_id",
      "other_rules",
      "photo_instructions",
      "previous_step_id",
      "product_purchase_link",
      "product_review_link",
      "proof_allowed",
      "proof_required",
      "step_instructions_media",
      "read_this",
      "sort_order",
      "start_date",
      "status",
      "survey_link",
      "tag_detail",
      "tags",
      "task_detail_id",
      "task_name",
      "task_sort_order",
      "terms",
      "total_step_count",
      "updated_time",
      "display_name_config",
      "cta_get_help",
      "references",
      "downloading_references",
      "campaign_status_media",
      "submission_date",
      "is_last_step",
      "script_instructions",
      "buy_now_link",
      "can_withdraw_participation",
      "instagram_media_type",
      "is_paused",
      "is_last_task",
      "purchase_status", "campaign_type_id", "content_data"
  )

  /**
   * Typed as Any, so whatever JSON value appears is read by Moshi's generic object adapter, which
   * returns numbers as Double (a JSON 3 becomes 3.0). It serves both auto_rejection_days and
   * auto_rejection_hours. The last argument is the property name Moshi uses in error messages.
   */
  private val autoRejectionDaysAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "autoRejectionDays")

  private val brandDetailAdapter: JsonAdapter<PersonalCampaignItem.BrandDetail?> =
      moshi.adapter(PersonalCampaignItem.BrandDetail::class.java, emptySet(), "brandDetail")

  /**
   * Shared by every ContentData key: brief, campaign_link, caption, hash_tags, other_rules,
   * photo_instructions, the product links, read_this, survey_link, tags, terms, cta_get_help,
   * script_instructions and content_data.
   */
  private val briefAdapter: JsonAdapter<PersonalCampaignItem.ContentData?> =
      moshi.adapter(PersonalCampaignItem.ContentData::class.java, emptySet(), "brief")

  /**
   * Boxed Integer type, so a JSON null can come back as null. This one adapter reads and writes
   * every Int? key, from campaign_id through created_time, the step ids and counters, is_paused,
   * purchase_status and campaign_type_id.
   */
  private val campaignIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "campaignId")

  /**
   * Handles every String? key: campaign_image_url, campaign_name, description,
   * step_instructions_media, task_name and buy_now_link.
   */
  private val campaignImageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "campaignImageUrl")

  /**
   * Boxed Long adapter used for end_date, start_date and submission_date.
   */
  private val endDateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "endDate")

  /**
   * Built with Types.newParameterizedType so the element type String is kept; a bare List class
   * literal would not carry it.
   */
  private val fieldsOrderAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "fieldsOrder")

  /**
   * List of boxed Integers for proof_allowed.
   */
  private val proofAllowedAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
          emptySet(), "proofAllowed")

  private val tagDetailAdapter: JsonAdapter<PersonalCampaignItem.TagDetail?> =
      moshi.adapter(PersonalCampaignItem.TagDetail::class.java, emptySet(), "tagDetail")

  /**
   * String-to-String map for display_name_config; the keys of the JSON object become the map keys.
   */
  private val displayNameConfigAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "displayNameConfig")

  /**
   * One List<MediaData> adapter covers references, downloading_references and
   * campaign_status_media.
   */
  private val referencesAdapter: JsonAdapter<List<PersonalCampaignItem.MediaData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PersonalCampaignItem.MediaData::class.java), emptySet(), "references")

  /**
   * Boxed Boolean adapter shared by is_last_step, can_withdraw_participation and is_last_task.
   */
  private val isLastStepAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLastStep")

  /**
   * Reads instagram_media_type, one of the three keys whose presence is tracked in mask1.
   */
  private val instagramMediaTypeAdapter: JsonAdapter<PersonalCampaignItem.InstagramMediaType?> =
      moshi.adapter(PersonalCampaignItem.InstagramMediaType::class.java, emptySet(),
          "instagramMediaType")

  @Volatile
  private var constructorRef: Constructor<PersonalCampaignItem.Step>? = null

  /**
   * Keys may arrive in any order; unknown keys are skipped, and a repeated key keeps its last
   * value. Exceptions from child adapters for malformed nested values propagate unchanged.
   */
  override fun fromJson(reader: JsonReader): PersonalCampaignItem.Step {
    // Throws if the next token is not an object start, so a JSON array or string given for a Step
    // fails here.
    reader.beginObject()
    // Bits are cleared for defaulted parameters that were present in the JSON.
    var mask1 = -1
    // Every collected value starts as null. A key missing from the JSON therefore reaches the
    // constructor as null, unless its mask bit tells the defaults constructor to substitute the
    // declared default.
    var autoRejectionDays: Any? = null
    var autoRejectionHours: Any? = null
    var brandDetail: PersonalCampaignItem.BrandDetail? = null
    var brief: PersonalCampaignItem.ContentData? = null
    var campaignId: Int? = null
    var campaignImageUrl: String? = null
    var campaignLink: PersonalCampaignItem.ContentData? = null
    var campaignName: String? = null
    var caption: PersonalCampaignItem.ContentData? = null
    var createdTime: Int? = null
    var deliverableType: Int? = null
    var description: String? = null
    var endDate: Long? = null
    var fieldsOrder: List<String>? = null
    var hashTags: PersonalCampaignItem.ContentData? = null
    var id: Int? = null
    var nextStepId: Int? = null
    var otherRules: PersonalCampaignItem.ContentData? = null
    var photoInstructions: PersonalCampaignItem.ContentData? = null
    var previousStepId: Int? = null
    var productPurchaseLink: PersonalCampaignItem.ContentData? = null
    var productReviewLink: PersonalCampaignItem.ContentData? = null
    var proofAllowed: List<Int>? = null
    var proofRequired: Int? = null
    var stepInstructionsMedia: String? = null
    var readThis: PersonalCampaignItem.ContentData? = null
    var sortOrder: Int? = null
    var startDate: Long? = null
    var status: Int? = null
    var surveyLink: PersonalCampaignItem.ContentData? = null
    var tagDetail: PersonalCampaignItem.TagDetail? = null
    var tags: PersonalCampaignItem.ContentData? = null
    var taskDetailId: Int? = null
    var taskName: String? = null
    var taskSortOrder: Int? = null
    var terms: PersonalCampaignItem.ContentData? = null
    var totalStepCount: Int? = null
    var updatedTime: Int? = null
    var displayNameConfig: Map<String, String>? = null
    var ctaGetHelp: PersonalCampaignItem.ContentData? = null
    var references: List<PersonalCampaignItem.MediaData>? = null
    var downloadingReferences: List<PersonalCampaignItem.MediaData>? = null
    var campaignStatusMedia: List<PersonalCampaignItem.MediaData>? = null
    var submissionDate: Long? = null
    var isLastStep: Boolean? = null
    var scriptInstructions: PersonalCampaignItem.ContentData? = null
    var buyNowLink: String? = null
    var canWithdrawParticipation: Boolean? = null
    var instagramMediaType: PersonalCampaignItem.InstagramMediaType? = null
    var isPaused: Int? = null
    var isLastTask: Boolean? = null
    var purchaseStatus: Int? = null
    var campaignTypeId: Int? = null
    var contentData: PersonalCampaignItem.ContentData? = null
    while (reader.hasNext()) {
      // selectName consumes the name and returns its index when it matches options; on -1 the name
      // is still unread, which is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> autoRejectionDays = autoRejectionDaysAdapter.fromJson(reader) 
        // auto_rejection_hours reuses the days adapter because both properties are typed Any.
        1 -> autoRejectionHours = autoRejectionDaysAdapter.fromJson(reader) 
        2 -> brandDetail = brandDetailAdapter.fromJson(reader) 
        3 -> brief = briefAdapter.fromJson(reader) 
        4 -> campaignId = campaignIdAdapter.fromJson(reader) 
        5 -> campaignImageUrl = campaignImageUrlAdapter.fromJson(reader) 
        // campaign_link is read as a ContentData object, not a string, through the shared
        // ContentData adapter.
        6 -> campaignLink = briefAdapter.fromJson(reader) 
        7 -> campaignName = campaignImageUrlAdapter.fromJson(reader) 
        8 -> caption = briefAdapter.fromJson(reader) 
        // created_time goes through the Int adapter, so a value with a fraction or outside the
        // 32-bit range is rejected by the reader.
        9 -> createdTime = campaignIdAdapter.fromJson(reader) 
        10 -> deliverableType = campaignIdAdapter.fromJson(reader) 
        11 -> description = campaignImageUrlAdapter.fromJson(reader) 
        12 -> endDate = endDateAdapter.fromJson(reader) 
        13 -> fieldsOrder = fieldsOrderAdapter.fromJson(reader) 
        14 -> hashTags = briefAdapter.fromJson(reader) 
        15 -> id = campaignIdAdapter.fromJson(reader) 
        16 -> nextStepId = campaignIdAdapter.fromJson(reader) 
        17 -> otherRules = briefAdapter.fromJson(reader) 
        18 -> photoInstructions = briefAdapter.fromJson(reader) 
        19 -> previousStepId = campaignIdAdapter.fromJson(reader) 
        20 -> productPurchaseLink = briefAdapter.fromJson(reader) 
        21 -> productReviewLink = briefAdapter.fromJson(reader) 
        22 -> proofAllowed = proofAllowedAdapter.fromJson(reader) 
        23 -> proofRequired = campaignIdAdapter.fromJson(reader) 
        24 -> stepInstructionsMedia = campaignImageUrlAdapter.fromJson(reader) 
        25 -> readThis = briefAdapter.fromJson(reader) 
        26 -> sortOrder = campaignIdAdapter.fromJson(reader) 
        27 -> startDate = endDateAdapter.fromJson(reader) 
        28 -> status = campaignIdAdapter.fromJson(reader) 
        29 -> surveyLink = briefAdapter.fromJson(reader) 
        30 -> tagDetail = tagDetailAdapter.fromJson(reader) 
        31 -> tags = briefAdapter.fromJson(reader) 
        32 -> taskDetailId = campaignIdAdapter.fromJson(reader) 
        33 -> taskName = campaignImageUrlAdapter.fromJson(reader) 
        34 -> taskSortOrder = campaignIdAdapter.fromJson(reader) 
        35 -> terms = briefAdapter.fromJson(reader) 
        36 -> totalStepCount = campaignIdAdapter.fromJson(reader) 
        37 -> updatedTime = campaignIdAdapter.fromJson(reader) 
        38 -> displayNameConfig = displayNameConfigAdapter.fromJson(reader) 
        39 -> ctaGetHelp = briefAdapter.fromJson(reader) 
        40 -> references = referencesAdapter.fromJson(reader) 
        41 -> downloadingReferences = referencesAdapter.fromJson(reader) 
        42 -> campaignStatusMedia = referencesAdapter.fromJson(reader) 
        43 -> submissionDate = endDateAdapter.fromJson(reader) 
        44 -> isLastStep = isLastStepAdapter.fromJson(reader) 
        45 -> scriptInstructions = briefAdapter.fromJson(reader) 
        46 -> buyNowLink = campaignImageUrlAdapter.fromJson(reader) 
        47 -> canWithdrawParticipation = isLastStepAdapter.fromJson(reader) 
        48 -> {
          instagramMediaType = instagramMediaTypeAdapter.fromJson(reader)
          // Clearing bit 16 (0xfffeffff) records that instagram_media_type was present, even when
          // its value is null. This stops the defaults constructor from replacing it with the
          // default.
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          isPaused = campaignIdAdapter.fromJson(reader)
          // Clearing bit 17 records that is_paused was present.
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          isLastTask = isLastStepAdapter.fromJson(reader)
          // Clearing bit 18 records that is_last_task was present.
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        // These three keys leave mask1 untouched: their values are assigned to the object after
        // construction instead of being passed to a constructor.
        51 -> purchaseStatus = campaignIdAdapter.fromJson(reader)
        52 -> campaignTypeId = campaignIdAdapter.fromJson(reader)
        53 -> contentData = briefAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff8ffff is -1 with bits 16, 17 and 18 cleared, meaning all three tracked keys were seen.
    // For example, if only instagram_media_type and is_paused appeared, mask1 is 0xfffcffff. The
    // check then fails, and the defaults constructor supplies isLastTask.
    if (mask1 == 0xfff8ffff.toInt()) {
      // Every defaulted value came from the JSON, so the constructor is called directly without
      // reflection. The also block then assigns the three mutable properties their parsed values,
      // writing null over them when their keys were absent.
      return PersonalCampaignItem.Step(
          autoRejectionDays = autoRejectionDays,
          autoRejectionHours = autoRejectionHours,
          brandDetail = brandDetail,
          brief = brief,
          campaignId = campaignId,
          campaignImageUrl = campaignImageUrl,
          campaignLink = campaignLink,
          campaignName = campaignName,
          caption = caption,
          createdTime = createdTime,
          deliverableType = deliverableType,
          description = description,
          endDate = endDate,
          fieldsOrder = fieldsOrder,
          hashTags = hashTags,
          id = id,
          nextStepId = nextStepId,
          otherRules = otherRules,
          photoInstructions = photoInstructions,
          previousStepId = previousStepId,
          productPurchaseLink = productPurchaseLink,
          productReviewLink = productReviewLink,
          proofAllowed = proofAllowed,
          proofRequired = proofRequired,
          stepInstructionsMedia = stepInstructionsMedia,
          readThis = readThis,
          sortOrder = sortOrder,
          startDate = startDate,
          status = status,
          surveyLink = surveyLink,
          tagDetail = tagDetail,
          tags = tags,
          taskDetailId = taskDetailId,
          taskName = taskName,
          taskSortOrder = taskSortOrder,
          terms = terms,
          totalStepCount = totalStepCount,
          updatedTime = updatedTime,
          displayNameConfig = displayNameConfig,
          ctaGetHelp = ctaGetHelp,
          references = references,
          downloadingReferences = downloadingReferences,
          campaignStatusMedia = campaignStatusMedia,
          submissionDate = submissionDate,
          isLastStep = isLastStep,
          scriptInstructions = scriptInstructions,
          buyNowLink = buyNowLink,
          canWithdrawParticipation = canWithdrawParticipation,
          instagramMediaType = instagramMediaType,
          isPaused = isPaused,
          isLastTask = isLastTask
      ).also { it.purchaseStatus = purchaseStatus; it.campaignTypeId = campaignTypeId; it.contentData = contentData }
    } else {
      // Some defaulted values were absent: use the synthetic defaults constructor.
      val localConstructor: Constructor<PersonalCampaignItem.Step> = this.constructorRef
          ?: PersonalCampaignItem.Step::class.java.getDeclaredConstructor(
              Any::class.java,
              Any::class.java,
              PersonalCampaignItem.BrandDetail::class.java,
              PersonalCampaignItem.ContentData::class.java,
              Int::class.javaObjectType,
              String::class.java,
              PersonalCampaignItem.ContentData::class.java,
              String::class.java,
              PersonalCampaignItem.ContentData::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              String::class.java,
              Long::class.javaObjectType,
              List::class.java,
              PersonalCampaignItem.ContentData::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              PersonalCampaignItem.ContentData::class.java,
              PersonalCampaignItem.ContentData::class.java,
              Int::class.javaObjectType,
              PersonalCampaignItem.ContentData::class.java,
              PersonalCampaignItem.ContentData::class.java,
              List::class.java,
              Int::class.javaObjectType,
              String::class.java,
              PersonalCampaignItem.ContentData::class.java,
              Int::class.javaObjectType,
              Long::class.javaObjectType,
              Int::class.javaObjectType,
              PersonalCampaignItem.ContentData::class.java,
              PersonalCampaignItem.TagDetail::class.java,
              PersonalCampaignItem.ContentData::class.java,
              Int::class.javaObjectType,
              String::class.java,
              Int::class.javaObjectType,
              PersonalCampaignItem.ContentData::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Map::class.java,
              PersonalCampaignItem.ContentData::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              Long::class.javaObjectType,
              Boolean::class.javaObjectType,
              PersonalCampaignItem.ContentData::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              PersonalCampaignItem.InstagramMediaType::class.java,
              Int::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The getDeclaredConstructor type list must match the Step constructor's parameter types in
      // order, followed by two primitive int masks and the marker class, or the lookup throws
      // NoSuchMethodException. Bit i of the first mask covers parameter i, and bit i of the second
      // covers parameter 32 + i. So bits 16 to 18 of mask1 map to parameters 48 to 50:
      // instagramMediaType, isPaused and isLastTask. The trailing null fills the marker slot, and
      // exceptions thrown inside the constructor arrive wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          autoRejectionDays,
          autoRejectionHours,
          brandDetail,
          brief,
          campaignId,
          campaignImageUrl,
          campaignLink,
          campaignName,
          caption,
          createdTime,
          deliverableType,
          description,
          endDate,
          fieldsOrder,
          hashTags,
          id,
          nextStepId,
          otherRules,
          photoInstructions,
          previousStepId,
          productPurchaseLink,
          productReviewLink,
          proofAllowed,
          proofRequired,
          stepInstructionsMedia,
          readThis,
          sortOrder,
          startDate,
          status,
          surveyLink,
          tagDetail,
          tags,
          taskDetailId,
          taskName,
          taskSortOrder,
          terms,
          totalStepCount,
          updatedTime,
          displayNameConfig,
          ctaGetHelp,
          references,
          downloadingReferences,
          campaignStatusMedia,
          submissionDate,
          isLastStep,
          scriptInstructions,
          buyNowLink,
          canWithdrawParticipation,
          instagramMediaType,
          isPaused,
          isLastTask,
          -1,
          mask1,
          /* DefaultConstructorMarker */ null
      ).also { it.purchaseStatus = purchaseStatus; it.campaignTypeId = campaignTypeId; it.contentData = contentData }
    }
  }

  /**
   * Writes all 54 keys in options order, each through the same child adapter that reads it. Null
   * properties are still handed to their adapter; whether their names appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalCampaignItem.Step?) {
    if (value_ == null) {
      // A null Step is rejected rather than written as JSON null; an adapter wrapped with
      // nullSafe() handles null before reaching this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto_rejection_days")
    autoRejectionDaysAdapter.toJson(writer, value_.autoRejectionDays)
    writer.name("auto_rejection_hours")
    autoRejectionDaysAdapter.toJson(writer, value_.autoRejectionHours)
    writer.name("brand_detail")
    brandDetailAdapter.toJson(writer, value_.brandDetail)
    writer.name("brief")
    briefAdapter.toJson(writer, value_.brief)
    writer.name("campaign_id")
    campaignIdAdapter.toJson(writer, value_.campaignId)
    writer.name("campaign_image_url")
    campaignImageUrlAdapter.toJson(writer, value_.campaignImageUrl)
    writer.name("campaign_link")
    briefAdapter.toJson(writer, value_.campaignLink)
    writer.name("campaign_name")
    campaignImageUrlAdapter.toJson(writer, value_.campaignName)
    writer.name("caption")
    briefAdapter.toJson(writer, value_.caption)
    writer.name("created_time")
    campaignIdAdapter.toJson(writer, value_.createdTime)
    writer.name("deliverable_type")
    campaignIdAdapter.toJson(writer, value_.deliverableType)
    writer.name("description")
    campaignImageUrlAdapter.toJson(writer, value_.description)
    writer.name("end_date")
    endDateAdapter.toJson(writer, value_.endDate)
    writer.name("fields_order")
    fieldsOrderAdapter.toJson(writer, value_.fieldsOrder)
    writer.name("hash_tags")
    briefAdapter.toJson(writer, value_.hashTags)
    writer.name("id")
    campaignIdAdapter.toJson(writer, value_.id)
    writer.name("next_step_id")
    campaignIdAdapter.toJson(writer, value_.nextStepId)
    writer.name("other_rules")
    briefAdapter.toJson(writer, value_.otherRules)
    writer.name("photo_instructions")
    briefAdapter.toJson(writer, value_.photoInstructions)
    writer.name("previous_step_id")
    campaignIdAdapter.toJson(writer, value_.previousStepId)
    writer.name("product_purchase_link")
    briefAdapter.toJson(writer, value_.productPurchaseLink)
    writer.name("product_review_link")
    briefAdapter.toJson(writer, value_.productReviewLink)
    writer.name("proof_allowed")
    proofAllowedAdapter.toJson(writer, value_.proofAllowed)
    writer.name("proof_required")
    campaignIdAdapter.toJson(writer, value_.proofRequired)
    writer.name("step_instructions_media")
    campaignImageUrlAdapter.toJson(writer, value_.stepInstructionsMedia)
    writer.name("read_this")
    briefAdapter.toJson(writer, value_.readThis)
    writer.name("sort_order")
    campaignIdAdapter.toJson(writer, value_.sortOrder)
    writer.name("start_date")
    endDateAdapter.toJson(writer, value_.startDate)
    writer.name("status")
    campaignIdAdapter.toJson(writer, value_.status)
    writer.name("survey_link")
    briefAdapter.toJson(writer, value_.surveyLink)
    writer.name("tag_detail")
    tagDetailAdapter.toJson(writer, value_.tagDetail)
    writer.name("tags")
    briefAdapter.toJson(writer, value_.tags)
    writer.name("task_detail_id")
    campaignIdAdapter.toJson(writer, value_.taskDetailId)
    writer.name("task_name")
    campaignImageUrlAdapter.toJson(writer, value_.taskName)
    writer.name("task_sort_order")
    campaignIdAdapter.toJson(writer, value_.taskSortOrder)
    writer.name("terms")
    briefAdapter.toJson(writer, value_.terms)
    writer.name("total_step_count")
    campaignIdAdapter.toJson(writer, value_.totalStepCount)
    writer.name("updated_time")
    campaignIdAdapter.toJson(writer, value_.updatedTime)
    writer.name("display_name_config")
    displayNameConfigAdapter.toJson(writer, value_.displayNameConfig)
    writer.name("cta_get_help")
    briefAdapter.toJson(writer, value_.ctaGetHelp)
    writer.name("references")
    referencesAdapter.toJson(writer, value_.references)
    writer.name("downloading_references")
    referencesAdapter.toJson(writer, value_.downloadingReferences)
    writer.name("campaign_status_media")
    referencesAdapter.toJson(writer, value_.campaignStatusMedia)
    writer.name("submission_date")
    endDateAdapter.toJson(writer, value_.submissionDate)
    writer.name("is_last_step")
    isLastStepAdapter.toJson(writer, value_.isLastStep)
    writer.name("script_instructions")
    briefAdapter.toJson(writer, value_.scriptInstructions)
    writer.name("buy_now_link")
    campaignImageUrlAdapter.toJson(writer, value_.buyNowLink)
    writer.name("can_withdraw_participation")
    isLastStepAdapter.toJson(writer, value_.canWithdrawParticipation)
    writer.name("instagram_media_type")
    instagramMediaTypeAdapter.toJson(writer, value_.instagramMediaType)
    writer.name("is_paused")
    campaignIdAdapter.toJson(writer, value_.isPaused)
    writer.name("is_last_task")
    isLastStepAdapter.toJson(writer, value_.isLastTask)
    // The three properties set after construction are written like the rest, so they survive a
    // write-then-read round trip.
    writer.name("purchase_status")
    campaignIdAdapter.toJson(writer, value_.purchaseStatus)
    writer.name("campaign_type_id")
    campaignIdAdapter.toJson(writer, value_.campaignTypeId)
    writer.name("content_data")
    briefAdapter.toJson(writer, value_.contentData)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 characters for "GeneratedJsonAdapter(", 25 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.Step").append(')')
  }
}
