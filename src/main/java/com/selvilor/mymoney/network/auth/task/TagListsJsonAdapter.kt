/*
 * Converts one TagLists entry to and from a JSON object with the keys tag_id, tag_image and
 * tag_name. fromJson maps each name it recognises to a field by its index in the options table and
 * skips any other member. StepsListJsonAdapter asks Moshi for a List<TagLists> adapter, which can
 * use this one for each element.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TagListsJsonAdapter(moshi: Moshi) : JsonAdapter<TagLists>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "tag_id", "tag_image", "tag_name"
    )

    /**
     * Boxed Integer type, matching the nullable tagId.
     */
    private val tagIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "tagId")

    /**
     * One String adapter serves both tag_image and tag_name; the name passed is only for Moshi's
     * lookup messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tagImage")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TagLists {
        // Each field stays null if its key is absent or holds JSON null.
        var tagId: Int? = null
        var tagImage: String? = null
        var tagName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: tag_id gives 0, tag_image 1, tag_name 2, any other
            // name -1.
            when (reader.selectName(options)) {
                0 -> tagId = tagIdAdapter.fromJson(reader)
                1 -> tagImage = stringAdapter.fromJson(reader)
                2 -> tagName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the enclosing list adapter can read the next element.
        reader.endObject()
        return TagLists(
            tagId = tagId,
            tagImage = tagImage,
            tagName = tagName)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TagLists?) {
        // A null value fails here instead of being written; nullSafe() must wrap this adapter for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this order, whatever order they had in the input.
        writer.name("tag_id")
        tagIdAdapter.toJson(writer, value_.tagId)
        writer.name("tag_image")
        stringAdapter.toJson(writer, value_.tagImage)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TagLists)"
    }
}
