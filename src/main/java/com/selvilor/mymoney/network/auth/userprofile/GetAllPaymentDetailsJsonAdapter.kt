/*
 * Converts GetAllPaymentDetails to and from a five-key JSON object with Moshi. fromJson accepts
 * keys in any order, skips unknown ones and records the keys it saw in a bitmask. If all five
 * appear, it calls the plain constructor. Otherwise it passes the mask to a cached reflective
 * constructor so absent properties keep their defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GetAllPaymentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<GetAllPaymentDetails>() {

    /**
     * selectName returns a key's index in this list, and that index picks the when branch and mask
     * bit below, so reordering the list means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_address",
            "account_ifsc_code",
            "account_name",
            "account_number",
            "bank_name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "account_address")

    /**
     * Holds the reflected defaults constructor after its first lookup; threads racing on it each
     * store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetAllPaymentDetails>? = null

    override fun fromJson(reader: JsonReader): GetAllPaymentDetails? {
        // All bits start set, and each key read clears its own bit even when the value read is
        // null, so a JSON null still overrides a default.
        var mask0: Int = -1
        var accountAddress: String? = null
        var accountIfscCode: String? = null
        var accountName: String? = null
        var accountNumber: String? = null
        var bankName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    accountIfscCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    accountName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    bankName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the five low bits cleared, so every key was seen. If only
        // account_name and bank_name arrive, the 4 and 16 bits clear, mask0 is 0xffffffeb and the
        // else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return GetAllPaymentDetails(
                    accountAddress,
                    accountIfscCode,
                    accountName,
                    accountNumber,
                    bankName
            )
        } else {
            var localConstructor: Constructor<GetAllPaymentDetails>? = this.constructorRef
            if (localConstructor == null) {
                // Needs a constructor taking five Strings, an Int mask and a
                // DefaultConstructorMarker, the form Kotlin uses for constructors with default
                // values; without one this throws NoSuchMethodException.
                localConstructor = GetAllPaymentDetails::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)!!
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(accountAddress,
                    accountIfscCode,
                    accountName,
                    accountNumber,
                    bankName,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetAllPaymentDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_address")
        stringAdapter.toJson(writer, value.account_address)
        writer.name("account_ifsc_code")
        stringAdapter.toJson(writer, value.account_ifsc_code)
        writer.name("account_name")
        stringAdapter.toJson(writer, value.account_name)
        writer.name("account_number")
        stringAdapter.toJson(writer, value.account_number)
        writer.name("bank_name")
        stringAdapter.toJson(writer, value.bank_name)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is the exact length of the result: 21 for the prefix, 20 for the class name
        // and 1 for the closing parenthesis.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("GetAllPaymentDetails").append(')')
        return sb.toString()
    }
}
