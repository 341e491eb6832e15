/*
 * Wraps a nullable list, so readers must handle null as well as an empty list.
 */
package com.solsavan.entity

data class GetDataList(
    var list: List<GetCollectContent>?

)
