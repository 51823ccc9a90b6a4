/*
 * Converts NewDummyUserRequest to and from a JSON object with the keys userId and mobile_mapped.
 * fromJson accepts the keys in any order and records in a bitmask which ones appeared. If both
 * appeared, it calls the primary constructor. If either was absent, it calls the Kotlin defaults
 * constructor, which it finds by reflection once and caches in constructorRef. toJson writes both
 * keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class NewDummyUserRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NewDummyUserRequest>() {
    /**
     * The position of each name here is the value selectName returns in fromJson, so it must match
     * the when branches and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "mobile_mapped")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    @Volatile
    private var constructorRef: Constructor<NewDummyUserRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"NewDummyUserRequest"})"

    override fun fromJson(reader: JsonReader): NewDummyUserRequest {
        var userId: String? = null
        var mobileMapped: String? = null
        // Every bit starts set. Bit 0 is cleared when userId is read and bit 1 when mobile_mapped
        // is read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mobileMapped = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were present. Example:
        // {"userId":"a"} leaves mask0 at 0xfffffffe with bit 1 still set, so the else branch runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters of the primary constructor are provided.
            NewDummyUserRequest(
                    userId = userId,
                    mobile_mapped = mobileMapped
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewDummyUserRequest> = this.constructorRef ?:
                    NewDummyUserRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Each set bit in mask0 tells the defaults constructor to ignore the passed argument
            // and use that parameter's default, which is null here; the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                    userId,
                    mobileMapped,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewDummyUserRequest?) {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both names are always written; whether a pair whose value is null appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)

        writer.name("mobile_mapped")
        stringAdapter.toJson(writer, value.mobile_mapped)

        writer.endObject()
    }
}
