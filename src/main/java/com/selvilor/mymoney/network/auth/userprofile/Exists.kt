/*
 * Carries an account number and a numeric id. It is read from JSON through its generated Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package com.selvilor.mymoney.network.auth.userprofile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Exists(
    @Json(name = "account_number") var account_number: String?,
    @Json(name = "id") var id: Int
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Changing either order mixes up
     * the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_number)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Exists> {
        override fun createFromParcel(parcel: Parcel): Exists {
            return Exists(parcel)
        }

        override fun newArray(size: Int): Array<Exists?> {
            return arrayOfNulls(size)
        }
    }
}
