/*
 * Converts Account to and from JSON, tracking which keys appeared so that absent ones fall back to
 * the class's declared defaults. fromJson clears one bit of mask0 for each key it reads. When both
 * keys were seen, it calls the primary constructor. Otherwise it passes the mask to Kotlin's
 * synthetic default-argument constructor, which it finds by reflection once and caches in
 * constructorRef.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AccountJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Account>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_number", 
            "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "account_number")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    /**
     * Cached across calls. Volatile lets other threads see the stored constructor, and a race at
     * worst looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<Account>? = null

    override fun toString(): String = StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("Account").append(')').toString()

    override fun fromJson(reader: JsonReader): Account {
        var accountNumber: String? = null
        var id: Int? = 0
        reader.beginObject()
        // All bits start set. Bit 0 stands for account_number and bit 1 for id.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for id is rejected because the field is a non-null Int. A
                    // missing id is allowed and takes the default.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was present, so no default values are needed.
        return if (mask0 == 0xfffffffc.toInt()) {

            Account(
                    account_number = accountNumber,
                    id = id!!
            )
        } else {
            // Example: if only id is present, mask0 = -1 and 0xfffffffd = 0xfffffffd. Bit 0 stays
            // set, so the synthetic constructor uses account_number's default of null.
            val localConstructor: Constructor<Account> = this.constructorRef ?:
                    Account::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    accountNumber,
                    id,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Account?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_number")
        stringAdapter.toJson(writer, value_.account_number)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
