/*
 * Converts ProductReviewLink to and from a JSON object keyed "html" and "instructions", delegating
 * each value to a Moshi adapter set up at construction. fromJson fills locals while scanning the
 * object and builds the result once it ends; toJson writes both names in a fixed order.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductReviewLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ProductReviewLink>() {
    /**
     * selectName gives a key's position here, so 0 maps to "html" and 1 to "instructions".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "instructions")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "html")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "instructions")

    override fun fromJson(reader: JsonReader): ProductReviewLink {
        reader.beginObject()
        var html: Any? = null
        var instructions: List<String>? = null
        while (reader.hasNext()) {
            // Missing keys leave null and a repeated key keeps only its last value; an
            // unrecognised key returns -1, and its name and value are skipped.
            when (reader.selectName(options)) {
                0 -> html = nullableAnyAdapter.fromJson(reader)
                1 -> instructions = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductReviewLink(
            html,
            instructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductReviewLink?) {
        // Null input throws here; callers that need null output must wrap the adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableAnyAdapter.toJson(writer, value_.html)
        writer.name("instructions")
        nullableListOfStringAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    /**
     * A capacity of 39 equals the length of "GeneratedJsonAdapter(ProductReviewLink)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProductReviewLink").append(')')
    }
}
