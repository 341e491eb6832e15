/*
 * Binds each OrgBean to an organisation row: name, manager and CRM code text, plus which one of
 * the QR icon, selection icon or blocked label is visible. A blocked item hides both icons and
 * dims all three texts, whatever its select mode.
 */
package cor.com.modulePersonal.adapter

import android.graphics.Color
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.OrgBean

class OrgAdapter @JvmOverloads constructor(layoutRes:Int = R.layout.item_org_home)
    :BaseQuickAdapter<OrgBean, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder, item: OrgBean) {
        helper.setText(R.id.tvOrgName,item.name)//组织名
                .setText(R.id.tvOrgManager,item.managerName)//经理名称
                .setText(R.id.tvOrgCode,item.crmCode)//CRM编码
                .setVisible(R.id.ivOrgQrcode,!item.selectMode&&!item.block)//二维码
                .setVisible(R.id.ivOrgSelect,item.selectMode&&!item.block)//选中
                .setVisible(R.id.tvOrgBlock,item.block)//停用
                .setTextColor(R.id.tvOrgName,
                        if(item.block)Color.parseColor("#61000000")
                        else Color.parseColor("#000000"))
                .setTextColor(R.id.tvOrgManager,
                        if(item.block)Color.parseColor("#24000000")
                        else Color.parseColor("#61000000"))
                .setTextColor(R.id.tvOrgCode,
                        if(item.block)Color.parseColor("#61000000")
                        else Color.parseColor("#000000"))
        // The selection image is set only when that icon is visible: select true shows the
        // selected drawable, otherwise the unselected one.
        if(item.selectMode&&!item.block)helper
                .setImageResource(R.id.ivOrgSelect,
                        if(item.select)R.drawable.ic_selected_batch
                        else R.drawable.ic_unselect_batch)
    }
}
