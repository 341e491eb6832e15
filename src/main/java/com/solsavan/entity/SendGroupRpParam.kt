/*
 * Holds rp_count, set only at construction and private, plus a mutable group id.
 */
package com.solsavan.entity

class SendGroupRpParam(private val rp_count: Int) {
    var rp_groupId: String = ""
}
