/*
 * Converts a JSON object to a DefaultData and back with Moshi, handing each value to a per-type
 * child adapter that the constructor builds once from the Moshi instance. Reading matches names
 * against a fixed options list by index, skips unknown names, and records in a bit mask which of
 * the nine properties appeared. If all nine appeared, it calls the primary constructor. Otherwise
 * it calls Kotlin's defaults constructor, found by reflection and cached in constructorRef, which
 * fills the missing properties with their declared defaults. Writing emits all nine names in the
 * same order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DefaultDataJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultData>() {
  /**
   * The order of names here is the index selectName returns and the bit each case clears in mask0.
   * Reordering the names means renumbering both the cases and their masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_address",
      "account_ifsc_code", "account_name", "account_number", "account_type", "account_type_id",
      "id", "is_default", "is_last_used")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "account_address")

  private val paymentModesModalAdapter: JsonAdapter<PaymentModesModal?> =
      moshi.adapter(PaymentModesModal::class.java, emptySet(), "account_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "account_type_id")

  /**
   * Uses the boxed Boolean type so that a JSON null can be read as null for the nullable flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_default")

  /**
   * Filled lazily on the first read that lacks a property. It is volatile so other threads see the
   * cached constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DefaultData>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DefaultData").append(')') }

  override fun fromJson(reader: JsonReader): DefaultData {
    var accountAddress: String? = null
    var accountIfscCode: String? = null
    var accountName: String? = null
    var accountNumber: String? = null
    var accountType: PaymentModesModal? = null
    var accountTypeId: Int = 0
    var id: Int = 0
    var isDefault: Boolean? = null
    var isLastUsed: Boolean? = null
    // Starts with all bits set, and reading property i clears bit i. A bit still set among the low
    // nine means that property was absent and needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accountAddress = stringAdapter.fromJson(reader)
          // A property read as JSON null still clears its bit, so the null replaces the default
          // empty string instead of falling back to it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          accountIfscCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          accountName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          accountNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          accountType = paymentModesModalAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // A JSON null here throws instead of falling back to 0, because the property is a
          // non-null Int.
          accountTypeId = intAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("account_type_id", "account_type_id", reader))
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          id = intAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("id", "id", reader))
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isDefault = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isLastUsed = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All nine properties present: call the primary constructor, else the defaults constructor
    return if (mask0 == 0xfffffe00.toInt()) {
      DefaultData(
          account_address = accountAddress,
          account_ifsc_code = accountIfscCode,
          account_name = accountName,
          account_number = accountNumber,
          account_type = accountType,
          account_type_id = accountTypeId,
          id = id,
          is_default = isDefault,
          is_last_used = isLastUsed
      )
    } else {
      // The parameter types are the nine properties in declaration order, followed by an Int mask
      // and the marker type. Together they identify Kotlin's synthetic defaults constructor.
      val localConstructor: Constructor<DefaultData> = this.constructorRef ?:
          DefaultData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, PaymentModesModal::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: a body containing only id clears bit 6, so mask0 is 0xffffffbf. The constructor
      // then applies defaults to the other eight properties, giving empty strings, a null type, 0
      // and false, while id keeps the value read. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          accountAddress,
          accountIfscCode,
          accountName,
          accountNumber,
          accountType,
          accountTypeId,
          id,
          isDefault,
          isLastUsed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DefaultData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written on every call, and any null property values are passed to their
    // child adapters.
    writer.beginObject()
    writer.name("account_address")
    stringAdapter.toJson(writer, value.account_address)
    writer.name("account_ifsc_code")
    stringAdapter.toJson(writer, value.account_ifsc_code)
    writer.name("account_name")
    stringAdapter.toJson(writer, value.account_name)
    writer.name("account_number")
    stringAdapter.toJson(writer, value.account_number)
    writer.name("account_type")
    paymentModesModalAdapter.toJson(writer, value.account_type)
    writer.name("account_type_id")
    intAdapter.toJson(writer, value.account_type_id)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value.is_default)
    writer.name("is_last_used")
    booleanAdapter.toJson(writer, value.is_last_used)
    writer.endObject()
  }
}
