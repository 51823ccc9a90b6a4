/*
 * Maps BrandDetail to and from a JSON object keyed category_id, id, image_url and name, using
 * Moshi adapters fetched once at construction; fromJson fills locals by key index, and toJson
 * writes all four keys in order.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrandDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandDetail>() {
    /**
     * Order must match the when branches: selectName gives 0 for category_id up to 3 for name, or
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "id",
        "image_url", "name")

    /**
     * A JSON number 5 arrives as the Double 5.0; objects become maps and arrays become lists.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "categoryId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): BrandDetail {
        // A key absent from the input leaves its value null; a repeated key overwrites the earlier
        // one.
        var categoryId: Any? = null
        var id: Int? = null
        var imageUrl: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryId = nullableAnyAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrandDetail(
            categoryId = categoryId,
            id = id,
            imageUrl = imageUrl,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written; null values appear only if the writer serializes nulls.
        writer.name("category_id")
        nullableAnyAdapter.toJson(writer, value_.categoryId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 33 is the 21-character prefix plus 11 for BrandDetail plus the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BrandDetail").append(')')
    }
}
