/*
 * Converts between JSON objects and InstagramProfileModel.SocialAccounts.Instagram values using
 * Moshi. fromJson walks the object's keys once and matches each against the options table. It
 * decodes the value with one of three shared delegate adapters (strings, arbitrary values, boxed
 * integers), then builds the model from the collected locals. toJson writes all sixteen keys back
 * in the same order with the same delegates. Every property is nullable here, so a key that is
 * missing or holds null yields null, and no presence check is made.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramProfileModel_SocialAccounts_InstagramJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramProfileModel.SocialAccounts.Instagram>() {
  /**
   * selectName returns the position of the matched key in this list, so this order must match the
   * numbered branches in fromJson; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acc_id", "acc_link", "acc_name",
      "account_type", "avg_comments", "avg_likes", "avg_video_views", "bio", "content_tags",
      "followers", "following", "friends_count", "platform_id", "platform_name", "posts",
      "privacy_status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accId")

  /**
   * Reads any JSON value, so acc_link and content_tags come back as whatever Moshi's built-in
   * object adapter produces: maps, lists, strings, numbers as Double, booleans or null.
   */
  private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
      "accLink")

  /**
   * Bound to the boxed Integer type, so a JSON null decodes to null instead of failing, matching
   * the nullable Int? locals in fromJson.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "accountType")

  override fun fromJson(reader: JsonReader):
      InstagramProfileModel.SocialAccounts.Instagram {
    reader.beginObject()
    // Each local starts as null and stays null if its key never appears, so an absent key and an
    // explicit null give the same result.
    var accId: String? = null
    var accLink: Any? = null
    var accName: String? = null
    var accountType: Int? = null
    var avgComments: Int? = null
    var avgLikes: Int? = null
    var avgVideoViews: Int? = null
    var bio: String? = null
    var contentTags: Any? = null
    var followers: Int? = null
    var following: Int? = null
    var friendsCount: Int? = null
    var platformId: Int? = null
    var platformName: String? = null
    var posts: Int? = null
    var privacyStatus: Int? = null
    // A key seen twice is decoded twice and the later value wins, since each branch just
    // overwrites its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accId = stringAdapter.fromJson(reader)
        1 -> accLink = objectAdapter.fromJson(reader)
        2 -> accName = stringAdapter.fromJson(reader)
        3 -> accountType = integerAdapter.fromJson(reader)
        4 -> avgComments = integerAdapter.fromJson(reader)
        5 -> avgLikes = integerAdapter.fromJson(reader)
        6 -> avgVideoViews = integerAdapter.fromJson(reader)
        7 -> bio = stringAdapter.fromJson(reader)
        8 -> contentTags = objectAdapter.fromJson(reader)
        9 -> followers = integerAdapter.fromJson(reader)
        10 -> following = integerAdapter.fromJson(reader)
        11 -> friendsCount = integerAdapter.fromJson(reader)
        12 -> platformId = integerAdapter.fromJson(reader)
        13 -> platformName = stringAdapter.fromJson(reader)
        14 -> posts = integerAdapter.fromJson(reader)
        15 -> privacyStatus = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // No name in options matched and the name is still unread, so both the name and its
          // value (including any nested object or array) are consumed to leave the reader at the
          // next key.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; without it an enclosing reader would not continue
    // after this object.
    reader.endObject()
    // All sixteen values are passed by name, nulls included, so any defaults the model declares
    // are not applied on this path.
    return InstagramProfileModel.SocialAccounts.Instagram(
        accId = accId,
        accLink = accLink,
        accName = accName,
        accountType = accountType,
        avgComments = avgComments,
        avgLikes = avgLikes,
        avgVideoViews = avgVideoViews,
        bio = bio,
        contentTags = contentTags,
        followers = followers,
        following = following,
        friendsCount = friendsCount,
        platformId = platformId,
        platformName = platformName,
        posts = posts,
        privacyStatus = privacyStatus
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstagramProfileModel.SocialAccounts.Instagram?) {
    // A null top-level value is rejected; writing null requires wrapping this adapter with
    // nullSafe(), which handles null before reaching here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("acc_id")
    stringAdapter.toJson(writer, value_.accId)
    writer.name("acc_link")
    objectAdapter.toJson(writer, value_.accLink)
    writer.name("acc_name")
    stringAdapter.toJson(writer, value_.accName)
    writer.name("account_type")
    integerAdapter.toJson(writer, value_.accountType)
    writer.name("avg_comments")
    integerAdapter.toJson(writer, value_.avgComments)
    writer.name("avg_likes")
    integerAdapter.toJson(writer, value_.avgLikes)
    writer.name("avg_video_views")
    integerAdapter.toJson(writer, value_.avgVideoViews)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bio)
    writer.name("content_tags")
    objectAdapter.toJson(writer, value_.contentTags)
    writer.name("followers")
    integerAdapter.toJson(writer, value_.followers)
    writer.name("following")
    integerAdapter.toJson(writer, value_.following)
    writer.name("friends_count")
    integerAdapter.toJson(writer, value_.friendsCount)
    writer.name("platform_id")
    integerAdapter.toJson(writer, value_.platformId)
    writer.name("platform_name")
    stringAdapter.toJson(writer, value_.platformName)
    writer.name("posts")
    integerAdapter.toJson(writer, value_.posts)
    writer.name("privacy_status")
    integerAdapter.toJson(writer, value_.privacyStatus)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(InstagramProfileModel.SocialAccounts.Instagram); 68 is only the
   * initial buffer capacity.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("InstagramProfileModel.SocialAccounts.Instagram")
      append(')')
    }
}
