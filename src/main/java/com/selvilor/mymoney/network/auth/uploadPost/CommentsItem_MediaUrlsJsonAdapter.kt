/*
 * Turns any JSON object into an empty CommentsItem.MediaUrls and writes it back as {}. No key is
 * read or written, so any content in the input is dropped.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentsItem_MediaUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsItem.MediaUrls>() {
  /**
   * With no names registered, selectName returns -1 for every key, so each key and its value are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): CommentsItem.MediaUrls {

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentsItem.MediaUrls()

  }

  override fun toJson(writer: JsonWriter, value: CommentsItem.MediaUrls?) {
    // A null value throws rather than writing JSON null. Callers needing null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(CommentsItem.MediaUrls)"

  }
}
