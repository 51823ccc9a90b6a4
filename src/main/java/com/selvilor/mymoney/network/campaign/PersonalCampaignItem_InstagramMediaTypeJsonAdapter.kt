/*
 * Reads and writes PersonalCampaignItem.InstagramMediaType, three nullable boolean flags, for
 * Moshi. fromJson records in a bit mask which of the three keys appeared. When all three appeared
 * it calls the constructor directly. Otherwise it calls the class's synthetic defaults constructor
 * through reflection, so absent fields get their declared defaults.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class PersonalCampaignItem_InstagramMediaTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalCampaignItem.InstagramMediaType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ugc_caption", "ugc_image",
      "ugc_video")

  /**
   * Reused for all three flags, since each is a nullable Boolean.
   */
  private val ugcCaptionAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ugcCaption")

  /**
   * Holds the reflective constructor after it is first looked up on a partial read, so later
   * partial reads skip the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PersonalCampaignItem.InstagramMediaType>? = null

  public override fun fromJson(reader: JsonReader): PersonalCampaignItem.InstagramMediaType {
    var ugcCaption: Boolean? = null
    var ugcImage: Boolean? = null
    var ugcVideo: Boolean? = null
    // Starts with every bit set; bits 0, 1 and 2 are cleared when ugc_caption, ugc_image and
    // ugc_video are read, even if the value read is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ugcCaption = ugcCaptionAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          ugcImage = ugcCaptionAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          ugcVideo = ugcCaptionAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three bits gives 0xfffffff8. For example, if only ugc_image is present the mask
    // is 0xfffffffd, so bits 0 and 2 stay set and ugcCaption and ugcVideo take their defaults
    // below.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters were read from the JSON
      return PersonalCampaignItem.InstagramMediaType(
          ugcCaption = ugcCaption,
          ugcImage = ugcImage,
          ugcVideo = ugcVideo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PersonalCampaignItem.InstagramMediaType> =
          this.constructorRef ?: PersonalCampaignItem.InstagramMediaType::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The arguments are the three values, the mask, and null for the marker parameter; the mask,
      // not the null values, decides which defaults apply.
      return localConstructor.newInstance(
          ugcCaption,
          ugcImage,
          ugcVideo,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value: PersonalCampaignItem.InstagramMediaType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ugc_caption")
    ugcCaptionAdapter.toJson(writer, value.ugcCaption)
    writer.name("ugc_image")
    ugcCaptionAdapter.toJson(writer, value.ugcImage)
    writer.name("ugc_video")
    ugcCaptionAdapter.toJson(writer, value.ugcVideo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.InstagramMediaType")
      append(')')
  }
}
