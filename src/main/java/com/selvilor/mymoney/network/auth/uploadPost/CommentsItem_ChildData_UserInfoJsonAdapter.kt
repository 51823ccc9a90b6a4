/*
 * Reads and writes CommentsItem.ChildData.UserInfo. Its five fields use a shared String adapter, a
 * ProfilePicUrl adapter and a List<String> adapter. fromJson clears one mask bit per field it
 * reads, in options order. It uses the primary constructor when all five appeared and the cached
 * default-argument constructor otherwise. toJson writes the same five names in the same order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData.UserInfo
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData.UserInfo.ProfilePicUrl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItem_ChildData_UserInfoJsonAdapter(moshi: Moshi): JsonAdapter<UserInfo>(){
  /**
   * The position here fixes the mask bit: firstName is bit 0 and userType is bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "profilePicUrl", "userTag", "userType")

  /**
   * Decodes firstName, lastName and userType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val profilePicUrlAdapter: JsonAdapter<UserInfo.ProfilePicUrl> =
      moshi.adapter(ProfilePicUrl::class.java, emptySet(), "profilePicUrl")

  /**
   * The parameterized List<String> type makes Moshi decode each element of the userTag array as a
   * String.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "userTag")

  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  override fun fromJson(reader: JsonReader): UserInfo {
    var firstName: String? = null
    var lastName: String? = null
    var profilePicUrl: UserInfo.ProfilePicUrl? = null
    var userTag: List<String>? = null
    var userType: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value, and the cleared bit stays cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          profilePicUrl = profilePicUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userTag = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 cleared. Example: JSON without userTag and userType leaves bits 3
    // and 4 set, which gives 0xfffffff8 and takes the else branch.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is enough
      return UserInfo(firstName, lastName, profilePicUrl, userTag, userType)
    } else {
      // The synthetic default constructor fills in the missing parameters from the mask
      val localConstructor: Constructor<UserInfo> = this.constructorRef
          ?: UserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          ProfilePicUrl::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The signature is the five field types, the Int mask and the marker class. The result
          // is cached for later calls.
          this.constructorRef = it }
      // The still-set bits in mask0 select which parameters take their declared defaults, and null
      // fills the marker slot.
      return localConstructor.newInstance(firstName, lastName, profilePicUrl, userTag, userType,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    if (value_ == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("profilePicUrl")
    profilePicUrlAdapter.toJson(writer, value_.profilePicUrl)
    writer.name("userTag")
    listOfStringAdapter.toJson(writer, value_.userTag)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }

  /**
   * 21 characters + 31 for "CommentsItem.ChildData.UserInfo" + 1 for ')' = 53.
   */
  override fun toString(): String =  buildString(53) {
    append("GeneratedJsonAdapter(").append("CommentsItem.ChildData.UserInfo").append(')') 
  }
}
