/*
 * Maps RepliesItem.MediaUrls to and from an empty JSON object. options holds no names, so
 * selectName returns -1 for every key, and each key is skipped together with its value. toJson
 * always writes {}.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RepliesItem_MediaUrlsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepliesItem.MediaUrls>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("RepliesItem.MediaUrls").append(')')
          }

  override fun fromJson(reader: JsonReader): RepliesItem.MediaUrls {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with no arguments, so nothing the JSON object held has any effect on the result.
    return RepliesItem.MediaUrls()
  }

  override fun toJson(writer: JsonWriter, value_: RepliesItem.MediaUrls?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
