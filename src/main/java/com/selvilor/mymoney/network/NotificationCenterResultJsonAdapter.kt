/*
 * Converts NotificationCenterResult to and from JSON objects with keys ID, Name and Disabled.
 * fromJson reads the keys in any order and records in a bit mask which ones appeared. It then
 * builds the object directly when all three are present, or otherwise through the Kotlin defaults
 * constructor, which is found by reflection once and cached in constructorRef. toJson writes all
 * three keys in a fixed order.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

internal class NotificationCenterResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationCenterResult>() {
    /**
     * The index in this list is what selectName returns, so the order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name", "Disabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * The boxed Boolean class matches the nullable disabled parameter, which the reflective
     * constructor lookup also uses.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "disabled")

    /**
     * This is set after the first reflective lookup. Concurrent first calls may each do the
     * lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationCenterResult>? = null

    override fun fromJson(reader: JsonReader): NotificationCenterResult {
        var id: String? = null
        var name: String? = null
        var disabled: Boolean? = null
        // A set bit means "use the default": bit 0 is id, bit 1 is name and bit 2 is disabled, and
        // each is cleared when its key is read. For example, input with only ID and Disabled
        // leaves 0xfffffffa, so name takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff -1).toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff - 2).toInt()
                }
                2 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    mask = mask and (0xffffffff - 4).toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties present: use the primary constructor, else the defaults constructor
        if (mask == 0xfffffff8.toInt()) {
            return NotificationCenterResult(id, name, disabled)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                        NotificationCenterResult::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, and the mask tells the synthetic
            // constructor which arguments to replace with their defaults.
            return localConstructor.newInstance(id, name, disabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationCenterResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        stringAdapter.toJson(writer, value_.id)

        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("Disabled")
        booleanAdapter.toJson(writer, value_.disabled)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationCenterResult)"
    }
}
