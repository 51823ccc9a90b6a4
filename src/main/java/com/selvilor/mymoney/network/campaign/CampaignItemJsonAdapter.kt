/*
 * Converts CampaignItem objects to and from JSON with Moshi, mapping thirty JSON keys onto the
 * item's constructor parameters. The constructor builds one child adapter per value type from the
 * Moshi instance, and both directions reuse them. fromJson reads keys in any order into locals and
 * records in a bit mask which keys appeared. It then builds the item through the primary
 * constructor when every key was seen. Otherwise it uses Kotlin's defaults-taking constructor,
 * found by reflection and cached, so parameters whose keys were absent fall back to CampaignItem's
 * default arguments. toJson writes all thirty keys back in one fixed order.
 */
package com.selvilor.mymoney.network.campaign

import com.selvilor.mymoney.network.polls.PollItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve many reads
 * and writes.
 */
class CampaignItemJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignItem>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's when branches
     * and mask bits rely on it: "id" is 0 and bit 0, "showPollHeading" is 29 and bit 29.
     * Reordering or inserting a name would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "brand_id",
            "brand_image_url", "brand_name", "campaign_id", "campaign_name", "campaign_status",
            "description", "end_time", "extended_submission_time", "image_url",
            "campaign_image_url", "is_active", "max_slots", "name", "name_slug", "reimbursement",
            "slot_available", "start_time", "terms", "total_payout", "user_id", "task_types",
            "min_amount", "max_amount", "itemType", "userName", "pollData", "showPollHeading")
    /**
     * One String adapter is shared by all thirteen nullable string fields; only the non-null
     * userName gets its own.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")
    /**
     * Shared by amount, reimbursement, min_amount and max_amount, all read as nullable boxed
     * doubles.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "amount")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "brandId")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "endTime")
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "totalPayout")


    /**
     * Built for the parameterized type List<PersonalCampaignItem.TaskType>, so elements are
     * decoded by whatever adapter Moshi has for TaskType.
     */
    private val taskTypesListAdapter: JsonAdapter<List<PersonalCampaignItem.TaskType>> =
            moshi.adapter<List<PersonalCampaignItem.TaskType>>(Types.newParameterizedType(
                    List::class.java,
                    PersonalCampaignItem.TaskType::class.java),
                    emptySet(),
                    "task_types")
                    as JsonAdapter<List<PersonalCampaignItem.TaskType>>


    /**
     * Looked up for the primitive int type because itemType is a non-null Int in CampaignItem.
     * fromJson turns a JSON null under this key into an error instead of a value.
     */
    private val itemTypeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
    emptySet(), "itemType")
    /**
     * Kept apart from stringAdapter only so the userName branch can reject a JSON null with a
     * named error.
     */
    private val userNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "userName")

    private val pollItemAdapter: JsonAdapter<PollItem> = moshi.adapter<PollItem>(PollItem::class.java,
        emptySet(), "pollData")
    /**
     * Reads showPollHeading as a nullable boxed Boolean, so a JSON null stays null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "showPollHeading")

    // Cached constructor taking the defaults mask, used when some properties are absent
    @Volatile
    private var constructorRef: Constructor<CampaignItem>? = null

    /**
     * Returns a fully built CampaignItem or throws. Unknown keys are ignored. A duplicate key
     * overwrites the earlier value, and clearing its mask bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): CampaignItem? {
        // Starts at 0 only because it is a primitive. If "itemType" never appears, bit 26 stays
        // set and the defaults constructor replaces this placeholder with CampaignItem's own
        // default.
        var itemType = 0
        reader.beginObject()
        // Each bit cleared here marks a property that was present in the JSON
        var mask0 = -1
        var id: String? = null
        var amount: Double? = null
        var brandId: Int? = null
        var brandImageUrl: String? = null
        var brandName: String? = null
        var campaignId: Int? = null
        var campaignName: String? = null
        var campaignStatus: Int? = null
        var description: String? = null
        var endTime: Long? = null
        var extendedSubmissionTime: String? = null

        var imageUrl: String? = null
        var campaignImageUrl: String? = null
        var isActive: Int? = null
        var maxSlots: Int? = null
        var name: String? = null
        var nameSlug: String? = null
        var reimbursement: Double? = null
        var slotAvailable: String? = null
        var startTime: Long? = null
        var terms: String? = null
        var totalPayout: Float? = null
        var userId: String? = null
        var taskTypes : List<PersonalCampaignItem.TaskType>? = null
        var minAmount: Double? = null
        var maxAmount: Double? = null
        var userName: String? = null
        var pollData: PollItem? = null
        var showPollHeading: Boolean? = null
        // Walks every key of the current object. Each known key reads its value with the matching
        // adapter before the next selectName call, so the reader stays aligned on name/value
        // pairs.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its whole value, nested objects included, must be
                    // consumed, or the next hasNext/selectName would land on the value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // Clears bit 0 for "id". Each later branch clears bit n for index n, so with
                    // only "id" and "amount" present the mask ends as 0xfffffffc.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    amount = this.doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    brandId = this.intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    brandImageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    brandName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    campaignId = this.intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    campaignName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    campaignStatus = this.intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    description = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    endTime = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    extendedSubmissionTime = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    imageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    campaignImageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    isActive = this.intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    maxSlots = this.intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    nameSlug = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    reimbursement = this.doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    slotAvailable = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    startTime = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    terms = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    totalPayout = this.floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    userId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    taskTypes = this.taskTypesListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    minAmount = this.doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    maxAmount = this.doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    // A present but null itemType is rejected here, because the primitive
                    // parameter cannot take null. An absent key is handled through the mask
                    // instead.
                    itemType = this.itemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    // As with itemType, a JSON null is an error, while a missing key leaves
                    // userName null and bit 27 set.
                    userName = this.userNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "userName", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    pollData = this.pollItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    showPollHeading = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 29 are the thirty keys and bits 30 and 31 are never cleared, so 0xc0000000
        // means every key was seen. For example, -1 with all thirty low bits cleared is exactly
        // 0xc0000000.
        if (mask0 == 0xc0000000.toInt()) {
            // Reaching this branch means bit 27 was cleared, and that branch throws on null, so
            // userName holds a non-null value when the cast runs.
            return CampaignItem(id
                    , amount
                    , brandId
                    , brandImageUrl
                    , brandName
                    , campaignId
                    , campaignName
                    , campaignStatus
                    , description
                    , endTime
                    , extendedSubmissionTime
                    , imageUrl
                    , campaignImageUrl
                    , isActive
                    , maxSlots
                    , name
                    , nameSlug
                    , reimbursement
                    , slotAvailable
                    , startTime
                    , terms
                    , totalPayout
                    , userId
                    , taskTypes
                    , minAmount
                    , maxAmount
                    , itemType
                    , userName as String
                    , pollData
                    , showPollHeading)
        }
        // The parameter list mirrors the thirty properties in order, with the primitive int for
        // itemType, followed by the int mask and the DefaultConstructorMarker. Any change to
        // CampaignItem's constructor must be matched here. The lookup runs once and is stored;
        // concurrent first calls may each look it up, and the last write is kept.
        val localConstructor: Constructor<CampaignItem> = this.constructorRef
                ?: CampaignItem::class.java.getDeclaredConstructor(String::class.java,
                        Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        String::class.java, Double::class.javaObjectType, String::class.java,
                        Long::class.javaObjectType, String::class.java, Float::class.javaObjectType,
                        String::class.java, List::class.java, Double::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
                        PollItem::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with defaults, one set bit
        // per absent key. The trailing null fills the marker slot. With only "id" and "amount"
        // present, bits 2 to 29 stay set, so those twenty-eight parameters take their defaults.
        return localConstructor.newInstance(id
                , amount
                , brandId
                , brandImageUrl
                , brandName
                , campaignId
                , campaignName
                , campaignStatus
                , description
                , endTime
                , extendedSubmissionTime
                , imageUrl
                , campaignImageUrl
                , isActive
                , maxSlots
                , name
                , nameSlug
                , reimbursement
                , slotAvailable
                , startTime
                , terms
                , totalPayout
                , userId
                , taskTypes
                , minAmount
                , maxAmount
                , itemType
                , userName
                , pollData
                , showPollHeading
                , mask0
                , null)
    }

    /**
     * Writes every key, including those whose property is null, in the same order as the options
     * list. Output read back by fromJson therefore takes the all-present branch.
     */
    override fun toJson(writer: JsonWriter, item: CampaignItem?) {
        if (item == null) {
            // Rejects a null item outright; callers that need to write null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, item.id)
            writer.name("amount")
            this.doubleAdapter.toJson(writer, item.amount)
            writer.name("brand_id")
            this.intAdapter.toJson(writer, item.brandId)
            writer.name("brand_image_url")
            this.stringAdapter.toJson(writer, item.brandImageUrl)
            writer.name("brand_name")
            this.stringAdapter.toJson(writer, item.brandName)
            writer.name("campaign_id")
            this.intAdapter.toJson(writer, item.campaignId)
            writer.name("campaign_name")
            this.stringAdapter.toJson(writer, item.campaignName)
            writer.name("campaign_status")
            this.intAdapter.toJson(writer, item.campaignStatus)
            writer.name("description")
            this.stringAdapter.toJson(writer, item.description)
            writer.name("end_time")
            this.longAdapter.toJson(writer, item.endTime)
            writer.name("extended_submission_time")
            this.stringAdapter.toJson(writer, item.extendedSubmissionTime)
            writer.name("image_url")
            this.stringAdapter.toJson(writer, item.imageUrl)
            writer.name("campaign_image_url")
            this.stringAdapter.toJson(writer, item.campaignImageUrl)
            writer.name("is_active")
            this.intAdapter.toJson(writer, item.isActive)
            writer.name("max_slots")
            this.intAdapter.toJson(writer, item.maxSlots)
            writer.name("name")
            this.stringAdapter.toJson(writer, item.name)
            writer.name("name_slug")
            this.stringAdapter.toJson(writer, item.nameSlug)
            writer.name("reimbursement")
            this.doubleAdapter.toJson(writer, item.reimbursement)
            writer.name("slot_available")
            this.stringAdapter.toJson(writer, item.slotAvailable)
            writer.name("start_time")
            this.longAdapter.toJson(writer, item.startTime)
            writer.name("terms")
            this.stringAdapter.toJson(writer, item.terms)
            writer.name("total_payout")
            this.floatAdapter.toJson(writer, item.totalPayout)
            writer.name("user_id")
            this.stringAdapter.toJson(writer, item.userId)
            writer.name("task_types")
            this.taskTypesListAdapter.toJson(writer, item.taskTypes)
            writer.name("min_amount")
            this.doubleAdapter.toJson(writer, item.minAmount)
            writer.name("max_amount")
            this.doubleAdapter.toJson(writer, item.maxAmount)
            writer.name("itemType")
            // Uses the primitive-int adapter so itemType is always written as a number.
            this.itemTypeAdapter.toJson(writer, item.itemType)
            writer.name("userName")
            this.userNameAdapter.toJson(writer, item.userName)
            writer.name("pollData")
            this.pollItemAdapter.toJson(writer, item.pollData)
            writer.name("showPollHeading")
            this.booleanAdapter.toJson(writer, item.showPollHeading)
            writer.endObject()
        }
    }

    /**
     * The capacity 34 equals the length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "CampaignItem" is 12, and ")" is 1.
     */
    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("CampaignItem").append(')')
                .toString()
    }
}
