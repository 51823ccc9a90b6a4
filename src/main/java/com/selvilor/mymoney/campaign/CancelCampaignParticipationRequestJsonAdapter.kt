/*
 * Converts CancelCampaignParticipationRequest to and from JSON with Moshi, mapping campaign_id and
 * user_id onto the two constructor properties. Reading walks the object once, matching each name
 * against a prebuilt options table and handing values to the int and string adapters. The object
 * is built only after both fields have been seen. Writing emits the same two keys in a fixed
 * order.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith", "UNUSED_VARIABLE")
class CancelCampaignParticipationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelCampaignParticipationRequest>() {
    /**
     * Index order matters: selectName returns 0 for campaign_id and 1 for user_id, and the when
     * branches in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "user_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "campaignId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userId")

    /**
     * An explicit JSON null for either key fails at once with unexpectedNull, while a key that
     * never appears fails after endObject with missingProperty. A duplicate key simply overwrites
     * the earlier value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): CancelCampaignParticipationRequest {
        var campaignId: Int? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    campaignId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                            "campaign_id", reader)
                1 ->
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancelCampaignParticipationRequest(
                campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id",
                        reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null, so nullable writes need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CancelCampaignParticipationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_id")
        intAdapter.toJson(writer, value_.campaignId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String {
        val result = StringBuilder(56)
                .append("GeneratedJsonAdapter(")
                .append("CancelCampaignParticipationRequest")
                .append(')')
                .toString()
        return result
    }
}
