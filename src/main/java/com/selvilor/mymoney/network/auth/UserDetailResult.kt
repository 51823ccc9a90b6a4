/*
 * Holds a user's profile as the backend returns it. A Moshi-generated adapter decodes it from
 * JSON, and Android passes it between components as a Parcelable. JSON keys map to properties
 * through the @Json names, and any key missing from a payload takes the constructor default.
 * writeToParcel and the Parcel constructor must match field for field in order and in read or
 * write method, because a parcel carries no names. equals, hashCode and toString are written by
 * hand over the constructor properties and leave out the two properties declared in the body.
 */
package com.selvilor.mymoney.network.auth

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserDetailResult(
    @Json(name = "id") var userId: String? = null,
    @Json(name = "sqlId") var sqlId: String? = null,
    @Json(name = "mc4kToken") var mc4kToken: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "email") val email: String? = "",
    @Json(name = "cityId") val cityId: String? = null,
    @Json(name = "cityName") val cityName: String? = null,
    @Json(name = "userType") val userType: String? = null,
    @Json(name = "isValidated") val isValidated: String? = null,
    @Json(name = "emailValidated") val emailValidated: String? = null,
    @Json(name = "blogTitle") val blogTitle: String? = "",
    @Json(name = "followersCount") val followersCount: String? = null,
    @Json(name = "followingCount") val followingCount: String? = null,
    @Json(name = "rank") val rank: String? = null,
    @Json(name = "userBio") val userBio: String? = "",
    @Json(name = "isLangSelection") val isLangSelection: String? = "0",
    @Json(name = "subscriptionEmail") val subscriptionEmail: String? = null,
    @Json(name = "totalArticles") val totalArticles: String? = null,
    @Json(name = "totalArticlesViews") val totalArticlesViews: String? = null,
    @Json(name = "rewardsAdded") val rewardsAdded: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "isMother") val isMother: Int? = null,
    @Json(name = "workStatus") val workStatus: String? = null,
    @Json(name = "dob") val dob: Long? = null,
    @Json(name = "isExpected") val isExpected: Int? = -1,
    @Json(name = "expectedDate") val expectedDate: Long? = 0L,
    @Json(name = "mobileAuthToken") val mobileAuthToken: String? = null,
    @Json(name = "mobile") val mobile: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "blogTitleSlug") val blogTitleSlug: String? = null,
    @Json(name = "isNewUser") val isNewUser: String? = null,
    @Json(name = "following") val following: Boolean? = null,
    @Json(name = "userHandle") val userHandle: String? = null,
    @Json(name = "isUserHandleUpdated") val isUserHandleUpdated: String? = null,
    @Json(name = "requestMedium") val requestMedium: String? = null,
    @Json(name = "kids")
    val kids: List<KidsInfoResponse>? = null,
    @Json(name = "isTaggable") val isTaggable: String? = "1",
    @Json(name="socialProfile") val socialProfile: SocialProfile? = null,
    @Json(name = "phone") val phone: UserPhone? = null,
    @Json(name = "userTag") val userTag:List<String>? = null,
    @Json(name = "totalCampaignsApplied") val totalCampaignsApplied: Int? = 0,
    var isFacebookLoginOnly: Boolean? = false
    ) : Parcelable {
    /** Whether the backend counts this user as logged in, and the app version it last saw. */
    var loggedIn: Boolean? = null
    // Neither of these takes part in equals, hashCode, toString or the parcel, so a parceled copy
    // comes back with both null.
    var appVersion: Long? = null

    // Reads values positionally in the exact order writeToParcel wrote them, filling the first 39
    // constructor parameters, userId through isTaggable. socialProfile, phone, userTag,
    // totalCampaignsApplied and isFacebookLoginOnly are never read, so they take their defaults
    // after a round trip: null, null, null, 0 and false. Nullable numbers and booleans use
    // readValue with `as?`, so a written null comes back as null instead of 0 or false.
    // createTypedArrayList uses the companion object of KidsInfoResponse as its Creator and
    // returns null when writeTypedList was given null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(KidsInfoResponse),
        parcel.readString()) {
    }

    // Compares every constructor property in declaration order and returns false at the first
    // difference. Because isFacebookLoginOnly and the other unparceled fields are compared, an
    // instance with isFacebookLoginOnly = true does not equal its own parceled copy, which comes
    // back with false.
    override fun equals(other: Any?): Boolean {
        // An identity match skips the 45 field comparisons.
        if (this === other) {
            return true
        }
        // The class is final, so this type check accepts only UserDetailResult itself. It also
        // smart-casts other for the comparisons below.
        if (other !is UserDetailResult) {
            return false
        }
        // String, Int, Long and Boolean values compare by value through `!=`, and two nulls count
        // as equal.
        if (userId != other.userId) {
            return false
        }
        if (sqlId != other.sqlId) {
            return false
        }
        if (mc4kToken != other.mc4kToken) {
            return false
        }
        if (firstName != other.firstName) {
            return false
        }
        if (lastName != other.lastName) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (cityId != other.cityId) {
            return false
        }
        if (cityName != other.cityName) {
            return false
        }
        if (userType != other.userType) {
            return false
        }
        if (isValidated != other.isValidated) {
            return false
        }
        if (emailValidated != other.emailValidated) {
            return false
        }
        if (blogTitle != other.blogTitle) {
            return false
        }
        if (followersCount != other.followersCount) {
            return false
        }
        if (followingCount != other.followingCount) {
            return false
        }
        if (rank != other.rank) {
            return false
        }
        if (userBio != other.userBio) {
            return false
        }
        if (isLangSelection != other.isLangSelection) {
            return false
        }
        if (subscriptionEmail != other.subscriptionEmail) {
            return false
        }
        if (totalArticles != other.totalArticles) {
            return false
        }
        if (totalArticlesViews != other.totalArticlesViews) {
            return false
        }
        if (rewardsAdded != other.rewardsAdded) {
            return false
        }
        if (latitude != other.latitude) {
            return false
        }
        if (longitude != other.longitude) {
            return false
        }
        if (isMother != other.isMother) {
            return false
        }
        if (workStatus != other.workStatus) {
            return false
        }
        if (dob != other.dob) {
            return false
        }
        if (isExpected != other.isExpected) {
            return false
        }
        if (expectedDate != other.expectedDate) {
            return false
        }
        if (mobileAuthToken != other.mobileAuthToken) {
            return false
        }
        if (mobile != other.mobile) {
            return false
        }
        if (gender != other.gender) {
            return false
        }
        if (blogTitleSlug != other.blogTitleSlug) {
            return false
        }
        if (isNewUser != other.isNewUser) {
            return false
        }
        if (following != other.following) {
            return false
        }
        if (userHandle != other.userHandle) {
            return false
        }
        if (isUserHandleUpdated != other.isUserHandleUpdated) {
            return false
        }
        if (requestMedium != other.requestMedium) {
            return false
        }
        // List equality compares element by element in order. The same kids in a different order
        // are unequal, and an empty list is unequal to null.
        if (kids != other.kids) {
            return false
        }
        if (isTaggable != other.isTaggable) {
            return false
        }
        // These nested objects compare through their own equals, which this class does not define.
        if (socialProfile != other.socialProfile) {
            return false
        }
        if (phone != other.phone) {
            return false
        }
        if (userTag != other.userTag) {
            return false
        }
        if (totalCampaignsApplied != other.totalCampaignsApplied) {
            return false
        }
        if (isFacebookLoginOnly != other.isFacebookLoginOnly) {
            return false
        }
        return true
    }



    // Folds the same properties equals checks, in the same order, so equal objects always get the
    // same hash. Each step multiplies the running value by 31 and adds the next field's hash, with
    // 0 for null. For example, if only userId is non-null with hash h, then after sqlId the value
    // is 31·h, and each later null multiplies again by 31. Int overflow wraps silently.
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (sqlId?.hashCode() ?: 0)
        result = 31 * result + (mc4kToken?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (isValidated?.hashCode() ?: 0)
        result = 31 * result + (emailValidated?.hashCode() ?: 0)
        result = 31 * result + (blogTitle?.hashCode() ?: 0)
        result = 31 * result + (followersCount?.hashCode() ?: 0)
        result = 31 * result + (followingCount?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (userBio?.hashCode() ?: 0)
        result = 31 * result + (isLangSelection?.hashCode() ?: 0)
        result = 31 * result + (subscriptionEmail?.hashCode() ?: 0)
        result = 31 * result + (totalArticles?.hashCode() ?: 0)
        result = 31 * result + (totalArticlesViews?.hashCode() ?: 0)
        result = 31 * result + (rewardsAdded?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (isMother?.hashCode() ?: 0)
        result = 31 * result + (workStatus?.hashCode() ?: 0)
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + (isExpected?.hashCode() ?: 0)
        result = 31 * result + (expectedDate?.hashCode() ?: 0)
        result = 31 * result + (mobileAuthToken?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (blogTitleSlug?.hashCode() ?: 0)
        result = 31 * result + (isNewUser?.hashCode() ?: 0)
        result = 31 * result + (following?.hashCode() ?: 0)
        result = 31 * result + (userHandle?.hashCode() ?: 0)
        result = 31 * result + (isUserHandleUpdated?.hashCode() ?: 0)
        result = 31 * result + (requestMedium?.hashCode() ?: 0)
        // A list hash depends on element order and on each element's hashCode, matching the
        // ordered comparison in equals.
        result = 31 * result + (kids?.hashCode() ?: 0)
        result = 31 * result + (isTaggable?.hashCode() ?: 0)
        result = 31 * result + (socialProfile?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (userTag?.hashCode() ?: 0)
        result = 31 * result + (totalCampaignsApplied?.hashCode() ?: 0)
        result = 31 * result + (isFacebookLoginOnly?.hashCode() ?: 0)
        return result
    }

    // Prints each constructor property as a label and value in declaration order, but labels
    // userId as "id" to match its JSON key. Nulls print as "null", and nested objects and the kids
    // list print through their own toString.
    override fun toString(): String {
        return "UserDetailResult(" +
                "id=$userId, sqlId=$sqlId, mc4kToken=$mc4kToken, firstName=$firstName, lastName=$lastName, email=$email" +
                ", cityId=$cityId, cityName=$cityName, userType=$userType" +
                ", isValidated=$isValidated, emailValidated=$emailValidated, blogTitle=$blogTitle" +
                ", followersCount=$followersCount, followingCount=$followingCount" +
                ", rank=$rank, userBio=$userBio, isLangSelection=$isLangSelection" +
                ", subscriptionEmail=$subscriptionEmail, totalArticles=$totalArticles" +
                ", totalArticlesViews=$totalArticlesViews, rewardsAdded=$rewardsAdded" +
                ", latitude=$latitude, longitude=$longitude, isMother=$isMother" +
                ", workStatus=$workStatus, dob=$dob, isExpected=$isExpected" +
                ", expectedDate=$expectedDate, mobileAuthToken=$mobileAuthToken" +
                ", mobile=$mobile, gender=$gender, blogTitleSlug=$blogTitleSlug" +
                ", isNewUser=$isNewUser, following=$following, userHandle=$userHandle" +
                ", isUserHandleUpdated=$isUserHandleUpdated, requestMedium=$requestMedium" +
                ", kids=$kids, isTaggable=$isTaggable" +
                ", socialProfile=$socialProfile, phone=$phone, userTag=$userTag" +
                ", totalCampaignsApplied=$totalCampaignsApplied" +
                ", isFacebookLoginOnly=$isFacebookLoginOnly" +
                ")"
    }

    // Returns 0 because none of the written fields is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes 39 values in the order the Parcel constructor reads them. Adding, removing or
    // reordering a line here needs the same change there, or later fields will be read into the
    // wrong properties or with the wrong type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(sqlId)
        parcel.writeString(mc4kToken)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        parcel.writeString(userType)
        parcel.writeString(isValidated)
        parcel.writeString(emailValidated)
        parcel.writeString(blogTitle)
        parcel.writeString(followersCount)
        parcel.writeString(followingCount)
        parcel.writeString(rank)
        parcel.writeString(userBio)
        parcel.writeString(isLangSelection)
        parcel.writeString(subscriptionEmail)
        parcel.writeString(totalArticles)
        parcel.writeString(totalArticlesViews)
        parcel.writeString(rewardsAdded)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // writeValue records a type tag before the value, so readValue can restore null as well as
        // a number. writeString handles null strings directly.
        parcel.writeValue(isMother)
        parcel.writeString(workStatus)
        parcel.writeValue(dob)
        parcel.writeValue(isExpected)
        parcel.writeValue(expectedDate)
        parcel.writeString(mobileAuthToken)
        parcel.writeString(mobile)
        parcel.writeString(gender)
        parcel.writeString(blogTitleSlug)
        parcel.writeString(isNewUser)
        parcel.writeValue(following)
        parcel.writeString(userHandle)
        parcel.writeString(isUserHandleUpdated)
        parcel.writeString(requestMedium)
        // A null kids list is written as a marker that createTypedArrayList turns back into null.
        // Each element is flattened with its own writeToParcel.
        parcel.writeTypedList(kids)
        // This is the last value written. Later constructor properties are not sent and revert to
        // their defaults on the receiving side.
        parcel.writeString(isTaggable)
    }

    // Naming the companion object CREATOR gives the class the static CREATOR field that Android
    // looks up to rebuild parceled instances.
    companion object CREATOR : Parcelable.Creator<UserDetailResult> {
        override fun createFromParcel(parcel: Parcel): UserDetailResult {
            return UserDetailResult(parcel)
        }

        /**
         * Android fills the slots of the array this returns, so it starts out all null.
         */
        override fun newArray(size: Int): Array<UserDetailResult?> {
            return arrayOfNulls(size)
        }
    }
}
