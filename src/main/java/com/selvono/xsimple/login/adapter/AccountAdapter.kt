/*
 * Fills each account row with the member's user name, login name and avatar. The row shows the
 * selected icon only when the member's userId equals the current user's userId.
 */
package com.selvono.xsimple.login.adapter

import com.selvono.xsimple.ImageDisplayUtil
import com.selvono.xsimple.login.R
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.MemEntity

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

import xsimple.moduleExpression.widget.CircleTextImageView

class AccountAdapter @JvmOverloads constructor(layoutRes: Int = R.layout.item_account4_0) :
        BaseQuickAdapter<MemEntity, BaseViewHolder>(layoutRes) {
    /**
     * The current user is read once, when the adapter is built, and every row is compared against
     * that reference.
     */
    private val user = LogicEngine.getInstance().user

    override fun convert(helper: BaseViewHolder, item: MemEntity) {
        val ivAccountHead = helper.getView<CircleTextImageView>(R.id.ivAccountHead)
        helper.setText(R.id.tvAccountName, item.userName)
                .setText(R.id.tvAccountCode, item.loginName)
                .setImageResource(R.id.ivAccountSelect, if (user.userId==item.userId) R.drawable.ic_selected else R.drawable.ic_unselect)
        ImageDisplayUtil.setUserIcon(ivAccountHead, item.userId, item.userName)
    }

}
