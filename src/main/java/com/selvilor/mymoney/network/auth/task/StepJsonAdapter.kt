/*
 * Converts Step objects to and from JSON objects with snake_case keys, using Moshi. fromJson
 * matches each key against a fixed name table by index, hands the value to a per-type delegate
 * adapter, and keeps the results in local variables. It then builds a Step either through the
 * normal constructor or, when is_paused is absent, through a reflected defaults constructor driven
 * by a bit mask. toJson writes every field back in the same key order. The delegate adapters are
 * fetched once from the Moshi instance at construction, and the reflected constructor is cached
 * after its first use.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate lookup below runs once, here, so its cost and any lookup failure happen when this
 * adapter is built, not on each parse.
 */
class StepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Step>() {
    /**
     * The index of each name is the branch number in fromJson's when: "auto_rejection_days" is 0
     * and "is_paused" is 28. Inserting or reordering a name shifts every later index, so the table
     * and the branches must change together; selectName returns -1 for names not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto_rejection_days",
            "auto_rejection_hours", "brief", "campaign_id", "campaign_link", "caption", "created_time",
            "deliverable_type", "description", "end_date", "example", "hash_tags", "id", "other_rules",
            "photo_instructions", "product_purchase_link", "product_review_link", "proof_allowed",
            "proof_required", "read_this", "sort_order", "start_date", "status", "survey_link", "tags",
            "task_detail_id", "terms", "updated_time", "is_paused")

    /**
     * Typed Any? so both rejection values keep whatever JSON shape arrives, read through Moshi's
     * Object adapter; a number such as 3 comes back as the Double 3.0. The same instance serves
     * auto_rejection_days and auto_rejection_hours, and the last argument only labels the field in
     * error messages.
     */
    private val autoRejectionDaysAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
            emptySet(), "autoRejectionDays")

    private val briefAdapter: JsonAdapter<Brief> = moshi.adapter<Brief>(Brief::class.java, emptySet(),
            "brief")

    /**
     * Shared by every Int field (campaign_id, created_time, id, status and the other numeric keys)
     * despite its campaignId label; the boxed Integer type matches the nullable Int? locals.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
            "campaignId")

    private val campaignLinkAdapter: JsonAdapter<CampaignLink> =
            moshi.adapter<CampaignLink>(CampaignLink::class.java, emptySet(), "campaignLink")

    private val captionAdapter: JsonAdapter<Caption> = moshi.adapter<Caption>(Caption::class.java,
            emptySet(), "caption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "description")

    private val exampleAdapter: JsonAdapter<Example> = moshi.adapter<Example>(Example::class.java,
            emptySet(), "example")

    private val hashTagsAdapter: JsonAdapter<HashTags> = moshi.adapter<HashTags>(HashTags::class.java,
            emptySet(), "hashTags")

    private val otherRulesAdapter: JsonAdapter<OtherRules> =
            moshi.adapter<OtherRules>(OtherRules::class.java, emptySet(), "otherRules")

    private val photoInstructionsAdapter: JsonAdapter<PhotoInstructions> =
            moshi.adapter<PhotoInstructions>(PhotoInstructions::class.java, emptySet(),
            "photoInstructions")

    private val productPurchaseLinkAdapter: JsonAdapter<ProductPurchaseLink> =
            moshi.adapter<ProductPurchaseLink>(ProductPurchaseLink::class.java, emptySet(),
            "productPurchaseLink")

    private val productReviewLinkAdapter: JsonAdapter<ProductReviewLink> =
            moshi.adapter<ProductReviewLink>(ProductReviewLink::class.java, emptySet(),
            "productReviewLink")

    /**
     * Element type is the boxed java.lang.Integer, so the list holds boxed values; only
     * proof_allowed uses it.
     */
    private val listOfIntegerAdapter: JsonAdapter<List<Int>> =
            moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
            Integer::class.javaObjectType), emptySet(), "proofAllowed")

    private val readThisAdapter: JsonAdapter<ReadThis> = moshi.adapter<ReadThis>(ReadThis::class.java,
            emptySet(), "readThis")

    private val surveyLinkAdapter: JsonAdapter<SurveyLink> = moshi.adapter<SurveyLink>(SurveyLink::class.java,
            emptySet(), "surveyLink")

    private val tagsAdapter: JsonAdapter<Tags> = moshi.adapter<Tags>(Tags::class.java, emptySet(), "tags")

    private val termsAdapter: JsonAdapter<Terms> = moshi.adapter<Terms>(Terms::class.java, emptySet(),
            "terms")

    @Volatile
    private var constructorRef: Constructor<Step>? = null

    /**
     * No key is required: an absent key leaves its local null, and no required-field check runs. A
     * repeated key overwrites the earlier value, because each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): Step {
        // Bit mask for the defaults constructor: -1 sets all 32 bits, and only bit 28, the 29th
        // parameter (isPaused), is ever cleared.
        var mask0 = -1
        var autoRejectionDays: Any? = null
        var autoRejectionHours: Any? = null
        var brief: Brief? = null
        var campaignId: Int? = null
        var campaignLink: CampaignLink? = null
        var caption: Caption? = null
        var createdTime: Int? = null
        var deliverableType: Int? = null
        var description: String? = null
        var endDate: Int? = null
        var example: Example? = null
        var hashTags: HashTags? = null
        var id: Int? = null
        var otherRules: OtherRules? = null
        var photoInstructions: PhotoInstructions? = null
        var productPurchaseLink: ProductPurchaseLink? = null
        var productReviewLink: ProductReviewLink? = null
        var proofAllowed: List<Int>? = null
        var proofRequired: Int? = null
        var readThis: ReadThis? = null
        var sortOrder: Int? = null
        var startDate: Int? = null
        var status: Int? = null
        var surveyLink: SurveyLink? = null
        var tags: Tags? = null
        var taskDetailId: Int? = null
        var terms: Terms? = null
        var updatedTime: Int? = null
        var isPaused: Int? = null
        // Throws if the current token does not start an object, so a JSON array or null here fails
        // instead of returning a Step.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the next name when it matches the table; on -1 the name is still
            // pending and is skipped in the -1 branch.
            when (reader.selectName(options)) {
            0 -> autoRejectionDays = autoRejectionDaysAdapter.fromJson(reader)
            // Hours reuse the days adapter, since both are read as Any?.
            1 -> autoRejectionHours = autoRejectionDaysAdapter.fromJson(reader)
            2 -> brief = briefAdapter.fromJson(reader)
            3 -> campaignId = intAdapter.fromJson(reader)
            4 -> campaignLink = campaignLinkAdapter.fromJson(reader)
            5 -> caption = captionAdapter.fromJson(reader)
            6 -> createdTime = intAdapter.fromJson(reader)
            7 -> deliverableType = intAdapter.fromJson(reader)
            8 -> description = stringAdapter.fromJson(reader)
            9 -> endDate = intAdapter.fromJson(reader)
            10 -> example = exampleAdapter.fromJson(reader)
            11 -> hashTags = hashTagsAdapter.fromJson(reader)
            12 -> id = intAdapter.fromJson(reader)
            13 -> otherRules = otherRulesAdapter.fromJson(reader)
            14 -> photoInstructions = photoInstructionsAdapter.fromJson(reader)
            15 -> productPurchaseLink = productPurchaseLinkAdapter.fromJson(reader)
            16 -> productReviewLink = productReviewLinkAdapter.fromJson(reader)
            17 -> proofAllowed = listOfIntegerAdapter.fromJson(reader)
            18 -> proofRequired = intAdapter.fromJson(reader)
            19 -> readThis = readThisAdapter.fromJson(reader)
            20 -> sortOrder = intAdapter.fromJson(reader)
            21 -> startDate = intAdapter.fromJson(reader)
            22 -> status = intAdapter.fromJson(reader)
            23 -> surveyLink = surveyLinkAdapter.fromJson(reader)
            24 -> tags = tagsAdapter.fromJson(reader)
            25 -> taskDetailId = intAdapter.fromJson(reader)
            26 -> terms = termsAdapter.fromJson(reader)
            27 -> updatedTime = intAdapter.fromJson(reader)
            28 -> {
              isPaused = intAdapter.fromJson(reader)
              // Clear bit 28: isPaused was present, so its default is not used.
              mask0 = mask0 and 0xefffffff.toInt()
            }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Discards the whole value, nested objects and arrays included, so unknown keys never
            // make parsing fail.
            reader.skipValue()
          }
        }
        }
        reader.endObject()
        // Worked numbers: with is_paused present, -1 and 0xefffffff yields 0xefffffff and the
        // direct call runs; without it mask0 stays -1, the test fails and the reflective branch
        // runs.
        if (mask0 == 0xefffffff.toInt()) {
            // The JSON key "id" feeds the stepId parameter; isPaused is the parsed value, which
            // can be null if the payload gave null.
            return Step(
                    autoRejectionDays = autoRejectionDays,
                    autoRejectionHours = autoRejectionHours,
                    brief = brief,
                    campaignId = campaignId,
                    campaignLink = campaignLink,
                    caption = caption,
                    createdTime = createdTime,
                    deliverableType = deliverableType,
                    description = description,
                    endDate = endDate,
                    example = example,
                    hashTags = hashTags,
                    stepId = id,
                    otherRules = otherRules,
                    photoInstructions = photoInstructions,
                    productPurchaseLink = productPurchaseLink,
                    productReviewLink = productReviewLink,
                    proofAllowed = proofAllowed,
                    proofRequired = proofRequired,
                    readThis = readThis,
                    sortOrder = sortOrder,
                    startDate = startDate,
                    status = status,
                    surveyLink = surveyLink,
                    tags = tags,
                    taskDetailId = taskDetailId,
                    terms = terms,
                    updatedTime = updatedTime,
                    isPaused = isPaused
            )
        } else {
            // Missing isPaused: go through the synthetic defaults constructor with the mask.
            val localConstructor: Constructor<Step> = this.constructorRef
                    ?: Step::class.java.getDeclaredConstructor(Any::class.java, Any::class.java,
                    Brief::class.java, Int::class.javaObjectType, CampaignLink::class.java, Caption::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Example::class.java, HashTags::class.java,
                    Int::class.javaObjectType, OtherRules::class.java, PhotoInstructions::class.java,
                    ProductPurchaseLink::class.java, ProductReviewLink::class.java, List::class.java,
                    Int::class.javaObjectType, ReadThis::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, SurveyLink::class.java,
                    Tags::class.java, Int::class.javaObjectType, Terms::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up parameter list exactly: the 29 fields in declaration
            // order, then mask0, then null for the DEFAULT_CONSTRUCTOR_MARKER slot; adding or
            // reordering a Step parameter means updating both lists.
            return localConstructor.newInstance(
                    autoRejectionDays,
                    autoRejectionHours,
                    brief,
                    campaignId,
                    campaignLink,
                    caption,
                    createdTime,
                    deliverableType,
                    description,
                    endDate,
                    example,
                    hashTags,
                    id,
                    otherRules,
                    photoInstructions,
                    productPurchaseLink,
                    productReviewLink,
                    proofAllowed,
                    proofRequired,
                    readThis,
                    sortOrder,
                    startDate,
                    status,
                    surveyLink,
                    tags,
                    taskDetailId,
                    terms,
                    updatedTime,
                    isPaused,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes keys in the same order as the options table, each through the adapter used to read
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: Step?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names here are literal strings repeated from the options table, so renaming a JSON
        // key means changing both places.
        writer.name("auto_rejection_days")
        autoRejectionDaysAdapter.toJson(writer, value_.autoRejectionDays)
        writer.name("auto_rejection_hours")
        autoRejectionDaysAdapter.toJson(writer, value_.autoRejectionHours)
        writer.name("brief")
        briefAdapter.toJson(writer, value_.brief)
        writer.name("campaign_id")
        intAdapter.toJson(writer, value_.campaignId)
        writer.name("campaign_link")
        campaignLinkAdapter.toJson(writer, value_.campaignLink)
        writer.name("caption")
        captionAdapter.toJson(writer, value_.caption)
        writer.name("created_time")
        intAdapter.toJson(writer, value_.createdTime)
        writer.name("deliverable_type")
        intAdapter.toJson(writer, value_.deliverableType)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("end_date")
        intAdapter.toJson(writer, value_.endDate)
        writer.name("example")
        exampleAdapter.toJson(writer, value_.example)
        writer.name("hash_tags")
        hashTagsAdapter.toJson(writer, value_.hashTags)
        writer.name("id")
        // stepId is written under "id", mirroring how fromJson fills stepId from "id".
        intAdapter.toJson(writer, value_.stepId)
        writer.name("other_rules")
        otherRulesAdapter.toJson(writer, value_.otherRules)
        writer.name("photo_instructions")
        photoInstructionsAdapter.toJson(writer, value_.photoInstructions)
        writer.name("product_purchase_link")
        productPurchaseLinkAdapter.toJson(writer, value_.productPurchaseLink)
        writer.name("product_review_link")
        productReviewLinkAdapter.toJson(writer, value_.productReviewLink)
        writer.name("proof_allowed")
        listOfIntegerAdapter.toJson(writer, value_.proofAllowed)
        writer.name("proof_required")
        intAdapter.toJson(writer, value_.proofRequired)
        writer.name("read_this")
        readThisAdapter.toJson(writer, value_.readThis)
        writer.name("sort_order")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("start_date")
        intAdapter.toJson(writer, value_.startDate)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("survey_link")
        surveyLinkAdapter.toJson(writer, value_.surveyLink)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("task_detail_id")
        intAdapter.toJson(writer, value_.taskDetailId)
        writer.name("terms")
        termsAdapter.toJson(writer, value_.terms)
        writer.name("updated_time")
        intAdapter.toJson(writer, value_.updatedTime)
        writer.name("is_paused")
        intAdapter.toJson(writer, value_.isPaused)
        writer.endObject()
    }

    /**
     * A capacity of 26 matches the length of "GeneratedJsonAdapter(Step)" (21 + 4 + 1 characters),
     * so the builder never grows.
     */
    override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Step").append(')') }
}
