/*
 * Holds a numeric id and a dest string. Both can be read from JSON through Moshi or through the
 * Gson field names, and the object can be passed between Android components as a Parcelable.
 */
package com.selvilor.mymoney.branch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName

@JsonClass(generateAdapter = true)
data class BranchModel(
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("dest") val dest: String = ""
) : Parcelable {
    /**
     * Reads id and then dest, the order writeToParcel writes them; dest is non-null as a property,
     * so it is never written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(dest)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<BranchModel> {
        override fun createFromParcel(parcel: Parcel): BranchModel {
            return BranchModel(parcel)
        }

        override fun newArray(size: Int): Array<BranchModel?> {
            return arrayOfNulls(size)
        }
    }
}
