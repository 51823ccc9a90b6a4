/*
 * Describes a JSON payload holding a list of collections and a total count. Both classes carry
 * @JsonClass(generateAdapter = true), so Moshi reads and writes them through generated adapters.
 * Every property is nullable, so missing or null keys decode to null.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpDeskVideosCollectionItem(
    @Json(name = "collections_list")
    val collectionsList: List<Collections>?,
    @Json(name = "total_collections")
    val totalCollections: Int?
) {
    /**
     * Nested so collections_list entries decode as Collections. summary is typed Any?, so Moshi
     * decodes it into generic maps, lists, strings, numbers or booleans.
     */
    @JsonClass(generateAdapter = true)
    data class Collections(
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
        val summary: Any?,
        @Json(name = "totalCollectionItems")
        val totalCollectionItems: Int?,
        @Json(name = "updated_at")
        val updatedAt: Long?,
        @Json(name = "userCollectionId")
        val userCollectionId: String?,
        @Json(name = "userId")
        val userId: String?
    )
}
