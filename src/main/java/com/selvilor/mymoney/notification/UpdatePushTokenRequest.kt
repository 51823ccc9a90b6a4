/*
 * Carries a user's push-notification registration fields, written to JSON under the key in each
 * @Json annotation and passable between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel read and write the seven strings in the same order, and CREATOR is the entry
 * point the platform uses to rebuild an instance from a parcel.
 */
package com.selvilor.mymoney.notification

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushTokenRequest(
        @Json(name = "userId")
        val sqlId: String? = null,
        @Json(name = "dynamoID")
        val dynamoID: String? = null,
        @Json(name = "fcmToken")
        val fcmToken: String? = null,
        @Json(name = "pushToken")
        val pushToken: String? = null,
        @Json(name = "deviceType")
        val deviceType: String? = null,
        @Json(name = "app_version")
        val appVersion: String? = null,
        @Json(name = "cityId")
        val cityId: String? = "0",
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them. Reordering either side
     * silently swaps field values instead of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sqlId)
        parcel.writeString(dynamoID)
        parcel.writeString(fcmToken)
        parcel.writeString(pushToken)
        parcel.writeString(deviceType)
        parcel.writeString(appVersion)
        parcel.writeString(cityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatePushTokenRequest> {
        override fun createFromParcel(parcel: Parcel): UpdatePushTokenRequest {
            return UpdatePushTokenRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePushTokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
