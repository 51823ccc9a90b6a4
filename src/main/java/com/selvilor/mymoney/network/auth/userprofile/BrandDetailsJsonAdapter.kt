/*
 * Converts between JSON objects and BrandDetails for Moshi. fromJson reads the nine keys through
 * three delegate adapters and clears one bitmask bit per key it finds. It picks the primary
 * constructor when all nine appeared, or the cached default-argument constructor when any was
 * missing, so missing properties keep the BrandDetails defaults rather than the local nulls.
 * toJson writes all nine keys in options order.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandDetails>() {

    /**
     * Position in this list is both the index selectName returns and the bit fromJson clears:
     * category_id is bit 0 and updated_time is bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_id", "created_by", "created_time", "id", "image_url",
        "is_active", "is_deleted", "name", "updated_time",
    )

    /**
     * category_id is typed Any, so the adapter Moshi supplies picks the value's type from the JSON
     * itself.
     */
    private val categoryIdAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "categoryId")

    /**
     * Serves every String property: created_by, image_url and name.
     */
    private val createdByAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdBy")

    /**
     * Serves every Int property: created_time, id, is_active, is_deleted and updated_time.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "createdTime")

    /**
     * Holds the reflective default-argument constructor after its first use, so later objects with
     * missing keys skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BrandDetails>? = null

    override fun fromJson(reader: JsonReader): BrandDetails {
        // Starts with all bits set, and each key found clears its bit, so bits still set mark
        // properties left to their defaults.
        var mask = -1
        var categoryId: Any? = null
        var createdBy: String? = null
        var createdTime: Int? = null
        var id: Int? = null
        var imageUrl: String? = null
        var isActive: Int? = null
        var isDeleted: Int? = null
        var name: String? = null
        var updatedTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categoryId = categoryIdAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    createdBy = createdByAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    createdTime = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    id = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    imageUrl = createdByAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    isActive = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    isDeleted = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    name = createdByAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    updatedTime = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                -1 -> {
                    // Unknown keys are skipped whole, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With the nine low bits cleared the mask is 0xFFFFFE00 and every key appeared. Example:
        // an object lacking only is_active leaves bit 5 set, the mask is 0xFFFFFE20, and the else
        // branch lets isActive default to 0.
        return if (mask == 0xFFFFFE00.toInt()) {
            BrandDetails(
                categoryId, createdBy, createdTime, id, imageUrl,
                isActive, isDeleted, name, updatedTime,
            )
        } else {
            // Nine property types, then the int mask and the marker type, matching Kotlin's
            // synthetic default-argument constructor.
            val constructor = constructorRef ?: BrandDetails::class.java.getDeclaredConstructor(
                Any::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Passes the locals as read, plus the mask and a null marker; the constructor replaces
            // each value whose bit is set with its default.
            constructor.newInstance(
                categoryId, createdBy, createdTime, id, imageUrl,
                isActive, isDeleted, name, updatedTime, mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, details: BrandDetails?) {
        // A null argument throws rather than producing JSON null; wrapping the adapter with
        // nullSafe() changes that.
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category_id")
        categoryIdAdapter.toJson(writer, details.categoryId)
        writer.name("created_by")
        createdByAdapter.toJson(writer, details.createdBy)
        writer.name("created_time")
        nullableIntegerAdapter.toJson(writer, details.createdTime)
        writer.name("id")
        nullableIntegerAdapter.toJson(writer, details.id)
        writer.name("image_url")
        createdByAdapter.toJson(writer, details.imageUrl)
        writer.name("is_active")
        nullableIntegerAdapter.toJson(writer, details.isActive)
        writer.name("is_deleted")
        nullableIntegerAdapter.toJson(writer, details.isDeleted)
        writer.name("name")
        createdByAdapter.toJson(writer, details.name)
        writer.name("updated_time")
        nullableIntegerAdapter.toJson(writer, details.updatedTime)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BrandDetails)"
}
