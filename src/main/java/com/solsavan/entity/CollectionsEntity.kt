/*
 * Wraps a read-only list of CollectStatus entries under the property favoriteList.
 */
package com.solsavan.entity

data class CollectionsEntity(
    val favoriteList: List<CollectStatus>
)
