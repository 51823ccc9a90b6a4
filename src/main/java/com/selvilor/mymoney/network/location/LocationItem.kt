/*
 * Holds a place record whose JSON keys come from @Json, with an optional nested GeoLocation of
 * latitude and longitude, and lets both classes travel through Android Parcels. Each class writes
 * its fields to a Parcel in one order, and its Parcel constructor reads them back in that same
 * order, so the two must change together. Nullable numbers go through writeValue and readValue, so
 * a null survives the round trip.
 */
package com.selvilor.mymoney.network.location

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationItem(
    @Json(name = "class_category")
    val classCategory: String?,
    @Json(name = "geo_location")
    val geoLocation: GeoLocation?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "population")
    val population: Int?,
    @Json(name = "state_name")
    val stateName: String?
) : Parcelable {
    /**
     * The read order mirrors writeToParcel exactly; as? yields null if the stored value is not an
     * Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(GeoLocation::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    /**
     * population uses writeValue because it can record null, which writeInt cannot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classCategory)
        parcel.writeParcelable(geoLocation, flags)
        parcel.writeString(name)
        parcel.writeValue(population)
        parcel.writeString(stateName)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    @JsonClass(generateAdapter = true)
    data class GeoLocation(
        @Json(name = "lat")
        val lat: Double?,
        @Json(name = "lon")
        val lon: Double?
    ) : Parcelable {
        /**
         * Reads lat and then lon, the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(lat)
            parcel.writeValue(lon)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<GeoLocation> {
            override fun createFromParcel(parcel: Parcel): GeoLocation = GeoLocation(parcel)

            override fun newArray(size: Int): Array<GeoLocation?> = arrayOfNulls(size)
        }
    }

    /**
     * Android calls CREATOR to rebuild items from a Parcel; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel): LocationItem = LocationItem(parcel)

        override fun newArray(size: Int): Array<LocationItem?> = arrayOfNulls(size)
    }
}
