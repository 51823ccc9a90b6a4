/*
 * Holds a user's linked social-account data as nullable strings and string lists.
 * SocialProfileJsonAdapter decodes it from JSON, and it travels between Android components as a
 * Parcelable. The JSON side covers all 22 properties. The Parcel side writes and reads only eight
 * string fields, in one order shared by writeToParcel and the Parcel constructor, so the other
 * fourteen come back null after a Parcel round trip.
 */
package com.selvilor.mymoney.network.auth

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, which lets the JSON adapter build an instance through the
 * defaults constructor when keys are missing.
 */
@JsonClass(generateAdapter = true)
class SocialProfile(
        @field:Json(name = "instaShortAccessToken") var instaShortAccessToken: String? = null,
        @field:Json(name = "instaId") var instaId: String? = null,
        @field:Json(name = "fbGraphApiShortAccessToken") var fbGraphApiShortAccessToken: String? = null,
        @field:Json(name = "instaLongAccessToken") var instaLongAccessToken: String? = null,
        @field:Json(name = "account_type") var accountType: String? = null,
        @field:Json(name = "instaExpiredIn") var instaExpiredIn: String? = null,
        @field:Json(name = "instaGramUserName") var instaGramUserName: String? = null,
        @field:Json(name = "instaPrivacySettings") var instaPrivacySettings: String? = null,
        @field:Json(name = "facebookFriend") var facebookFriend: String? = null,
        @field:Json(name = "fbUserName") var fbUserName: String? = null,
        @field:Json(name = "youTubeChannel") var youTubeChannel: String? = null,
        @field:Json(name = "youTubeSubscribers") var youTubeSubscribers: String? = null,
        @field:Json(name = "reUploadInstaProfileImage") var reUploadInstaProfileImage: String? = null,
        @field:Json(name = "isFBTokenRefreshRequired") var isFBTokenRefreshRequired: String? = null,
        @field:Json(name = "isInstaVideoCreator") var isInstaVideoCreator: String? = null,
        @field:Json(name = "isInstaVideoUrls") var isInstaVideoUrls: kotlin.collections.List<String>? = null,
        @field:Json(name = "instaFollowersCount") var instaFollowersCount: String? = null,
        @field:Json(name = "instaHandleApprovalPending") var instaHandleApprovalPending: String? = null,
        @field:Json(name = "fbGraphApiTokenExpiredTime") var fbGraphApiTokenExpiredTime: String? = null,
        @field:Json(name = "whatsAppTags") var whatsAppTags: kotlin.collections.List<String>? = null,
        @field:Json(name = "interestedCampaignTags") var interestedCampaignTags: kotlin.collections.List<String>? = null,
        @field:Json(name = "instaGramTags") var instaGramTags: kotlin.collections.List<String>? = null
) : Parcelable {


    // Reads the fields in the same order as writeToParcel writes them.
    constructor(parcel: Parcel) : this(
            instaShortAccessToken = parcel.readString(),
            instaId = parcel.readString(),
            instaLongAccessToken = parcel.readString(),
            accountType = parcel.readString(),
            instaExpiredIn = parcel.readString(),
            instaGramUserName = parcel.readString(),
            facebookFriend = parcel.readString(),
            fbUserName = parcel.readString()
    )

    // Returning 0 declares that the parcelled data holds no file descriptors.
    override fun describeContents() = 0

    // Adding a field here requires reading it at the same position in the Parcel constructor. A
    // mismatch shifts every later value into the wrong property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instaShortAccessToken)
        parcel.writeString(instaId)
        parcel.writeString(instaLongAccessToken)
        parcel.writeString(accountType)
        parcel.writeString(instaExpiredIn)
        parcel.writeString(instaGramUserName)
        parcel.writeString(facebookFriend)
        parcel.writeString(fbUserName)
    }

    // Named CREATOR so that Android finds it as the static CREATOR field when it rebuilds a
    // SocialProfile from a Parcel.
    companion object CREATOR : Parcelable.Creator<SocialProfile> {

        /**
         * Returns an array of the requested size filled with nulls, which is used when
         * unparcelling arrays of profiles.
         */
        override fun newArray(size: Int): Array<SocialProfile?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SocialProfile {
            return SocialProfile(parcel)
        }
    }
}
