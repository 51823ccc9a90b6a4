/*
 * Converts UpdateFacebookRequest to and from JSON through Moshi, delegating the socialProfile
 * value to the adapter Moshi supplies for SocialProfile. Reading skips unknown names and records
 * in a one-bit mask whether socialProfile appeared. It uses that mask to choose between the plain
 * constructor and Kotlin's default-argument constructor. Writing always emits the socialProfile
 * name.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateFacebookRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateFacebookRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("socialProfile")

  private val socialProfileAdapter: JsonAdapter<SocialProfile?> =
      moshi.adapter(SocialProfile::class.java, emptySet(), "socialProfile")

  @Volatile
  private var constructorRef: Constructor<UpdateFacebookRequest>? = null

  override fun fromJson(reader: JsonReader): UpdateFacebookRequest? {
    var socialProfile: SocialProfile? = null
    // Bit 0 stands for socialProfile; a key that is present, even with a null value, clears it.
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
          socialProfile = socialProfileAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the key was present. An empty object leaves -1 and goes through the
    // default-argument constructor instead.
    return if (mask == 0xfffffffe.toInt()) {
      UpdateFacebookRequest(
          socialProfile = socialProfile
      )
    } else {
      val localConstructor: Constructor<UpdateFacebookRequest> = this.constructorRef ?:
          UpdateFacebookRequest::class.java.getDeclaredConstructor(SocialProfile::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          socialProfile,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateFacebookRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("socialProfile")
    socialProfileAdapter.toJson(writer, value_.socialProfile)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("UpdateFacebookRequest").append(')')
  }
}
