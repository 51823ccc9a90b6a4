/*
 * Reads and writes Transaction as a JSON object with optional code and status strings. fromJson
 * skips unknown keys and clears one mask bit per key it reads. It builds the result through the
 * plain constructor when both keys appeared, or otherwise through a cached defaults constructor
 * found by reflection. toJson writes both keys.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "status")

    /**
     * A nullable String adapter shared by both fields, so an explicit JSON null is accepted and
     * stored rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    @Volatile
    private var constructorRef: Constructor<Transaction>? = null

    override fun fromJson(reader: JsonReader): Transaction {
        var mask = -1

        reader.beginObject()
        var code: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a null value still clears its bit, so null is
                    // passed on instead of the property's default.
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means bit 0 (code) and bit 1 (status) are both cleared; a body with only status
        // leaves the mask at -2 and takes the else branch.
        return if (mask == -4) {
            // All properties present, use direct constructor
            Transaction(
                code = code,
                status = status
            )
        } else {
            // Some properties missing, use the synthetic constructor so defaults apply
            val localConstructor = constructorRef ?: Transaction::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            
            localConstructor.newInstance(
                code,
                status,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Transaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        // Null fields go to the writer as null; whether their names are written depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.code)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("Transaction").append(')')
        }
    }
}
