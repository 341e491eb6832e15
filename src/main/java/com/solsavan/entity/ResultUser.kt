/*
 * Pairs a user id with a user name, and equality compares both fields.
 */
package com.solsavan.entity

data class ResultUser(val userId: String, val userName: String)
