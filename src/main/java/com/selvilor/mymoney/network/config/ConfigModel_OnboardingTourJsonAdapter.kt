/*
 * Reads and writes ConfigModel.OnboardingTour with Moshi; description and title share one string
 * adapter, and image uses a boxed Int adapter. fromJson records in a bitmask which of the three
 * keys appeared. It calls the primary constructor when all three did, otherwise the cached
 * defaults constructor, so absent fields get their defaults. toJson writes every key in a fixed
 * order and rejects a null value.
 */
package com.selvilor.mymoney.network.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigModel_OnboardingTourJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigModel.OnboardingTour>() {
  /**
   * Positions 0, 1 and 2 line up with the when branches and with mask bits 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "title", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "image")

  @Volatile
  private var constructorRef: Constructor<ConfigModel.OnboardingTour>? = null

  override fun fromJson(reader: JsonReader): ConfigModel.OnboardingTour {
    var description: String? = null
    var title: String? = null
    var image: Int? = null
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
          description = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          image = intAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 of -1 gives 0xfffffff8, which means description, title and image were
    // all present.
    if (mask == 0xfffffff8.toInt()) {
      return ConfigModel.OnboardingTour(
          description,
          title,
          image
      )
    } else {
      // Example: JSON without "image" leaves the mask at 0xfffffffc, and bit 2 set makes the
      // constructor (String, String, Integer, int mask, marker) use image's default. The
      // constructor is looked up once, then cached.
      val localConstructor: Constructor<ConfigModel.OnboardingTour> =
          this.constructorRef ?:
              ConfigModel.OnboardingTour::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          description,
          title,
          image,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigModel.OnboardingTour?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    intAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * 48 = 21 for the prefix + 26 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConfigModel.OnboardingTour").append(')')
  }
}
