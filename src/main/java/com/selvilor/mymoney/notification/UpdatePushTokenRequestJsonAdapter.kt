/*
 * Converts UpdatePushTokenRequest to and from a JSON object for Moshi. fromJson matches each key
 * to an index in options, reads every value through one shared String adapter, and clears that
 * index's bit in mask0. When all seven keys were present it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor by reflection, passing mask0 so
 * absent properties take their declared defaults, and caches that constructor in constructorRef.
 * toJson writes the seven keys in a fixed order.
 */
package com.selvilor.mymoney.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatePushTokenRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdatePushTokenRequest>() {

    /**
     * Index order here must match the when branches in fromJson and the bit each branch clears:
     * index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "dynamoID",
            "fcmToken", "pushToken", "deviceType", "app_version", "cityId")

    /**
     * One nullable String adapter serves all seven properties, since every property is String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "sqlId")

    /**
     * Volatile, so a constructor looked up on one thread is seen by others. Two threads racing can
     * each do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatePushTokenRequest>? = null

    override fun fromJson(reader: JsonReader): UpdatePushTokenRequest? {
        var sqlId: String? = null
        var dynamoId: String? = null
        var fcmToken: String? = null
        var pushToken: String? = null
        var deviceType: String? = null
        var appVersion: String? = null
        var cityId: String? = null
        // Each cleared bit marks a property read from JSON; the rest take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sqlId = stringAdapter.fromJson(reader)
                    // 0xfffffffe has only bit 0 clear, so this marks index 0 as read. Each later
                    // branch clears the next bit up.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    dynamoId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fcmToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pushToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    cityId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // A -1 from selectName means the key is not in options. Both the name and its
                    // value are consumed, so unexpected fields are ignored instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff80 has exactly the seven low bits clear, meaning every key was seen. If cityId
        // is absent, bit 6 stays set, mask0 is 0xffffffc0, and the else branch gives cityId "0"
        // instead of null.
        if (mask0 == 0xffffff80.toInt()) {
            return UpdatePushTokenRequest(sqlId, dynamoId, fcmToken, pushToken,
                    deviceType, appVersion, cityId)
        } else {
            // The defaults constructor takes seven Strings, an int mask and the marker type. This
            // lookup fails if the class's parameters change without this list changing to match.
            val localConstructor = this.constructorRef ?:
            UpdatePushTokenRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // null is passed for the marker parameter, which only tells this signature apart from
            // the primary one.
            return localConstructor.newInstance(
                    sqlId,
                    dynamoId,
                    fcmToken,
                    pushToken,
                    deviceType,
                    appVersion,
                    cityId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every key is written, but a null property goes through the string adapter as a JSON null.
     * Moshi drops such a name unless the writer has serializeNulls enabled.
     */
    override fun toJson(writer: JsonWriter, request: UpdatePushTokenRequest?) {
        if (request == null) {
            // A null request is rejected here, so callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, request.sqlId)
        writer.name("dynamoID")
        stringAdapter.toJson(writer, request.dynamoID)
        writer.name("fcmToken")
        stringAdapter.toJson(writer, request.fcmToken)
        writer.name("pushToken")
        stringAdapter.toJson(writer, request.pushToken)
        writer.name("deviceType")
        stringAdapter.toJson(writer, request.deviceType)
        writer.name("app_version")
        stringAdapter.toJson(writer, request.appVersion)
        writer.name("cityId")
        stringAdapter.toJson(writer, request.cityId)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdatePushTokenRequest").append(')')
    }
}
