/*
 * Converts PaymentModesModal to and from a JSON object with Moshi, using one delegate adapter per
 * field type. Reading records in a bit mask which of the eight keys appeared. When every key
 * appeared, the public constructor is called. Otherwise the cached synthetic constructor fills in
 * defaults for the missing ones. Writing emits all eight keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentModesModalJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentModesModal>() {
  /**
   * The key order must match the when branches in fromJson, because selectName returns a key's
   * position in this list, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type_id",
      "icon",
      "name",
      "isChecked",
      "isDefault",
      "accountNumber",
      "id",
      "exists"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type_id")

  /**
   * This is a nullable string adapter, shared by icon, name and accountNumber, so JSON null is
   * accepted for those three keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isChecked")

  private val existsAdapter: JsonAdapter<Exists?> = moshi.adapter(Exists::class.java,
      emptySet(), "exists")

  /**
   * The constructor is looked up once by reflection and then reused. It is volatile so other
   * threads see the stored value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentModesModal>? = null

  override fun fromJson(reader: JsonReader): PaymentModesModal {
    // The mask starts with all bits set, and each key read clears its own bit, from 0x1 for
    // type_id up to 0x80 for exists. A repeated key overwrites the value and leaves its bit
    // cleared.
    var mask0 = -1
    var var3: Int? = 0
    var var4: String? = null
    var var5: String? = null
    var var6: Boolean? = false
    var var7: Boolean? = false
    var var8: String? = null
    var var9: Int? = 0
    var var10: Exists? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type_id, isChecked, isDefault and id reject JSON null here, so the !! in the direct
          // constructor call cannot meet null once every bit is cleared.
          var3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type_id", "type_id",
              reader)
          mask0 = mask0 and 0x1.inv() 
        }
        1 -> {
          var4 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv() 
        }
        2 -> {
          var5 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv() 
        }
        3 -> {
          var6 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
              "isChecked", reader)
          mask0 = mask0 and 0x8.inv() 
        }
        4 -> {
          var7 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "isDefault", reader)
          mask0 = mask0 and 0x10.inv() 
        }
        5 -> {
          var8 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv() 
        }
        6 -> {
          var9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x40.inv() 
        }
        7 -> {
          var10 = existsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv() 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits are cleared, so every key appeared. If, say, exists is
    // missing, the mask stays 0xffffff80 and the else branch runs.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentModesModal(
          var3!!,
          var4,
          var5,
          var6!!,
          var7!!,
          var8,
          var9!!,
          var10
      )
    } else {
      // The signature is the eight parameter types, then an Int mask, then the
      // DefaultConstructorMarker. The synthetic constructor uses its default for each parameter
      // whose mask bit is still set and ignores the placeholder value passed for it.
      val localConstructor: Constructor<PaymentModesModal> = this.constructorRef ?:
          PaymentModesModal::class.java.getDeclaredConstructor(
          java.lang.Integer.TYPE, 
          String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
          String::class.java,
          java.lang.Integer.TYPE, Exists::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          var3,
          var4,
          var5,
          var6,
          var7,
          var8,
          var9,
          var10,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentModesModal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type_id")
    intAdapter.toJson(writer, value_.typeId)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("exists")
    existsAdapter.toJson(writer, value_.exists)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of GeneratedJsonAdapter(PaymentModesModal).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaymentModesModal").append(')') }
}
