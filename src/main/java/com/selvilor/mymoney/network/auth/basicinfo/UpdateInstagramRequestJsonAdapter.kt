/*
 * Converts UpdateInstagramRequest to and from a one-key JSON object. The nested value is handed to
 * a SocialProfileInstagram adapter that is fetched once from Moshi at construction. Reading keeps
 * only socialProfile and ignores every other key.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for UpdateInstagramRequest, reading and writing the "socialProfile" key.
 */
class UpdateInstagramRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInstagramRequest>() {

    private val options = JsonReader.Options.of("socialProfile")

    private val socialProfileAdapter: JsonAdapter<SocialProfileInstagram?> = moshi.adapter(SocialProfileInstagram::class.java, emptySet(), "socialProfile")

    override fun fromJson(reader: JsonReader): UpdateInstagramRequest {
        // Stays null if the key is absent; a repeated key overwrites it, so the last one wins.
        var socialProfile: SocialProfileInstagram? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> socialProfile = socialProfileAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateInstagramRequest(socialProfile)
    }

    override fun toJson(writer: JsonWriter, value: UpdateInstagramRequest?) {
        // A null request throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is written even when socialProfile is null, and socialProfileAdapter decides how
        // that null appears.
        writer.name("socialProfile")
        socialProfileAdapter.toJson(writer, value.socialProfile)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateInstagramRequest"})"
}
