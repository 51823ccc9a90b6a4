/*
 * Reads and writes UpdateLocationRequest as a JSON object with "latitude" and "longitude" keys.
 * fromJson reads each known key with the shared Double adapter and clears one bit of mask0 for
 * each key it sees. It then calls the constructor directly when both keys appeared. Otherwise it
 * uses Kotlin's default-argument constructor, found once by reflection and cached in
 * constructorRef.
 */
package com.selvilor.mymoney.network.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class UpdateLocationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateLocationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<UpdateLocationRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "UpdateLocationRequest" + ")"

  override fun fromJson(reader: JsonReader): UpdateLocationRequest {
    var latitude: Double? = null
    var longitude: Double? = null
    // All bits start set. Bit 0 is cleared when latitude is read and bit 1 when longitude is read,
    // so a bit still set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, so both arguments are known. With only latitude
    // present, mask0 is 0xfffffffe, the else branch runs, and the defaults constructor gives
    // longitude null.
    return if (mask0 == 0xfffffffc.toInt()) {
      UpdateLocationRequest(
          latitude = latitude,
          longitude = longitude
      )
    } else {
      val localConstructor: Constructor<UpdateLocationRequest> = constructorRef ?:
          UpdateLocationRequest::class.java.getDeclaredConstructor(Double::class.javaObjectType,
              Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      localConstructor.newInstance(
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateLocationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
