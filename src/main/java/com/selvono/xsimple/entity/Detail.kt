/*
 * Holds a light app's numeric id, code and name.
 */
package com.selvono.xsimple.entity

data class Detail (

    var id: Int,
    var lightAppCode: String,
    var lightAppName: String
)
