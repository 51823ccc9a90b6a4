/*
 * Converts UpdateInterestRequest to and from a one-key JSON object. The nested value is handed to
 * a SocialProfileInterest adapter that is fetched once from Moshi at construction. Reading keeps
 * only socialProfile and ignores every other key.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for UpdateInterestRequest, reading and writing the "socialProfile" key.
 */
class UpdateInterestRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInterestRequest>() {

    private val options = JsonReader.Options.of("socialProfile")

    private val socialProfileAdapter: JsonAdapter<SocialProfileInterest?> = moshi.adapter(SocialProfileInterest::class.java, emptySet(), "socialProfile")

    override fun fromJson(reader: JsonReader): UpdateInterestRequest {
        // Remains null when socialProfile is missing; if the key appears twice, the later value
        // replaces the earlier one.
        var socialProfile: SocialProfileInterest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> socialProfile = socialProfileAdapter.fromJson(reader)
                -1 -> {
                    // A -1 from selectName leaves the unmatched name unread, so the name and then
                    // its value must both be skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateInterestRequest(socialProfile)
    }

    override fun toJson(writer: JsonWriter, value: UpdateInterestRequest?) {
        // Rejects a null request rather than emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Always emitted, even for a null socialProfile, whose JSON form is left to
        // socialProfileAdapter.
        writer.name("socialProfile")
        socialProfileAdapter.toJson(writer, value.socialProfile)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateInterestRequest"})"
}
