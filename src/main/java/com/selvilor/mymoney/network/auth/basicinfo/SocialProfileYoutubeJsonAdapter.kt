/*
 * Reads and writes SocialProfileYoutube as a JSON object with the keys youTubeChannel, youTubeTags
 * and youTubeSubscribers. Three delegate adapters, one for each field type, are built once from
 * the Moshi instance and reused on every call. fromJson collects values into locals by option
 * index, leaves absent keys null and then constructs the data class. toJson writes all three keys
 * in declaration order.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class SocialProfileYoutubeJsonAdapter(moshi: Moshi) : JsonAdapter<SocialProfileYoutube>() {
  private val options: JsonReader.Options = JsonReader.Options.of("youTubeChannel", "youTubeTags",
      "youTubeSubscribers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "youTubeChannel")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "youTubeTags")

  /**
   * javaObjectType gives the boxed java.lang.Long, so the adapter's type can hold null; the
   * primitive long class could not.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "youTubeSubscribers")

  /**
   * 42 is the exact length: a 21-character prefix, a 20-character class name and a closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("SocialProfileYoutube")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): SocialProfileYoutube {
    var youTubeChannel: String? = null
    var youTubeTags: List<String>? = null
    var youTubeSubscribers: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          youTubeChannel = nullableStringAdapter.fromJson(reader)

        1 ->
          youTubeTags = nullableListOfStringAdapter.fromJson(reader)

        2 ->
          youTubeSubscribers = nullableLongAdapter.fromJson(reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep each local bound to the right parameter even if the data class's
    // property order changes.
    return SocialProfileYoutube(
        youTubeChannel = youTubeChannel,
        youTubeTags = youTubeTags,
        youTubeSubscribers = youTubeSubscribers
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialProfileYoutube?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("youTubeChannel")
    nullableStringAdapter.toJson(writer, value_.youTubeChannel)
    writer.name("youTubeTags")
    nullableListOfStringAdapter.toJson(writer, value_.youTubeTags)
    writer.name("youTubeSubscribers")
    nullableLongAdapter.toJson(writer, value_.youTubeSubscribers)
    writer.endObject()
  }

}
