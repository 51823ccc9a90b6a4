/*
 * Moshi adapter for BaseDataError. fromJson walks one JSON object, sends the "missing_fields"
 * value to a List<String> adapter and skips every other key. toJson writes that single field back.
 * The list adapter is obtained once from the Moshi instance at construction.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaseDataErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseDataError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("missing_fields")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "missingFields")

  override fun fromJson(reader: JsonReader): BaseDataError {
    var missingFields: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any unknown key; a repeated
      // "missing_fields" key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> missingFields = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves missingFields null.
    return BaseDataError(
        missingFields
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseDataError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("missing_fields")
    listOfStringAdapter.toJson(writer, value_.missingFields)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BaseDataError").append(')')
  }
}
