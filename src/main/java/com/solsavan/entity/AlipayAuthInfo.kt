/*
 * Holds a `sign` string together with a `signStr` string.
 */
package com.solsavan.entity

data class AlipayAuthInfo(
    val sign: String,
    val signStr: String
)
