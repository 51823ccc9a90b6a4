/*
 * Converts between JSON objects and PersonalCampaignItem.Task by handing each field to a Moshi
 * adapter that is obtained once, when this adapter is constructed. fromJson reads the object key
 * by key into local variables and uses a bitmask to record whether isStepsVisible and is_paused
 * were present. If both were present, it calls the Task constructor directly. If either is absent,
 * it calls the Kotlin synthetic defaults constructor by reflection so those parameters take their
 * declared defaults, and it looks up that constructor on first use and caches it in
 * constructorRef. toJson writes every field under the same key names that fromJson reads.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PersonalCampaignItem_TaskJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalCampaignItem.Task>() {
  /**
   * The key order here fixes the index that selectName returns, so the when branches in fromJson
   * must stay in step with it: "brand_detail" is 0 and "is_paused" is 18.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand_detail", "campaign_id",
      "campaign_image_url", "campaign_name", "created_time", "deliverable_type", "enabled",
      "end_date", "id", "name", "sort_order", "start_date", "status", "tag_detail", "updated_time",
      "task_type", "steps", "isStepsVisible", "is_paused")

  private val brandDetailAdapter: JsonAdapter<PersonalCampaignItem.BrandDetail?> =
      moshi.adapter(PersonalCampaignItem.BrandDetail::class.java, emptySet(), "brandDetail")

  /**
   * This one adapter is shared by every Int field, so the name passed here does not tie it to
   * campaignId alone; the String, Long and TagDetail adapters are shared the same way.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "campaignId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "campaignImageUrl")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "endDate")

  private val tagDetailAdapter: JsonAdapter<PersonalCampaignItem.TagDetail?> =
      moshi.adapter(PersonalCampaignItem.TagDetail::class.java, emptySet(), "tagDetail")

  private val taskTypeAdapter: JsonAdapter<PersonalCampaignItem.TaskType?> =
      moshi.adapter(PersonalCampaignItem.TaskType::class.java, emptySet(), "taskType")

  private val listOfStepAdapter: JsonAdapter<List<PersonalCampaignItem.Step>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PersonalCampaignItem.Step::class.java), emptySet(), "steps")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isStepsVisible")

  @Volatile
  private var constructorRef: Constructor<PersonalCampaignItem.Task>? = null

  /**
   * The capacity 47 is the exact length of "GeneratedJsonAdapter(PersonalCampaignItem.Task)": 21 +
   * 25 + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.Task").append(')')
  }

  /**
   * A key not in options is skipped, a repeated key overwrites the earlier value, and a missing
   * key leaves its variable null, except that a missing isStepsVisible or is_paused makes the
   * constructor use its default.
   */
  override fun fromJson(reader: JsonReader): PersonalCampaignItem.Task {
    var brandDetail: PersonalCampaignItem.BrandDetail? = null
    var campaignId: Int? = null
    var campaignImageUrl: String? = null
    var campaignName: String? = null
    var createdTime: Int? = null
    var deliverableType: Int? = null
    var enabled: Int? = null
    var endDate: Long? = null
    var id: Int? = null
    var name: String? = null
    var sortOrder: Int? = null
    var startDate: Long? = null
    var status: Int? = null
    var tagDetail: PersonalCampaignItem.TagDetail? = null
    var updatedTime: Int? = null
    var taskType: PersonalCampaignItem.TaskType? = null
    var steps: List<PersonalCampaignItem.Step>? = null
    var isStepsVisible: Boolean? = null
    var isPaused: Int? = null
    // Bit n stands for constructor parameter n; starting at -1 sets every bit, and a set bit tells
    // the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // skipName has to come before skipValue because selectName does not consume a name it
          // fails to match.
          reader.skipName()
          reader.skipValue()
        }
        0 -> brandDetail = brandDetailAdapter.fromJson(reader)
        1 -> campaignId = intAdapter.fromJson(reader)
        2 -> campaignImageUrl = stringAdapter.fromJson(reader)
        3 -> campaignName = stringAdapter.fromJson(reader)
        4 -> createdTime = intAdapter.fromJson(reader)
        5 -> deliverableType = intAdapter.fromJson(reader)
        6 -> enabled = intAdapter.fromJson(reader)
        7 -> endDate = longAdapter.fromJson(reader)
        8 -> id = intAdapter.fromJson(reader)
        9 -> name = stringAdapter.fromJson(reader)
        10 -> sortOrder = intAdapter.fromJson(reader)
        11 -> startDate = longAdapter.fromJson(reader)
        12 -> status = intAdapter.fromJson(reader)
        13 -> tagDetail = tagDetailAdapter.fromJson(reader)
        14 -> updatedTime = intAdapter.fromJson(reader)
        15 -> taskType = taskTypeAdapter.fromJson(reader)
        16 -> steps = listOfStepAdapter.fromJson(reader)
        17 -> {
          isStepsVisible = booleanAdapter.fromJson(reader)
          // Clears bit 17, the position of isStepsVisible among the constructor parameters, even
          // when the JSON value is null, so an explicit null is passed instead of the default.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          isPaused = intAdapter.fromJson(reader)
          // Clears bit 18, the position of isPaused, so an explicit null likewise replaces the
          // default.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfff9ffff is -1 with only bits 17 and 18 cleared, meaning both keys were seen. If is_paused
    // is absent, mask0 ends as 0xfffdffff, and if both keys are absent it stays -1; in either case
    // the test fails and the reflective path supplies the defaults.
    if (mask0 == 0xfff9ffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PersonalCampaignItem.Task(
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
          tagDetail = tagDetail,
          updatedTime = updatedTime,
          taskType = taskType,
          steps = steps,
          isStepsVisible = isStepsVisible,
          isPaused = isPaused
      ) as PersonalCampaignItem.Task
    } else {
      // Reflection for default parameters
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PersonalCampaignItem.Task> =
          this.constructorRef ?: PersonalCampaignItem.Task::class.java.getDeclaredConstructor(
          PersonalCampaignItem.BrandDetail::class.java,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Long::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Long::class.javaObjectType,
          Int::class.javaObjectType,
          PersonalCampaignItem.TagDetail::class.java,
          Int::class.javaObjectType,
          PersonalCampaignItem.TaskType::class.java,
          List::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The arguments must follow the getDeclaredConstructor parameter list: the 19 fields, then
      // mask0 as the primitive int, then null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          brandDetail,
          campaignId,
          campaignImageUrl,
          campaignName,
          createdTime,
          deliverableType,
          enabled,
          endDate,
          id,
          name,
          sortOrder,
          startDate,
          status,
          tagDetail,
          updatedTime,
          taskType,
          steps,
          isStepsVisible,
          isPaused,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 19 keys in options order and passes null fields to each field adapter rather than
   * leaving the key out.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalCampaignItem.Task?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand_detail")
    brandDetailAdapter.toJson(writer, value_.brandDetail)
    writer.name("campaign_id")
    intAdapter.toJson(writer, value_.campaignId)
    writer.name("campaign_image_url")
    stringAdapter.toJson(writer, value_.campaignImageUrl)
    writer.name("campaign_name")
    stringAdapter.toJson(writer, value_.campaignName)
    writer.name("created_time")
    intAdapter.toJson(writer, value_.createdTime)
    writer.name("deliverable_type")
    intAdapter.toJson(writer, value_.deliverableType)
    writer.name("enabled")
    intAdapter.toJson(writer, value_.enabled)
    writer.name("end_date")
    longAdapter.toJson(writer, value_.endDate)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sort_order")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("start_date")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("tag_detail")
    tagDetailAdapter.toJson(writer, value_.tagDetail)
    writer.name("updated_time")
    intAdapter.toJson(writer, value_.updatedTime)
    writer.name("task_type")
    taskTypeAdapter.toJson(writer, value_.taskType)
    writer.name("steps")
    listOfStepAdapter.toJson(writer, value_.steps)
    writer.name("isStepsVisible")
    booleanAdapter.toJson(writer, value_.isStepsVisible)
    writer.name("is_paused")
    intAdapter.toJson(writer, value_.isPaused)
    writer.endObject()
  }
}
