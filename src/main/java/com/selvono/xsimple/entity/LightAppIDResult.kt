/*
 * Wraps a lookup result: status flag, error code and message, and an optional Detail.
 */
package com.selvono.xsimple.entity

data class LightAppIDResult (
    var detail: Detail?,
    var errorCode: String,
    var errorMessage: String,
    var status: Boolean
)
