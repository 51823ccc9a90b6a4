/*
 * Converts ParticipateCampaignRequest to and from a JSON object with Moshi. fromJson walks the
 * object's keys, matches each against options by index, and hands the value to the int or string
 * adapter. Keys it does not know are skipped, so extra server fields are tolerated. Both fields
 * are required: an explicit JSON null or an absent key raises an exception naming the Kotlin
 * property and the JSON key. toJson always writes campaign_id before user_id.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipateCampaignRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipateCampaignRequest>() {
    /**
     * The order here fixes the indexes selectName returns: 0 for campaign_id, 1 for user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "user_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "campaignId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ParticipateCampaignRequest {
        var campaignId: Int? = null
        var userId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> campaignId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaignId", "campaign_id",
                                reader)
                1 -> userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader stays positioned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, which is reported here as a missing
        // property.
        return ParticipateCampaignRequest(
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id",
                    reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value: ParticipateCampaignRequest?) {
        // This adapter rejects null; a nullSafe wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("campaign_id")
        intAdapter.toJson(writer, value.campaignId)

        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)

        writer.endObject()
    }

    override fun toString(): String {
        // 48 is only an initial capacity for the builder.
        return StringBuilder(48)
                .append("GeneratedJsonAdapter(").append("ParticipateCampaignRequest").append(')')
                .toString()
    }
}
