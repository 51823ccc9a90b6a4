/*
 * Converts between JSON objects and AllCampaignTotalPayoutResponse for Moshi. fromJson walks the
 * object's keys once and hands each recognised value to a delegate adapter built in the
 * constructor. It records in a bitmask which of the eight properties appeared. When all eight
 * appeared it calls the primary constructor; otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached, so absent properties get their declared defaults.
 * toJson writes the eight keys back in a fixed order, reading two of them from properties whose
 * names differ from their keys.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllCampaignTotalPayoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllCampaignTotalPayoutResponse>() {
    /**
     * The index of each key here is the value selectName returns, and it must match the when
     * branches in fromJson and the bit each branch clears, so reordering keys means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_details",
        "expected_payment_time", "final_payout", "gateway_update_time", "reimbursement",
        "payment_meta", "payment_status", "payment_mode_id")

    private val campaignDetailAdapter: JsonAdapter<CampaignDetail> =
        moshi.adapter(CampaignDetail::class.java, emptySet(), "campaign_details")

    /**
     * Shared by expected_payment_time and gateway_update_time.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expectedDate")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "final_payout")

    private val paymentMetaListAdapter: JsonAdapter<List<PaymentMeta>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMeta::class.java),
            emptySet(), "payment_meta")

    /**
     * Primitive Int type: payment_status is the only property for which fromJson rejects an
     * explicit JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "payment_status")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "payment_mode_id")

    @Volatile
    private var constructorRef: Constructor<AllCampaignTotalPayoutResponse>? = null

    override fun fromJson(reader: JsonReader): AllCampaignTotalPayoutResponse {
        var campaignDetails: CampaignDetail? = null
        var expectedDate: Long? = null
        var finalPayout: Double? = null
        var gatewayUpdateTime: Long? = null
        var reimbursement: Double? = null
        var paymentMeta: List<PaymentMeta>? = null
        var paymentStatus: Int? = 0
        var paymentModeId: Int? = null

        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    campaignDetails = campaignDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    expectedDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    finalPayout = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    gatewayUpdateTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    reimbursement = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    paymentMeta = paymentMetaListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // An explicit null for payment_status aborts parsing with the exception that
                    // Util.unexpectedNull builds.
                    paymentStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment_status", "payment_status", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    paymentModeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options; skipping both name and
                    // value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All eight low bits cleared leaves 0xFFFFFF00, so every key was present and no default is
        // needed. Example: if only payment_mode_id is missing, bit 7 stays set, mask0 is
        // 0xFFFFFF80 and the reflective branch runs.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            AllCampaignTotalPayoutResponse(
                campaignDetails,
                expectedDate,
                finalPayout,
                gatewayUpdateTime,
                reimbursement,
                paymentMeta,
                paymentStatus!!,
                paymentModeId,
            )
        } else {
            // Parameter types must match the synthetic default-argument constructor: the eight
            // properties, an int mask, then the marker type; a mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val constructor = constructorRef ?: AllCampaignTotalPayoutResponse::class.java.getDeclaredConstructor(
            CampaignDetail::class.java,
            Long::class.javaObjectType,
            Double::class.javaObjectType,
            Long::class.javaObjectType,
            Double::class.javaObjectType,
            List::class.java,
            Int::class.java,
            Int::class.javaObjectType,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Each set bit in mask0 makes the constructor ignore the passed value and use that
            // property's default, and the trailing null fills the marker slot. Example: with
            // payment_status absent, 0 is passed but bit 6 makes the declared default apply.
            constructor.newInstance(
                campaignDetails,
                expectedDate,
                finalPayout,
                gatewayUpdateTime,
                reimbursement,
                paymentMeta,
                paymentStatus,
                paymentModeId,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null response instead of writing JSON null; calling nullSafe() on this adapter
     * allows nulls.
     */
    override fun toJson(writer: JsonWriter, response: AllCampaignTotalPayoutResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // expected_payment_time is read from expectedDate and gateway_update_time from paidDate.
        writer.beginObject()
        writer.name("campaign_details")
        campaignDetailAdapter.toJson(writer, response.campaign_details)

        writer.name("expected_payment_time")
        nullableLongAdapter.toJson(writer, response.expectedDate)

        writer.name("final_payout")
        nullableDoubleAdapter.toJson(writer, response.final_payout)

        writer.name("gateway_update_time")
        nullableLongAdapter.toJson(writer, response.paidDate)

        writer.name("reimbursement")
        nullableDoubleAdapter.toJson(writer, response.reimbursement)

        writer.name("payment_meta")
        paymentMetaListAdapter.toJson(writer, response.payment_meta)

        writer.name("payment_status")
        intAdapter.toJson(writer, response.payment_status)

        writer.name("payment_mode_id")
        nullableIntAdapter.toJson(writer, response.payment_mode_id)

        writer.endObject()
    }

    /**
     * The 52 only sizes the initial buffer; the result is
     * GeneratedJsonAdapter(AllCampaignTotalPayoutResponse).
     */
    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("AllCampaignTotalPayoutResponse")
            append(')')
        }
    }
}
