/*
 * Holds a screenshot's image path, which defaults to an empty string.
 */
package com.selvono.access.entity

data class ScreenShotResult(
    var imgPath: String = ""
)
