/*
 * Converts between JSON objects and UpdatePostSettingRequest. fromJson clears one mask bit for
 * each key it reads. When all four keys appeared it calls the plain constructor; otherwise it
 * calls a lazily cached reflective constructor that fills absent properties with their defaults.
 * toJson writes the four keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatePostSettingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePostSettingRequest>() {
  /**
   * selectName returns 0 to 3 in this order, matching the when branches and the mask bits in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "isActive",
      "isPinned", "pinnedBy")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<UpdatePostSettingRequest>? = null

  /**
   * 46 is the exact result length: 21 prefix characters, 24 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdatePostSettingRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdatePostSettingRequest {
    var localConstructorRef = constructorRef
    var userId: String? = null
    var isActive: Int? = null
    var isPinned: Int? = null
    var pinnedBy: String? = null
    // Bit 0 stands for userId up to bit 3 for pinnedBy. A key that is read clears its bit even
    // when its value is null, and a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isActive = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isPinned = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pinnedBy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only userId and isPinned present, bits 0 and 2 are cleared, giving 0xfffffffa,
    // so isActive and pinnedBy take their null defaults through the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdatePostSettingRequest(
          userId = userId,
          isActive = isActive,
          isPinned = isPinned,
          pinnedBy = pinnedBy
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        // Integer parameters are matched as boxed Integer, while the mask is a primitive int
        // followed by the marker type.
        localConstructorRef =
            UpdatePostSettingRequest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      return localConstructorRef.newInstance(
          userId,
          isActive,
          isPinned,
          pinnedBy,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePostSettingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("isActive")
    integerAdapter.toJson(writer, value_.isActive)
    writer.name("isPinned")
    integerAdapter.toJson(writer, value_.isPinned)
    writer.name("pinnedBy")
    stringAdapter.toJson(writer, value_.pinnedBy)
    writer.endObject()
  }
}
