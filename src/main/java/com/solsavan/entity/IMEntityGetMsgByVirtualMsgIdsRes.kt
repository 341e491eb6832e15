/*
 * Holds the GetMsgsEntity list answering a virtual message id request.
 */
package com.solsavan.entity

data class IMEntityGetMsgByVirtualMsgIdsRes(val list: java.util.ArrayList<GetMsgsEntity>)
