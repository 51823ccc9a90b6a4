/*
 * Moshi adapter for BaseData<T>, built with one type argument that sets the element type of
 * result. fromJson reads the object key by key and requires result. A bitmask records which of the
 * defaulted msg and pagination keys appeared. With both present it calls the constructor directly.
 * Otherwise it calls Kotlin's synthetic defaults constructor, found once by reflection and cached,
 * and passes the mask so absent fields take their defaults. toJson always writes all three keys.
 */
package com.selvilor.mymoney.network

import com.selvilor.mymoney.util.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseDataJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<BaseData<T>>() {
  init {
    // Any other count of type arguments fails construction with IllegalArgumentException.
    require(types.size == 1) {
      buildString {
          append("TypeVariable mismatch:").append(" Expecting ").append(1).append(" type for ",
              )
          append("generic type variables").append(" [").append("T").append("]").append(
              ", but received ").append(types.size)
      }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("msg", "pagination", "result")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  private val paginationAdapter: JsonAdapter<Pagination?> =
      moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  /**
   * The SingleToArray qualifier makes Moshi pick the adapter registered for that annotation on
   * List<T>.
   */
  private val listOfTAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      types[0]), setOf(SingleToArray()), "result")

  /**
   * Volatile makes a cached constructor visible to other threads. Two concurrent first reads may
   * each look it up, and the later write replaces the earlier one.
   */
  @Volatile
  private var constructorCache: Constructor<BaseData<T>>? = null

  override fun fromJson(reader: JsonReader): BaseData<T> {
    val localConstructor: Constructor<BaseData<T>>
    // A set bit means "use the default" for that parameter. Seeing msg clears bit 0 (-1 and -2 =
    // -2); seeing pagination then clears bit 1 (-2 and -3 = -4).
    var localMask = -1
    var msg: String? = null
    var pagination: Pagination? = null
    var result: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msg = stringAdapter.fromJson(reader)
          localMask = localMask and (0 - (1) - 1)
        }
        1 -> {
          pagination = paginationAdapter.fromJson(reader)
          localMask = localMask and (0 - (2) - 1)
        }
        // An explicit JSON null for result throws here; a missing key throws missingProperty
        // below.
        2 -> result = listOfTAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
    if (localMask == 0 - (4)) {
      return BaseData(
          msg = msg,
          pagination = pagination,
          result = result ?: throw Util.missingProperty("result", "result", reader)
      )
    }
    // Reflection fallback over defaulted parameters.
    val localConstructor0 = this.constructorCache
    if (localConstructor0 == null) {
      @Suppress("UNCHECKED_CAST")
      val newtemp = BaseData::class.java.getDeclaredConstructor(
          String::class.java,
          Pagination::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseData<T>>
      this.constructorCache = newtemp
      localConstructor = newtemp
    } else {
      localConstructor = localConstructor0
    }
    val `result$0` = localConstructor.newInstance(
         msg, // 1
         pagination, // 2
         result ?:
             throw Util.missingProperty("result", "result", reader), // 3
         localMask,
         null
    )
    return `result$0`
  }

  override fun toJson(writer: JsonWriter, value_: BaseData<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.name("result")
    listOfTAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BaseData").append(')')
  }
}
