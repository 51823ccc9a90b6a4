/*
 * Reads and writes CommentsItem.UserInfo, whose five keys are three strings, a nested
 * profile-picture object and a list of strings. Each non-string key is handed to its own adapter
 * obtained from Moshi. fromJson clears one mask bit per key read. When all five bits are cleared
 * it calls the plain constructor; otherwise it calls a reflected constructor, cached in
 * constructorRef, that applies the class defaults for keys left unset.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItem_UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsItem.UserInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "profilePicUrl", "userTag", "userType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * The nested object is parsed by whatever adapter Moshi returns for ProfilePicUrl. Its
   * exceptions propagate out of this fromJson.
   */
  private val profilePicUrlAdapter: JsonAdapter<CommentsItem.UserInfo.ProfilePicUrl> =
      moshi.adapter(CommentsItem.UserInfo.ProfilePicUrl::class.java, emptySet(), "profilePicUrl")

  /**
   * The parameterized type keeps String as the element type, so list entries are read as strings.
   */
  private val userTagAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "userTag")

  @Volatile
  private var constructorRef: Constructor<CommentsItem.UserInfo>? = null

  override fun fromJson(reader: JsonReader): CommentsItem.UserInfo {
    var localConstructor: Constructor<CommentsItem.UserInfo>? = constructorRef
    // Bits 0 to 4 map to firstName, lastName, profilePicUrl, userTag and userType, in options
    // order.
    var mask = -1
     var firstName: String? = null
     var lastName: String? = null
     var profilePicUrl: CommentsItem.UserInfo.ProfilePicUrl? = null
     var userTag: List<String>? = null
     var userType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          profilePicUrl = profilePicUrlAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // Any value read here, including a null, clears bit 3, so a present userTag key never
          // falls back to the class default.
          userTag = userTagAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          userType = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits cleared, meaning all keys were read. A body with only
    // firstName and userTag leaves mask at 0xfffffff6, which routes to the reflected constructor.
    if (mask == 0xffffffe0.toInt()) {
      return CommentsItem.UserInfo(firstName, lastName, profilePicUrl, userTag, userType)
    } else {
      if (localConstructor == null) {
        // List::class.java is used because the generic element type is not part of the
        // constructor's parameter signature at runtime.
        localConstructor = CommentsItem.UserInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                CommentsItem.UserInfo.ProfilePicUrl::class.java,
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      val resolvedConstructor: Constructor<CommentsItem.UserInfo> = localConstructor
      // The mask and a null marker follow the five values. Set bits make the constructor ignore
      // those arguments and use defaults.
      return resolvedConstructor.newInstance(firstName, lastName, profilePicUrl, userTag, userType,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CommentsItem.UserInfo?) {
    // A null UserInfo throws. Wrap with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("profilePicUrl")
    // The nested value and the list are written by their own adapters, so their output format is
    // whatever those adapters produce.
    profilePicUrlAdapter.toJson(writer, value.profilePicUrl)
    writer.name("userTag")
    userTagAdapter.toJson(writer, value.userTag)
    writer.name("userType")
    stringAdapter.toJson(writer, value.userType)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(CommentsItem.UserInfo)"

  }
}
