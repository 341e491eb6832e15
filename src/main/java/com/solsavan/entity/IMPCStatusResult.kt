/*
 * Holds two read-only flags, onLineStatus and isDisturb, compared by value as a data class.
 */
package com.solsavan.entity

data class IMPCStatusResult(
    val onLineStatus: Boolean,
    val isDisturb: Boolean
)
