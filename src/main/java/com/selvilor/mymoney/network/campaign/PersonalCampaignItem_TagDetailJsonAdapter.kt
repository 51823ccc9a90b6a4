/*
 * Reads and writes PersonalCampaignItem.TagDetail as a JSON object with three string keys, tag_id,
 * tag_image and tag_name. Each value is collected into a local before the constructor is called
 * once the object ends.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalCampaignItem_TagDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalCampaignItem.TagDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "tag_image", "tag_name")

  /**
   * One String adapter serves all three keys; a key missing from the JSON leaves its property
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tagId")

  override fun fromJson(reader: JsonReader): PersonalCampaignItem.TagDetail {
    reader.beginObject()
    var tagId: String? = null
    var tagImage: String? = null
    var tagName: String? = null
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> tagId = stringAdapter.fromJson(reader) 
        1 -> tagImage = stringAdapter.fromJson(reader) 
        2 -> tagName = stringAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonalCampaignItem.TagDetail(
        tagId = tagId,
        tagImage = tagImage,
        tagName = tagName
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonalCampaignItem.TagDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_id")
    stringAdapter.toJson(writer, value_.tagId)
    writer.name("tag_image")
    stringAdapter.toJson(writer, value_.tagImage)
    writer.name("tag_name")
    stringAdapter.toJson(writer, value_.tagName)
    writer.endObject()
  }

  /**
   * Capacity 52 is exact: 21 characters for "GeneratedJsonAdapter(", 30 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.TagDetail").append(')')
  }
}
