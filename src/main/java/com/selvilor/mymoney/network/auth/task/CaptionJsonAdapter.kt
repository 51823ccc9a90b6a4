/*
 * Converts Caption to and from a JSON object holding html and instructions; the two delegate
 * adapters are resolved from Moshi once when the adapter is built, unknown keys are skipped while
 * reading, and toJson hands both names to the writer every time.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CaptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Caption>() {
    /**
     * selectName returns 0 for html, 1 for instructions and -1 otherwise; the when branches rely
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "instructions")

    /**
     * html keeps whatever JSON it holds; numbers become Double, so 3 reads as 3.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "html")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "instructions")

    override fun fromJson(reader: JsonReader): Caption {
        // Missing keys stay null; a duplicate key overwrites the first.
        var html: Any? = null
        var instructions: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> html = nullableAnyAdapter.fromJson(reader)
                1 -> instructions = nullableListOfNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Caption(
            html = html,
            instructions = instructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Caption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableAnyAdapter.toJson(writer, value_.html)
        writer.name("instructions")
        nullableListOfNullableStringAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    /**
     * 29 covers the 21-character prefix, 7 for Caption and the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Caption").append(')')
    }
}
