/*
 * Describes the shape of one video collection entry as it appears in JSON, down to each video's
 * set of thumbnail URLs. The four classes nest as entry, its collection items, each item's info
 * and that info's thumbnails, and each one maps JSON keys to properties through @Json names. Every
 * property is nullable, so a missing or null key becomes null rather than failing the parse.
 */
package com.selvilor.mymoney.network.auth.videosListing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideosListingItem(
    @Json(name = "collectionItems")
    val collectionItems: List<CollectionItem?>?,
    @Json(name = "collectionType")
    val collectionType: Int?,
    @Json(name = "created_at")
    val createdAt: Long?,
    @Json(name = "deleted")
    val deleted: Boolean?,
    @Json(name = "enabled")
    val enabled: Boolean?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "isFollowed")
    val isFollowed: String?,
    @Json(name = "isItemLimited")
    val isItemLimited: Boolean?,
    @Json(name = "isPublic")
    val isPublic: Boolean?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "shareUrl")
    val shareUrl: String?,
    @Json(name = "slugUrl")
    val slugUrl: String?,
    @Json(name = "sortOrder")
    val sortOrder: Int?,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "total_collection_followers")
    val totalCollectionFollowers: Int?,
    @Json(name = "total_collection_items")
    val totalCollectionItems: Int?,
    @Json(name = "updated_at")
    val updatedAt: Long?,
    @Json(name = "userCollectionId")
    val userCollectionId: String?,
    @Json(name = "userId")
    val userId: String?
) {
    /**
     * One entry in collectionItems. Both the list and its elements are nullable, so callers must
     * handle null items as well as a null list.
     */
    @JsonClass(generateAdapter = true)
    data class CollectionItem(
        @Json(name = "item_info")
        val itemInfo: ItemInfo?,
        @Json(name = "userCollectionId")
        val userCollectionId: String?
    ) {
        /**
         * Video details for a collection item. The video reference can come from videoUrl or
         * uploadedUrl, and the image from the imageUrl object or the plain thumbnail string, so
         * readers must pick whichever is non-null.
         */
        @JsonClass(generateAdapter = true)
        data class ItemInfo(
            @Json(name = "id")
            val id: String?,
            @Json(name = "imageUrl")
            val imageUrl: ImageUrl?,
            @Json(name = "title")
            val title: String?,
            @Json(name = "userId")
            val userId: String?,
            @Json(name = "videoUrl")
            val videoUrl: String?,
            @Json(name = "uploaded_url")
            val uploadedUrl: String?,
            @Json(name = "thumbnail")
            val thumbnail: String?,
        ) {
            /**
             * Nested JSON object holding several thumbnail URL variants as separate nullable
             * strings, not a single URL.
             */
            @JsonClass(generateAdapter = true)
            data class ImageUrl(
                @Json(name = "clientAppThumbnail")
                val clientAppThumbnail: String?,
                @Json(name = "mobileWebThumbnail")
                val mobileWebThumbnail: String?,
                @Json(name = "relatedThumbnail")
                val relatedThumbnail: String?,
                @Json(name = "thumbMax")
                val thumbMax: String?,
                @Json(name = "thumbMin")
                val thumbMin: String?,
                @Json(name = "webThumbnail")
                val webThumbnail: String?
            )
        }
    }
}
