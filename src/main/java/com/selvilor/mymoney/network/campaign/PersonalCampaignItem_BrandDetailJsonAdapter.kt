/*
 * Converts the brand_detail sub-object to and from PersonalCampaignItem.BrandDetail using four
 * keys. fromJson reads keys in any order into nullable locals, discards unknown keys and always
 * calls the constructor directly, so an absent key simply yields null. toJson writes all four keys
 * in a fixed order.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PersonalCampaignItem_BrandDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalCampaignItem.BrandDetail>() {

  /**
   * selectName returns these positions, 0 for category_id through 3 for name, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_id",
      "id",
      "image_url",
      "name")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "categoryId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  override fun fromJson(reader: JsonReader): PersonalCampaignItem.BrandDetail {
    var categoryId: Any? = null
    var id: Int? = null
    var imageUrl: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryId = nullableAnyAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a default-mask path, a missing key and an explicit null both give null.
    return PersonalCampaignItem.BrandDetail(
        categoryId = categoryId,
        id = id,
        imageUrl = imageUrl,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: PersonalCampaignItem.BrandDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    nullableAnyAdapter.toJson(writer, value.categoryId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * The capacity 54 is 21 for the prefix and parenthesis, 32 for the qualified name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PersonalCampaignItem.BrandDetail").append(')')
    }
}
