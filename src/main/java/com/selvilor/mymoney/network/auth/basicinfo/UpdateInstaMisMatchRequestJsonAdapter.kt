/*
 * Converts UpdateInstaMisMatchRequest to and from a JSON object with one boolean field, mismatch.
 * Reading skips unrecognized names together with their values and clears bit 0 of a mask when
 * mismatch is read. It then builds the object directly if that bit was cleared, or through the
 * default-argument constructor if not. Writing needs a non-null value and emits mismatch through
 * the boxed Boolean adapter.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateInstaMisMatchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInstaMisMatchRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("mismatch")

  /**
   * Uses the boxed Boolean type so that a JSON null decodes to null rather than failing.
   */
  private val mismatchAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mismatch")

  @Volatile
  private var constructorRef: Constructor<UpdateInstaMisMatchRequest>? = null

  override fun fromJson(reader: JsonReader): UpdateInstaMisMatchRequest? {
    var mismatch: Boolean? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mismatch = mismatchAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A repeated mismatch key keeps the last value; the bit stays cleared either way.
    return if (mask == 0xfffffffe.toInt()) {
      UpdateInstaMisMatchRequest(
          mismatch = mismatch
      )
    } else {
      val localConstructor: Constructor<UpdateInstaMisMatchRequest> = this.constructorRef ?:
          UpdateInstaMisMatchRequest::class.java.getDeclaredConstructor(java.lang.Boolean::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          mismatch,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateInstaMisMatchRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mismatch")
    mismatchAdapter.toJson(writer, value_.mismatch)
    writer.endObject()
  }

  /**
   * Capacity 48 is 21 characters for the prefix, 26 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("UpdateInstaMisMatchRequest").append(')')
  }
}
