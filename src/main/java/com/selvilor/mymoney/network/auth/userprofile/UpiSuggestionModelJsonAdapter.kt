/*
 * Reads and writes UpiSuggestionModel as a JSON object whose one required key, upi, holds a string
 * array. fromJson skips unknown keys, fails on a null upi value and also fails if upi never
 * appears. No defaults constructor is involved, because the single property has no default. toJson
 * refuses a null model and writes the list under upi.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class UpiSuggestionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpiSuggestionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("upi")

    /**
     * Built from List<String> as a parameterized type so that the element type reaches Moshi's
     * collection adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "upiSuggestion"
    )

    override fun fromJson(reader: JsonReader): UpiSuggestionModel {
        var upiSuggestion: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    upiSuggestion = listOfStringAdapter.fromJson(reader)
                    // An explicit null is reported as an unexpected null, which is kept apart from
                    // a missing key, handled after the loop.
                    if (upiSuggestion == null) {
                        throw Util.unexpectedNull(
                            "upiSuggestion",
                            "upi",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        
        // The list is still null here only if no upi key was seen, as in {} or {"other":1}, and
        // that raises a missing-property error.
        return if (upiSuggestion == null) {
            throw Util.missingProperty(
                "upiSuggestion",
                "upi",
                reader
            )
        } else {
            UpiSuggestionModel(upiSuggestion = upiSuggestion)
        }
    }

    override fun toJson(writer: JsonWriter, value: UpiSuggestionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("upi")
        listOfStringAdapter.toJson(writer, value.upiSuggestion)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("UpiSuggestionModel")
            .append(')')
            .toString()
    }
}
