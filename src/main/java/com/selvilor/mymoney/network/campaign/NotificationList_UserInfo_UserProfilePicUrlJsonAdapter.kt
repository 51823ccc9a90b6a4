/*
 * Converts the innermost picture object, a flat object of six optional string keys, in both
 * directions. fromJson matches keys by their index in options, and toJson writes the same six keys
 * back in that order.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationList_UserInfo_UserProfilePicUrlJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationList.UserInfo.UserProfilePicUrl>() {

    /**
     * Each index here is the one the when branches in fromJson test: "clientApp" is 0 and "webMin"
     * is 5. Reordering this list without reordering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientApp", "clientAppMin", "mobileWeb",
        "mobileWebMin", "web", "webMin")

    /**
     * All six fields are strings and share this one adapter. The "clientApp" label only appears in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientApp")

    /**
     * Absent keys stay null, unknown keys are skipped along with their whole value, and a repeated
     * key keeps its last value. Input that isn't an object makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): NotificationList.UserInfo.UserProfilePicUrl {
        reader.beginObject()
        var clientApp: String? = null
        var clientAppMin: String? = null
        var mobileWeb: String? = null
        var mobileWebMin: String? = null
        var web: String? = null
        var webMin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientApp = stringAdapter.fromJson(reader)
                1 -> clientAppMin = stringAdapter.fromJson(reader)
                2 -> mobileWeb = stringAdapter.fromJson(reader)
                3 -> mobileWebMin = stringAdapter.fromJson(reader)
                4 -> web = stringAdapter.fromJson(reader)
                5 -> webMin = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return NotificationList.UserInfo.UserProfilePicUrl(
            clientApp, clientAppMin, mobileWeb, mobileWebMin, web, webMin
        )
    }

    /**
     * Each of the six keys is written even when its value is null. Whether a null pair appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationList.UserInfo.UserProfilePicUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientApp")
        stringAdapter.toJson(writer, value_.clientApp)
        writer.name("clientAppMin")
        stringAdapter.toJson(writer, value_.clientAppMin)
        writer.name("mobileWeb")
        stringAdapter.toJson(writer, value_.mobileWeb)
        writer.name("mobileWebMin")
        stringAdapter.toJson(writer, value_.mobileWebMin)
        writer.name("web")
        stringAdapter.toJson(writer, value_.web)
        writer.name("webMin")
        stringAdapter.toJson(writer, value_.webMin)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, so the adapter can be identified when
     * printed.
     */
    override fun toString(): String = ("GeneratedJsonAdapter("
            + "NotificationList.UserInfo.UserProfilePicUrl" + ")")
}
