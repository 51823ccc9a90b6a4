/*
 * Converts FamilyDetailRequest to and from a JSON object with the keys isMother, isExpected,
 * expectedDate and kids. Its number adapters use boxed Integer and Long, and fromJson has no null
 * checks, so an explicit JSON null is kept as null rather than replaced by a default. As in
 * FamilyDetailDataJsonAdapter, a bit mask of the keys read chooses between the direct constructor
 * and the cached reflective defaults constructor.
 */
package com.selvilor.mymoney.network.auth.profileinfo

import com.selvilor.mymoney.network.auth.KidsInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FamilyDetailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FamilyDetailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isMother", "isExpected",
        "expectedDate", "kids")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "isMother")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "expectedDate")

    /**
     * Registered under the property name kidsInfo, while the JSON key in options and toJson stays
     * kids.
     */
    private val listAdapter: JsonAdapter<List<KidsInfoResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            KidsInfoResponse::class.java), emptySet(), "kidsInfo")

    @Volatile
    private var constructorRef: Constructor<FamilyDetailRequest>? = null

    override fun fromJson(reader: JsonReader): FamilyDetailRequest? {
        // These start as null. For keys never read, the mask tells the defaults constructor to
        // ignore them and apply the declared defaults instead.
        var isMother: Int? = null
        var isExpected: Int? = null
        var expectedDate: Long? = null
        var kidsInfo: List<KidsInfoResponse>? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as it is and still clears the bit, so the result holds
                    // null rather than the default 0.
                    isMother = this.intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isExpected = this.intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expectedDate = this.longAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    kidsInfo = this.listAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means all four bits were cleared, so every property came from the JSON.
        if (mask == -16) {
            return FamilyDetailRequest(
                isMother = isMother,
                isExpected = isExpected,
                expectedDate = expectedDate,
                kidsInfo = kidsInfo
            )
        } else {
            val localConstructor: Constructor<FamilyDetailRequest>? = this.constructorRef
            // The parameter types are the boxed forms, matching the nullable properties, followed
            // by the mask int and the marker.
            val constructor: Constructor<FamilyDetailRequest> = localConstructor ?:
            FamilyDetailRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType,Long::class.javaObjectType,List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: an object holding only isMother gives mask -2, so isExpected and
            // expectedDate default to 0 and kidsInfo to null.
            return constructor.newInstance(isMother, isExpected, expectedDate, kidsInfo, mask, null)
        }
    }

    /**
     * Writes the four keys in a fixed order; a null object is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, familyDetailRequest: FamilyDetailRequest?) {
        if (familyDetailRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMother")
        this.intAdapter.toJson(writer, familyDetailRequest.isMother)
        writer.name("isExpected")
        this.intAdapter.toJson(writer, familyDetailRequest.isExpected)
        writer.name("expectedDate")
        this.longAdapter.toJson(writer, familyDetailRequest.expectedDate)
        writer.name("kids")
        this.listAdapter.toJson(writer, familyDetailRequest.kidsInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FamilyDetailRequest").append(')')
    }
}
