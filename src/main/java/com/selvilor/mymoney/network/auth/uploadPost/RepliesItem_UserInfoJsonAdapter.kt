/*
 * Reads and writes RepliesItem.UserInfo as an object with five keys. It uses one String adapter
 * for the three text keys and Moshi-supplied adapters for profilePicUrl and the userTag string
 * list. fromJson clears mask bits only for firstName, lastName and userType. When all three are
 * read it calls the constructor directly, and otherwise it hands the mask to a constructor found
 * by reflection and cached in constructorRef.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepliesItem_UserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepliesItem.UserInfo>() {
  /**
   * The order fixes both the selectName index and the mask bit: firstName 0x1, lastName 0x2,
   * userType 0x10; bits 0x4 and 0x8, at the positions of profilePicUrl and userTag, are never
   * cleared.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "profilePicUrl", "userTag", "userType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val profilePicUrlAdapter: JsonAdapter<RepliesItem.UserInfo.ProfilePicUrl> =
      moshi.adapter(RepliesItem.UserInfo.ProfilePicUrl::class.java, emptySet(), "profilePicUrl")

  private val userTagAdapter: JsonAdapter<List<String?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "userTag")

  @Volatile
  private var constructorRef: Constructor<RepliesItem.UserInfo>? = null

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("RepliesItem.UserInfo").append(')')
          }

  override fun fromJson(reader: JsonReader): RepliesItem.UserInfo {
    var result0: String? = null
    var result1: String? = null
    var result2: RepliesItem.UserInfo.ProfilePicUrl? = null
    var result3: List<String?>? = null
    var result4: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result0 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            result1 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            // Unlike the text branches, this branch clears no mask bit, and neither does the
            // userTag branch below, so these two keys do not affect which constructor path
            // fromJson takes.
            result2 = profilePicUrlAdapter.fromJson(reader)
        }
        3 -> {
            result3 = userTagAdapter.fromJson(reader)
        }
        4 -> {
            result4 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0x13 leaves bits 0x4 and 0x8 set, matching the two bits no branch clears. Reading
    // firstName, lastName and userType gives -1 and ~0x1 and ~0x2 and ~0x10, which is ~0x13.
    // Leaving any of those three out sends parsing to the reflective constructor.
    if (mask0 == 0x00000013.inv()) {
      return RepliesItem.UserInfo(
        firstName = result0,
        lastName = result1,
        profilePicUrl = result2,
        userTag = result3,
        userType = result4
      )
    }
    // The parameter types follow UserInfo's constructor order, then the Int mask and
    // DefaultConstructorMarker; the result is stored in constructorRef so the lookup runs once.
    val localConstructor: Constructor<RepliesItem.UserInfo> = this.constructorRef ?:
        RepliesItem.UserInfo::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, RepliesItem.UserInfo.ProfilePicUrl::class.java, List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // On every call that reaches here, mask0 has bits 0x4 and 0x8 set, along with the bit of each
    // text key that was absent.
    return localConstructor.newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RepliesItem.UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written, null values included, subject to the writer's own null handling.
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("profilePicUrl")
    profilePicUrlAdapter.toJson(writer, value_.profilePicUrl)
    writer.name("userTag")
    userTagAdapter.toJson(writer, value_.userTag)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }
}
