/*
 * Converts UpdateYoutubeRequest to and from a one-key JSON object. The nested value is handed to a
 * SocialProfileYoutube adapter that is fetched once from Moshi at construction. Reading keeps only
 * socialProfile and ignores every other key.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for UpdateYoutubeRequest, reading and writing the "socialProfile" key.
 */
class UpdateYoutubeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateYoutubeRequest>() {

    private val options = JsonReader.Options.of("socialProfile")

    private val socialProfileAdapter: JsonAdapter<SocialProfileYoutube?> = moshi.adapter(SocialProfileYoutube::class.java, emptySet(), "socialProfile")

    override fun fromJson(reader: JsonReader): UpdateYoutubeRequest {
        // Left null when the key is missing; a duplicated key means the final occurrence wins.
        var socialProfile: SocialProfileYoutube? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> socialProfile = socialProfileAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still unread after selectName returns -1, so the name
                    // and its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateYoutubeRequest(socialProfile)
    }

    override fun toJson(writer: JsonWriter, value: UpdateYoutubeRequest?) {
        // A null request throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Emitted even when socialProfile is null, with socialProfileAdapter deciding how that
        // null is written.
        writer.name("socialProfile")
        socialProfileAdapter.toJson(writer, value.socialProfile)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UpdateYoutubeRequest"})"
}
