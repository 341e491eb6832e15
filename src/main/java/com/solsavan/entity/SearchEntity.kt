/*
 * Immutable search request carrying type, content text, and paging by page number and page size.
 */
package com.solsavan.entity

data class SearchEntity(val type: String, val content: String, val pageNo: Int, val pageSize: Int)
