/*
 * Holds one filter tile's id, label, icon resource and selection flag.
 */
package com.selvilor.mymoney.filter

data class FilterListModel(
    private val id: Int,
    val name: String,
    val icon: Int,
    var isSelected: Int
)
