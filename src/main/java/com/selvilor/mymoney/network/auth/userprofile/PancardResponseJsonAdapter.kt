/*
 * Converts PancardResponse to and from JSON with six keys, sharing one String adapter for four
 * fields and one boxed Boolean adapter for the two status flags. fromJson walks the object once,
 * keeping the last value of each known key and a bitmask of which keys appeared. A full set of six
 * uses the direct constructor. Anything less goes through a reflective constructor, found once and
 * cached in constructorRef, that applies the null defaults. toJson emits all six keys in
 * declaration order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PancardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PancardResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "pan",
            "pan_approval_status",
            "pan_name",
            "pan_verification_status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Boolean::class.javaObjectType asks for java.lang.Boolean rather than primitive boolean,
     * matching the nullable properties and the boxed types in the reflective lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "pan_approval_status")

    @Volatile
    private var constructorRef: Constructor<PancardResponse>? = null

    override fun fromJson(reader: JsonReader): PancardResponse? {
        var mask0: Int = -1
        var id: String? = null
        var name: String? = null
        var pan: String? = null
        var panApprovalStatus: Boolean? = null
        var panName: String? = null
        var panVerificationStatus: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are indices into options: 3 and 5 read through the Boolean adapter,
            // and the other four read through the String adapter.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    panApprovalStatus = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    panName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    panVerificationStatus = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means the six low bits are all cleared. With pan_name and
        // pan_verification_status missing, the 16 and 32 bits stay set, mask0 is 0xfffffff0 and
        // the reflective path runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return PancardResponse(
                    id,
                    name,
                    pan,
                    panApprovalStatus,
                    panName,
                    panVerificationStatus
            )
        } else {
            var localConstructor: Constructor<PancardResponse>? = this.constructorRef
            if (localConstructor == null) {
                // Parameter types must match the constructor exactly: Strings, boxed Booleans in
                // the fourth and sixth places, then Int and DefaultConstructorMarker; a mismatch
                // throws NoSuchMethodException here.
                localConstructor = PancardResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)!!
                // Caching skips the reflective lookup on later partial objects, and @Volatile
                // makes the stored reference visible to other threads.
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(id,
                    name,
                    pan,
                    panApprovalStatus,
                    panName,
                    panVerificationStatus,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PancardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pan")
        stringAdapter.toJson(writer, value.pan)
        writer.name("pan_approval_status")
        booleanAdapter.toJson(writer, value.pan_approval_status)
        writer.name("pan_name")
        stringAdapter.toJson(writer, value.pan_name)
        writer.name("pan_verification_status")
        booleanAdapter.toJson(writer, value.pan_verification_status)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact output length: 21 for the prefix, 15 for PancardResponse and 1 for the
        // parenthesis.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("PancardResponse").append(')')
        return sb.toString()
    }
}
