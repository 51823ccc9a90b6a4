/*
 * Reads and writes BaseSuccessResponse as a six-key JSON object whose "data" is an untyped list.
 * fromJson matches each name against the options table, keeps values in locals and clears one mask
 * bit per optional field it finds. When all four optional fields are present it calls the
 * constructor directly; otherwise it uses a reflective defaults constructor, cached after the
 * first lookup. A null or absent "code" throws, and unknown keys are skipped.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BaseSuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseSuccessResponse>() {
  /**
   * The index order must match the when branches below; any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "error", "error_code", "status", "reason",
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "error")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The element type is Any, so list items come back as Moshi's generic values, such as maps,
   * lists, strings, doubles or booleans.
   */
  private val listAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "data")

  /**
   * Volatile so that a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<BaseSuccessResponse>? = null

  public override fun fromJson(reader: JsonReader): BaseSuccessResponse {
    var code: Int? = null
    var error: Boolean? = null
    var errorCode: Boolean? = null
    var status: String? = null
    var reason: String? = null
    var `data`: List<Any>? = null
    // Bits cleared here mark the optional fields that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "code" throws at once; a missing key is reported after
        // endObject.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> {
          error = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          errorCode = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          reason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        // A repeated "data" key replaces the earlier list; this field never touches the mask.
        5 -> `data` = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -31 is -1 with the 2, 4, 8 and 16 bits cleared. For example, if "reason" is missing, the 16
    // bit stays set, the mask is -15, and reason takes its default through the else branch.
    if (mask0 == -31) {
      return BaseSuccessResponse(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          error = error,
          error_code = errorCode,
          status = status,
          reason = reason,
          data = data
      )
    } else {
      // Some optional fields were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<BaseSuccessResponse> = this.constructorRef
          ?: BaseSuccessResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The still-set mask bits tell the constructor which parameters to replace with defaults;
      // null fills the marker slot.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          error,
          errorCode,
          status,
          reason,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * A null response throws; nullable values need the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, response: BaseSuccessResponse?): Unit {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, response.code)
    writer.name("error")
    booleanAdapter.toJson(writer, response.error)
    writer.name("error_code")
    booleanAdapter.toJson(writer, response.error_code)
    writer.name("status")
    stringAdapter.toJson(writer, response.status)
    writer.name("reason")
    stringAdapter.toJson(writer, response.reason)
    writer.name("data")
    listAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact length of the result: 21 + 19 + 1.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BaseSuccessResponse").append(')')
    }
}
