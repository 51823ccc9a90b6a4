/*
 * Reads and writes Tags as a JSON object with a single key, instructions. fromJson keeps the value
 * of instructions and skips every other member, so extra keys in the input never cause an error.
 * toJson writes instructions back through the same list adapter.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class TagsJsonAdapter(moshi: Moshi) : JsonAdapter<Tags>() {

    /**
     * The only recognised key, so selectName returns either 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instructions")

    private val instructionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "instructions"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Tags {
        // Stays null if instructions is absent or null.
        var instructions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A list holding a non-string element fails in the list adapter.
                0 -> instructions = instructionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reads the closing brace before the result is built, leaving the reader after the object.
        reader.endObject()
        return Tags(
            instructions = instructions)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Tags?) {
        // A null Tags fails here; nullSafe() must wrap this adapter to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructions")
        instructionsAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Tags)"
    }
}
