/*
 * Reads and writes TotalPayoutResponse as a JSON object with the keys total_amount,
 * total_payout_campaign_count and flyy_referral_payments. fromJson walks the object once and
 * rejects an explicit null for any of the three keys. It clears one bit of a mask for each key it
 * reads, and the mask then decides whether the plain constructor or a defaults constructor found
 * by reflection builds the result. toJson always writes all three keys.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class TotalPayoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TotalPayoutResponse>() {

    /**
     * selectName returns an index into this list, so the 0, 1 and 2 branches in fromJson must stay
     * in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_amount", "total_payout_campaign_count", "flyy_referral_payments")

    private val totalAmountAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType, emptySet(), "totalAmount"
    )

    /**
     * One primitive Int adapter serves both count fields; a JSON null comes back as null, and the
     * callers turn it into an exception.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "total_payout_campaign_count"
    )

    /**
     * The defaults constructor is looked up on the first object that lacks a key and then cached;
     * concurrent first calls may each look it up and store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<TotalPayoutResponse>? = null

    override fun fromJson(reader: JsonReader): TotalPayoutResponse {
        // Starts with all bits set: bit 0 is total_amount, bit 1 the campaign count and bit 2 the
        // referral payments.
        var mask = -1
        var totalAmount = 0.0
        var totalPayoutCampaignCount: Int? = 0
        var flyyReferralPayments: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped, which ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalAmount = totalAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalAmount", "total_amount", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    totalPayoutCampaignCount = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total_payout_campaign_count", "total_payout_campaign_count", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    flyyReferralPayments = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flyy_referral_payments", "flyy_referral_payments", reader
                    )
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the three low bits cleared, so every key was read. With only total_amount
        // present the mask is -2, and Kotlin's defaults constructor uses the declared default for
        // each parameter whose bit is still set.
        return if (mask == -8) {
            // All properties present, use direct constructor
            TotalPayoutResponse(
                totalAmount = totalAmount,
                total_payout_campaign_count = totalPayoutCampaignCount!!,
                flyy_referral_payments = flyyReferralPayments!!
            )
        } else {
            // Some properties missing, use the synthetic constructor so defaults apply
            val localConstructor = constructorRef ?: TotalPayoutResponse::class.java
                .getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            
            localConstructor.newInstance(
                totalAmount,
                totalPayoutCampaignCount,
                flyyReferralPayments,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TotalPayoutResponse?) {
        if (value == null) {
            // A null model is refused; writing JSON null needs a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total_amount")
        totalAmountAdapter.toJson(writer, value.totalAmount)

        writer.name("total_payout_campaign_count")
        integerAdapter.toJson(writer, value.total_payout_campaign_count)

        writer.name("flyy_referral_payments")
        integerAdapter.toJson(writer, value.flyy_referral_payments)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("TotalPayoutResponse").append(')')
        }
    }
}
