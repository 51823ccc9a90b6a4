/*
 * Converts HashTags to and from a JSON object whose only key is instructions; the list adapter is
 * fetched from Moshi once when this adapter is built, and other keys are skipped on read.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HashTagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashTags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("instructions")

    /**
     * Accepts null entries inside the array and keeps them as null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "instructions")

    override fun fromJson(reader: JsonReader): HashTags {
        // Null if the input lacks the key; the last value wins if it repeats.
        var instructions: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> instructions = nullableListOfNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping name then value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HashTags(
            instructions = instructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: HashTags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructions")
        nullableListOfNullableStringAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    /**
     * Capacity 30 is the 21-character prefix plus 8 for HashTags plus 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HashTags").append(')')
    }
}
