/*
 * Converts the nested UserInfo JSON object, whose only known key is "userProfilePicUrl", and
 * passes that key's value to the adapter Moshi resolves for UserProfilePicUrl. Any other key is
 * skipped when reading and never written.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationList_UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationList.UserInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userProfilePicUrl")
    /**
     * The picture object is read and written through this Moshi-resolved adapter.
     */
    private val userProfilePicUrlAdapter: JsonAdapter<NotificationList.UserInfo.UserProfilePicUrl?> = moshi.adapter(NotificationList.UserInfo.UserProfilePicUrl::class.java, emptySet(), "userProfilePicUrl")

    /**
     * A missing "userProfilePicUrl" key leaves the field null. If the key repeats, the last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): NotificationList.UserInfo {
        reader.beginObject()
        var userProfilePicUrl: NotificationList.UserInfo.UserProfilePicUrl? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userProfilePicUrl = userProfilePicUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result carries only the one known field, so keys skipped above are lost on a round
        // trip.
        return NotificationList.UserInfo(userProfilePicUrl)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationList.UserInfo?) {
        if (value_ == null) {
            // Callers must wrap the adapter with nullSafe() to write a null UserInfo.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userProfilePicUrl")
        userProfilePicUrlAdapter.toJson(writer, value_.userProfilePicUrl)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter("
            + "NotificationList.UserInfo" + ")")
}
