/*
 * Reads and writes PaymentModeListModal as a JSON object with the keys available, default and
 * pan_details. Each value goes through its own Moshi adapter. fromJson tracks which keys appeared
 * in a bit mask and uses the plain constructor only when all three were present; otherwise it uses
 * the reflected defaults constructor, which is cached after first use. toJson writes the three
 * names in a fixed order and refuses a null object.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentModeListModalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentModeListModal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("available", "default",
            "pan_details")

    /**
     * The parameterized List type makes Moshi parse each array element with the PaymentModesModal
     * adapter.
     */
    private val availableAdapter: JsonAdapter<List<PaymentModesModal>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentModesModal::class.java), emptySet(),
            "available")

    private val defaultAdapter: JsonAdapter<DefaultData?> = moshi.adapter(DefaultData::class.java,
            emptySet(), "default")

    private val panDetailsAdapter: JsonAdapter<PancardResponse?> =
            moshi.adapter(PancardResponse::class.java, emptySet(), "pan_details")

    @Volatile
    private var constructorCache: Constructor<PaymentModeListModal>? = null

    override fun fromJson(reader: JsonReader): PaymentModeListModal {
        var available: List<PaymentModesModal>? = null
        var default: DefaultData? = null
        var panDetails: PancardResponse? = null
        // Bit 0 is available, bit 1 is default and bit 2 is pan_details. A bit clears once its key
        // is read, even when the value is JSON null, and a repeated key overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    available = availableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    default = defaultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    panDetails = panDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared equals 0xfffffff8. Example: JSON with only "available" leaves
        // mask0 at 0xfffffffe, so default and pan_details are built from their defaults through
        // reflection.
        if (mask0 == 0xfffffff8.toInt()) {
            return PaymentModeListModal(
                    available = available,
                    default = default,
                    panDetails = panDetails
            )
        } else {
            // The lookup signature is the three field types, the Int mask and the marker, matching
            // the defaults constructor.
            val localConstructor: Constructor<PaymentModeListModal> = this.constructorCache ?:
                    PaymentModeListModal::class.java.getDeclaredConstructor(List::class.java,
                    DefaultData::class.java, PancardResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                    available,
                    default,
                    panDetails,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentModeListModal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        availableAdapter.toJson(writer, value.available)
        writer.name("default")
        defaultAdapter.toJson(writer, value.default)
        writer.name("pan_details")
        panDetailsAdapter.toJson(writer, value.panDetails)
        writer.endObject()
    }

    /**
     * 42 is 21 for the prefix, 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaymentModeListModal").append(')')
    }
}
