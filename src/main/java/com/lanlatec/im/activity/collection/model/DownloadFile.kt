/*
 * Mutable record describing one download; every field defaults to empty or zero.
 */
package com.lanlatec.im.activity.collection.model

data class DownloadFile(var name: String = "",var sha: String = "",var size: Long = 0
                        ,var savePath: String = "",var id:String="",var url: String = "")
