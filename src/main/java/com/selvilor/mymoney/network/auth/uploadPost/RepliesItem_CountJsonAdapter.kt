/*
 * Reads and writes RepliesItem.Count as an object with the keys count and name, using a seen-key
 * bit mask. When both keys are present it builds Count directly. When one is missing it sends the
 * mask to a cached reflective constructor, so Kotlin can supply defaults for the missing values.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepliesItem_CountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepliesItem.Count>() {
  /**
   * Index 0 is count (bit 0x1) and index 1 is name (bit 0x2); the when branches and the mask test
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<RepliesItem.Count>? = null

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("RepliesItem.Count").append(')') }

  override fun fromJson(reader: JsonReader): RepliesItem.Count {
    // Starts at 0 so that the reflective constructor's primitive int slot never receives null; an
    // explicit JSON null for count raises an error instead.
    var result0: Int? = 0
    var result1: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            result1 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when both bits were cleared: reading count and name gives -1 and ~0x1 and ~0x2,
    // which is ~0x3, while a body of just {"name":"x"} leaves bit 0x1 set and falls through to
    // reflection.
    if (mask0 == 0x00000003.inv()) {
      return RepliesItem.Count(
        count = result0!!,
        name = result1
      )
    }
    // The parameter list mirrors Count's constructor (Int, String) plus the mask and marker Kotlin
    // adds for default arguments, so it must track any change to Count.
    val localConstructor: Constructor<RepliesItem.Count> = this.constructorRef ?:
        RepliesItem.Count::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        result0,
        result1,
        mask0,
        null
    )
  }

  /**
   * Writes both keys in options order; a null Count throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RepliesItem.Count?) {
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
}
