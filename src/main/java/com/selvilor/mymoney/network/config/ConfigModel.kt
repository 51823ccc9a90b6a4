/*
 * Describes the remote configuration payload, with each property tied to a JSON key by @Json, and
 * lets the four nested sections travel between Android components as Parcelables. Every field is
 * nullable and defaults to null, so a key missing from the JSON leaves that field empty. Each
 * nested class pairs a Parcel constructor with writeToParcel, and the two must read and write the
 * same fields in the same order, with the companion CREATOR joining them for the platform. The
 * outer ConfigModel is not Parcelable itself, so only its sections can be put in a Bundle or
 * Intent.
 */
package com.selvilor.mymoney.network.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigModel(
    @Json(name = "appVersions")
    val appVersions: AppVersions? = null,
    @Json(name = "onboarding_tour")
    val onboardingTour: List<OnboardingTour>? = null,
    @Json(name = "referral")
    val referral: Referral? = null,
    @Json(name = "onboarding_campaign_videos")
    val onboardingCampaignVideos: OnboardingCampaignVideos? = null,
) {
    @JsonClass(generateAdapter = true)
    data class AppVersions(
        @Json(name = "android")
        val android: Int? = null,
        @Json(name = "iOS")
        val iOS: Int? = null,
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes, android then iOS; readValue plus the safe cast
         * yields null both for a written null and for any value that is not an Int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeValue stores a type tag before the value, so a null Int comes back as null
            // rather than as 0.
            parcel.writeValue(android)
            parcel.writeValue(iOS)
        }

        /**
         * Zero means none of these objects carry file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, and naming
         * the companion that way provides it.
         */
        companion object CREATOR : Parcelable.Creator<AppVersions> {
            override fun createFromParcel(parcel: Parcel): AppVersions {
                return AppVersions(parcel)
            }

            /**
             * Gives the framework an array of nulls to fill when it unparcels a typed array.
             */
            override fun newArray(size: Int): Array<AppVersions?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * image is the only mutable property, so it can be reassigned after decoding or unparcelling,
     * which also changes this object's equals and hashCode results.
     */
    @JsonClass(generateAdapter = true)
    data class OnboardingTour(
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "image")
        var image : Int? = null,
    ) : Parcelable {
        /**
         * Two readString calls restore description and then title, then the tagged image value;
         * reordering either side shifts every later field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(title)
            parcel.writeValue(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnboardingTour> {
            override fun createFromParcel(parcel: Parcel): OnboardingTour {
                return OnboardingTour(parcel)
            }

            override fun newArray(size: Int): Array<OnboardingTour?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Referral(
        @Json(name = "amount")
        val amount: Int? = null,
        @Json(name = "message")
        val message: String? = null
    ): Parcelable {
        /**
         * amount is read first as a tagged value and message second, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(amount)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Referral> {
            override fun createFromParcel(parcel: Parcel): Referral {
                return Referral(parcel)
            }

            override fun newArray(size: Int): Array<Referral?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class OnboardingCampaignVideos(
        @Json(name = "instagram_video")
        val instagramVideo: String? = null,
        @Json(name = "review_video")
        val reviewVideo: String? = null,
        @Json(name = "instagram_campaign_text_1")
        val instagramCampaignText1: String? = null,
        @Json(name = "instagram_campaign_text_2")
        val instagramCampaignText2: String? = null,
        @Json(name = "review_campaign_text_1")
        val reviewCampaignText1: String? = null,
    ): Parcelable {
        // Only the two video fields are parcelled; the campaign texts are left null.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Only the two videos are written, in the order the two-argument Parcel constructor reads
         * them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(instagramVideo)
            parcel.writeString(reviewVideo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnboardingCampaignVideos> {
            override fun createFromParcel(parcel: Parcel): OnboardingCampaignVideos {
                return OnboardingCampaignVideos(parcel)
            }

            override fun newArray(size: Int): Array<OnboardingCampaignVideos?> {
                return arrayOfNulls(size)
            }
        }

    }
}
