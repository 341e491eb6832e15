/*
 * Mutable on/off flags for four sharing channels: email, IM, QQ and WeiXin.
 */
package com.solsavan.entity

class MxmMessageShareVo(
    var isEmailShare: Boolean,
    var isImShare: Boolean,
    var isQQShare: Boolean,
    var isWeiXinShare: Boolean
)
