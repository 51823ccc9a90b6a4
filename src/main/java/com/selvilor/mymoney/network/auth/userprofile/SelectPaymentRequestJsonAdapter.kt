/*
 * Reads and writes SelectPaymentRequest as a JSON object with one integer key, id. Reading fails
 * on a null id and tracks the key's presence in a mask. It uses the public constructor when the
 * key appeared, or the cached synthetic constructor with the default otherwise. Writing always
 * emits id.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SelectPaymentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<SelectPaymentRequest>? = null

  override fun fromJson(reader: JsonReader): SelectPaymentRequest {
    var mask0 = -1
    var var1: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          var1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv() 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0x1 cleared, so id was read and is non-null. For {} the mask stays -1, and
    // reflection supplies the default id of 0.
    return if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      SelectPaymentRequest(
          var1!!
      )
    } else {
      // The parameter types are id, the Int mask, then the DefaultConstructorMarker. The lookup
      // happens once per adapter instance, and later calls reuse it.
      val localConstructor: Constructor<SelectPaymentRequest> = this.constructorRef ?:
          SelectPaymentRequest::class.java.getDeclaredConstructor(
          Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          var1,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelectPaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 42 is the length of GeneratedJsonAdapter(SelectPaymentRequest).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SelectPaymentRequest").append(')') }
}
