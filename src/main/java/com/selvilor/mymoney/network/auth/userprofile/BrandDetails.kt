/*
 * Describes a brand as read from JSON, with each snake_case key mapped to a property. Every
 * property is nullable and has a default, 0 for numbers and null otherwise, so any key may be
 * absent.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandDetails(
    @Json(name = "category_id")
    val categoryId: Any? = null,
    @Json(name = "created_by")
    val createdBy: String? = null,
    @Json(name = "created_time")
    val createdTime: Int? = 0,
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "is_active")
    val isActive: Int? = 0,
    @Json(name = "is_deleted")
    val isDeleted: Int? = 0,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "updated_time")
    val updatedTime: Int? = 0,
)
