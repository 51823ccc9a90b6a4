/*
 * Reads and writes CommentsItem.ChildData.Count as a JSON object with "count" and "name". A
 * two-bit mask records which of these defaulted parameters appeared. If both did, the primary
 * constructor builds the result. Otherwise the cached default-argument constructor supplies the
 * missing values from the mask.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData.Count
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItem_ChildData_CountJsonAdapter(moshi: Moshi): JsonAdapter<Count>(){
  private val options: JsonReader.Options = JsonReader.Options.of("count", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<Count>? = null

  override fun fromJson(reader: JsonReader): Count {
    var count: Int = 0
    var name: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for count throws instead of leaving 0, while a null name is stored as is.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. Example: {"count":3} clears only bit 0, which leaves
    // 0xfffffffe, so name gets its declared default through the else branch.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is enough
      return Count(count, name)
    } else {
      // The synthetic default constructor fills in the missing parameters from the mask
      val localConstructor: Constructor<Count> = this.constructorRef
          ?: Count::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The cached signature is count, name, the Int mask and the marker class, and the lookup
          // runs again only while nothing is stored.
          this.constructorRef = it }
      // mask0 tells the constructor which of the two parameters to default, and null fills the
      // marker slot.
      return localConstructor.newInstance(count, name, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Count?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 21 characters + 28 for "CommentsItem.ChildData.Count" + 1 for ')' = 50.
   */
  override fun toString(): String =  buildString(50) {
    append("GeneratedJsonAdapter(").append("CommentsItem.ChildData.Count").append(')') 
  }
}
