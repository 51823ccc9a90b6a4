/*
 * One brand from JSON: category, numeric id, image URL and name; every field may be null.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandDetail(
    @Json(name = "category_id")
    val categoryId: Any?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "name")
    val name: String?
)
