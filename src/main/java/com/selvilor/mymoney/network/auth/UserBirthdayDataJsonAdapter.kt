/*
 * Converts UserBirthdayData to and from a JSON object with the keys "data" and "result", where
 * "data" holds the msg property. fromJson reads each known key through a delegate adapter and
 * records which keys it has seen in a bit mask. When both keys are present it calls the primary
 * constructor directly; otherwise it uses the Kotlin default-arguments constructor, which fills in
 * defaults for the missing ones. toJson always writes both keys in a fixed order. The reflective
 * constructor is looked up once and cached in a volatile field that all calls share.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBirthdayDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserBirthdayData>() {
    /**
     * The order here matters: selectName returns 0 for "data" and 1 for "result", which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "result")

    private val msgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "msg")

    private val resultAdapter: JsonAdapter<Result?> = moshi.adapter(Result::class.java,
        emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<UserBirthdayData>? = null

    override fun fromJson(reader: JsonReader): UserBirthdayData {
        reader.beginObject()
        var dataData: String? = null
        var resultData: Result? = null
        // Bit i is cleared once property i has been read; the rest use their defaults.
        var mask0 = -1

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataData = msgAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    resultData = resultAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // -4 has every bit set except bits 0 and 1, so it means both keys were read. Reading only
        // "data" leaves mask0 at -2, which takes the reflective path instead.
        if (mask0 == -4) {
            return UserBirthdayData(
                msg = dataData,
                result = resultData
            )
        }
        // The volatile write makes the cached constructor visible to other threads. Two concurrent
        // first calls may each look it up, which only repeats the work.
        val localConstructor: Constructor<UserBirthdayData> = this.constructorRef
            ?: UserBirthdayData::class.java.getDeclaredConstructor(String::class.java,
                Result::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask tells the synthetic constructor which parameters to replace with their
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(dataData, resultData, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UserBirthdayData?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        msgAdapter.toJson(writer, value.msg)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserBirthdayData").append(')')
    }
}
