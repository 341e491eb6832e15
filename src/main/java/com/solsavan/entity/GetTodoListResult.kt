package com.solsavan.entity

/**
 * errorCode is a String here, and list is non-null, unlike GetDataList's list.
 */
data class GetTodoListResult(var status: Boolean,
                        var errorCode: String,
                        var errorMessage: String,
                        var list: List<TodoEntity>) {

}
