/*
 * Immutable search response pairing a status flag and error code with matched contacts and a size
 * held independently of the list.
 */
package com.solsavan.entity

data class SearchContactsResult(
 val status: Boolean,
 val errorCode: Int,
 val list: List<ContactDetail>,
 val size: Int
)
