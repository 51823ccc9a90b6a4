/*
 * Converts JSON objects to and from DiscussionItem.DiscussionItemsCount with Moshi. fromJson
 * matches keys by their index in options and records in a bitmask which defaultable properties
 * arrived. It then calls the constructor directly, or a synthetic defaults constructor found by
 * reflection and cached. toJson writes both properties in a fixed order.
 */
package com.selvilor.mymoney.helpdesk.discussions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class DiscussionItem_DiscussionItemsCountJsonAdapter(moshi: Moshi) : JsonAdapter<DiscussionItem.DiscussionItemsCount>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is count, 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Volatile so a cached constructor is visible to other threads; a race only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DiscussionItem.DiscussionItemsCount>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("DiscussionItem.DiscussionItemsCount").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscussionItem.DiscussionItemsCount {
        var count: Int = 0
        var name: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1; skipping both the name and the value keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("count", "count", reader)
                    // Clears bit 0, so reading count turns mask0 from -1 into -2.
                    mask0 = mask0 and 1.inv()
                }
                // name has no mask bit because it is required; its absence is rejected after the
                // loop.
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // -2 means count was present, so the plain constructor needs no defaults and no
        // reflection.
        if (mask0 == -2) {
            return DiscussionItem.DiscussionItemsCount(
                count = count,
                name = name ?: throw JsonUtil.missingProperty("name", "name", reader)
            )
        }
        // When count is absent, mask0 stays -1, so the synthetic constructor ignores the
        // placeholder 0 and applies count's declared default.
        val localConstructor: Constructor<DiscussionItem.DiscussionItemsCount> =
            constructorRef ?: DiscussionItem.DiscussionItemsCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        return localConstructor.newInstance(
            count,
            name ?: throw JsonUtil.missingProperty("name", "name", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscussionItem.DiscussionItemsCount?) {
        // A null value throws here, so nullable values need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
