/*
 * Describes one product for a multi-type list, whose item type is layoutItem.
 */
package cor.com.modulePersonal.entity

import cor.com.module.widget.recycleview.adapter.entity.MultiItemEntity

data class ProductBean(val cover: String = "",
        val coverPath: String,
        val id: Int,
        val productId: Int,
        val productName: String,
        val productStyle: String,
        val sapCode: String = "",
        var batch:Boolean,
        var select: Boolean,var layoutItem:Int) :MultiItemEntity{
    /**
     * Builds a blank item: empty strings, zero ids, flags false, only layoutItem set.
     */
    constructor(layoutItem: Int):this("","",0,0,"","","",false,false,layoutItem)
    override fun getItemType(): Int {
      return  layoutItem
    }



}
