/*
 * Converts between a JSON object with the keys "name", "task_image" and "task_type" and
 * PersonalCampaignItem.TaskType, reading and writing all three through one shared String adapter.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalCampaignItem_TaskTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalCampaignItem.TaskType>() {
  /**
   * selectName returns indices 0 to 2 in this order, and the when branches in fromJson depend on
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "task_image", "task_type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 51 is the exact length of "GeneratedJsonAdapter(PersonalCampaignItem.TaskType)".
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.TaskType").append(')')
  }

  override fun fromJson(reader: JsonReader): PersonalCampaignItem.TaskType {
    var name: String? = null
    var taskImage: String? = null
    var taskType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, a repeated key keeps its last value, and absent keys leave their
      // field null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> taskImage = stringAdapter.fromJson(reader)
        2 -> taskType = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // All three fields are passed explicitly, so no defaults mask or reflective constructor is
    // needed here.
    return PersonalCampaignItem.TaskType(
        name = name,
        taskImage = taskImage,
        taskType = taskType
    )
  }

  /**
   * Every key is written even when its value is null, while a null TaskType itself throws unless
   * this adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PersonalCampaignItem.TaskType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("task_image")
    stringAdapter.toJson(writer, value_.taskImage)
    writer.name("task_type")
    stringAdapter.toJson(writer, value_.taskType)
    writer.endObject()
  }
}
