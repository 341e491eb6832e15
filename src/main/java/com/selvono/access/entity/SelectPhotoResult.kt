/*
 * Carries a selected photo's path, base64 and duration, all as strings.
 */
package com.selvono.access.entity

data class SelectPhotoResult(
    var path: String = "",
    var base64: String = "",
    var duration: String = ""
)
