/*
 * Reads and writes ProfileCompletionModel as a JSON object holding one nullable number. A bit mask
 * records whether profile_completion appeared. If it did, the public constructor gets the read
 * value, even when that value is null. Otherwise the cached synthetic constructor applies the
 * parameter's default.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileCompletionModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileCompletionModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "profile_completion")

  /**
   * javaObjectType asks for a boxed Double, so JSON null passes through as null instead of
   * failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "profile_completion")

  @Volatile
  private var constructorRef: Constructor<ProfileCompletionModel>? = null

  override fun fromJson(reader: JsonReader): ProfileCompletionModel {
    var mask0 = -1
    var var1: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          var1 = nullableDoubleAdapter.fromJson(reader)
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
    // 0xfffffffe is -1 with bit 0x1 cleared, meaning the key was present. For {} the mask stays
    // -1, and reflection builds the object with the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProfileCompletionModel(
          var1
      )
    } else {
      // The constructor is cached after the first lookup. Its arguments are the value, the mask
      // and an unused marker.
      val localConstructor: Constructor<ProfileCompletionModel> = this.constructorRef ?:
          ProfileCompletionModel::class.java.getDeclaredConstructor(
          java.lang.Double::class.java, 
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          var1,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProfileCompletionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_completion")
    nullableDoubleAdapter.toJson(writer, value_.profileCompletion)
    writer.endObject()
  }

  /**
   * 44 matches the length of GeneratedJsonAdapter(ProfileCompletionModel).
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProfileCompletionModel").append(')') }
}
