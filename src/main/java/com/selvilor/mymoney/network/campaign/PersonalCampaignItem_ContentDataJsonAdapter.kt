/*
 * Converts campaign content objects between JSON and PersonalCampaignItem.ContentData for Moshi.
 * fromJson matches each key against the options table by index and reads its value with one of
 * three delegate adapters. It skips unknown keys. toJson writes all seven keys in the same order.
 * The three trailing list fields are not constructor arguments, so they are assigned on the built
 * object afterwards.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PersonalCampaignItem_ContentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalCampaignItem.ContentData>() {
  /**
   * The index positions here are the numbers matched in fromJson, so reordering these names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("html", "instructions", "text",
      "downloading", "reasons", "group_id_list", "group_name_list")

  /**
   * Shared by the html and text keys, which are both read as nullable strings.
   */
  private val htmlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "html")

  /**
   * Also reused for reasons, group_id_list and group_name_list.
   */
  private val instructionsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "instructions")

  private val downloadingAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "downloading")

  /**
   * Any key missing from the input leaves its local at null, and a repeated key keeps the last
   * value read.
   */
  public override fun fromJson(reader: JsonReader): PersonalCampaignItem.ContentData {
    var html: String? = null
    var instructions: List<String>? = null
    var text: String? = null
    var downloading: Boolean? = null
    var reasons: List<String?>? = null
    var groupIdList: List<String?>? = null
    var groupNameList: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> html = htmlAdapter.fromJson(reader)
        1 -> instructions = instructionsAdapter.fromJson(reader)
        2 -> text = htmlAdapter.fromJson(reader)
        3 -> downloading = downloadingAdapter.fromJson(reader)
        4 -> reasons = instructionsAdapter.fromJson(reader)
        5 -> groupIdList = instructionsAdapter.fromJson(reader)
        6 -> groupNameList = instructionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonalCampaignItem.ContentData(
        html = html,
        instructions = instructions,
        text = text,
        downloading = downloading
    ).also {
      // filterNotNull drops null elements, so a JSON list ["a", null] becomes ["a"]; a missing or
      // null list stays null.
      it.reasons = reasons?.filterNotNull()
      it.groupIdList = groupIdList?.filterNotNull(); it.groupNameList = groupNameList?.filterNotNull()
    }
  }

  /**
   * A name is written for every field even when its value is null; whether those nulls appear in
   * the output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: PersonalCampaignItem.ContentData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html")
    htmlAdapter.toJson(writer, value.html)
    writer.name("instructions")
    instructionsAdapter.toJson(writer, value.instructions)
    writer.name("text")
    htmlAdapter.toJson(writer, value.text)
    writer.name("downloading")
    downloadingAdapter.toJson(writer, value.downloading)
    writer.name("reasons")
    instructionsAdapter.toJson(writer, value.reasons)
    writer.name("group_id_list")
    instructionsAdapter.toJson(writer, value.groupIdList)
    writer.name("group_name_list")
    instructionsAdapter.toJson(writer, value.groupNameList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.ContentData")
      append(')')
  }
}
