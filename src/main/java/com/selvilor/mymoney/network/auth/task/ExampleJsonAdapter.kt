/*
 * Reads Example from a JSON object with html and instructions and writes it back, fetching both
 * delegate adapters from Moshi once at construction; the reader skips unrecognised keys, and
 * toJson emits the two names in a fixed order.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExampleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Example>() {
    /**
     * The when branches in fromJson depend on this order: 0 is html, 1 is instructions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "instructions")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "html")

    /**
     * Null entries inside the array survive as null elements.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "instructions")

    override fun fromJson(reader: JsonReader): Example {
        // Without a matching key these remain null; if a key repeats, the later value wins.
        var html: Any? = null
        var instructions: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> html = nullableAnyAdapter.fromJson(reader)
                1 -> instructions = nullableListOfNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the reader would stand on a
                    // value when the loop next asks for a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Example(
            html = html,
            instructions = instructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Example?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableAnyAdapter.toJson(writer, value_.html)
        writer.name("instructions")
        nullableListOfNullableStringAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Example").append(')')
    }
}
