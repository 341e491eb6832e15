/*
 * Mutable holder for an image address, a url, an openUrl flag and a status string.
 */
package com.solsavan.entity

class MxmAdvertiseVo(
    var imageAddress: String,
    var openUrl: Boolean,
    var status: String,
    var url: String
)
