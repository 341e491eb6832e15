/*
 * Plain class with reference equality, whose receiverId and groupId may each be null.
 */
package com.solsavan.entity

class RetraceMsgEntity(val virtualMsgId: String, val receiverId: String?, val groupId: String?)
