/*
 * Converts a StepsList to and from a JSON object with snake_case keys. fromJson walks the object's
 * members once, matches each name by position against the options table, and hands its value to an
 * adapter held in a field. The StepsList is built only after the closing brace is read. toJson
 * writes all seventeen keys in a fixed order through the same adapters. Every adapter is fetched
 * from the Moshi instance once, at construction, and reused: one Int adapter serves every numeric
 * field and one String adapter every text field.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class StepsListJsonAdapter(moshi: Moshi) : JsonAdapter<StepsList>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must keep this order; for example "status" is twelfth from zero and lands in branch
     * 12.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "brand_detail", "campaign_id", "campaign_image_url",
            "campaign_name", "created_time", "deliverable_type",
            "enabled", "end_date", "id", "name", "sort_order",
            "start_date", "status", "steps", "tag_lists", "task_type",
            "updated_time")

    /**
     * The third argument is only a field name for Moshi's messages if no adapter can be found; it
     * does not bind the adapter to that field.
     */
    private val brandDetailAdapter: JsonAdapter<BrandDetail?> =
        moshi.adapter(BrandDetail::class.java, emptySet(), "brandDetail")

    /**
     * The boxed Integer type matches the nullable Int? fields. This single adapter reads and
     * writes campaign_id, created_time, deliverable_type, enabled, end_date, id, sort_order,
     * start_date, status and updated_time, despite the name passed here.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "campaignId")

    /**
     * Shared by campaign_image_url, campaign_name and name.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "campaignImageUrl")

    /**
     * A parameterized List<Step> type is needed because List::class.java alone carries no element
     * type, so Moshi could not pick the Step adapter.
     */
    private val stepsAdapter: JsonAdapter<List<Step>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Step::class.java), emptySet(), "steps"
    )

    private val tagListsAdapter: JsonAdapter<List<TagLists>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TagLists::class.java),
        emptySet(),
        "tagLists")

    /**
     * TaskType is decoded by whatever adapter Moshi has registered for it.
     */
    private val taskTypeAdapter: JsonAdapter<TaskType?> =
        moshi.adapter(TaskType::class.java, emptySet(), "taskType")


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StepsList {
        // Fails unless the next token opens an object, so a JSON array or null here raises an
        // error instead of returning a StepsList.
        reader.beginObject()
        // Every field starts as null and stays null when its key is absent, so a missing key and
        // an explicit JSON null give the same result.
        var brandDetail: BrandDetail? = null
        var campaignId: Int? = null
        var campaignImageUrl: String? = null
        var campaignName: String? = null
        var createdTime: Int? = null
        var deliverableType: Int? = null
        var enabled: Int? = null
        var endDate: Int? = null
        var id: Int? = null
        var name: String? = null
        var sortOrder: Int? = null
        var startDate: Int? = null
        var status: Int? = null
        var steps: List<Step>? = null
        var tagLists: List<TagLists>? = null
        var taskType: TaskType? = null
        var updatedTime: Int? = null
        // Members may come in any order; if a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            // A matched name is consumed by selectName, which leaves the reader at that member's
            // value for the adapter in the branch.
            when (reader.selectName(options)) {
                0 -> brandDetail = brandDetailAdapter.fromJson(reader)
                1 -> campaignId = integerAdapter.fromJson(reader)
                2 -> campaignImageUrl = stringAdapter.fromJson(reader)
                3 -> campaignName = stringAdapter.fromJson(reader)
                4 -> createdTime = integerAdapter.fromJson(reader)
                5 -> deliverableType = integerAdapter.fromJson(reader)
                6 -> enabled = integerAdapter.fromJson(reader)
                7 -> endDate = integerAdapter.fromJson(reader)
                8 -> id = integerAdapter.fromJson(reader)
                9 -> name = stringAdapter.fromJson(reader)
                10 -> sortOrder = integerAdapter.fromJson(reader)
                11 -> startDate = integerAdapter.fromJson(reader)
                12 -> status = integerAdapter.fromJson(reader)
                13 -> steps = stepsAdapter.fromJson(reader)
                14 -> tagLists = tagListsAdapter.fromJson(reader)
                15 -> taskType = taskTypeAdapter.fromJson(reader)
                16 -> updatedTime = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array, so the loop
                    // resumes at the next member name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues at the right token.
        reader.endObject()
        return StepsList(
            brandDetail = brandDetail,
            campaignId = campaignId,
            campaignImageUrl = campaignImageUrl,
            campaignName = campaignName,
            createdTime = createdTime,
            deliverableType = deliverableType,
            enabled = enabled,
            endDate = endDate,
            id = id,
            name = name,
            sortOrder = sortOrder,
            startDate = startDate,
            status = status,
            steps = steps,
            tagLists = tagLists,
            taskType = taskType,
            updatedTime = updatedTime)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: StepsList?) {
        // A null StepsList is rejected here; nulls can only be written when this adapter is
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null; whether the writer emits that null or
        // drops the pair depends on its serializeNulls setting.
        writer.beginObject()
        writer.name("brand_detail")
        brandDetailAdapter.toJson(writer, value_.brandDetail)
        writer.name("campaign_id")
        integerAdapter.toJson(writer, value_.campaignId)
        writer.name("campaign_image_url")
        stringAdapter.toJson(writer, value_.campaignImageUrl)
        writer.name("campaign_name")
        stringAdapter.toJson(writer, value_.campaignName)
        writer.name("created_time")
        integerAdapter.toJson(writer, value_.createdTime)
        writer.name("deliverable_type")
        integerAdapter.toJson(writer, value_.deliverableType)
        writer.name("enabled")
        integerAdapter.toJson(writer, value_.enabled)
        writer.name("end_date")
        integerAdapter.toJson(writer, value_.endDate)
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sort_order")
        integerAdapter.toJson(writer, value_.sortOrder)
        writer.name("start_date")
        integerAdapter.toJson(writer, value_.startDate)
        writer.name("status")
        integerAdapter.toJson(writer, value_.status)
        writer.name("steps")
        stepsAdapter.toJson(writer, value_.steps)
        writer.name("tag_lists")
        tagListsAdapter.toJson(writer, value_.tagLists)
        writer.name("task_type")
        taskTypeAdapter.toJson(writer, value_.taskType)
        writer.name("updated_time")
        integerAdapter.toJson(writer, value_.updatedTime)
        writer.endObject()
    }

    /**
     * Returns only a fixed label for logs and debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StepsList)"
    }
}
