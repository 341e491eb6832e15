/*
 * Carries a single failure count, compared by value as a data class.
 */
package com.solsavan.entity

data class ResultData(
    val failCount: Int
)
