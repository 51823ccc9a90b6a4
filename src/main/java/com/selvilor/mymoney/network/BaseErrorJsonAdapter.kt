/*
 * Reads and writes BaseError as a six-key JSON object through Moshi. fromJson reads each name
 * once, keeps the value in a local and clears a mask bit for each of the four optional fields it
 * sees. The mask then chooses between the plain constructor and a reflective defaults constructor,
 * which is looked up once and cached. toJson writes the same six keys in a fixed order, using
 * per-type adapters taken from the Moshi instance.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BaseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseError>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for "code"
   * through 5 for "data", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "error", "error_code", "status", "reason",
      "data")

  /**
   * The Int adapter is nullable, so a JSON null or an absent "code" leaves code null and raises no
   * error.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "error")

  /**
   * One String adapter serves error_code, status and reason.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error_code")

  private val baseDataErrorAdapter: JsonAdapter<BaseDataError?> =
      moshi.adapter(BaseDataError::class.java, emptySet(), "data")

  /**
   * Volatile so that a constructor found by one thread is seen by others; two threads looking it
   * up at once only repeat the same work.
   */
  @Volatile
  private var constructorRef: Constructor<BaseError>? = null

  public override fun fromJson(reader: JsonReader): BaseError {
    var code: Int? = null
    var error: Boolean? = null
    var errorCode: String? = null
    var status: String? = null
    var reason: String? = null
    var data: BaseDataError? = null
    // Bits cleared here mark the optional fields that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch simply reassigns its
      // local.
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader)
        1 -> {
          error = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          errorCode = stringAdapter.fromJson(reader)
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
        5 -> data = baseDataErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -31 is -1 with bits 2, 4, 8 and 16 cleared, so it means all four optional fields appeared;
    // "code" and "data" never touch the mask. Example: if only "error" and "status" are present,
    // the mask is -1 and not 2 and not 8 = -11, which takes the else branch.
    if (mask0 == -31) {
      return BaseError(
          code = code,
          error = error,
          error_code = errorCode,
          status = status,
          reason = reason,
          data = data
      )
    } else {
      // Some optional fields were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<BaseError> = this.constructorRef
          ?: BaseError::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          BaseDataError::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed unchanged, so its still-set bits mark the fields whose defaults apply;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(code, error, errorCode, status, reason, data, mask0, null)
    }
  }

  /**
   * A null value throws here; callers that need nullable values must use the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: BaseError?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("error")
    booleanAdapter.toJson(writer, value.error)
    writer.name("error_code")
    stringAdapter.toJson(writer, value.error_code)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.name("data")
    baseDataErrorAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * The capacity of 31 is the exact length of the result: 21 + 9 + 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BaseError").append(')')
    }
}
