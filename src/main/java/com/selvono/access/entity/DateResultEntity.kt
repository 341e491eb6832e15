/*
 * Wraps a date pick's success flag, error message and chosen DateResult.
 */
package com.selvono.access.entity

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class DateResultEntity(var status: Boolean, var errorMsg: String, var data: DateResult)
