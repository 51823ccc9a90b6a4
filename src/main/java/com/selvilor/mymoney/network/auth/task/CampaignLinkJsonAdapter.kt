/*
 * Maps CampaignLink to and from a JSON object with a single instructions key, using a list adapter
 * fetched from Moshi once at construction; every other key is skipped on read.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CampaignLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignLink>() {
    /**
     * Single entry, so selectName yields 0 for instructions and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instructions")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "instructions")

    override fun fromJson(reader: JsonReader): CampaignLink {
        // Stays null when the key is absent; a repeated key keeps its last array.
        var instructions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> instructions = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CampaignLink(
            instructions = instructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampaignLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructions")
        // The key is always named; a null list reaches the output only if the writer serializes
        // nulls.
        nullableListOfStringAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    /**
     * Capacity 34 is 21 plus 12 plus 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CampaignLink").append(')')
    }
}
