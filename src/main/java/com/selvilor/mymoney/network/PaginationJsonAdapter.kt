/*
 * Converts Pagination to and from JSON with keys createdTime, id and userid. Every field is
 * nullable, so fromJson never fails on a missing key and calls the constructor directly. toJson
 * writes all three keys in a fixed order.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("createdTime", "id", "userid")

  /**
   * This one String adapter serves all three fields; createdTime is only the name passed to the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdTime")

  override fun fromJson(reader: JsonReader): Pagination {
    var createdTime: String? = null
    var id: String? = null
    var userid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears more than once, the later value overwrites the earlier one.
        0 -> createdTime = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> userid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input leave their variable null; for example, {"id":"7"} gives null
    // createdTime and userid.
    return Pagination(
        createdTime = createdTime,
        id = id,
        userid = userid
    )
  }

  override fun toJson(writer: JsonWriter, value: Pagination?) {
    // Null values are rejected here; wrapping the adapter with nullSafe() handles them before this
    // method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdTime")
    stringAdapter.toJson(writer, value.createdTime)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("userid")
    stringAdapter.toJson(writer, value.userid)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Pagination").append(')')
    }
}
