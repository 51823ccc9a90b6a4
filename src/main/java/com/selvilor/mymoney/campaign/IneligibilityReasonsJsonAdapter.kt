/*
 * Converts IneligibilityReasons to and from a JSON object with one string field, "reasons", and
 * hands the string itself to an adapter obtained from the shared Moshi instance. Reading accepts
 * keys in any order, skips unknown ones, and fails when the value is null or absent. Writing
 * always emits exactly that one key.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IneligibilityReasonsJsonAdapter(moshi: Moshi) :
    JsonAdapter<IneligibilityReasons>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reasons")
    private val reasonsAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reasons")

    override fun fromJson(reader: JsonReader): IneligibilityReasons {
        reader.beginObject()
        var reasons: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "reasons") or -1 for any other
            // name. An unknown name is skipped along with its value. A repeated "reasons" key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reasons = reasonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reasons", "reasons", reader
                    )
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object has been consumed, so unknown keys that follow are
        // still skipped before a missing key is reported.
        if (reasons == null) {
            throw Util.missingProperty("reasons", "reasons", reader)
        }
        return IneligibilityReasons(
            reasons
        )
    }

    override fun toJson(writer: JsonWriter, value_: IneligibilityReasons?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value_.reasons)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(").append("IneligibilityReasons").append(')')
            .toString()
}
