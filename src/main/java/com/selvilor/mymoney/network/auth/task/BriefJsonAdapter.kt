/*
 * Maps Brief to and from a JSON object with keys html and instructions, using two Moshi adapters
 * fetched once at construction; unknown keys are skipped on read and both names are always passed
 * to the writer.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BriefJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Brief>() {
    /**
     * Index 0 is html and 1 is instructions, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "instructions")

    /**
     * html may be any JSON shape; a number such as 2 is read back as 2.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "html")

    /**
     * Null list elements are kept as null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "instructions")

    override fun fromJson(reader: JsonReader): Brief {
        // Absent keys leave these null, and a key seen twice keeps its last value.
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
        return Brief(
            html = html,
            instructions = instructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Brief?) {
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
     * 27 is the 21-character prefix plus 5 for Brief plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Brief").append(')')
    }
}
