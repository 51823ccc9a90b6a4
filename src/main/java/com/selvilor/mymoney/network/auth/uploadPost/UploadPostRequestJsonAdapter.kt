/*
 * Converts UploadPostRequest to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each one against options by index. It reads each value with one of three shared
 * delegate adapters and records in a bit mask which keys were present. The mask decides between
 * the plain constructor and Kotlin's default-arguments constructor. toJson writes all six keys in
 * a fixed order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class UploadPostRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadPostRequest>() {
  /**
   * The index order here must match the branches in fromJson, from content at 0 to userId at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "groupId", "isAnnon",
      "mediaUrls", "type", "userId")

  /**
   * One String? delegate serves content, type and userId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "groupId")

  private val nullableMapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "mediaUrls")

  @Volatile
  private var constructorRef: Constructor<UploadPostRequest>? = null

  /**
   * The capacity of 39 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UploadPostRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UploadPostRequest {
    var content: String? = null
    var groupId: Int? = null
    var isAnnon: Int? = null
    var mediaUrls: Map<String, String>? = null
    var type: String? = null
    var userId: String? = null
    // Starts with all 32 bits set, and each key read clears its own bit (content is bit 0 through
    // userId at bit 5). A set bit therefore means the key was absent. A key given as an explicit
    // null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          groupId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          isAnnon = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          mediaUrls = nullableMapAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not make parsing
          // fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, which means every key appeared, so the
    // ordinary constructor gets all six values.
    if (mask0 == 0xffffffc0.toInt()) {
      return UploadPostRequest(
        content = content,
        groupId = groupId,
        isAnnon = isAnnon,
        mediaUrls = mediaUrls,
        type = type,
        userId = userId
      )
    } else {
      // Otherwise the default-arguments constructor is used; it takes the six values, the mask and
      // a DefaultConstructorMarker, and applies the default for each set bit. For example, JSON
      // with only content and userId leaves mask0 at 0xffffffde, so groupId, isAnnon, mediaUrls
      // and type take their null defaults.
      val localConstructor: Constructor<UploadPostRequest> = this.constructorRef ?:
          UploadPostRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Map::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          content,
          groupId,
          isAnnon,
          mediaUrls,
          type,
          userId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property even when it is null. Nulls go through the nullable delegates, so
   * whether they appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UploadPostRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("groupId")
    nullableIntAdapter.toJson(writer, value_.groupId)
    writer.name("isAnnon")
    nullableIntAdapter.toJson(writer, value_.isAnnon)
    writer.name("mediaUrls")
    nullableMapAdapter.toJson(writer, value_.mediaUrls)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
