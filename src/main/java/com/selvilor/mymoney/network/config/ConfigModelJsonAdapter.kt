/*
 * Converts ConfigModel to and from JSON with Moshi by handing each of the four sections to its own
 * adapter, fetched once when this adapter is built. fromJson records which keys appeared in a
 * bitmask. It then calls either the plain constructor or a cached reflective constructor that
 * fills absent fields with their defaults. toJson always writes all four keys and passes null
 * sections to the section adapters as they are.
 */
package com.selvilor.mymoney.network.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigModel>() {
  /**
   * The order here fixes the selectName results 0 to 3 used in fromJson; adding a key needs a new
   * branch and a new mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appVersions",
      "onboarding_tour", "referral", "onboarding_campaign_videos")

  private val appVersionsAdapter: JsonAdapter<ConfigModel.AppVersions?> =
      moshi.adapter(ConfigModel.AppVersions::class.java, emptySet(), "appVersions")

  private val onboardingTourAdapter: JsonAdapter<List<ConfigModel.OnboardingTour>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigModel.OnboardingTour::class.java), emptySet(), "onboardingTour")

  private val referralAdapter: JsonAdapter<ConfigModel.Referral?> =
      moshi.adapter(ConfigModel.Referral::class.java, emptySet(), "referral")

  private val onboardingCampaignVideosAdapter: JsonAdapter<ConfigModel.OnboardingCampaignVideos?> =
      moshi.adapter(ConfigModel.OnboardingCampaignVideos::class.java, emptySet(),
      "onboardingCampaignVideos")

  @Volatile
  private var constructorRef: Constructor<ConfigModel>? = null

  override fun fromJson(reader: JsonReader): ConfigModel {
    // Starts with all bits set; each key read clears its own bit, so a bit still set means that
    // parameter must take its default.
    var mask0 = -1
    var appVersions: ConfigModel.AppVersions? = null
    var onboardingTour: List<ConfigModel.OnboardingTour>? = null
    var referral: ConfigModel.Referral? = null
    var onboardingCampaignVideos: ConfigModel.OnboardingCampaignVideos? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appVersions = appVersionsAdapter.fromJson(reader)
          // Clears bit 0; the other branches clear bits 1, 2 and 3 in the same way.
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          onboardingTour = onboardingTourAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          referral = referralAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          onboardingCampaignVideos = onboardingCampaignVideosAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be consumed as well, or the reader would still be on it when the loop
          // asks for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four keys were seen and only the unused upper bits remain. Example: a
    // body holding just "referral" ends with mask 0xfffffffb, bits 0, 1 and 3 still set, so the
    // else branch runs and the other three fields take their defaults.
    if (mask0 == (0xfffffff0).toInt()) {
      return ConfigModel(
          appVersions = appVersions,
          onboardingTour = onboardingTour,
          referral = referral,
          onboardingCampaignVideos = onboardingCampaignVideos
      )
    } else {
      // This constructor takes the four fields plus the int mask and a marker argument passed as
      // null, and Kotlin fills every parameter whose bit is set with its declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConfigModel> = this.constructorRef ?: ConfigModel::class.java.getDeclaredConstructor(ConfigModel.AppVersions::class.java, List::class.java, ConfigModel.Referral::class.java, ConfigModel.OnboardingCampaignVideos::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          appVersions,
          onboardingTour,
          referral,
          onboardingCampaignVideos,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigModel?) {
    if (value_ == null) {
      // A null model is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appVersions")
    appVersionsAdapter.toJson(writer, value_.appVersions)
    writer.name("onboarding_tour")
    onboardingTourAdapter.toJson(writer, value_.onboardingTour)
    writer.name("referral")
    referralAdapter.toJson(writer, value_.referral)
    writer.name("onboarding_campaign_videos")
    onboardingCampaignVideosAdapter.toJson(writer, value_.onboardingCampaignVideos)
    writer.endObject()
  }

  /**
   * A capacity of 33 is the exact length of the result: 21 characters of prefix, 11 of class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ConfigModel").append(')') }
}
