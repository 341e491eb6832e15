/*
 * Holds a request code defaulting to 1, a progress count and a JSON file.
 */
package com.selvono.access.entity

import org.json.JSONObject

data class UpLoadResult(
    var reqCode: Int = 1,
    var progress: Int = 0,
    var file: JSONObject = JSONObject()
)
