/*
 * Converts ParticipateIneligibleCampaignResponse to and from JSON with Moshi. Unlike the request
 * adapters, nothing here is required: a missing missing_fields key or a JSON null both leave
 * missingFields null, and unknown keys are skipped. The list is read through a List<String>
 * adapter built from a parameterized type. toJson always writes the missing_fields key and passes
 * a null list to that adapter.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ParticipateIneligibleCampaignResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParticipateIneligibleCampaignResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("missing_fields")

    /**
     * The parameterized type lets Moshi pick an adapter for List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "missingFields")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ParticipateIneligibleCampaignResponse {
        var missingFields: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here because the property is nullable.
                0 -> missingFields = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes both the unknown name and its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ParticipateIneligibleCampaignResponse(
            missingFields = missingFields
        )
    }

    override fun toJson(writer: JsonWriter, value: ParticipateIneligibleCampaignResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("missing_fields")
        // The key is written even when the list is null; the list adapter decides how null is
        // emitted.
        listOfStringAdapter.toJson(writer, value.missingFields)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(59)
                .append("GeneratedJsonAdapter(").append("ParticipateIneligibleCampaignResponse")
                .append(')').toString()
    }
}
