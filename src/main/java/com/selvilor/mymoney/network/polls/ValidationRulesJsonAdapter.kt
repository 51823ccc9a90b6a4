/*
 * Converts ValidationRules to and from a JSON object holding only placeholder_text. fromJson
 * accepts a missing or null value, and both give null; it skips unknown names. toJson refuses a
 * null object and writes the one name.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ValidationRulesJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationRules>() {
    private val options: JsonReader.Options = JsonReader.Options.of("placeholder_text")

    /**
     * Typed String?, so a JSON null is accepted and no null check follows the read.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "placeholderText")

    override fun fromJson(reader: JsonReader): ValidationRules {
        var placeholderText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    placeholderText = this.stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No mask or reflective constructor is needed because placeholderText has no default; a
        // missing name leaves it null.
        return ValidationRules(
            placeholderText = placeholderText
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidationRules?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeholder_text")
        this.stringAdapter.toJson(writer, value.placeholderText)
        writer.endObject()
    }

    /**
     * 37 is the exact result length: 21 characters of prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ValidationRules").append(')') }
}
