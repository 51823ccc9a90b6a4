/*
 * Converts between JSON objects and TagsData using Moshi, passing each tagsList element to the
 * adapter Moshi supplies for TagsList. Reading records in a bit mask whether tagsList appeared and
 * picks a constructor from that mask. Writing always emits the single tagsList name.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagsDataJsonAdapter(moshi: Moshi) : JsonAdapter<TagsData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("tagsList")

  private val tagsListAdapter: JsonAdapter<List<TagsList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagsList::class.java),
      emptySet(), "tagsList")

  /**
   * The constructor is looked up by reflection the first time it is needed and then reused; if two
   * threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<TagsData>? = null

  override fun fromJson(reader: JsonReader): TagsData? {
    var tagsList: List<TagsList>? = null
    // Starts with every bit set, and bit 0 is cleared once tagsList is read. So {} leaves -1,
    // while a present key, even with a null value, gives 0xfffffffe.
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
          tagsList = tagsListAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask == 0xfffffffe.toInt()) {
      TagsData(
          tagsList = tagsList
      )
    } else {
      val localConstructor: Constructor<TagsData> = this.constructorRef ?:
          TagsData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          tagsList,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TagsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagsList")
    tagsListAdapter.toJson(writer, value_.tagsList)
    writer.endObject()
  }

  /**
   * Capacity 30 is 21 characters for the prefix, 8 for TagsData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("TagsData").append(')')
  }
}
