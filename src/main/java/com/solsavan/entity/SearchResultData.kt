/*
 * Payload of a search response holding the matched results as a list of groups.
 */
package com.solsavan.entity

data class SearchResultData(val groupList: List<ResultGroup>)
