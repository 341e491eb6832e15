/*
 * Binds ManagerBean rows in item_org_manager in two modes chosen by selectMode. In normal mode the
 * delete icon is shown for every manager except the signed-in user, matched by loginName, and its
 * taps are reported as child clicks. In select mode the delete icon is hidden, and the check icon
 * shows selected or unselected according to select. The avatar is drawn by ImageDisplayUtil from
 * the item's id and userName.
 */
package cor.com.modulePersonal.adapter

import com.selvono.xsimple.ImageDisplayUtil
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.ManagerBean

import xsimple.moduleExpression.widget.CircleTextImageView

class ManagerAdapter @JvmOverloads constructor(
    layoutRes: Int = R.layout.item_org_manager
) : BaseQuickAdapter<ManagerBean, BaseViewHolder>(layoutRes) {
    /**
     * The signed-in user is read once when the adapter is built and is then used for the loginName
     * comparison.
     */
    private val user: Member = LogicEngine.getInstance().user
    override fun convert(helper: BaseViewHolder, item: ManagerBean) {
        helper.setText(R.id.tvManagerName, item.userName)
            .setText(R.id.tvManagerCode, item.loginName)

            .setVisible(R.id.ivManagerDelete, user.loginName != item.loginName && !item.selectMode)
            .setVisible(R.id.ivManagerSelect, item.selectMode)
            .setImageResource(
                R.id.ivManagerSelect,
                if (item.select) R.drawable.ic_selected_batch else R.drawable.ic_unselect_batch
            )
        // The child click listener is registered only in normal mode, the only mode in which the
        // delete icon can be visible.
        if (!item.selectMode) {
            helper.addOnClickListener(R.id.ivManagerDelete)
        }
        ImageDisplayUtil.setUserIcon(
            helper.getView<CircleTextImageView>(R.id.ivManagerHead),
            item.id,
            item.userName
        )
    }
}
