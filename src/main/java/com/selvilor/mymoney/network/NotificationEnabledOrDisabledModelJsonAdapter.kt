/*
 * Converts NotificationEnabledOrDisabledModel to and from JSON with keys SubscriptionTypeID and
 * Enabled. Both fields are required. fromJson rejects a JSON null as soon as it is read and
 * rejects a missing key after the object ends, so the constructor is called only when both values
 * are present. toJson writes both keys in a fixed order.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

internal class NotificationEnabledOrDisabledModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationEnabledOrDisabledModel>() {
    /**
     * Positions 0 and 1 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SubscriptionTypeID", "Enabled")

    /**
     * Int::class.java is the primitive int class, which matches the non-null id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): NotificationEnabledOrDisabledModel {
        var id: Int? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A null value throws at once, naming
                // both the property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "SubscriptionTypeID", reader)
                1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                        "Enabled", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields don't make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Enabled":true} on its own fails here with a missing-property error naming
        // id and SubscriptionTypeID.
        return NotificationEnabledOrDisabledModel(
                id = id ?: throw Util.missingProperty("id", "SubscriptionTypeID", reader),
                enabled = enabled ?: throw Util.missingProperty("enabled", "Enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationEnabledOrDisabledModel?) {
        if (value_ == null) {
            // Null values are rejected here; wrapping the adapter with nullSafe() handles them
            // before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SubscriptionTypeID")
        intAdapter.toJson(writer, value_.id)

        writer.name("Enabled")
        booleanAdapter.toJson(writer, value_.enabled)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationEnabledOrDisabledModel)"
    }
}
