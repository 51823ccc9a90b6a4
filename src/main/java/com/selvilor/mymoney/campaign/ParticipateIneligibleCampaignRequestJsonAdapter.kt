/*
 * Converts ParticipateIneligibleCampaignRequest to and from a one-key JSON object with Moshi.
 * fromJson scans every key, reads campaign_id through the int adapter and skips any other key with
 * its value. campaign_id is required: a JSON null throws as an unexpected null, and an absent key
 * throws as a missing property. toJson writes the object back with the single campaign_id key and
 * refuses a null value.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipateIneligibleCampaignRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParticipateIneligibleCampaignRequest>() {
    /**
     * Index 0 from selectName means campaign_id; -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "campaignId")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ParticipateIneligibleCampaignRequest {
        var campaignId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> campaignId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaignId", "campaign_id",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ParticipateIneligibleCampaignRequest(
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ParticipateIneligibleCampaignRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("campaign_id")
        intAdapter.toJson(writer, value.campaignId)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(58)
                .append("GeneratedJsonAdapter(").append("ParticipateIneligibleCampaignRequest")
                .append(')').toString()
    }
}
