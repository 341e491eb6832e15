/*
 * Mutable holder for one flag, openPrompt; it is not a data class, so equality is by identity.
 */
package com.solsavan.entity

class MxmInitConfingResult(
    var openPrompt: Boolean
)
