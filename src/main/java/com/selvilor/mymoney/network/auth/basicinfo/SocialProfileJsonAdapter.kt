/*
 * Maps SocialProfile to and from a JSON object with the keys fbUserName, facebookFriend and
 * faceBookTags. The two string fields share one nullable string adapter, and the tag list has its
 * own. Each is fetched once from the Moshi instance at construction. Reading fills three locals by
 * option index and then builds the object with named arguments. Writing emits all three keys in a
 * fixed order.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class SocialProfileJsonAdapter(moshi: Moshi) : JsonAdapter<SocialProfile>() {
  /**
   * Order matters here: branches 0, 1 and 2 in fromJson refer to these names by their position.
   * Reordering this list without changing the branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fbUserName", "facebookFriend",
      "faceBookTags")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fbUserName")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "faceBookTags")

  /**
   * The capacity of 35 equals the built string's length: 21 characters for the prefix, 13 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("SocialProfile")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): SocialProfile {
    var fbUserName: String? = null
    var facebookFriend: String? = null
    var faceBookTags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          fbUserName = nullableStringAdapter.fromJson(reader)

        1 ->
          facebookFriend = nullableStringAdapter.fromJson(reader)

        2 ->
          faceBookTags = nullableListOfStringAdapter.fromJson(reader)

        -1 -> {
          // Skips an unmatched name and its whole value, including nested objects or arrays, so
          // extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocialProfile(
        fbUserName = fbUserName,
        facebookFriend = facebookFriend,
        faceBookTags = faceBookTags
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fbUserName")
    nullableStringAdapter.toJson(writer, value_.fbUserName)
    writer.name("facebookFriend")
    nullableStringAdapter.toJson(writer, value_.facebookFriend)
    writer.name("faceBookTags")
    nullableListOfStringAdapter.toJson(writer, value_.faceBookTags)
    writer.endObject()
  }

}
