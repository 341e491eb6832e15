/*
 * Pairs the clientMaxMsgId string with a read-only list of GetMsgsEntity items.
 */
package com.solsavan.entity

data class GetMsgsDetail(val clientMaxMsgId:String,
                         val data:List<GetMsgsEntity>)
