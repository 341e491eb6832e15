/*
 * Pairs a code and msg string with a LoginEntity payload; it is not a data class, so equality is
 * by identity.
 */
package com.solsavan.entity

class LoginResult(val code: String, val msg: String, val data: LoginEntity)
