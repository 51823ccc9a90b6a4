/*
 * Converts DefaultAccount.AccountType to and from a three-key JSON object. The key order in
 * options decides which when branch fills icon, name or typeId. toJson writes the same three keys
 * back in the same order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel.DefaultAccount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPaymentDetailsModel_DefaultAccount_AccountTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultAccount.AccountType>() {

    /**
     * Index 0 is icon, 1 is name and 2 is type_id, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "type_id")

    /**
     * This adapter serves both icon and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "typeId"
    )

    override fun fromJson(reader: JsonReader): DefaultAccount.AccountType {
        // Any of the three keys may be missing, and then its property stays null.
        var icon: String? = null
        var name: String? = null
        var typeId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> typeId = integerAdapter.fromJson(reader)
                -1 -> {
                    // Skips an unknown key and its entire value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DefaultAccount.AccountType(icon, name, typeId)
    }

    override fun toJson(writer: JsonWriter, type: DefaultAccount.AccountType?) {
        // A null value is rejected; wrap this adapter with nullSafe() to write null.
        if (type == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, type.icon)
        writer.name("name")
        stringAdapter.toJson(writer, type.name)
        writer.name("type_id")
        integerAdapter.toJson(writer, type.typeId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 72 is 21 for the prefix, 50 for the dotted type name and 1 for the closing
        // parenthesis.
        return StringBuilder(72).append("GeneratedJsonAdapter(")
            .append("UserPaymentDetailsModel.DefaultAccount.AccountType").append(')').toString()
    }
}
