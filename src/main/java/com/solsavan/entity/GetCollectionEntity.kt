/*
 * Holds mutable paging and filter values, defaulting to page 1 with 20 items.
 */
package com.solsavan.entity

data class GetCollectionEntity(
    var favoriteType: String = "",
    var favoriteId: String = "",
    var pageSize:Int = 20,
    var content: String = "",
    var pageNo: Int = 1
)
