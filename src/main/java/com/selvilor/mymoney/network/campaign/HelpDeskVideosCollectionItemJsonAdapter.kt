/*
 * Converts HelpDeskVideosCollectionItem to and from a JSON object with the keys collections_list
 * and total_collections. Reading walks the object once and sends each key, by its index in
 * options, to a nullable child adapter. Writing emits both keys in a fixed order. The list adapter
 * hands each element to whichever Collections adapter the Moshi instance supplies.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HelpDeskVideosCollectionItemJsonAdapter(moshi: Moshi) : JsonAdapter<HelpDeskVideosCollectionItem>() {

  /**
   * The index order here must match the when branches in fromJson: 0 is collections_list and 1 is
   * total_collections.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collections_list",
      "total_collections")

  private val nullableListOfCollectionsAdapter: JsonAdapter<List<HelpDeskVideosCollectionItem.Collections>?>
      = moshi.adapter<List<HelpDeskVideosCollectionItem.Collections>?>(Types.newParameterizedType(List::class.java,
      HelpDeskVideosCollectionItem.Collections::class.java), emptySet(), "collectionsList")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "totalCollections")

  override fun fromJson(reader: JsonReader): HelpDeskVideosCollectionItem {
    var collectionsList: List<HelpDeskVideosCollectionItem.Collections>? = null
    var totalCollections: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its variable null, and a repeated key keeps the last value read.
      when (reader.selectName(this.options)) {
        0 -> collectionsList = this.nullableListOfCollectionsAdapter.fromJson(reader)
        1 -> totalCollections = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed rather than rejected, so extra fields in the input do not
          // stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HelpDeskVideosCollectionItem(collectionsList = collectionsList,
        totalCollections = totalCollections)
  }

  override fun toJson(writer: JsonWriter, value: HelpDeskVideosCollectionItem?): Unit = with(writer) {
    when (value) {
      null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      else -> {
        beginObject()
        name("collections_list")
        this@HelpDeskVideosCollectionItemJsonAdapter.nullableListOfCollectionsAdapter.toJson(this,
            value.collectionsList)
        name("total_collections")
        this@HelpDeskVideosCollectionItemJsonAdapter.nullableIntAdapter.toJson(this,
            value.totalCollections)
        endObject()
      }
    }
  }

  /**
   * The capacity of 50 equals 21 + 28 + 1, the exact length of the returned text.
   */
  override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(").append("HelpDeskVideosCollectionItem").append(')').toString()
}
