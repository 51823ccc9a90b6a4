/*
 * Reads and writes TagsList JSON objects with one Moshi sub-adapter per field; tag_id must be
 * present and non-null, while the other three fields may be absent. fromJson records in a bit mask
 * which defaulted fields were seen. It then builds the object through the ordinary constructor
 * when all were seen, or otherwise through Kotlin's default-argument constructor. toJson writes
 * all four names in declaration order.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagsListJsonAdapter(moshi: Moshi) : JsonAdapter<TagsList>() {

  /**
   * selectName returns the position of the name in this list, so the when branches 0 to 3 must
   * follow this order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("tag_id", "tag_name", "tag_meta", "is_selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tag_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tag_name")

  private val tagMetaAdapter: JsonAdapter<Tag_meta?> = moshi.adapter(Tag_meta::class.java,
      emptySet(), "tag_meta")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "is_selected")

  @Volatile
  private var constructorRef: Constructor<TagsList>? = null

  override fun fromJson(reader: JsonReader): TagsList? {
    var tagId: Int? = null
    var tagName: String? = null
    var tagMeta: Tag_meta? = null
    var isSelected: Int? = null
    // tag_id has no default, so bit 0 is never cleared; bits 1 to 3 track tag_name, tag_meta and
    // is_selected.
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
          // A null value fails here, while an absent key fails later, at construction, with the
          // missingProperty error.
          tagId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_id", "tag_id",
              reader)
        }
        1 -> {
          tagName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          tagMeta = tagMetaAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          isSelected = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1 to 3 were all cleared. For {"tag_id":5,"tag_name":"a"} the mask is
    // 0xfffffffd, so the else branch runs and tag_meta and is_selected take their declared
    // defaults.
    return if (mask == 0xfffffff1.toInt()) {
      TagsList(
          tagId = tagId ?: throw Util.missingProperty("tag_id", "tag_id", reader),
          tagName = tagName,
          tagMeta = tagMeta,
          isSelected = isSelected
      )
    } else {
      // The parameter types mirror the four properties, followed by the mask int and the marker;
      // the lookup result is kept in constructorRef for later calls.
      val localConstructor: Constructor<TagsList> = this.constructorRef ?:
          TagsList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Tag_meta::class.java, java.lang.Integer::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          tagId ?: throw Util.missingProperty("tag_id", "tag_id", reader),
          tagName,
          tagMeta,
          isSelected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TagsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_id")
    intAdapter.toJson(writer, value_.tagId)
    writer.name("tag_name")
    stringAdapter.toJson(writer, value_.tagName)
    writer.name("tag_meta")
    tagMetaAdapter.toJson(writer, value_.tagMeta)
    writer.name("is_selected")
    nullableIntAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("TagsList").append(')')
  }
}
