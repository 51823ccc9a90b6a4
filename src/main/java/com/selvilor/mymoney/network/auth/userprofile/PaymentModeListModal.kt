/*
 * Holds a list of payment modes, a default entry and PAN details, each optional and null when
 * absent from the JSON; the JsonClass annotation points Moshi to its dedicated adapter.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentModeListModal(

    @Json(name = "available")
    val available: List<PaymentModesModal>? = null,
    @Json(name = "default")

    val default: DefaultData? = null,
    @Json(name = "pan_details")
    val panDetails: PancardResponse? = null
) {
    // Reports the PAN details under their JSON name.
    override fun toString(): String =
        "PaymentModeListModal(available=$available, default=$default, pan_details=$panDetails)"
}
