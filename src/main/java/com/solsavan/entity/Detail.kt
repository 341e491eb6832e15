/*
 * Holds one URL string; as a data class, two instances compare equal exactly when their url values
 * match.
 */
package com.solsavan.entity

data class Detail(
    val url: String
)
