/*
 * Mutable pair of an isOpenPwd flag and a passwordLevel kept as a String.
 */
package com.solsavan.entity

class MxmPasswordLevelVo(
    var isOpenPwd: Boolean,
    var passwordLevel: String
)
