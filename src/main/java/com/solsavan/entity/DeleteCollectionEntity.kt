package com.solsavan.entity

/**
 * 描述 id集合
 */
data class DeleteCollectionEntity(var favoritesIds : IntArray)
