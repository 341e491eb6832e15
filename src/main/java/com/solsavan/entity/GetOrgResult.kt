/*
 * Pairs the empSize integer with an Organization from the database table package.
 */
package com.solsavan.entity

import com.solsavan.database.table.Organization

data class GetOrgResult(
    val empSize:Int,
    val organization: Organization
)
