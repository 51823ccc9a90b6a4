/*
 * Reads and writes a UserLeaderboardRankModel.UserInfo as a JSON object with the keys acc_name,
 * first_name and last_name. fromJson matches each key against a fixed options table, decodes the
 * value with that field's adapter, and builds the object after the whole JSON object is consumed.
 * toJson writes the three keys in the same order. A missing key leaves its field null, and unknown
 * keys are skipped.
 */
package com.selvilor.mymoney.network.auth.userAnalytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
internal class UserLeaderboardRankModel_UserInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserLeaderboardRankModel.UserInfo>() {
    /**
     * The order of these names sets the index that selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acc_name", "first_name","last_name")

    /**
     * acc_name has no fixed type, so its value is decoded as whatever JSON shape arrives, such as
     * a string, a number or a nested object.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "accName")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),"firstName")

    override fun toString(): String = StringBuilder(55)
            .append("GeneratedJsonAdapter(").append("UserLeaderboardRankModel.UserInfo").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): UserLeaderboardRankModel.UserInfo {
        var accName: Any? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accName = nullableAnyAdapter.fromJson(reader)
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return UserLeaderboardRankModel.UserInfo(
                accName,
                firstName,
                lastName
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLeaderboardRankModel.UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acc_name")
        nullableAnyAdapter.toJson(writer, value_.accName)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
