/*
 * Converts ResponseOption objects to and from a JSON object with the names key, value and
 * isSelected, using Moshi's String and primitive boolean adapters for the fields. fromJson reads
 * the names in any order and skips unknown ones. It rejects explicit nulls and requires key and
 * value. It then builds the object either directly or through a cached reflective constructor,
 * depending on whether isSelected appeared. toJson writes all three names in a fixed order and
 * refuses a null object.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResponseOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseOption>() {
    /**
     * The index that selectName returns for each name (0, 1, 2) picks the branch in fromJson, so
     * this order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value",
            "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isSelected")

    /**
     * Looked up on the first use of the defaults constructor and reused afterwards; concurrent
     * first calls may each look it up, and the field is only ever replaced whole.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseOption>? = null

    override fun fromJson(reader: JsonReader): ResponseOption {
        var key: String? = null
        var value_: String? = null
        var isSelected: Boolean = false
        // Bit 2 (value 4) stands for isSelected, the third constructor parameter, and a set bit
        // asks the synthetic constructor for the declared default; starting at -1 leaves every bit
        // set.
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
                    key = this.stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 -> {
                    value_ = this.stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                2 -> {
                    isSelected = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                            "isSelected", reader)
                    // Clears bit 2: -1 and 0xfffffffb gives 0xfffffffb, recording that isSelected
                    // came from the JSON.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when isSelected appeared; if it was absent, mask0 is still -1 and the
        // reflective branch lets the constructor supply its own default instead of the false held
        // locally.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ResponseOption(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                isSelected = isSelected
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ResponseOption> = this.constructorRef ?:
                    ResponseOption::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                isSelected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value.key)
        writer.name("value")
        this.stringAdapter.toJson(writer, value.value)
        writer.name("isSelected")
        this.booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ResponseOption").append(')') }
}
