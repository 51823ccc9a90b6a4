/*
 * Converts AddAccountDetailModal to and from JSON under four snake_case keys. fromJson records
 * each key it reads by clearing one bit in mask0. If all four appeared, it calls the primary
 * constructor. Otherwise the synthetic default-argument constructor, looked up once and cached,
 * fills the missing fields from the class defaults. toJson writes all four keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
internal class AddAccountDetailModalJsonAdapter(moshi: Moshi) : JsonAdapter<AddAccountDetailModal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_type_id", "account_number", "account_name",
        "account_ifsc_code")

    /**
     * The boxed Integer type makes this adapter accept a JSON null for account_type_id instead of
     * throwing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "account_type_id")

    /**
     * One String adapter serves all three string fields, since none of them carries its own
     * qualifiers.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "account_number")

    @Volatile
    private var constructorRef: Constructor<AddAccountDetailModal>? = null

    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("AddAccountDetailModal").append(')').toString()

    override fun fromJson(reader: JsonReader): AddAccountDetailModal {
        // Starts at null, not 0. If the key is missing, the mask makes the constructor use the
        // class default of 0, so this value only counts when the key was read.
        var accountTypeId: Int? = null
        var accountNumber: String? = null
        var accountName: String? = null
        var accountIfscCode: String? = null
        reader.beginObject()
        // Bits 0 to 3 map to account_type_id, account_number, account_name and account_ifsc_code,
        // and reading a key clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountTypeId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    accountName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    accountIfscCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was present, so no default values are needed.
        return if (mask0 == 0xfffffff0.toInt()) {
            AddAccountDetailModal(accountTypeId, accountNumber, accountName, accountIfscCode)
        } else {
            // Example: with only account_number and account_name present, mask0 ends as
            // 0xfffffff9. Bits 0 and 3 stay set, so the constructor uses 0 for account_type_id and
            // null for account_ifsc_code.
            val localConstructor: Constructor<AddAccountDetailModal> =
                    this.constructorRef ?: AddAccountDetailModal::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }
            localConstructor.newInstance(accountTypeId, accountNumber, accountName, accountIfscCode,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddAccountDetailModal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null field values are still passed to the writer, and its serializeNulls setting decides
        // whether the key appears in the output.
        writer.name("account_type_id")
        integerAdapter.toJson(writer, value_.account_type_id)
        writer.name("account_number")
        stringAdapter.toJson(writer, value_.account_number)
        writer.name("account_name")
        stringAdapter.toJson(writer, value_.account_name)
        writer.name("account_ifsc_code")
        stringAdapter.toJson(writer, value_.account_ifsc_code)
        writer.endObject()
    }
}
