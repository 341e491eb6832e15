/*
 * Immutable pair of a string `id` and a display `name`.
 */
package com.solsavan.entity

data class AtInfo(
    val id: String,
    val name: String
)
