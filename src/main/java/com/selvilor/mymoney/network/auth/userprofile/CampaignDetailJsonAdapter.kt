/*
 * Converts between JSON objects and CampaignDetail for Moshi, delegating brand_details to the
 * BrandDetails adapter Moshi supplies and name to a String adapter. fromJson tracks in a bitmask
 * which of the two keys appeared and falls back to the cached default-argument constructor when
 * either is missing. toJson writes both keys in order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampaignDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignDetail>() {

    /**
     * Index 0 maps to bit 0 and index 1 to bit 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_details", "name")

    private val brandDetailsAdapter: JsonAdapter<BrandDetails?> =
        moshi.adapter(BrandDetails::class.java, emptySet(), "brand_details")

    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<CampaignDetail>? = null

    override fun fromJson(reader: JsonReader): CampaignDetail {
        var mask = -1
        var brandDetails: BrandDetails? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brandDetails = brandDetailsAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, so both keys were present. Example: an
        // object with only name leaves bit 0 set, the mask is 0xFFFFFFFD, and brand_details takes
        // its default through the reflective branch.
        return if (mask == 0xFFFFFFFC.toInt()) {
            CampaignDetail(brandDetails, name)
        } else {
            // Two property types, the int mask, then the marker, matching Kotlin's
            // default-argument constructor; the lookup runs once and is then cached.
            val constructor = constructorRef ?: CampaignDetail::class.java.getDeclaredConstructor(
                BrandDetails::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            constructor.newInstance(brandDetails, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, detail: CampaignDetail?) {
        if (detail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("brand_details")
        brandDetailsAdapter.toJson(writer, detail.brand_details)
        writer.name("name")
        nameAdapter.toJson(writer, detail.name)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CampaignDetail)"
}
