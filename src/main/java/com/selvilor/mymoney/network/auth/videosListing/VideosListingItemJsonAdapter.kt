/*
 * Reads and writes VideosListingItem as JSON using a hand-built Moshi adapter. It matches
 * top-level keys against a fixed table and hands each value to one of five typed delegate adapters
 * built once in the constructor. Parsing fills local variables, then builds the data class once
 * the object closes. Writing emits the same keys in the same order as the table.
 */
package com.selvilor.mymoney.network.auth.videosListing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideosListingItemJsonAdapter(moshi: Moshi) : JsonAdapter<VideosListingItem>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it. Reordering or inserting a name means renumbering those branches.
     * The concatenation simply yields "deleted".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionItems", "collectionType", "created_at" ,""+"deleted", "enabled",
        "imageUrl", "isFollowed", "isItemLimited", "isPublic", "name", "shareUrl", "slugUrl", "sortOrder", "summary",
        "total_collection_followers", "total_collection_items", "updated_at", "userCollectionId", "userId")

    /**
     * Builds the List<CollectionItem> type at runtime and lets Moshi resolve an adapter for the
     * element class. The final string only labels this property in Moshi's error messages.
     */
    private val collectionItemsAdapter: JsonAdapter<List<VideosListingItem.CollectionItem?>?> = moshi.adapter<List<VideosListingItem.CollectionItem?>?>(Types.newParameterizedType(List::class.java,
        VideosListingItem.CollectionItem::class.java), emptySet(), "collectionItems")

    /**
     * javaObjectType gives java.lang.Integer, so the adapter reads JSON null into a null Int. The
     * same instance serves all four Int properties.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "collectionType")

    /**
     * Boxed Long adapter, shared by created_at and updated_at.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "createdAt")

    /**
     * Boxed Boolean adapter, shared by the four Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "deleted")

    /**
     * Shared by all eight String properties, isFollowed included.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "imageUrl")

    /**
     * Each property starts as null, so any key absent from the JSON stays null in the result. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VideosListingItem {
        var collectionItems: List<VideosListingItem.CollectionItem?>? = null
        var collectionType: Int? = null
        var createdAt: Long? = null
        var deleted: Boolean? = null
        var enabled: Boolean? = null
        var imageUrl: String? = null
        var isFollowed: String? = null
        var isItemLimited: Boolean? = null
        var isPublic: Boolean? = null
        var name: String? = null
        var shareUrl: String? = null
        var slugUrl: String? = null
        var sortOrder: Int? = null
        var summary: String? = null
        var totalCollectionFollowers: Int? = null
        var totalCollectionItems: Int? = null
        var updatedAt: Long? = null
        var userCollectionId: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 if the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed yet. It has to be skipped before its
                    // value, or the reader would treat the value as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"name":"A","extra":1} sets name through index 9, skips extra
                // through -1, and leaves the other seventeen properties null.
                0 -> collectionItems = collectionItemsAdapter.fromJson(reader)
                1 -> collectionType = integerAdapter.fromJson(reader)
                2 -> createdAt = longAdapter.fromJson(reader)
                3 -> deleted = booleanAdapter.fromJson(reader)
                4 -> enabled = booleanAdapter.fromJson(reader)
                5 -> imageUrl = stringAdapter.fromJson(reader)
                6 -> isFollowed = stringAdapter.fromJson(reader)
                7 -> isItemLimited = booleanAdapter.fromJson(reader)
                8 -> isPublic = booleanAdapter.fromJson(reader)
                9 -> name = stringAdapter.fromJson(reader)
                10 -> shareUrl = stringAdapter.fromJson(reader)
                11 -> slugUrl = stringAdapter.fromJson(reader)
                12 -> sortOrder = integerAdapter.fromJson(reader)
                13 -> summary = stringAdapter.fromJson(reader)
                14 -> totalCollectionFollowers = integerAdapter.fromJson(reader)
                15 -> totalCollectionItems = integerAdapter.fromJson(reader)
                16 -> updatedAt = longAdapter.fromJson(reader)
                17 -> userCollectionId = stringAdapter.fromJson(reader)
                18 -> userId = stringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whoever
        // called in.
        reader.endObject()
        // Named arguments tie each local to its property, so constructor parameter order does not
        // matter here.
        return VideosListingItem(collectionItems=collectionItems, collectionType=collectionType, createdAt=createdAt, deleted=deleted, enabled=enabled, imageUrl=imageUrl, isFollowed=isFollowed, isItemLimited=isItemLimited, isPublic=isPublic, name=name, shareUrl=shareUrl, slugUrl=slugUrl, sortOrder=sortOrder, summary=summary, totalCollectionFollowers=totalCollectionFollowers, totalCollectionItems=totalCollectionItems, updatedAt=updatedAt, userCollectionId=userCollectionId, userId=userId)
    }

    override fun toJson(writer: JsonWriter, value_: VideosListingItem?) {
        // This adapter cannot encode a null item itself. Wrapping it with nullSafe() lets a null
        // be written as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its value is null. The null is passed to the writer,
        // whose serializeNulls setting decides whether the key shows up in the output.
        writer.name("collectionItems")
        collectionItemsAdapter.toJson(writer, value_.collectionItems)
        writer.name("collectionType")
        integerAdapter.toJson(writer, value_.collectionType)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("isFollowed")
        stringAdapter.toJson(writer, value_.isFollowed)
        writer.name("isItemLimited")
        booleanAdapter.toJson(writer, value_.isItemLimited)
        writer.name("isPublic")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.name("slugUrl")
        stringAdapter.toJson(writer, value_.slugUrl)
        writer.name("sortOrder")
        integerAdapter.toJson(writer, value_.sortOrder)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("total_collection_followers")
        integerAdapter.toJson(writer, value_.totalCollectionFollowers)
        writer.name("total_collection_items")
        integerAdapter.toJson(writer, value_.totalCollectionItems)
        writer.name("updated_at")
        longAdapter.toJson(writer, value_.updatedAt)
        writer.name("userCollectionId")
        stringAdapter.toJson(writer, value_.userCollectionId)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * The capacity of 39 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 17
     * for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VideosListingItem").append(')') }
}
