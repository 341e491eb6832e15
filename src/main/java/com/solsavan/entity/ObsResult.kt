/*
 * Bundles a boolean status, an error code and message, and a Detail payload.
 */
package com.solsavan.entity

data class ObsResult(
    val status: Boolean,
    val errorCode: String,
    val errorMessage: String,
    val detail:Detail
)
