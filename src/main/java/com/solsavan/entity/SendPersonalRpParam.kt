/*
 * Holds rp_count, set only at construction and private, plus a mutable user id.
 */
package com.solsavan.entity

class SendPersonalRpParam(private val rp_count: Int) {
    var rp_userId: String = ""
}
