/*
 * Converts UserInfo to and from a JSON object with the keys acc_name, first_name and last_name,
 * reading and writing each value through one shared String adapter. fromJson records in a bit mask
 * which keys it saw. When all three appear it calls the UserInfo constructor directly. Otherwise
 * it calls the Kotlin defaults constructor, found once by reflection and cached in constructorRef,
 * so absent keys take whatever defaults UserInfo declares. toJson refuses a null object.
 */
package com.selvilor.mymoney.network.auth.leaderboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
    /**
     * Key order here fixes the indexes selectName returns: 0, 1 and 2 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acc_name", "first_name",
        "last_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "acc_name")

    /**
     * Kept between calls so reflection runs once; if two threads race, the worst case is that both
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun fromJson(reader: JsonReader): UserInfo? {
        var accName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // All bits start set and each key read clears its own bit, so a bit still set later marks
        // a parameter that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accName = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared, so every key appeared. With only acc_name present
        // the mask is -2, and the reflective path fills first and last name from their defaults.
        if (mask == -8) {
            return UserInfo(
                accName = accName,
                firstName = firstName,
                lastName = lastName
                )
        } else {
            val localConstructor: Constructor<UserInfo>? = this.constructorRef
            val constructor: Constructor<UserInfo> = localConstructor ?:
            UserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return constructor.newInstance(accName, firstName, lastName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, userInfo: UserInfo?) {
        if (userInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acc_name")
        this.stringAdapter.toJson(writer, userInfo.accName)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, userInfo.firstName)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, userInfo.lastName)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
