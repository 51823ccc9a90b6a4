/*
 * Converts ConfigModel.OnboardingCampaignVideos to and from JSON with Moshi. fromJson matches each
 * key against options, reads its value with the shared string adapter and clears that field's bit
 * in a mask. The mask then decides between the plain constructor and the Kotlin defaults
 * constructor, which fills in absent fields. toJson writes all five keys back in a fixed order.
 */
package com.selvilor.mymoney.network.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigModel_OnboardingCampaignVideosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigModel.OnboardingCampaignVideos>() {
  /**
   * The position of each key sets the index that selectName returns, so index n must match when
   * branch n and mask bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instagram_video",
      "review_video", "instagram_campaign_text_1", "instagram_campaign_text_2",
      "review_campaign_text_1")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "instagramVideo")

  /**
   * The defaults constructor is found by reflection the first time it is needed and reused after
   * that; if two threads both find it empty, each simply looks it up again.
   */
  @Volatile
  private var constructorRef:
      Constructor<ConfigModel.OnboardingCampaignVideos>? = null

  override fun fromJson(reader: JsonReader): ConfigModel.OnboardingCampaignVideos {
    var instagramVideo: String? = null
    var reviewVideo: String? = null
    var instagramCampaignText1: String? = null
    var instagramCampaignText2: String? = null
    var reviewCampaignText1: String? = null
    // Starts with every bit set, and each key read clears its own bit, so a bit still set
    // afterwards marks a field absent from the JSON; a repeated key overwrites the earlier value.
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
          instagramVideo = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          reviewVideo = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          instagramCampaignText1 = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          instagramCampaignText2 = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          reviewCampaignText1 = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 of -1 gives 0xffffffe0, which means all five keys were seen and no
    // defaults are needed.
    if (mask == 0xffffffe0.toInt()) {
      return ConfigModel.OnboardingCampaignVideos(
          instagramVideo,
          reviewVideo,
          instagramCampaignText1,
          instagramCampaignText2,
          reviewCampaignText1
      )
    } else {
      // Example: without review_video the mask ends as 0xffffffe2, and the set bit 1 tells the
      // defaults constructor to use reviewVideo's default; null fills the trailing marker slot.
      val localConstructor: Constructor<ConfigModel.OnboardingCampaignVideos> =
          this.constructorRef ?:
              ConfigModel.OnboardingCampaignVideos::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          instagramVideo,
          reviewVideo,
          instagramCampaignText1,
          instagramCampaignText2,
          reviewCampaignText1,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigModel.OnboardingCampaignVideos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instagram_video")
    stringAdapter.toJson(writer, value_.instagramVideo)
    writer.name("review_video")
    stringAdapter.toJson(writer, value_.reviewVideo)
    writer.name("instagram_campaign_text_1")
    stringAdapter.toJson(writer, value_.instagramCampaignText1)
    writer.name("instagram_campaign_text_2")
    stringAdapter.toJson(writer, value_.instagramCampaignText2)
    writer.name("review_campaign_text_1")
    stringAdapter.toJson(writer, value_.reviewCampaignText1)
    writer.endObject()
  }

  /**
   * The capacity of 58 is exactly the result length: 21 for the prefix, 36 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ConfigModel.OnboardingCampaignVideos").append(')')
  }
}
