/*
 * File row data that carries a layout type, so it can serve as a multi-item list entry. The
 * one-argument constructor makes placeholder rows with blank fields, zero numbers and only the
 * type set.
 */
package cor.com.modulePersonal.entity

import cor.com.module.widget.recycleview.adapter.entity.MultiItemEntity

data class FileBean(val topicid: Int,
                    val filename: String,
                    val url:String,
                    val ext:String,
                    val size: String,
                    val createtime:String,
                    var time:Long,
                    var layoutItem:Int = CollectionType.ItemNormal): MultiItemEntity{
    override fun getItemType()= layoutItem
    constructor (layoutItem:Int):this(0,"","","","",
            "", 0,layoutItem)
}
