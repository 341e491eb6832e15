/*
 * Shows a collection list of ProductBean items in two row layouts, chosen by each item's type.
 * Only normal rows are bound here: a cover image loaded through Glide, the name, style and SAP
 * code, and either a delete button or a batch-selection icon depending on the item's batch flag.
 * Rows of the "more" type get no data bound.
 */
package cor.com.modulePersonal.adapter

import com.bumptech.glide.Glide
import cor.com.module.widget.RoundAngleImageView
import cor.com.module.widget.recycleview.adapter.BaseMultiItemQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.CollectionType
import cor.com.modulePersonal.entity.ProductBean

class ProductAdapter(list:List<ProductBean>)
    :BaseMultiItemQuickAdapter<ProductBean, BaseViewHolder>(list) {

    init {
        // Each item's type value selects its layout; the two values come from CollectionType.
        addItemType(CollectionType.ItemNormal, R.layout.item_collection_product)
        addItemType(CollectionType.ItemMore, R.layout.item_collection_product_more)
    }

    override fun convert(helper: BaseViewHolder, item: ProductBean) {
        if(item.layoutItem == CollectionType.ItemNormal){
            // A rounded placeholder shows while the cover loads, and a failed load shows the
            // no-product drawable.
            Glide.with(mContext)
                    .load(item.coverPath)
                    .asBitmap()
                    .placeholder(R.drawable.shape_radius_8_black_4)
                    .error(R.drawable.ic_no_product)
                    .into(helper.getView<RoundAngleImageView>(R.id.ivProduct))

            helper.setText(R.id.tvProductName,item.productName)
                    .setText(R.id.tvProductStyle,item.productStyle)
                    .setText(R.id.tvSapCode,item.sapCode)
            //删除
            helper.addOnClickListener(R.id.ivProductDelete)
                //多选,非批量删除
                .setVisible(R.id.ivProductDelete,!item.batch)
                //批量删除
                .setVisible(R.id.ivProductSelect,item.batch)
                .setImageResource(R.id.ivProductSelect,
                        if(item.select) R.drawable.ic_selected_batch
                        else R.drawable.ic_unselect_batch)

        }
    }
}
