/*
 * Carries two non-null strings whose uppercase property names stand as written.
 */
package com.solsavan.entity

data class CheckSignDetail (
    val SIGN_SUBIT: String,
    val WORKHOURS_SUBIT: String
)
