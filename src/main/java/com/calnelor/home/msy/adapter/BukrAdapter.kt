/*
 * Binds each `MemberForSup` to an `item_bukr` row that shows its name and an icon reflecting its
 * `isSelect` flag.
 */
package com.calnelor.home.msy.adapter

import com.calnelor.home.msy.R
import com.solsavan.database.table.MemberForSup
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

class BukrAdapter(layoutResId: Int = R.layout.item_bukr) : BaseQuickAdapter<MemberForSup, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: MemberForSup) {
        helper.setText(R.id.tvBukrName, item.getName())
            .setImageResource(R.id.ivBukrSelect, if (item.isSelect) R.drawable.ic_selected else R.drawable.ic_unselect)
    }
}
