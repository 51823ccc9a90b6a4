/*
 * Converts SocialProfileInterest to and from JSON with Moshi, and it handles one key,
 * interestedCampaignTags. When reading, it matches each of the object's keys against a prebuilt
 * option table. It passes the matching value to a list-of-strings adapter from the Moshi instance
 * and skips every other key. When writing, it sends that single key through the same delegate
 * adapter.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class SocialProfileInterestJsonAdapter(moshi: Moshi) : JsonAdapter<SocialProfileInterest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interestedCampaignTags")

  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "interestedCampaignTags")

  override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("SocialProfileInterest")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): SocialProfileInterest {
    // Stays null when the key is absent. If the key is repeated, the later value overwrites the
    // earlier one.
    var interestedCampaignTags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> interestedCampaignTags = listOfStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocialProfileInterest(
        interestedCampaignTags
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialProfileInterest?) {
    // A null top-level value is rejected here. It is never written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interestedCampaignTags")
    listOfStringAdapter.toJson(writer, value_.interestedCampaignTags)
    writer.endObject()
  }

}
