/*
 * Converts between JSON objects and LeaderboardResult using Moshi, applying the Kotlin defaults of
 * properties whose keys are absent. fromJson reads the five known keys, decodes the nested
 * user_info object through Moshi's adapter for UserInfo, and records each key found by clearing
 * one bit of mask0. When every key is present the primary constructor is called directly.
 * Otherwise the mask goes to the synthetic defaults constructor, resolved by reflection and kept
 * in constructorRef. toJson writes all five keys in options order.
 */
package com.selvilor.mymoney.network.auth.leaderboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaderboardResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("amount", "count", "rank",
      "user_id", "user_info")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user_id")

  /**
   * The nested user_info object is delegated to whatever adapter Moshi supplies for UserInfo.
   */
  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "user_info")

  @Volatile
  private var constructorRef: Constructor<LeaderboardResult>? = null

  override fun fromJson(reader: JsonReader): LeaderboardResult {
    var amount: Double? = 0.0
    var count: Int? = 0
    var rank: Int? = 0
    // userId starts as null rather than a string; if user_id never appears, bit 3 stays set and
    // the constructor substitutes the declared default of a single space.
    var userId: String? = null
    var userInfo: UserInfo? = null
    // Bits 0 to 4 track amount, count, rank, user_id and user_info; a set bit means that key was
    // not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = doubleAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rank = intAdapter.fromJson(reader)
          if (rank == null) {
            throw Util.unexpectedNull("rank", "rank", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userId = stringAdapter.fromJson(reader)
          // amount, count, rank and user_id are non-null, so a null read for any of them fails
          // with a JsonDataException naming the key.
          if (userId == null) {
            throw Util.unexpectedNull("user_id", "user_id", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // user_info is nullable, so an explicit null is accepted and still clears bit 4, giving
          // the same null as the default.
          userInfo = userInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared. Example: {"rank":3,"user_id":"u1"} clears only
    // bits 2 and 3, giving 0xfffffff3, so the reflective path runs and amount, count and user_info
    // take 0.0, 0 and null.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every field was present, so the primary constructor can be used directly
      return LeaderboardResult(
          amount = amount as Double,
          count = count as Int,
          rank = rank as Int,
          user_id = userId as kotlin.String,
          user_info = userInfo
      )
    }
    val localConstructorRef = this.constructorRef
    // The parameter types must match the synthetic constructor exactly: the five properties, one
    // int mask and the marker; any mismatch makes getDeclaredConstructor throw
    // NoSuchMethodException.
    return (localConstructorRef ?: LeaderboardResult::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, UserInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
          amount,
          count,
          rank,
          userId,
          userInfo,
          mask0,
          null
      )
  }

  override fun toJson(writer: JsonWriter, result: LeaderboardResult?) {
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, and user_id is written as it stands, even when it
    // holds the default single space.
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, result.amount)
    writer.name("count")
    intAdapter.toJson(writer, result.count)
    writer.name("rank")
    intAdapter.toJson(writer, result.rank)
    writer.name("user_id")
    stringAdapter.toJson(writer, result.user_id)
    writer.name("user_info")
    userInfoAdapter.toJson(writer, result.user_info)
    writer.endObject()
  }

  /**
   * Builds GeneratedJsonAdapter(LeaderboardResult); 39 is only the initial capacity.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LeaderboardResult").append(')')
    }
}
