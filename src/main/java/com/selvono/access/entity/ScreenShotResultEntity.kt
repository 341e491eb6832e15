/*
 * Wraps a screenshot result with a status flag and error message.
 */
package com.selvono.access.entity

data class ScreenShotResultEntity(
    var status: Boolean,
    var errorMsg: String,
    var data: ScreenShotResult
)
