/*
 * Holds one mutable flag in a plain class, not a data class, so equals and toString keep their
 * defaults.
 */
package com.solsavan.entity

class GroupHeaderConfigVo(
    var groupHeader: Boolean
)
