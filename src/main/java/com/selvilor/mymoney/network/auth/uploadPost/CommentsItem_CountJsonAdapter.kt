/*
 * Converts CommentsItem.Count to and from a JSON object with an integer count and a string name.
 * fromJson records in a two-bit mask which keys appeared. When both appeared it uses the direct
 * constructor; otherwise it uses a reflected constructor that receives the mask and is cached in
 * constructorRef.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItem_CountJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsItem.Count>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<CommentsItem.Count>? = null

  override fun fromJson(reader: JsonReader): CommentsItem.Count {
    var localConstructor: Constructor<CommentsItem.Count>? = constructorRef
    var mask = -1
    // Starting at 0 keeps the value non-null for the constructor call. If the key is absent, bit 0
    // stays set and the class default replaces this 0.
    var count: Int? = 0
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for count throws an exception naming the field, because the integer
          // parameter cannot take null.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. With only count present, mask ends as
    // 0xfffffffe and the reflected path supplies the default name.
    if (mask == 0xfffffffc.toInt()) {
      return CommentsItem.Count(count!!, name)
    } else {
      if (localConstructor == null) {
        localConstructor = CommentsItem.Count::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      val resolvedConstructor: Constructor<CommentsItem.Count> = localConstructor
      // count is boxed here, and mask tells the constructor which of the two arguments to ignore.
      return resolvedConstructor.newInstance(count, name, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CommentsItem.Count?) {
    // Writing a null Count throws. Wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(CommentsItem.Count)"

  }
}
