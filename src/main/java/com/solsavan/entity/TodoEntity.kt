/*
 * Mutable record of seven properties that callers can change after construction.
 */
package com.solsavan.entity

data class TodoEntity (
    var bubbleNum:Int,
    var code:String,
    var icon:String,
    var name:String,
    var sort:String,
    var id:Int,
    var status:String
)
