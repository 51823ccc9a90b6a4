/*
 * Converts the DefaultAccount nested type to and from a JSON object with ten keys. fromJson uses
 * the options table to map each key to one of five adapters, chosen by the property's declared
 * type. Keys that are not in the table are skipped. toJson writes all ten keys in the order of the
 * table.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel.DefaultAccount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPaymentDetailsModel_DefaultAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultAccount>() {

    /**
     * Positions 0 to 9 here match the when branches in fromJson one for one, so the table and the
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account_address", "account_ifsc_code", "account_name", "account_number",
        "account_type", "account_type_id", "bank_name", "id", "is_default", "is_last_used"
    )

    /**
     * Used for account_address, account_ifsc_code and bank_name, which are typed Any?. It accepts
     * any JSON value, and with Moshi's standard object adapter a number comes back as a Double.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "accountAddress")
    /**
     * Both account_name and account_number read through this adapter, so a numeric account_number
     * in the input is a type error rather than being converted.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountName")
    /**
     * Decodes the nested account_type object with whatever adapter Moshi resolves for AccountType.
     */
    private val accountTypeAdapter: JsonAdapter<DefaultAccount.AccountType?> = moshi.adapter(
        DefaultAccount.AccountType::class.java, emptySet(), "accountType"
    )
    /**
     * Both account_type_id and id use this adapter.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "accountTypeId"
    )
    /**
     * Both is_default and is_last_used use this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isDefault"
    )

    override fun fromJson(reader: JsonReader): DefaultAccount {
        // Every property starts as null and stays null when its key is missing; a repeated key
        // keeps the last value read.
        var accountAddress: Any? = null
        var accountIfscCode: Any? = null
        var accountName: String? = null
        var accountNumber: String? = null
        var accountType: DefaultAccount.AccountType? = null
        var accountTypeId: Int? = null
        var bankName: Any? = null
        var id: Int? = null
        var isDefault: Boolean? = null
        var isLastUsed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountAddress = objectAdapter.fromJson(reader)
                1 -> accountIfscCode = objectAdapter.fromJson(reader)
                2 -> accountName = stringAdapter.fromJson(reader)
                3 -> accountNumber = stringAdapter.fromJson(reader)
                4 -> accountType = accountTypeAdapter.fromJson(reader)
                5 -> accountTypeId = integerAdapter.fromJson(reader)
                6 -> bankName = objectAdapter.fromJson(reader)
                7 -> id = integerAdapter.fromJson(reader)
                8 -> isDefault = booleanAdapter.fromJson(reader)
                9 -> isLastUsed = booleanAdapter.fromJson(reader)
                -1 -> {
                    // The name must be skipped before the value, because the -1 result from
                    // selectName leaves the reader positioned on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments follow the constructor's parameter order, which is also the table order.
        return DefaultAccount(accountAddress, accountIfscCode, accountName, accountNumber,
            accountType, accountTypeId, bankName, id, isDefault, isLastUsed)
    }

    override fun toJson(writer: JsonWriter, account: DefaultAccount?) {
        if (account == null) {
            // A null account fails here; a nullSafe() wrapper is needed to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_address")
        // The object adapter writes each of these three values according to its runtime type, so
        // what comes out depends on what was read in.
        objectAdapter.toJson(writer, account.accountAddress)
        writer.name("account_ifsc_code")
        objectAdapter.toJson(writer, account.accountIfscCode)
        writer.name("account_name")
        stringAdapter.toJson(writer, account.accountName)
        writer.name("account_number")
        stringAdapter.toJson(writer, account.accountNumber)
        writer.name("account_type")
        accountTypeAdapter.toJson(writer, account.accountType)
        writer.name("account_type_id")
        integerAdapter.toJson(writer, account.accountTypeId)
        writer.name("bank_name")
        objectAdapter.toJson(writer, account.bankName)
        writer.name("id")
        integerAdapter.toJson(writer, account.id)
        writer.name("is_default")
        booleanAdapter.toJson(writer, account.isDefault)
        writer.name("is_last_used")
        booleanAdapter.toJson(writer, account.isLastUsed)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 60 is 21 for the prefix, 38 for the dotted type name and 1 for the closing
        // parenthesis.
        return StringBuilder(60).append("GeneratedJsonAdapter(")
            .append("UserPaymentDetailsModel.DefaultAccount").append(')').toString()
    }
}
