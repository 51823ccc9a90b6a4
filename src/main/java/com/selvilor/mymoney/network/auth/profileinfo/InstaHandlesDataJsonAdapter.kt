/*
 * Converts InstaHandlesData to and from a JSON object with the keys new_handle and old_handle,
 * using one String adapter for both. fromJson needs no bit mask or reflection: it always calls the
 * constructor directly, and a missing key leaves that handle null.
 */
package com.selvilor.mymoney.network.auth.profileinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstaHandlesDataJsonAdapter(moshi: Moshi) : JsonAdapter<InstaHandlesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("new_handle",
        "old_handle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "newHandle")

    override fun fromJson(reader: JsonReader): InstaHandlesData? {
        var newHandle: String? = null
        var oldHandle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values; if a key repeats, the later value
            // wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> newHandle = this.stringAdapter.fromJson(reader)
                1 -> oldHandle = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InstaHandlesData(
            newHandle = newHandle,
            oldHandle = oldHandle)
    }

    /**
     * Both keys are written in a fixed order; a null object is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, instaHandlesData: InstaHandlesData?) {
        if (instaHandlesData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_handle")
        this.stringAdapter.toJson(writer, instaHandlesData.newHandle)
        writer.name("old_handle")
        this.stringAdapter.toJson(writer, instaHandlesData.oldHandle)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InstaHandlesData").append(')')
    }
}
