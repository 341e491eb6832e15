/*
 * Holds a status flag, a string error code and message, and a mutable list of HolidaySkinDetail.
 */
package com.solsavan.entity

data class GetHolidaySkinResult(
    val status:Boolean,
    val errorCode :String ,
    val errorMessage:String,
    val list:ArrayList<HolidaySkinDetail>
)
