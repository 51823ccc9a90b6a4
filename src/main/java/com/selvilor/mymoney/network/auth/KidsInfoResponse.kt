/*
 * Holds a child's birth day, gender and name, filled from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable through the CREATOR companion.
 */
package com.selvilor.mymoney.network.auth

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KidsInfoResponse(
    @Json(name = "birthDay") var birthDay : Long? = 0,
    @Json(name = "gender") var gender : String? = null,
    @Json(name = "name") var name : String? = null
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so changing one order without
     * the other would swap gender and name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null birthDay is written as 0, so it comes back from the parcel as 0, not null.
        parcel.writeLong(birthDay ?: 0L)
        parcel.writeString(gender)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KidsInfoResponse> {
        override fun createFromParcel(parcel: Parcel): KidsInfoResponse {
            return KidsInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<KidsInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
