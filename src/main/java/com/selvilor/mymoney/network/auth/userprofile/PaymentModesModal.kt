/*
 * Describes one payment mode, read from JSON through Moshi and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same field order and
 * encodings, because a Parcel is read back by position.
 */
package com.selvilor.mymoney.network.auth.userprofile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentModesModal(
    @Json(name = "type_id")
    var typeId: Int = 0,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "isChecked")
    var isChecked: Boolean = false,
    @Json(name = "isDefault")
    var isDefault: Boolean = false,
    @Json(name = "accountNumber")
    var accountNumber: String? = null,
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "exists")
    val exists: Exists? = null
) : Parcelable {
    /**
     * Reads in exactly the order that writeToParcel writes, and any byte other than 0 becomes
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(Exists::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeId)
        parcel.writeString(icon)
        parcel.writeString(name)
        // Booleans go out as one byte, either 1 or 0.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeString(accountNumber)
        parcel.writeInt(id)
        // Exists must itself be Parcelable; the constructor reads it back using the class loader
        // of Exists.
        parcel.writeParcelable(exists, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reports the type id under its JSON name.
    override fun toString(): String =
        "PaymentModesModal(type_id=$typeId, icon=$icon, name=$name, isChecked=$isChecked, isDefault=$isDefault, accountNumber=$accountNumber, id=$id, exists=$exists)"

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<PaymentModesModal> {
        override fun createFromParcel(parcel: Parcel): PaymentModesModal {
            return PaymentModesModal(parcel)
        }

        /**
         * Returns an all-null array of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<PaymentModesModal?> {
            return arrayOfNulls(size)
        }
    }
}
