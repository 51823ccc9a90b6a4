/*
 * Converts InstagramProfileModel to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against a fixed option list. It passes
 * each value to a per-type adapter taken from the shared Moshi instance and builds the model only
 * after the closing brace. toJson writes the eight keys in one fixed order. The nested
 * social_accounts object goes to the SocialAccounts adapter.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel.SocialAccounts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramProfileModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramProfileModel>() {
  /**
   * Key order here sets the index that selectName returns, so it must match the when branches in
   * fromJson; for example, "followers" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact", "dob", "email",
      "first_name", "followers", "last_name", "profile_pic_url", "social_accounts")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contact")

  /**
   * Serves dob and profile_pic_url, whose JSON type is not fixed; any number read through it comes
   * back as a Double.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "dob")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "followers")

  private val socialAccountsAdapter: JsonAdapter<SocialAccounts?> =
      moshi.adapter(SocialAccounts::class.java, emptySet(), "socialAccounts")

  /**
   * Capacity 43 is the exact length of the text: 21 for the prefix, 21 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InstagramProfileModel").append(')')
  }

  override fun fromJson(reader: JsonReader): InstagramProfileModel {
    var _reader_ = reader
    var contact: String? = null
    var dob: Any? = null
    var email: String? = null
    var firstName: String? = null
    var followers: Int? = null
    var lastName: String? = null
    var profilePicUrl: Any? = null
    var socialAccounts: SocialAccounts? = null
    _reader_.beginObject()
    while (_reader_.hasNext()) {
      // A key missing from the input leaves its local at null, and a key seen twice keeps its last
      // value.
      when (_reader_.selectName(options)) {
        0 -> contact = stringAdapter.fromJson(_reader_)
        1 -> dob = anyAdapter.fromJson(_reader_)
        2 -> email = stringAdapter.fromJson(_reader_)
        3 -> firstName = stringAdapter.fromJson(_reader_)
        4 -> followers = integerAdapter.fromJson(_reader_)
        5 -> lastName = stringAdapter.fromJson(_reader_)
        6 -> profilePicUrl = anyAdapter.fromJson(_reader_)
        7 -> socialAccounts = socialAccountsAdapter.fromJson(_reader_)
        -1 -> {
          // Unknown name, skip it.
          _reader_.skipName()
          // Skipping both the name and the value keeps the reader in step for the next key, even
          // when the value is a nested object or array.
          _reader_.skipValue()
        }
      }
    }
    _reader_.endObject()
    return InstagramProfileModel(
        contact = contact,
        dob = dob,
        email = email,
        firstName = firstName,
        followers = followers,
        lastName = lastName,
        profilePicUrl = profilePicUrl,
        socialAccounts = socialAccounts
    )
  }

  override fun toJson(writer: JsonWriter, value: InstagramProfileModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var _writer_ = writer
    _writer_.beginObject()
    _writer_.name("contact")
    stringAdapter.toJson(_writer_, value.contact)
    _writer_.name("dob")
    anyAdapter.toJson(_writer_, value.dob)
    _writer_.name("email")
    stringAdapter.toJson(_writer_, value.email)
    _writer_.name("first_name")
    stringAdapter.toJson(_writer_, value.firstName)
    _writer_.name("followers")
    integerAdapter.toJson(_writer_, value.followers)
    _writer_.name("last_name")
    stringAdapter.toJson(_writer_, value.lastName)
    _writer_.name("profile_pic_url")
    anyAdapter.toJson(_writer_, value.profilePicUrl)
    _writer_.name("social_accounts")
    socialAccountsAdapter.toJson(_writer_, value.socialAccounts)
    _writer_.endObject()
  }
}
