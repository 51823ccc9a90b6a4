/*
 * Converts between JSON objects and UserDetailResult for one Moshi instance, with a delegate
 * adapter per property type taken from that Moshi when the adapter is built. fromJson reads keys
 * in any order into locals and records in two bitmasks which of the 44 constructor keys appeared.
 * If all of them appeared it calls the constructor directly; otherwise it calls a constructor
 * found by reflection that takes the masks and fills in Kotlin defaults for the missing keys.
 * loggedIn and appVersion go through neither path and are assigned on the finished object. toJson
 * writes all 46 keys in a fixed order from the object's properties.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class UserDetailResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDetailResult>() {
  /**
   * Key order fixes the index that selectName returns, and fromJson's when matches each index to
   * one local and one mask bit, so inserting or reordering a name here shifts every later branch.
   * Some JSON keys differ from the locals they fill: "id" fills userId, "latitude" and "longitude"
   * fill location and location1, and "mobile" fills phoneNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sqlId", "mc4kToken",
      "firstName", "lastName", "email", "cityId", "cityName", "userType", "isValidated",
      "emailValidated", "blogTitle", "followersCount", "followingCount", "rank", "userBio",
      "isLangSelection", "subscriptionEmail", "totalArticles", "totalArticlesViews",
      "rewardsAdded", "latitude", "longitude", "isMother", "workStatus", "dob", "isExpected",
      "expectedDate", "mobileAuthToken", "mobile", "gender", "blogTitleSlug", "isNewUser",
      "following", "userHandle", "isUserHandleUpdated", "requestMedium", "kids", "isTaggable",
      "socialProfile", "phone", "userTag", "totalCampaignsApplied", "isFacebookLoginOnly",
      "loggedIn", "appVersion")

  /**
   * One String adapter serves every string-typed key, not just "id".
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so the values fit the nullable Int?
   * locals; this adapter reads isMother, isExpected and totalCampaignsApplied.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "isMother")

  /**
   * Reads and writes dob, expectedDate and appVersion.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "dob")

  /**
   * Reads and writes following, isFacebookLoginOnly and loggedIn.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "following")

  /**
   * Types.newParameterizedType builds List<KidsInfoResponse> as a full generic type, because a
   * Class alone cannot carry the element type.
   */
  private val nullableListOfKidsInfoResponseAdapter: JsonAdapter<List<KidsInfoResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KidsInfoResponse::class.java),
      emptySet(), "kids")

  private val nullableSocialProfileAdapter: JsonAdapter<SocialProfile?> =
      moshi.adapter(SocialProfile::class.java, emptySet(), "socialProfile")

  /**
   * Handles the nested "phone" object, which is separate from the top-level string key "mobile".
   */
  private val nullableUserPhoneAdapter: JsonAdapter<UserPhone?> =
      moshi.adapter(UserPhone::class.java, emptySet(), "phone")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "userTag")

  @Volatile
  private var constructorRef: Constructor<UserDetailResult>? = null

  override fun fromJson(reader: JsonReader): UserDetailResult? {
    // Each local stays null both when its key is absent and when the JSON value is null; only the
    // mask bits tell those two cases apart.
    var userId: String? = null
    var sqlId: String? = null
    var mc4kToken: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var cityId: String? = null
    var cityName: String? = null
    var userType: String? = null
    var isValidated: String? = null
    var emailValidated: String? = null
    var blogTitle: String? = null
    var followersCount: String? = null
    var followingCount: String? = null
    var rank: String? = null
    var userBio: String? = null
    var isLangSelection: String? = null
    var subscriptionEmail: String? = null
    var totalArticles: String? = null
    var totalArticlesViews: String? = null
    var rewardsAdded: String? = null
    var location: String? = null
    var location1: String? = null
    var isMother: Int? = null
    var workStatus: String? = null
    var dob: Long? = null
    var isExpected: Int? = null
    var expectedDate: Long? = null
    var mAuthToken: String? = null
    var phoneNumber: String? = null
    var gender: String? = null
    var blogTitleSlug: String? = null
    var isNewUser: String? = null
    var isFollowing: Boolean? = null
    var userhandle: String? = null
    var isUserHandleUpdated: String? = null
    var requestMedium: String? = null
    var kids: List<KidsInfoResponse>? = null
    var isTaggable: String? = null
    var socialProfile: SocialProfile? = null
    var phone: UserPhone? = null
    var userTag: List<String>? = null
    var totalCampaignsApplied: Int? = null
    var isFacebookLoginOnly: Boolean? = null
    var loggedIn: Boolean? = null
    var appVersion: Long? = null
    // All bits start set, meaning "not seen". Reading key n clears bit n of mask0 for n below 32,
    // and bit n-32 of mask1 for n from 32 to 43.
    var mask0 = -1
    var mask1 = -1
    // The input must be a JSON object; its keys may come in any order, and the loop ends at the
    // object's closing brace.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for a name that isn't listed.
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader)
          // Clearing the bit marks "id" as present even when its value was null. A repeated key
          // overwrites the local and clears the same bit again, so the last value wins.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          sqlId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          mc4kToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          cityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          cityName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          userType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          isValidated = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          emailValidated = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          blogTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          followersCount = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          followingCount = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          rank = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          userBio = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          isLangSelection = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          subscriptionEmail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          totalArticles = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          totalArticlesViews = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          rewardsAdded = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          location = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          location1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          isMother = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          workStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          dob = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x02000000.inv()
        }
        26 -> {
          isExpected = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x04000000.inv()
        }
        27 -> {
          expectedDate = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x08000000.inv()
        }
        28 -> {
          mAuthToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          blogTitleSlug = stringAdapter.fromJson(reader)
          // 0x80000000 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE; toInt() turns
          // it into Int.MIN_VALUE, which is bit 31, and its inverse 0x7FFFFFFF clears that bit.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          isNewUser = stringAdapter.fromJson(reader)
          // Keys from index 32 onward use mask1, starting again at bit 0.
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          isFollowing = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        34 -> {
          userhandle = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        35 -> {
          isUserHandleUpdated = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        36 -> {
          requestMedium = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        37 -> {
          kids = nullableListOfKidsInfoResponseAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        38 -> {
          isTaggable = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        39 -> {
          socialProfile = nullableSocialProfileAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000080.inv()
        }
        40 -> {
          phone = nullableUserPhoneAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000100.inv()
        }
        41 -> {
          userTag = nullableListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000200.inv()
        }
        42 -> {
          totalCampaignsApplied = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000400.inv()
        }
        43 -> {
          isFacebookLoginOnly = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000800.inv()
        }
        // The two body properties are set after construction and take no mask bit.
        44 -> loggedIn = booleanAdapter.fromJson(reader)
        // Both locals are assigned to the object unconditionally after either constructor runs, so
        // a missing "loggedIn" or "appVersion" key sets that property to null rather than keeping
        // any initial value.
        45 -> appVersion = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so an unknown structured value
          // doesn't break the loop.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace and leaves the reader just past this object for the caller.
    reader.endObject()
    // This is true only when all 44 constructor keys were read. In that case mask0 has all 32 bits
    // cleared and mask1 has its low 12 bits cleared (keys 32 to 43), while bits 12 to 31 of mask1
    // are never touched. For example, JSON holding only "id" and "email" leaves mask0 =
    // 0xFFFFFFDE, so the else branch runs.
    if (mask0 == 0 && mask1 == 0xFFFFF000.toInt()) {
      // With every key present no default is needed, so the plain constructor is called without
      // reflection.
      return UserDetailResult(
        userId = userId,
        sqlId = sqlId,
        mc4kToken = mc4kToken,
        firstName = firstName,
        lastName = lastName,
        email = email,
        cityId = cityId,
        cityName = cityName,
        userType = userType,
        isValidated = isValidated,
        emailValidated = emailValidated,
        blogTitle = blogTitle,
        followersCount = followersCount,
        followingCount = followingCount,
        rank = rank,
        userBio = userBio,
        isLangSelection = isLangSelection,
        subscriptionEmail = subscriptionEmail,
        totalArticles = totalArticles,
        totalArticlesViews = totalArticlesViews,
        rewardsAdded = rewardsAdded,
        latitude = location,
        longitude = location1,
        isMother = isMother,
        workStatus = workStatus,
        dob = dob,
        isExpected = isExpected,
        expectedDate = expectedDate,
        mobileAuthToken = mAuthToken,
        mobile = phoneNumber,
        gender = gender,
        blogTitleSlug = blogTitleSlug,
        isNewUser = isNewUser,
        following = isFollowing,
        userHandle = userhandle,
        isUserHandleUpdated = isUserHandleUpdated,
        requestMedium = requestMedium,
        kids = kids,
        isTaggable = isTaggable,
        socialProfile = socialProfile,
        phone = phone,
        userTag = userTag,
        totalCampaignsApplied = totalCampaignsApplied,
        isFacebookLoginOnly = isFacebookLoginOnly
      ).also { it.loggedIn = loggedIn; it.appVersion = appVersion }
    } else {
      // Otherwise the code looks up a constructor taking the 44 property values, two Int masks and
      // a DefaultConstructorMarker. Kotlin uses that extra constructor to apply each property's
      // default wherever the property's mask bit is still set. MutableList::class.java is
      // java.util.List, and Integer.TYPE is the primitive int used for the masks.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserDetailResult> = this.constructorRef ?:
          UserDetailResult::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, java.lang.Integer::class.java, String::class.java,
          java.lang.Long::class.java, java.lang.Integer::class.java, java.lang.Long::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, java.lang.Boolean::class.java, String::class.java, String::class.java,
          String::class.java, MutableList::class.java, String::class.java, SocialProfile::class.java,
          UserPhone::class.java, MutableList::class.java, java.lang.Integer::class.java,
          java.lang.Boolean::class.java, Integer.TYPE, Integer.TYPE,
          DefaultConstructorMarker::class.java).also {
              // Storing the constructor lets later partial objects skip the getDeclaredConstructor
              // lookup.
              this.constructorRef = it
          }
      // Arguments must follow the exact parameter order above, with the masks last and the marker
      // passed as null. With mask0 = 0xFFFFFFDE and mask1 = -1 from the example, userId and email
      // get the values read and every other constructor property gets its default.
      return localConstructor.newInstance(
          /* userId = */
          userId,
          /* sqlId = */
          sqlId,
          /* mc4kToken = */
          mc4kToken,
          /* firstName = */
          firstName,
          /* lastName = */
          lastName,
          /* email = */
          email,
          /* cityId = */
          cityId,
          /* cityName = */
          cityName,
          /* userType = */
          userType,
          /* isValidated = */
          isValidated,
          /* emailValidated = */
          emailValidated,
          /* blogTitle = */
          blogTitle,
          /* followersCount = */
          followersCount,
          /* followingCount = */
          followingCount,
          /* rank = */
          rank,
          /* userBio = */
          userBio,
          /* isLangSelection = */
          isLangSelection,
          /* subscriptionEmail = */
          subscriptionEmail,
          /* totalArticles = */
          totalArticles,
          /* totalArticlesViews = */
          totalArticlesViews,
          /* rewardsAdded = */
          rewardsAdded,
          /* latitude = */
          location,
          /* longitude = */
          location1,
          /* isMother = */
          isMother,
          /* workStatus = */
          workStatus,
          /* dob = */
          dob,
          /* isExpected = */
          isExpected,
          /* expectedDate = */
          expectedDate,
          /* mobileAuthToken = */
          mAuthToken,
          /* mobile = */
          phoneNumber,
          /* gender = */
          gender,
          /* blogTitleSlug = */
          blogTitleSlug,
          /* isNewUser = */
          isNewUser,
          /* following = */
          isFollowing,
          /* userHandle = */
          userhandle,
          /* isUserHandleUpdated = */
          isUserHandleUpdated,
          /* requestMedium = */
          requestMedium,
          /* kids = */
          kids,
          /* isTaggable = */
          isTaggable,
          /* socialProfile = */
          socialProfile,
          /* phone = */
          phone,
          /* userTag = */
          userTag,
          /* totalCampaignsApplied = */
          totalCampaignsApplied,
          /* isFacebookLoginOnly = */
          isFacebookLoginOnly,
          /* mask0 = */
          mask0,
          /* mask1 = */
          mask1,
          /* constructorMarker = */
          null
      ).also { it.loggedIn = loggedIn; it.appVersion = appVersion }
    }
  }

  /**
   * Writes every key, including loggedIn and appVersion, in options order. Null properties are
   * passed on to the delegates, and the writer's serializeNulls setting decides whether they
   * appear as JSON null. A null object is rejected outright; callers who need null output must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UserDetailResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("sqlId")
    stringAdapter.toJson(writer, value.sqlId)
    writer.name("mc4kToken")
    stringAdapter.toJson(writer, value.mc4kToken)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("cityId")
    stringAdapter.toJson(writer, value.cityId)
    writer.name("cityName")
    stringAdapter.toJson(writer, value.cityName)
    writer.name("userType")
    stringAdapter.toJson(writer, value.userType)
    writer.name("isValidated")
    stringAdapter.toJson(writer, value.isValidated)
    writer.name("emailValidated")
    stringAdapter.toJson(writer, value.emailValidated)
    writer.name("blogTitle")
    stringAdapter.toJson(writer, value.blogTitle)
    writer.name("followersCount")
    stringAdapter.toJson(writer, value.followersCount)
    writer.name("followingCount")
    stringAdapter.toJson(writer, value.followingCount)
    writer.name("rank")
    stringAdapter.toJson(writer, value.rank)
    writer.name("userBio")
    stringAdapter.toJson(writer, value.userBio)
    writer.name("isLangSelection")
    stringAdapter.toJson(writer, value.isLangSelection)
    writer.name("subscriptionEmail")
    stringAdapter.toJson(writer, value.subscriptionEmail)
    writer.name("totalArticles")
    stringAdapter.toJson(writer, value.totalArticles)
    writer.name("totalArticlesViews")
    stringAdapter.toJson(writer, value.totalArticlesViews)
    writer.name("rewardsAdded")
    stringAdapter.toJson(writer, value.rewardsAdded)
    // The latitude property is written under "latitude", the same key fromJson reads into
    // location, so key names stay aligned on a round trip.
    writer.name("latitude")
    stringAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value.longitude)
    writer.name("isMother")
    intAdapter.toJson(writer, value.isMother)
    writer.name("workStatus")
    stringAdapter.toJson(writer, value.workStatus)
    writer.name("dob")
    longAdapter.toJson(writer, value.dob)
    writer.name("isExpected")
    intAdapter.toJson(writer, value.isExpected)
    writer.name("expectedDate")
    longAdapter.toJson(writer, value.expectedDate)
    writer.name("mobileAuthToken")
    stringAdapter.toJson(writer, value.mobileAuthToken)
    // Top-level "mobile" comes from the mobile property and is separate from the nested "phone"
    // object written below.
    writer.name("mobile")
    stringAdapter.toJson(writer, value.mobile)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("blogTitleSlug")
    stringAdapter.toJson(writer, value.blogTitleSlug)
    writer.name("isNewUser")
    stringAdapter.toJson(writer, value.isNewUser)
    writer.name("following")
    booleanAdapter.toJson(writer, value.following)
    writer.name("userHandle")
    stringAdapter.toJson(writer, value.userHandle)
    writer.name("isUserHandleUpdated")
    stringAdapter.toJson(writer, value.isUserHandleUpdated)
    writer.name("requestMedium")
    stringAdapter.toJson(writer, value.requestMedium)
    writer.name("kids")
    nullableListOfKidsInfoResponseAdapter.toJson(writer, value.kids)
    writer.name("isTaggable")
    stringAdapter.toJson(writer, value.isTaggable)
    writer.name("socialProfile")
    nullableSocialProfileAdapter.toJson(writer, value.socialProfile)
    writer.name("phone")
    nullableUserPhoneAdapter.toJson(writer, value.phone)
    writer.name("userTag")
    nullableListOfStringAdapter.toJson(writer, value.userTag)
    writer.name("totalCampaignsApplied")
    intAdapter.toJson(writer, value.totalCampaignsApplied)
    writer.name("isFacebookLoginOnly")
    booleanAdapter.toJson(writer, value.isFacebookLoginOnly)
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value.loggedIn)
    writer.name("appVersion")
    longAdapter.toJson(writer, value.appVersion)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 for
   * UserDetailResult and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserDetailResult").append(')')
  }
}
