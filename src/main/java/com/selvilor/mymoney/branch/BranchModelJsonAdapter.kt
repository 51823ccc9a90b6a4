/*
 * Converts BranchModel to and from JSON for Moshi. Reading walks the object's keys and records in
 * a bitmask which properties appeared. It then builds the model with the plain constructor when
 * both keys were found, or otherwise reflectively through the constructor that fills in defaults.
 * Writing emits both keys.
 */
package com.selvilor.mymoney.branch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BranchModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BranchModel>() {
  /**
   * The order here fixes what selectName returns: 0 for id and 1 for dest.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dest")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dest")

  @Volatile
  private var constructorRef: Constructor<BranchModel>? = null

  override fun fromJson(reader: JsonReader): BranchModel {
    var id: Int = 0
    var dest: String? = null
    // Every bit starts set; a cleared bit marks a property read from JSON, and a set bit marks one
    // left to its default, so reading both keys leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for id throws instead of falling back to 0.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
            dest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dest", "dest",
                reader)
            mask0 = mask0 and (0x00000002).inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BranchModel(
          id = id,
          dest = dest as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<BranchModel>? = this.constructorRef
      if (localConstructor == null) {
        // The lookup result is cached in constructorRef so reflection runs once per adapter, and
        // @Volatile makes the stored reference visible to other threads.
        localConstructor = BranchModel::class.java.getDeclaredConstructor(Int::class.java,
            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // With only id in the JSON, mask0 is -2 and bit 1 is still set, so dest takes its default
      // and the null passed for it is ignored.
      return localConstructor.newInstance(
          id,
          dest,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BranchModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("dest")
    stringAdapter.toJson(writer, value_.dest)
    writer.endObject()
  }

  /**
   * A capacity of 33 equals the length of the text built.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BranchModel").append(')')
  }
}
