/*
 * Shows chat-search results as sections. Each header reads as the "contains \"keyword\"" string
 * with the keyword highlighted. Each row shows the sender avatar, sender name, highlighted message
 * text and formatted time. convert gets the highlighted text from SpannableUtils. When the keyword
 * sits past the eighteenth character, convert swaps in a shortened version from getDisplayText so
 * the match stays visible.
 */
package com.lanlatec.im.adpter

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.selvono.xsimple.ImageDisplayUtil
import com.lanlatec.im.R
import com.lanlatec.im.bean.IMSearchChatEntity
import cor.com.module.util.DateUtil
import cor.com.module.widget.recycleview.adapter.BaseSectionQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import java.util.Date
import xsimple.moduleExpression.utils.SpannableUtils
import xsimple.moduleExpression.widget.CircleTextImageView

/**
 * 搜索聊天适配器
 */
class IMSearchChatAdapter(val keyword:String) : BaseSectionQuickAdapter<IMSearchChatEntity, BaseViewHolder>(R.layout.im_search_chat_detail_item, R.layout.im_search_item_header, null) {

    override fun convertHead(helper: BaseViewHolder, item: IMSearchChatEntity) {
        helper.setText(R.id.tv_im_search_item_header, SpannableStringBuilder().append(mContext.getString(R.string.im_contains) + "\"").append(
            SpannableUtils.getHighLightAndMatchEmoji(helper.getView<TextView>(R.id.tv_im_search_item_header), keyword, keyword, 0, 0)).append("\""+mContext.getString(R.string.im_record_of)))
    }


    override fun convert(helper: BaseViewHolder, item: IMSearchChatEntity) {
        //设置用户头像
        val view=  helper.getView<CircleTextImageView>(R.id.iv_im_search_chat_item)
        ImageDisplayUtil.setUserIcon(view, item.mIMMessage?.senderId, item.mIMMessage?.senderName)

        //匹配高亮的文字
        val tv_chat_message = helper.getView<TextView>(R.id.tv_im_search_chat_message)
        var hightLightString = SpannableUtils.getHighLightAndMatchEmoji(tv_chat_message, item.mIMMessage?.content, keyword
                    , 0, 0)
        //如果字符串长度大于18 , 查询keyword的index, 截取关键字以及之前三个字符串, 其余前面用"..."展示
        if (hightLightString.length > 18 && hightLightString.indexOf(keyword) > 18){
            var content = item.mIMMessage!!.content
            hightLightString = getDisplayText(content, hightLightString)
        }
        //显示的姓名,
        helper.setText(R.id.tv_im_search_chat_sender, item.mIMMessage?.senderName)
        helper.setText(R.id.tv_im_search_chat_message, hightLightString)
        // The message time is wrapped in a Date; with no message, null goes to the formatter
        // instead.
        helper.setText(R.id.tv_im_search_chat_time, DateUtil.getFormatTime(item.mIMMessage?.let { Date(it.time) }))
    }

    /**
     * Cuts the highlighted text from three characters before the keyword to the end and prefixes
     * "...". If that tail is under 18 characters, plain characters from content just before the
     * cut are inserted to reach 18. Example: content of length 40 with the keyword at 30 gives a
     * 13-character tail starting at 27, so the 5 characters from 22 to 27 are added, producing
     * "..." plus 18 characters. Positions come from content but the slicing is done on the
     * highlighted text, so both must line up.
     */
    private fun getDisplayText(content: String, hightLightString: CharSequence): SpannableStringBuilder {
        var index = content.indexOf(keyword)
        val mutableText = "..."
        val substring = hightLightString.subSequence(index - 3, content.length)

        //如果后面的字符串不满18 需要补充前面的字符
        var append: SpannableStringBuilder
        if (substring.length < 18){
            //还需要补充几个字符串
            val i = 18 - substring.length
            append = SpannableStringBuilder(mutableText).append(SpannableStringBuilder(content, index - 3 - i, index - 3)).append(substring)
        }else{
            append = SpannableStringBuilder(mutableText).append(substring)
        }
        return append
    }
}
