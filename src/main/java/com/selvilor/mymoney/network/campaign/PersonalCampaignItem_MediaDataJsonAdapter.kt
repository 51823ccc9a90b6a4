/*
 * Converts PersonalCampaignItem.MediaData to and from JSON for Moshi. fromJson reads six known
 * keys by their index in the options table and skips any others. It hands the nested
 * media_description object to the adapter that Moshi resolves for ContentData. toJson writes the
 * same six keys in the same order.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PersonalCampaignItem_MediaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalCampaignItem.MediaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "media_description", "media_type", "media_url", "status_id", "thumbnail")

  /**
   * Shared by description, media_url and thumbnail, which are all read as nullable strings.
   */
  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Nested ContentData values are parsed and written entirely by this delegate.
   */
  private val mediaDescriptionAdapter: JsonAdapter<PersonalCampaignItem.ContentData?> =
      moshi.adapter(PersonalCampaignItem.ContentData::class.java, emptySet(), "mediaDescription")

  /**
   * A boxed Int is used so that an absent or null media_type stays null instead of becoming zero.
   */
  private val mediaTypeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mediaType")

  private val statusIdAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "statusId")

  /**
   * No presence mask is kept here: each missing key is passed to the constructor as an explicit
   * null, so constructor defaults are never used.
   */
  public override fun fromJson(reader: JsonReader): PersonalCampaignItem.MediaData {
    var description: String? = null
    var mediaDescription: PersonalCampaignItem.ContentData? = null
    var mediaType: Int? = null
    var mediaUrl: String? = null
    var statusId: List<String>? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = descriptionAdapter.fromJson(reader)
        1 -> mediaDescription = mediaDescriptionAdapter.fromJson(reader)
        2 -> mediaType = mediaTypeAdapter.fromJson(reader)
        3 -> mediaUrl = descriptionAdapter.fromJson(reader)
        // status_id is read as a JSON array of strings or null; any other shape makes the list
        // adapter throw.
        4 -> statusId = statusIdAdapter.fromJson(reader)
        5 -> thumbnail = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonalCampaignItem.MediaData(
        description = description,
        mediaDescription = mediaDescription,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        statusId = statusId,
        thumbnail = thumbnail
    )
  }

  /**
   * Passing null throws at once; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: PersonalCampaignItem.MediaData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("media_description")
    mediaDescriptionAdapter.toJson(writer, value.mediaDescription)
    writer.name("media_type")
    mediaTypeAdapter.toJson(writer, value.mediaType)
    writer.name("media_url")
    descriptionAdapter.toJson(writer, value.mediaUrl)
    writer.name("status_id")
    statusIdAdapter.toJson(writer, value.statusId)
    writer.name("thumbnail")
    descriptionAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.MediaData")
      append(')')
  }
}
