/*
 * Search response wrapping string code and message around the grouped result payload.
 */
package com.solsavan.entity

data class SearchResult(val code: String, val msg: String, val data: SearchResultData)
