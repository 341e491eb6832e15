/*
 * Describes one user; only userId and userName are non-null, the other fields nullable.
 */
package com.selvono.access.entity

data class UserResult(
    var userId: String,
    var loginName: String?,
    var userName: String,
    var email: String?,
    var icon: String?,
    var ploneNume: String?,
    var organization: String?
)
