/*
 * Moshi adapter that converts BasicInfoRequest to and from a JSON object with nine keys. fromJson
 * reads the keys it knows into locals and marks each one seen in a bit mask. It then calls the
 * primary constructor when all nine appeared, or a cached reflective constructor that fills the
 * rest from the Kotlin defaults. toJson writes the same keys back, so location travels as cityName
 * in both directions.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [BasicInfoRequest].
 */
public class BasicInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BasicInfoRequest>() {
  /**
   * The position of each key is the index selectName returns and the when branches match, so
   * adding a key means renumbering the branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "email",
      "gender", "latitude", "longitude", "cityName", "stateName", "dob")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "dob")

  /**
   * Set lazily the first time a partial object is read; concurrent callers can at worst repeat the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BasicInfoRequest>? = null

  public override fun fromJson(reader: JsonReader): BasicInfoRequest {
    // beginObject fails when the next token is not an object, so a JSON null body is not accepted
    // here.
    reader.beginObject()
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var gender: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var cityName: String? = null
    var stateName: String? = null
    var dob: Long? = null
    // All bits start set and each branch clears its own bit, firstName bit 0 through dob bit 8; an
    // explicit JSON null still clears the bit, and a repeated key overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // firstName
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // lastName
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // gender
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // latitude
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // longitude
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // cityName
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // stateName
          stateName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // dob
          dob = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their full value and ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 0 to 8 can be cleared, so this value means every key was present. Example: a body
    // with only email and dob leaves 0xfffffefb and goes to the reflective path.
    if (mask0 == 0xfffffe00.toInt()) {
      return BasicInfoRequest(
          firstName,
          lastName,
          email,
          gender,
          latitude,
          longitude,
          cityName,
          stateName,
          dob
      )
    } else {
      // This is Kotlin's synthetic default-arguments constructor: the nine properties, then an Int
      // mask whose set bits select the declared default, then a marker passed as null.
      val localConstructor: Constructor<BasicInfoRequest> = this.constructorRef ?:
          BasicInfoRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          firstName,
          lastName,
          email,
          gender,
          latitude,
          longitude,
          cityName,
          stateName,
          dob,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BasicInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties go through writer.nullValue, so whether their keys appear depends on the
    // writer's serializeNulls setting.
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("stateName")
    nullableStringAdapter.toJson(writer, value_.stateName)
    writer.name("dob")
    nullableLongAdapter.toJson(writer, value_.dob)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BasicInfoRequest").append(')') }
}
