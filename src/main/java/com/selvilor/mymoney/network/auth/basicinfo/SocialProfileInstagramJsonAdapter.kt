/*
 * Moshi adapter that converts SocialProfileInstagram to and from a JSON object with eleven keys.
 * fromJson reads the keys it knows into locals and marks each key seen in a bit mask. It builds
 * the object through the primary constructor when every key appeared, or otherwise through a
 * cached reflective constructor that takes the mask and fills the gaps from the Kotlin defaults.
 * toJson writes every property back under the same keys, with one string adapter and one list
 * adapter serving all of them.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SocialProfileInstagram].
 */
public class SocialProfileInstagramJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocialProfileInstagram>() {
  /**
   * The position of each key is the index selectName returns and the when branches match; adding a
   * key means renumbering the branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instaPrivacySettings",
      "instaGramTags", "instaGramUserName", "instaName", "instaFollowers", "isInstaVideoCreator",
      "isInstaVideoUrls", "account_type", "image_url", "insta_source", "privacy_status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "instaPrivacySettings")

  /**
   * Builds the List<String> type so Moshi supplies a collection adapter; the tag list and the
   * video URL list share it.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "instaGramTags")

  /**
   * Set lazily the first time a partial object is read; concurrent callers can at worst repeat the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SocialProfileInstagram>? = null

  public override fun fromJson(reader: JsonReader): SocialProfileInstagram {
    reader.beginObject()
    var instaPrivacySettings: String? = null
    var instaGramTags: List<String>? = null
    var instaGramUserName: String? = null
    var instaName: String? = null
    var instaFollowers: String? = null
    var isInstaVideoCreator: String? = null
    var isInstaVideoUrls: List<String>? = null
    var accountType: String? = null
    var imageUrl: String? = null
    var source: String? = null
    var privacyStatus: String? = null
    // All bits start set and branch n clears bit n, from instaPrivacySettings at bit 0 to
    // privacyStatus at bit 10; an explicit JSON null still clears the bit, and a repeated key
    // overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // instaPrivacySettings
          instaPrivacySettings = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // instaGramTags
          instaGramTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // instaGramUserName
          instaGramUserName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // instaName
          instaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // instaFollowers
          instaFollowers = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // isInstaVideoCreator
          isInstaVideoCreator = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // isInstaVideoUrls
          isInstaVideoUrls = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // accountType
          accountType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // imageUrl
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // source
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // privacyStatus
          privacyStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their full value, including nested arrays or objects,
          // and are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 0 to 10 can be cleared, so this value means every key was present. Example: a body
    // with just instaName and image_url clears bits 3 and 8, leaving 0xfffffef7, which takes the
    // reflective path.
    if (mask0 == 0xfffff800.toInt()) {
      return SocialProfileInstagram(
          instaPrivacySettings,
          instaGramTags,
          instaGramUserName,
          instaName,
          instaFollowers,
          isInstaVideoCreator,
          isInstaVideoUrls,
          accountType,
          imageUrl,
          source,
          privacyStatus
      )
    } else {
      // The parameter list matches Kotlin's synthetic default-arguments constructor: the eleven
      // properties with raw List for the lists, then the Int mask, then the marker type.
      val localConstructor: Constructor<SocialProfileInstagram> = this.constructorRef ?:
          SocialProfileInstagram::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits tell the constructor to use the declared default at that position; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          instaPrivacySettings,
          instaGramTags,
          instaGramUserName,
          instaName,
          instaFollowers,
          isInstaVideoCreator,
          isInstaVideoUrls,
          accountType,
          imageUrl,
          source,
          privacyStatus,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SocialProfileInstagram?) {
    if (value_ == null) {
      // A null root value is rejected here; wrapping this adapter with nullSafe() writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven keys are written in a fixed order, and null properties go through
    // writer.nullValue, so whether they appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("instaPrivacySettings")
    nullableStringAdapter.toJson(writer, value_.instaPrivacySettings)
    writer.name("instaGramTags")
    nullableListOfStringAdapter.toJson(writer, value_.instaGramTags)
    writer.name("instaGramUserName")
    nullableStringAdapter.toJson(writer, value_.instaGramUserName)
    writer.name("instaName")
    nullableStringAdapter.toJson(writer, value_.instaName)
    writer.name("instaFollowers")
    nullableStringAdapter.toJson(writer, value_.instaFollowers)
    writer.name("isInstaVideoCreator")
    nullableStringAdapter.toJson(writer, value_.isInstaVideoCreator)
    writer.name("isInstaVideoUrls")
    nullableListOfStringAdapter.toJson(writer, value_.isInstaVideoUrls)
    writer.name("account_type")
    nullableStringAdapter.toJson(writer, value_.accountType)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("insta_source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("privacy_status")
    nullableStringAdapter.toJson(writer, value_.privacyStatus)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SocialProfileInstagram").append(')') }
}
