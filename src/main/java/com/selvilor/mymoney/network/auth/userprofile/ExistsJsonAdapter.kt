/*
 * Reads and writes Exists as JSON with Moshi, mapping account_number to a nullable string and id
 * to an Int through child adapters.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExistsJsonAdapter(moshi: Moshi) : JsonAdapter<Exists>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account_number", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "account_number")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Exists")
      .append(')') }

  override fun fromJson(reader: JsonReader): Exists {
    var accountNumber: String? = null
    // Kept nullable so that an absent id can be told apart from one that was read, and reported
    // once the object ends.
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accountNumber = stringAdapter.fromJson(reader)
        // A JSON null id throws immediately, while a missing account_number simply stays null.
        1 -> id = intAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("id", "id", reader))
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: an object holding only account_number ends with id still null. Construction then
    // throws a missing-property error instead of defaulting to 0.
    return Exists(
        account_number = accountNumber,
        id = id ?: throw (Util.missingProperty("id", "id", reader))
    )
  }

  override fun toJson(writer: JsonWriter, value: Exists?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_number")
    stringAdapter.toJson(writer, value.account_number)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
