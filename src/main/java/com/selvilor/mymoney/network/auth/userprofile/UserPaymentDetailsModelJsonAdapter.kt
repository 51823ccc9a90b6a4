/*
 * Converts UserPaymentDetailsModel to and from a JSON object with four snake_case keys. fromJson
 * reads the object once and matches each key against the options table. It sends each value to an
 * adapter that was taken from the Moshi instance at construction, then builds the model from what
 * it collected. toJson writes the same four keys back in a fixed order through the same adapters.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserPaymentDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPaymentDetailsModel>() {

    /**
     * The index of each name here is the number used by the when branches in fromJson, so
     * reordering this list would send values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accounts_added", "default_account", "pending_payments", "failed"
    )

    /**
     * Both accounts_added and pending_payments use this adapter; the name argument only labels the
     * field in Moshi's error messages.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "accountsAdded"
    )

    private val defaultAccountAdapter: JsonAdapter<UserPaymentDetailsModel.DefaultAccount?> =
        moshi.adapter(UserPaymentDetailsModel.DefaultAccount::class.java, emptySet(), "defaultAccount")

    /**
     * Builds the List<Int> type at runtime, so the list and its boxed elements are decoded as one
     * value.
     */
    private val failedAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "failed"
    )

    override fun fromJson(reader: JsonReader): UserPaymentDetailsModel {
        // A key that is absent from the input leaves its property null, and a key that appears
        // twice keeps its last value.
        var accountsAdded: Int? = null
        var defaultAccount: UserPaymentDetailsModel.DefaultAccount? = null
        var pendingPayments: Int? = null
        var failed: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountsAdded = integerAdapter.fromJson(reader)
                1 -> defaultAccount = defaultAccountAdapter.fromJson(reader)
                2 -> pendingPayments = integerAdapter.fromJson(reader)
                3 -> failed = failedAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key gives -1, and both its name and its whole value must be
                    // skipped, or the next loop pass would start inside that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserPaymentDetailsModel(accountsAdded, defaultAccount, pendingPayments, failed)
    }

    override fun toJson(writer: JsonWriter, model: UserPaymentDetailsModel?) {
        if (model == null) {
            // A null model is rejected here; callers that need to allow null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts_added")
        integerAdapter.toJson(writer, model.accountsAdded)
        writer.name("default_account")
        defaultAccountAdapter.toJson(writer, model.defaultAccount)
        writer.name("pending_payments")
        integerAdapter.toJson(writer, model.pendingPayments)
        writer.name("failed")
        failedAdapter.toJson(writer, model.failed)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 45 is the exact label length: 21 for the prefix, 23 for the type name and 1
        // for the closing parenthesis.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("UserPaymentDetailsModel").append(')').toString()
    }
}
