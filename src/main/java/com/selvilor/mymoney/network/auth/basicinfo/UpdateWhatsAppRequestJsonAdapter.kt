/*
 * Converts UpdateWhatsAppRequest to and from a one-key JSON object. The nested value is handed to
 * a SocialProfileWhatsApp adapter that is fetched once from Moshi at construction. Reading keeps
 * only socialProfile and ignores every other key.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for UpdateWhatsAppRequest, reading and writing the "socialProfile" key.
 */
class UpdateWhatsAppRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateWhatsAppRequest>() {

    private val options = JsonReader.Options.of("socialProfile")

    private val socialProfileAdapter: JsonAdapter<SocialProfileWhatsApp?> = moshi.adapter(SocialProfileWhatsApp::class.java, emptySet(), "socialProfile")

    override fun fromJson(reader: JsonReader): UpdateWhatsAppRequest {
        // Null unless the key is present; with duplicate keys, the last value read is the one
        // kept.
        var socialProfile: SocialProfileWhatsApp? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> socialProfile = socialProfileAdapter.fromJson(reader)
                -1 -> {
                    // Because selectName does not consume an unmatched name, skipping only the
                    // value would leave the reader out of step, so both are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateWhatsAppRequest(socialProfile)
    }

    override fun toJson(writer: JsonWriter, value: UpdateWhatsAppRequest?) {
        // A null request fails here instead of becoming JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is written unconditionally, and a null socialProfile is passed on to
        // socialProfileAdapter as is.
        writer.name("socialProfile")
        socialProfileAdapter.toJson(writer, value.socialProfile)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateWhatsAppRequest"})"
}
