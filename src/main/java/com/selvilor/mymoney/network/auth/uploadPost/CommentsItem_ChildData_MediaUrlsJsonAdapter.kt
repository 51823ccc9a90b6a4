/*
 * Maps CommentsItem.ChildData.MediaUrls to and from an empty JSON object. Reading skips every
 * entry and returns a MediaUrls built with no arguments. Writing always produces {}.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData.MediaUrls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentsItem_ChildData_MediaUrlsJsonAdapter(moshi: Moshi): JsonAdapter<MediaUrls>(){
  /**
   * With no names listed, selectName returns -1 for every key, so only the skip branch ever runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): MediaUrls {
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
    return MediaUrls()
  }

  override fun toJson(writer: JsonWriter, value_: MediaUrls?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * 21 characters + 32 for "CommentsItem.ChildData.MediaUrls" + 1 for ')' = 54.
   */
  override fun toString(): String =  buildString(54) {
    append("GeneratedJsonAdapter(").append("CommentsItem.ChildData.MediaUrls").append(')') 
  }
}
