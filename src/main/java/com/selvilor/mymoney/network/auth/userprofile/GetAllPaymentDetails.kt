/*
 * Holds the bank details of one payment account as optional strings that default to null. It is
 * marked for Moshi adapter generation and made Parcelable so it can be passed in an Android
 * Parcel.
 */
package com.selvilor.mymoney.network.auth.userprofile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAllPaymentDetails(
    @Json(name = "account_address") var account_address: String? = null,
    @Json(name = "account_ifsc_code") var account_ifsc_code: String? = null,
    @Json(name = "account_name") var account_name: String? = null,
    @Json(name = "account_number") var account_number: String? = null,
    @Json(name = "bank_name") var bank_name: String? = null,
) : Parcelable {
    /**
     * Reads the five strings by position, in the order writeToParcel writes them: address, IFSC
     * code, name, number, then bank name. The two methods must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_address)
        parcel.writeString(account_ifsc_code)
        parcel.writeString(account_name)
        parcel.writeString(account_number)
        parcel.writeString(bank_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAllPaymentDetails> {
        override fun createFromParcel(parcel: Parcel): GetAllPaymentDetails {
            return GetAllPaymentDetails(parcel)
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<GetAllPaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
