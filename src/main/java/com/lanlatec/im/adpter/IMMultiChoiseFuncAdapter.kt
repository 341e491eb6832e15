/*
 * Renders the fixed row of four multi-select actions in the chat screen, each a text label with an
 * icon whose styling depends on a Boolean from the data list. convert unwraps the holder and item
 * and hands them to bind. bind uses the row's adapter position to pick the matching entry from
 * three parallel, lazily built arrays of labels, normal icons and disabled icons.
 */
package com.lanlatec.im.adpter

import android.graphics.Color
import com.lanlatec.im.R
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

/**
 * IM多选消息截面
 */
class IMMultiChoiseFuncAdapter(datas: ArrayList<Boolean>) : BaseQuickAdapter<Boolean,BaseViewHolder>(R.layout.im_chat_multi_choise_layout, datas){

    /**
     * Built on first access, so the string lookups and arrays are created only once, when the
     * first row binds.
     */
    private val DRAWBLE_ARRAY by lazy { getDrawableArray() }
    private val DRAWBLE_DIS_ARRAY by lazy { getDrawableDisArray() }
    private val TEXT_ARRAY by lazy { getTextArray() }

    override fun convert(helper: BaseViewHolder?, item: Boolean?) {
        bind(helper!!, item!!)
    }

    /**
     * The row count is the length of the icon array, four, not the size of the list passed to the
     * constructor.
     */
    override fun getItemCount(): Int {
        return DRAWBLE_ARRAY.size
    }

    /**
     * The adapter position indexes all three arrays; position 2, for example, reads the third
     * label and icon from each. The arrays must therefore keep the same order and length. true
     * shows the darker text with the normal icon; false shows the paler text with the _dis icon.
     */
    protected fun bind(helper: BaseViewHolder, canClick: Boolean) {
        val adapterPosition = helper.adapterPosition
        helper.setText(R.id.base_chat_multi_choise_text, TEXT_ARRAY[adapterPosition])
        if (canClick) {
                helper.setTextColor(R.id.base_chat_multi_choise_text, Color.parseColor("#797777"))
                helper.setImageResource(R.id.base_chat_multi_choise_icon, DRAWBLE_ARRAY[adapterPosition])
        } else {
            helper.setTextColor(R.id.base_chat_multi_choise_text,Color.parseColor("#DFDDDD"))
            helper.setImageResource(R.id.base_chat_multi_choise_icon,DRAWBLE_DIS_ARRAY[adapterPosition])
        }
    }

    private fun getTextArray(): Array<String> {
        val s1 = mContext.getString(R.string.im_chat_multi_choise_func_transpond)
        val s2 = mContext.getString(R.string.im_chat_multi_choise_func_collection)
        val s3 = mContext.getString(R.string.im_chat_multi_choise_func_save_to_album)
        val s4 = mContext.getString(R.string.im_chat_multi_choise_func_delete)
        return arrayOf(s1, s2, s3, s4)
    }

    private fun getDrawableArray(): Array<Int> {
        return arrayOf(R.drawable.ic_multi_choise_transpond, R.drawable.ic_multi_choise_collection,
                R.drawable.ic_multi_choise_save, R.drawable.ic_multi_choise_delete)
    }

    private fun getDrawableDisArray(): Array<Int> {
        return arrayOf(R.drawable.ic_multi_choise_transpond_dis, R.drawable.ic_multi_choise_collection_dis,
                R.drawable.ic_multi_choise_save_dis, R.drawable.ic_multi_choise_delete_dis)
    }


}
