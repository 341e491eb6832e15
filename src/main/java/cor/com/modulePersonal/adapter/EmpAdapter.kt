/*
 * Binds ManagerBean rows in item_org_emp, showing userName and loginName as text and loading the
 * avatar with Glide.
 */
package cor.com.modulePersonal.adapter

import com.bumptech.glide.Glide
import com.solsavan.ConfigUtil

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.ManagerBean

import xsimple.moduleExpression.widget.CircleTextImageView

class EmpAdapter @JvmOverloads constructor(
    layoutRes: Int = R.layout.item_org_emp
) : BaseQuickAdapter<ManagerBean, BaseViewHolder>(layoutRes) {
    private val mxmHost = ConfigUtil.getMxmHost()
    override fun convert(helper: BaseViewHolder, item: ManagerBean) {
        helper.setText(R.id.tvEmpName, item.userName)
            .setText(R.id.tvEmpCode, item.loginName)
        val view = helper.getView<CircleTextImageView>(R.id.ivEmpHead)
        // A null or blank imgAddress shows the bundled ic_list_man_circle drawable; otherwise
        // imgAddress is appended directly to mxmHost, so it has to be a path on that host.
        if (item.imgAddress.isNullOrBlank()) {
            Glide.with(mContext).load(R.drawable.ic_list_man_circle).into(view)
        } else {
            Glide.with(mContext).load(mxmHost + item.imgAddress).into(view)
        }
    }
}
