/*
 * Moshi adapter for CompleteStepRequest that reads and writes a single step_id integer. fromJson
 * scans the object and skips any other keys, while toJson writes that one key.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith", "UNUSED_VARIABLE")
class CompleteStepRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteStepRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("step_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "StepId")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CompleteStepRequest {
        var StepId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    StepId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StepId", "step_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until the whole object is consumed, so a missing step_id is reported
        // only after endObject, while an explicit null fails earlier inside the loop.
        return CompleteStepRequest(StepId = StepId ?: throw Util.missingProperty("StepId", "step_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: CompleteStepRequest?) {
        if (value == null) {
            // A null request throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step_id")
        intAdapter.toJson(writer, value.StepId)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(CompleteStepRequest); the capacity argument only presizes the
     * builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CompleteStepRequest").append(')')
    }
}
