/*
 * Converts the social_accounts object, which carries a single instagram key, by passing that key's
 * value to an Instagram adapter obtained from Moshi. Any other key is skipped on read, and writing
 * names only the instagram key.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel.SocialAccounts
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel.SocialAccounts.Instagram
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramProfileModel_SocialAccountsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialAccounts>() {
  /**
   * With a single option, selectName yields 0 for "instagram" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instagram")

  private val instagramAdapter: JsonAdapter<Instagram?> = moshi.adapter(Instagram::class.java,
      emptySet(), "instagram")

  /**
   * Capacity 58 equals the string's length: 21 for the prefix, 36 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("InstagramProfileModel.SocialAccounts").append(')')
  }

  override fun fromJson(reader: JsonReader): SocialAccounts {
    var _reader_ = reader
    var instagram: Instagram? = null
    _reader_.beginObject()
    while (_reader_.hasNext()) {
      when (_reader_.selectName(options)) {
        0 -> instagram = instagramAdapter.fromJson(_reader_)
        -1 -> {
          // Unknown name, skip it.
          _reader_.skipName()
          _reader_.skipValue()
        }
      }
    }
    _reader_.endObject()
    return SocialAccounts(
        instagram = instagram
    )
  }

  override fun toJson(writer: JsonWriter, value: SocialAccounts?) {
    // A null SocialAccounts throws here, while a null instagram field inside it is handed on to
    // instagramAdapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var _writer_ = writer
    _writer_.beginObject()
    _writer_.name("instagram")
    instagramAdapter.toJson(_writer_, value.instagram)
    _writer_.endObject()
  }
}
