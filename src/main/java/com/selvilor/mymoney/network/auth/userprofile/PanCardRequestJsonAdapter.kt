/*
 * Reads and writes PanCardRequest as a JSON object keyed pan_name and pan, using one shared
 * nullable String adapter for both. fromJson clears one bit of mask0 for each key it sees. With
 * both keys present it calls the constructor directly; otherwise it passes the mask to a cached
 * reflective constructor so missing properties fall back to their null defaults.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PanCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PanCardRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pan_name",
            "pan")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<PanCardRequest>? = null

    override fun fromJson(reader: JsonReader): PanCardRequest? {
        var mask0: Int = -1
        var name: String? = null
        var pan: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with the 1 and 2 bits cleared, meaning both keys were seen. If only pan
        // arrives, mask0 is 0xfffffffd, the 1 bit stays set and the defaults constructor leaves
        // name as null.
        if (mask0 == 0xfffffffc.toInt()) {
            return PanCardRequest(
                    name,
                    pan
            )
        } else {
            var localConstructor: Constructor<PanCardRequest>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = PanCardRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)!!
                this.constructorRef = localConstructor
            }
            // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
            // constructor which arguments to replace with defaults.
            return localConstructor.newInstance(name,
                    pan,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PanCardRequest?) {
        // A null value throws rather than being written as JSON null; nullSafe() wraps the adapter
        // to handle null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pan_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pan")
        stringAdapter.toJson(writer, value.pan)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("PanCardRequest").append(')')
        return sb.toString()
    }
}
