/*
 * Shows each LanguageBean's name with a checked or unchecked icon according to its check flag; for
 * a null item the row is left exactly as it was before.
 */
package cor.com.modulePersonal.adapter

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.LanguageBean

/**
 * 语言
 */
class LanguageAdapter @JvmOverloads constructor(layoutRes: Int = R.layout.item_languge) :
    BaseQuickAdapter<LanguageBean, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder, item: LanguageBean?) {
        if (item != null) {
            helper.setText(R.id.tvName, item.name)
            // Both branches set the icon, so a recycled row does not keep the previous item's
            // check mark.
            if (item.check) {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_language_check)
            } else {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_language_uncheck)
            }
        }
    }

}
