/*
 * Maps a sixteen-key JSON object to and from HelpDeskVideosCollectionItem.Collections. Two of the
 * keys, created_at and updated_at, use snake case. fromJson accepts the keys in any order and
 * sends each one, by its index in options, to one of five nullable adapters that are shared across
 * properties of the same type. The object is built only after the whole JSON object has been read.
 * toJson writes the same sixteen keys in options order, and because every property is nullable, no
 * key is required on input.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HelpDeskVideosCollectionItem_CollectionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<HelpDeskVideosCollectionItem.Collections>() {

  /**
   * Positions 0 to 15 are the branch numbers in fromJson, so inserting a key shifts every later
   * index and both places must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collectionType",
      "created_at", "deleted", "enabled", "imageUrl", "isItemLimited", "isPublic",
      "name", "shareUrl", "slugUrl", "sortOrder", "summary", "totalCollectionItems",
      "updated_at", "userCollectionId", "userId")

  /**
   * Shared by collectionType, sortOrder and totalCollectionItems; a number that does not fit an
   * Int, or has a fractional part, fails the read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "collectionType")

  /**
   * Used for created_at and updated_at, so whole numbers beyond the Int range still fit.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "createdAt")

  /**
   * Shared by deleted, enabled, isItemLimited and isPublic.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  /**
   * Shared by imageUrl, name, shareUrl, slugUrl, userCollectionId and userId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java,
      emptySet(), "imageUrl")

  /**
   * summary has no fixed shape: Moshi's standard object adapter yields a Map, List, String,
   * Double, Boolean or null, so a JSON 3 comes back as 3.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
      emptySet(), "summary")

  override fun fromJson(reader: JsonReader): HelpDeskVideosCollectionItem.Collections {
    // Each local starts as null and stays null if its key is absent or its JSON value is null, so
    // those two cases cannot be told apart afterwards.
    var collectionType: Int? = null
    var createdAt: Long? = null
    var deleted: Boolean? = null
    var enabled: Boolean? = null
    var imageUrl: String? = null
    var isItemLimited: Boolean? = null
    var isPublic: Boolean? = null
    var name: String? = null
    var shareUrl: String? = null
    var slugUrl: String? = null
    var sortOrder: Int? = null
    var summary: Any? = null
    var totalCollectionItems: Int? = null
    var updatedAt: Long? = null
    var userCollectionId: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index or -1, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(this.options)) {
        0 -> collectionType = this.nullableIntAdapter.fromJson(reader)
        1 -> createdAt = this.nullableLongAdapter.fromJson(reader)
        2 -> deleted = this.nullableBooleanAdapter.fromJson(reader)
        3 -> enabled = this.nullableBooleanAdapter.fromJson(reader)
        4 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
        5 -> isItemLimited = this.nullableBooleanAdapter.fromJson(reader)
        6 -> isPublic = this.nullableBooleanAdapter.fromJson(reader)
        7 -> name = this.nullableStringAdapter.fromJson(reader)
        8 -> shareUrl = this.nullableStringAdapter.fromJson(reader)
        9 -> slugUrl = this.nullableStringAdapter.fromJson(reader)
        10 -> sortOrder = this.nullableIntAdapter.fromJson(reader)
        11 -> summary = this.nullableAnyAdapter.fromJson(reader)
        12 -> totalCollectionItems = this.nullableIntAdapter.fromJson(reader)
        13 -> updatedAt = this.nullableLongAdapter.fromJson(reader)
        14 -> userCollectionId = this.nullableStringAdapter.fromJson(reader)
        15 -> userId = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested objects or arrays, so unknown
          // keys are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction happens only after endObject, so a truncated object throws before any
    // Collections instance exists.
    return HelpDeskVideosCollectionItem.Collections(
        collectionType = collectionType,
        createdAt = createdAt,
        deleted = deleted,
        enabled = enabled,
        imageUrl = imageUrl,
        isItemLimited = isItemLimited,
        isPublic = isPublic,
        name = name,
        shareUrl = shareUrl,
        slugUrl = slugUrl,
        sortOrder = sortOrder,
        summary = summary,
        totalCollectionItems = totalCollectionItems,
        updatedAt = updatedAt,
        userCollectionId = userCollectionId,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpDeskVideosCollectionItem.Collections?): Unit = with(
      writer) {
    when (value) {
      // The adapter itself rejects null, so callers that need null output must wrap it with
      // nullSafe().
      null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      else -> {
        beginObject()
        // A name is written for every property, but Moshi's writer drops a name whose value is
        // null unless serializeNulls is set, so the output may carry fewer keys than the input.
        name("collectionType")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableIntAdapter.toJson(this,
            value.collectionType)
        name("created_at")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableLongAdapter.toJson(this,
            value.createdAt)
        name("deleted")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableBooleanAdapter.toJson(this,
            value.deleted)
        name("enabled")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableBooleanAdapter.toJson(this,
            value.enabled)
        name("imageUrl")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableStringAdapter.toJson(this,
            value.imageUrl)
        name("isItemLimited")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableBooleanAdapter.toJson(this,
            value.isItemLimited)
        name("isPublic")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableBooleanAdapter.toJson(this,
            value.isPublic)
        name("name")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableStringAdapter.toJson(this,
            value.name)
        name("shareUrl")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableStringAdapter.toJson(this,
            value.shareUrl)
        name("slugUrl")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableStringAdapter.toJson(this,
            value.slugUrl)
        name("sortOrder")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableIntAdapter.toJson(this,
            value.sortOrder)
        name("summary")
        // Writing summary goes through the object adapter, which picks a serializer from the
        // runtime type of the stored value.
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableAnyAdapter.toJson(this,
            value.summary)
        name("totalCollectionItems")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableIntAdapter.toJson(this,
            value.totalCollectionItems)
        name("updated_at")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableLongAdapter.toJson(this,
            value.updatedAt)
        name("userCollectionId")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableStringAdapter.toJson(this,
            value.userCollectionId)
        name("userId")
        this@HelpDeskVideosCollectionItem_CollectionsJsonAdapter.nullableStringAdapter.toJson(this,
            value.userId)
        endObject()
      }
    }
  }

  /**
   * The capacity of 62 is 21 + 40 + 1, the exact length of the returned text.
   */
  override fun toString(): String = StringBuilder(62).append("GeneratedJsonAdapter(").append("HelpDeskVideosCollectionItem.Collections").append(')').toString()
}
