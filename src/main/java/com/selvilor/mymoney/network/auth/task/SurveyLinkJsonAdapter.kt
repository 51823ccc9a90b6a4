/*
 * Reads and writes a SurveyLink as a JSON object with the keys html and instructions. fromJson
 * scans the members in any order, sends each known one to its adapter and skips the rest, then
 * builds the SurveyLink from whatever was found. toJson writes both keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class SurveyLinkJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("html", "instructions")

    /**
     * Declared as Any, so the value is decoded into plain JSON types such as maps, lists, strings,
     * numbers or booleans rather than into a model class.
     */
    private val htmlAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "html")

    private val instructionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "instructions"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SurveyLink {
        reader.beginObject()
        // Both fields stay null when their key is missing.
        var html: Any? = null
        var instructions: List<String>? = null
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> html = htmlAdapter.fromJson(reader)
                1 -> instructions = instructionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown member's whole value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SurveyLink(
            html = html,
            instructions = instructions)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SurveyLink?) {
        // Passing a null SurveyLink fails; a caller must wrap this adapter with nullSafe() to
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        // Written back through the same Any adapter, so it keeps the shape it had when read.
        htmlAdapter.toJson(writer, value_.html)
        writer.name("instructions")
        instructionsAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SurveyLink)"
    }
}
