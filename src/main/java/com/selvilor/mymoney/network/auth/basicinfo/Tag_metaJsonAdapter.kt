/*
 * Converts Tag_meta to and from JSON with Moshi, and it handles only the image key through a
 * nullable string adapter. Unknown keys are skipped when reading. Writing names the image key and
 * delegates its value.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class Tag_metaJsonAdapter(moshi: Moshi) : JsonAdapter<Tag_meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

  /**
   * The capacity of 30 matches the output: 21 prefix characters, 8 for Tag_meta and one
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(").append("Tag_meta")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): Tag_meta {
    // A missing image key leaves this null, so the result equals Tag_meta() with its default.
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tag_meta(
        image
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tag_meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

}
