/*
 * Maps ReferralCodeResult to and from JSON with the keys referral_code and is_valid, and both keys
 * reject JSON null. Each key read clears a bit in a mask. The mask then decides between the public
 * constructor and the cached synthetic one that supplies defaults.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralCodeResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralCodeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "referral_code",
      "is_valid"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referral_code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_valid")

  @Volatile
  private var constructorRef: Constructor<ReferralCodeResult>? = null

  override fun fromJson(reader: JsonReader): ReferralCodeResult {
    // Bit 0x1 tracks referral_code and bit 0x2 tracks is_valid. Unknown keys leave the mask alone.
    var mask0 = -1
    var var1: String? = null
    var var2: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          var1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referral_code",
              "referral_code", reader)
          mask0 = mask0 and 0x1.inv() 
        }
        1 -> {
          var2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_valid", "is_valid",
              reader)
          mask0 = mask0 and 0x2.inv() 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. The cast and !! hold because a bit is cleared only
    // after a non-null value is read. For example, {"is_valid":true} leaves 0xfffffffe, so the
    // else branch builds the object with referral_code set to its default empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReferralCodeResult(
          var1 as String,
          var2!!
      )
    } else {
      val localConstructor: Constructor<ReferralCodeResult> = this.constructorRef ?:
          ReferralCodeResult::class.java.getDeclaredConstructor(
          String::class.java, 
          java.lang.Boolean.TYPE, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // A null var1 reaches this call only when its mask bit is still set, and in that case the
      // constructor replaces it with the default.
      localConstructor.newInstance(
          var1,
          var2,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReferralCodeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referral_code")
    stringAdapter.toJson(writer, value_.referral_code)
    writer.name("is_valid")
    booleanAdapter.toJson(writer, value_.is_valid)
    writer.endObject()
  }

  /**
   * 40 is the length of GeneratedJsonAdapter(ReferralCodeResult).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReferralCodeResult").append(')') }
}
