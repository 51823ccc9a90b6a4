/*
 * Converts Terms to and from a JSON object with the keys html and instructions and skips any other
 * key. Neither property has a default, so an absent key leaves null and fromJson always calls the
 * primary constructor directly.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TermsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Terms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("html", "instructions")

    /**
     * html goes through Moshi's Object adapter, so a JSON object becomes a Map, an array becomes a
     * List and a number becomes a Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "html")

    /**
     * Decodes instructions as a JSON array of strings. The Types call builds the List<String> type
     * that Moshi needs to find this adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "instructions")
    override fun fromJson(reader: JsonReader): Terms {
        var result: Terms?
        var _reader = reader
        _reader.beginObject()
        var html: Any? = null
        var instructions: List<String>? = null

        while (_reader.hasNext()) {
            // A repeated key is decoded again and the last value wins.
            when (_reader.selectName(this.options)) {
                -1 -> {
                    // unknown name, skip
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> html = this.nullableAnyAdapter.fromJson(_reader)
                1 -> {
                    instructions = this.nullableListOfStringAdapter.fromJson(_reader)
                }
            }
        }
        _reader.endObject()
        result = Terms(html, instructions)
        return result
    }

    override fun toJson(writer: JsonWriter, value: Terms?) {
        // Null input is rejected, and only a Terms instance is written as an object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values." )
        } else {
            writer.beginObject()
            writer.name("html")
            this.nullableAnyAdapter.toJson(writer, value.html)
            writer.name("instructions")
            this.nullableListOfStringAdapter.toJson(writer, value.instructions)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 27 is the length of GeneratedJsonAdapter(Terms): 21 + 5 + 1.
        val capacity = 27
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("Terms").append(')').toString()
    }
}
