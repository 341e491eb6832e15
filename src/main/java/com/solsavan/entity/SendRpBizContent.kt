/*
 * Holds amount as a String with order_title; both are private yet still part of equality.
 */
package com.solsavan.entity

data class SendRpBizContent(private val amount: String, private val order_title: String)
