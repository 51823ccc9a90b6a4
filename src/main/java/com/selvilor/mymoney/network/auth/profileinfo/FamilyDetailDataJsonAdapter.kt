/*
 * Converts FamilyDetailData to and from a JSON object with five keys, using shared adapters for
 * primitive int, primitive long and a list of KidsInfoResponse. fromJson rejects a null for any of
 * the four numeric fields, lets kids be null, and tracks the keys it saw in a bit mask. With all
 * five keys it calls the constructor directly. Otherwise it uses the Kotlin defaults constructor,
 * looked up once by reflection and cached, so missing fields take their declared defaults.
 */
package com.selvilor.mymoney.network.auth.profileinfo

import com.selvilor.mymoney.network.auth.KidsInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FamilyDetailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FamilyDetailData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isMother", "dob", "isExpected",
        "expectedDate", "kids")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "isMother")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "dob")

    /**
     * Asked for List<KidsInfoResponse> but stored as MutableList; a null for kids is accepted
     * without a check because that property is nullable.
     */
    private val listAdapter: JsonAdapter<MutableList<KidsInfoResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            KidsInfoResponse::class.java), emptySet(), "kids")

    @Volatile
    private var constructorRef: Constructor<FamilyDetailData>? = null

    override fun fromJson(reader: JsonReader): FamilyDetailData? {
        // For keys never read, these placeholder zeros reach the reflective constructor, where the
        // set mask bit makes Kotlin use the declared default instead.
        var isMother: Int? = 0
        var dob: Long? = 0
        var isExpected: Int? = 0
        var expectedDate: Long? = 0
        var kidsInfo: MutableList<KidsInfoResponse>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isMother = this.intAdapter.fromJson(reader)
                    // A null is turned into an exception naming the property, the JSON key and the
                    // reader's path, since the property cannot hold null.
                    if (isMother == null) {
                        throw Util.unexpectedNull("isMother", "isMother", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    dob = this.longAdapter.fromJson(reader)
                    if (dob == null) {
                        throw Util.unexpectedNull("dob", "dob", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    isExpected = this.intAdapter.fromJson(reader)
                    if (isExpected == null) {
                        throw Util.unexpectedNull("isExpected", "isExpected", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    expectedDate = this.longAdapter.fromJson(reader)
                    if (expectedDate == null) {
                        throw Util.unexpectedNull("expectedDate", "expectedDate", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    kidsInfo = this.listAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 means bits 0 to 4 were all cleared. Every numeric value has then passed its null
        // check, which is why the non-null assertions below cannot fail.
        if (mask == -32) {
            return FamilyDetailData(
                isMother = isMother!!,
                dob = dob!!, isExpected = isExpected!!, expectedDate = expectedDate!!,
                kids = kidsInfo)
        } else {
            val localConstructor: Constructor<FamilyDetailData>? = this.constructorRef
            // The parameter list must match the five properties in order, with List for the erased
            // MutableList, followed by the mask int and the marker. If the properties change
            // without this list, the lookup throws.
            val constructor: Constructor<FamilyDetailData> = localConstructor ?:
            FamilyDetailData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,Int::class.javaPrimitiveType,Long::class.javaPrimitiveType,
                    List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: an object holding only dob gives mask -3, so isMother, isExpected,
            // expectedDate and kids take their defaults while dob keeps the read value; the
            // trailing null fills the marker parameter.
            return constructor.newInstance(isMother, dob, isExpected, expectedDate,
                kidsInfo, mask, null)
        }
    }

    /**
     * Writes all five keys in a fixed order; a null object is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, familyDetailData: FamilyDetailData?) {
        if (familyDetailData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMother")
        this.intAdapter.toJson(writer, familyDetailData.isMother)
        writer.name("dob")
        this.longAdapter.toJson(writer, familyDetailData.dob)
        writer.name("isExpected")
        this.intAdapter.toJson(writer, familyDetailData.isExpected)
        writer.name("expectedDate")
        this.longAdapter.toJson(writer, familyDetailData.expectedDate)
        writer.name("kids")
        this.listAdapter.toJson(writer, familyDetailData.kids)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FamilyDetailData").append(')')
    }
}
