/*
 * Converts SinglePollDetail to and from a JSON object with the names value and response_type.
 * fromJson requires a non-null value, accepts null for response_type and skips unknown names. It
 * records in mask0 whether response_type was present, which picks between the plain constructor
 * and a cached reflective defaults constructor. toJson writes both names in a fixed order.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SinglePollDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SinglePollDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value",
            "response_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "value")

    /**
     * A separate nullable adapter, so an explicit JSON null for response_type is stored rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "responseType")

    @Volatile
    private var constructorRef: Constructor<SinglePollDetail>? = null

    override fun fromJson(reader: JsonReader): SinglePollDetail {
        var value_: String? = null
        var responseType: String? = null
        // Bit 1 (value 2) tracks responseType, the second constructor parameter; -1 means no
        // optional parameter has been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value_ = this.stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                1 -> {
                    responseType = this.nullableStringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null counts as
                    // present: -1 and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // If response_type was absent, mask0 stays -1 and the defaults constructor applies the
        // declared default of null.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SinglePollDetail(
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                responseType = responseType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SinglePollDetail> = this.constructorRef ?:
                    SinglePollDetail::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                responseType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SinglePollDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value.value)
        writer.name("response_type")
        // A null responseType is still passed to the adapter; whether the name stays in the output
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.responseType)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SinglePollDetail").append(')') }
}
