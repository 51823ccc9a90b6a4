/*
 * Converts SocialProfileWhatsApp to and from JSON through Moshi, and it covers only the
 * whatsAppTags key. fromJson matches each key against the option table, decodes the one known key
 * with a list-of-strings adapter and skips the rest. toJson writes that key with the same adapter.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class SocialProfileWhatsAppJsonAdapter(moshi: Moshi) : JsonAdapter<SocialProfileWhatsApp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("whatsAppTags")

  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "whatsAppTags")

  /**
   * The capacity of 43 is the exact result length: a 21-character prefix, the 21-character class
   * name and one parenthesis.
   */
  override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("SocialProfileWhatsApp")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): SocialProfileWhatsApp {
    var whatsAppTags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> whatsAppTags = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Skips an unknown key and its entire value before moving to the next key. Without this,
          // the reader would be left on an unconsumed value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocialProfileWhatsApp(
        whatsAppTags
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialProfileWhatsApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("whatsAppTags")
    listOfStringAdapter.toJson(writer, value_.whatsAppTags)
    writer.endObject()
  }

}
