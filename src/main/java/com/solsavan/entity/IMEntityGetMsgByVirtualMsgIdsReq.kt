/*
 * Carries an optional receiver id and the virtual message ids to look up.
 */
package com.solsavan.entity

data class IMEntityGetMsgByVirtualMsgIdsReq(
    val receiverId: String?,
    val virtualMsgIdList: java.util.ArrayList<String>
)
