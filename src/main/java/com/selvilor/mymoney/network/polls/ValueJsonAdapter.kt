/*
 * Converts Value to and from a JSON object whose single name user_id maps to userId. fromJson
 * skips unknown names, rejects an explicit null and throws if user_id never appears. toJson
 * refuses a null object and writes user_id.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValueJsonAdapter(moshi: Moshi) : JsonAdapter<Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    override fun fromJson(reader: JsonReader): Value {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = this.stringAdapter.fromJson(reader)
                    // Thrown in the middle of the object, naming both the property and the JSON
                    // name, so a null user_id fails before the rest is read.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // With duplicate user_id entries the last one wins; a missing user_id is only detected
        // here, after endObject.
        return Value(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Value?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * 27 is the exact result length: 21 characters of prefix, 5 for Value and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Value").append(')') }
}
