/*
 * Converts UserLeaderboardRankModel to and from JSON with Moshi. fromJson starts every field at
 * null and fills those whose keys it finds, using four delegate adapters; unknown keys are
 * skipped. The model has no defaults, so it is always built with the plain constructor. toJson
 * writes all five keys in the same order as options.
 */
package com.selvilor.mymoney.network.auth.userAnalytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserLeaderboardRankModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserLeaderboardRankModel>() {
  /**
   * Branch indices in fromJson follow this order. user_id and user_info are the JSON spellings of
   * userId and userInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "count", "rank",
      "user_id", "user_info")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Nested user_info objects are read and written by whatever adapter Moshi returns for UserInfo.
   */
  private val nullableUserInfoAdapter:
      JsonAdapter<UserLeaderboardRankModel.UserInfo?> =
      moshi.adapter(UserLeaderboardRankModel.UserInfo::class.java, emptySet(),
      "userInfo")

  /**
   * The capacity of 46 matches the length of the built text exactly.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserLeaderboardRankModel").append(')')
  }

  override fun fromJson(reader: JsonReader): UserLeaderboardRankModel {
    var amount: Double? = null
    var count: Int? = null
    var rank: Int? = null
    var userId: String? = null
    var userInfo: UserLeaderboardRankModel.UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableDoubleAdapter.fromJson(reader)
        // count and rank share one Int? delegate.
        1 -> count = nullableIntAdapter.fromJson(reader)
        2 -> rank = nullableIntAdapter.fromJson(reader)
        3 -> userId = nullableStringAdapter.fromJson(reader)
        4 -> userInfo =
            nullableUserInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the JSON reach the constructor as null; for example, {"rank":3} yields rank
    // 3 and every other field null.
    return UserLeaderboardRankModel(
        amount = amount,
        count = count,
        rank = rank,
        userId = userId,
        userInfo = userInfo
    )
  }

  /**
   * All five keys are written even when their values are null; the writer's null handling decides
   * what actually appears.
   */
  override fun toJson(writer: JsonWriter, value_: UserLeaderboardRankModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("user_info")
    nullableUserInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }
}
