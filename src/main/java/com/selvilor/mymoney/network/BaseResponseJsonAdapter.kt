/*
 * Reads and writes BaseResponse<T> as a six-key JSON object, with the payload type T resolved when
 * the adapter is built. The constructor checks that it received exactly one type argument, then
 * builds a BaseData<T> adapter from it. fromJson gathers values into locals and clears a mask bit
 * for each optional field seen. A null or missing "code" throws, while absent optional fields are
 * filled in by a cached reflective defaults constructor. toJson writes all six keys in a fixed
 * order.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class BaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<BaseResponse<T>>() {
  /**
   * This block runs before the property initializers below it, so dataAdapter reads types[0] only
   * after the size has been checked.
   */
  init {
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "error", "error_code", "status", "reason",
      "data")

  /**
   * This adapter is for primitive int. A JSON null still makes fromJson return null, which the
   * "code" branch turns into an exception.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "error")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Parameterizes BaseData with the single type argument, so the payload is decoded by whatever
   * adapter Moshi holds for that concrete type.
   */
  private val dataAdapter: JsonAdapter<BaseData<T>> =
      moshi.adapter(Types.newParameterizedType(BaseData::class.java, types[0]), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<BaseResponse<T>>? = null

  public override fun fromJson(reader: JsonReader): BaseResponse<T> {
    var code: Int? = null
    var error: Boolean? = null
    var errorCode: Boolean? = null
    var status: String? = null
    var reason: String? = null
    var data: BaseData<T>? = null
    // Bits cleared here mark the optional fields that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This throws for an explicit null. An absent "code" is caught later, by missingProperty,
        // once the object is closed.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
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
        // Neither "data" nor "code" changes the mask; an absent "data" stays null.
        5 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -31 equals -1 with bits 2, 4, 8 and 16 cleared, meaning error, error_code, status and reason
    // were all present. Example: a body with only "code" and "data" leaves the mask at -1, so all
    // four defaults apply through the else branch.
    if (mask0 == -31) {
      return BaseResponse(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          error = error,
          error_code = errorCode,
          status = status,
          reason = reason,
          data = data
      )
    } else {
      // Some optional fields were absent: the synthetic constructor applies their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BaseResponse<T>> = this.constructorRef
          ?: (BaseResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, BaseData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseResponse<T>>).also {
            this.constructorRef = it }
      // code must still be non-null here, so a missing "code" fails the same way on both branches.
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
  public override fun toJson(writer: JsonWriter, response: BaseResponse<T>?): Unit {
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
    dataAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length of the result: 21 + 12 + 1.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }
}
