/*
 * Converts a PaymentMeta to and from a JSON object with nine keys, handing each value to a Moshi
 * adapter for its type. fromJson matches keys against a fixed options table and records which keys
 * appeared in a bit mask. It then calls the plain constructor when every key was seen, or
 * otherwise invokes the defaults constructor through reflection so that missing fields keep their
 * declared defaults. toJson writes all nine names in a fixed order. The reflected constructor is
 * looked up once and reused on later calls.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMeta>() {
    /**
     * The order of these names fixes the indexes that selectName returns below, so 0 is account
     * and 8 is transaction; reordering them means renumbering the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account",
            "id", "net_amount", "source", "status", "tax_amount", "tax_percentage",
            "total_amount", "transaction")

    private val accountAdapter: JsonAdapter<Account?> = moshi.adapter(Account::class.java,
            emptySet(), "account")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Boxed Double keeps the value nullable, and this one adapter serves net_amount, tax_amount,
     * tax_percentage and total_amount.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "net_amount")

    /**
     * Shared by both source and status.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "source")

    private val transactionAdapter: JsonAdapter<Transaction?> =
            moshi.adapter(Transaction::class.java, emptySet(), "transaction")

    /**
     * Holds the reflected defaults constructor after the first partial object; two threads may
     * both look it up, and either stored result is equivalent.
     */
    @Volatile
    private var constructorCache: Constructor<PaymentMeta>? = null

    override fun fromJson(reader: JsonReader): PaymentMeta {
        var account: Account? = null
        // 0 is only a placeholder: if id never appears, its mask bit stays set and the
        // constructor's default is used instead.
        var id: Int = 0
        var netAmount: Double? = null
        var source: String? = null
        var status: String? = null
        var taxAmount: Double? = null
        var taxPercentage: Double? = null
        var totalAmount: Double? = null
        var xTransaction: Transaction? = null
        // Starts with all bits set, and each key read clears its own bit, from bit 0 for account
        // up to bit 8 for transaction. A key present with a JSON null still clears its bit, so
        // null is passed instead of the default. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    account = accountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null for id is rejected with an exception naming the field, because
                    // id is a non-null Int.
                    id = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    netAmount = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    source = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    taxAmount = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    taxPercentage = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    totalAmount = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    xTransaction = transactionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nine cleared bits give 0xfffffe00, meaning every key appeared. Example: if only account
        // and id were read, mask0 is 0xfffffffc, bits 2 to 8 stay set, and the else branch runs.
        if (mask0 == 0xfffffe00.toInt()) {
            return PaymentMeta(
                    account = account,
                    id = id,
                    net_amount = netAmount,
                    source = source,
                    status = status,
                    tax_amount = taxAmount,
                    tax_percentage = taxPercentage,
                    total_amount = totalAmount,
                    transaction = xTransaction
            )
        } else {
            // The parameter types must match the defaults constructor exactly: the nine fields,
            // then the Int mask, then the marker; any mismatch fails at lookup.
            val localConstructor: Constructor<PaymentMeta> = this.constructorCache ?:
                    PaymentMeta::class.java.getDeclaredConstructor(Account::class.java, Int::class.javaPrimitiveType,
                    Double::class.javaObjectType, String::class.java, String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Transaction::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Passing mask0 tells the constructor which parameters to replace with defaults, and
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    account,
                    id,
                    netAmount,
                    source,
                    status,
                    taxAmount,
                    taxPercentage,
                    totalAmount,
                    xTransaction,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null object is refused here; wrapping the adapter with nullSafe handles nulls before this
     * method runs.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("net_amount")
        doubleAdapter.toJson(writer, value.net_amount)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("tax_amount")
        doubleAdapter.toJson(writer, value.tax_amount)
        writer.name("tax_percentage")
        doubleAdapter.toJson(writer, value.tax_percentage)
        writer.name("total_amount")
        doubleAdapter.toJson(writer, value.total_amount)
        writer.name("transaction")
        transactionAdapter.toJson(writer, value.transaction)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for PaymentMeta and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentMeta").append(')')
    }
}
