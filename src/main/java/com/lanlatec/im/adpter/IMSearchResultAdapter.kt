/*
 * Shows search results in a multi-type list: header and tail rows only get a title, while contact,
 * fixed group and discussion group rows load an avatar and then fill title and content according
 * to the item's category, with the keyword highlighted. Callers set keyword before rows are bound,
 * because every text helper reads it. setOriginalData caches one list per result category.
 * getDataList then picks one of those lists by searchMode, or returns the list passed in. reset
 * empties the rows and the mode but keeps the cached lists and keyword.
 */
package com.lanlatec.im.adpter

import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.selvono.xsimple.ImageDisplayUtil
import com.lanlatec.im.R
import com.lanlatec.im.bean.IMSearchResult
import com.lanlatec.im.bean.IMSearchResultItem

import cor.com.module.widget.recycleview.adapter.BaseMultiItemQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

import xsimple.moduleExpression.utils.SpannableUtils
import xsimple.moduleExpression.widget.CircleTextImageView

/**
 * @Desc：搜索结果展示列表
 */
class IMSearchResultAdapter : BaseMultiItemQuickAdapter<IMSearchResultItem, BaseViewHolder>(null) {
    // 搜索数据源
    var mChatList: List<IMSearchResultItem>? = null
    /**
     * Each category list stays null until setOriginalData receives a result of that category, so
     * getDataList can return null for that mode.
     */
    var mContactList: List<IMSearchResultItem>? = null
    var mCollectionList: List<IMSearchResultItem>? = null
    var mGroupList: List<IMSearchResultItem>? = null

    /**
     * These mode values are compared only with searchMode; they are a separate numbering from the
     * IMSearchResult category values 10 to 13.
     */
    val SEARCH_CONTACT = 1 //搜索联系人
    val SEARCH_GROUP = 2 //搜索群
    val SEARCH_CHAT = 3 //搜索聊天
    val SEARCH_COLLECTION = 4//搜索汇聚
    val SEARCH_ALL = 0; //全选网络搜索
    /**
     * Decides which cached list getDataList returns; reset puts it back to SEARCH_ALL.
     */
    var searchMode: Int = SEARCH_ALL; // 搜索类型,默认全文搜索
    var keyword: String = ""

    /**
     * The three body types share one row layout and differ only in icon handling; the type used
     * comes from IMSearchResultItem.getItemType, which returns the item's type field.
     */
    init {
        addItemType(IMSearchResultItem.HEAD, R.layout.im_search_item_header)
        addItemType(IMSearchResultItem.CONTACT_MEMBER, R.layout.im_search_item)
        addItemType(IMSearchResultItem.GROUP_FIX_GROUP, R.layout.im_search_item)
        addItemType(IMSearchResultItem.GROUP_DISCUSSION_GROUP, R.layout.im_search_item)
        addItemType(IMSearchResultItem.TAIL, R.layout.im_search_item_tail)
    }

    /**
     * Binds by item type first (icon and layout kind), then by item category (how title and
     * content are filled).
     */
    override fun convert(helper: BaseViewHolder, item: IMSearchResultItem) {
        val ivIcon = helper.getView(R.id.iv_im_search_image) as CircleTextImageView
        val itemType = item.type
        when (itemType) {
            IMSearchResultItem.CONTACT_MEMBER -> {//联系人
                // The file helper row is recognised by its title equalling the localized string,
                // and gets a fixed drawable instead of a loaded avatar.
                if (mContext.getString(R.string.im_file_helper) == item.itemTitle) {
                    ivIcon.setImageResource(R.drawable.ic_file_assistant_new)
                } else {
                    // With no image URL, the id as a string is passed as the icon source, together
                    // with the title.
                    if (TextUtils.isEmpty(item.imageUrl)) {
                        ImageDisplayUtil.setUserIcon(ivIcon, item.id.toString(), item.itemTitle)
                    } else {
                        ImageDisplayUtil.setUserIcon(ivIcon, item.imageUrl, item.itemTitle)
                    }
                }
                // Only member and chat categories set text here; any other category leaves the
                // title and content untouched.
                when (item.category) {
                    IMSearchResult.CATEGORY_MEMBER -> setMemberItemView(helper, item)
                    IMSearchResult.CATEGORY_CHAT -> setChatHistoryItemView(helper, item)
                }
            }
            IMSearchResultItem.GROUP_FIX_GROUP -> {//固定群
                // Same URL-or-id fallback as contacts; the third argument is the placeholder
                // drawable, which differs between fixed groups and discussion groups.
                ImageDisplayUtil.setGroupIcon(ivIcon,
                        if (TextUtils.isEmpty(item.imageUrl)) item.id.toString() else item.imageUrl,
                        com.solsavan.R.drawable.ic_fix_group)
                when (item.category) {
                    IMSearchResult.CATEGORY_GROUP -> setGroupItemView(helper, item)
                    IMSearchResult.CATEGORY_CHAT -> setChatHistoryItemView(helper, item)
                }
            }
            IMSearchResultItem.GROUP_DISCUSSION_GROUP -> {//讨论组
                ImageDisplayUtil.setGroupIcon(ivIcon,
                        if (TextUtils.isEmpty(item.imageUrl)) item.id.toString() else item.imageUrl,
                        R.drawable.ic_discuss_group)
                when (item.category) {
                    IMSearchResult.CATEGORY_GROUP -> setGroupItemView(helper, item)
                    IMSearchResult.CATEGORY_CHAT -> setChatHistoryItemView(helper,item)
                }
            }
            IMSearchResultItem.HEAD -> {
                helper.setText(R.id.tv_im_search_item_header, item.itemTitle) //头部
            }
            IMSearchResultItem.TAIL -> {
                helper.setText(R.id.tv_search_item_tail, item.itemTitle) //尾部
            }
            else ->{
            }
        }
    }
    /**
     * 设置聊天记录条目样式
     */
    private fun setChatHistoryItemView(helper: BaseViewHolder, item: IMSearchResultItem) {
        // A single hit shows its content with the keyword highlighted and emoji matched; other
        // rows show title and content as given, without highlighting.
        if (item.isSingleItem) {
            val spannableStringBuilder = SpannableUtils.getHighLightAndMatchEmoji(helper.getView(R.id.tv_im_search_item_content),
                    item.itemContent, keyword, 0, 0)
            var displayText: CharSequence = spannableStringBuilder
            val itemTitle = item.itemContent
            // Shortens only when the content is over 18 chars and the keyword starts after index
            // 18. E.g. length 30, keyword at 20 → shortened. A missing keyword gives indexOf -1,
            // so nothing is cut.
            if (itemTitle.length > 18 && itemTitle.indexOf(keyword) > 18) {
                displayText = getDisplayText(itemTitle, spannableStringBuilder)
            }
            helper.setText(R.id.tv_im_search_item_title, item.itemTitle)
                    .setText(R.id.tv_im_search_item_content, displayText)
        } else {
            helper.setText(R.id.tv_im_search_item_title, item.itemTitle)
                    .setText(R.id.tv_im_search_item_content, item.itemContent)
        }
    }

    /**
     * 设置群条目样式
     */
    private fun setGroupItemView(helper: BaseViewHolder, item: IMSearchResultItem) {
        helper.setText(R.id.tv_im_search_item_title, SpannableUtils.getHightLightText(item.itemTitle, keyword, 0, 0))
        // A non-empty content is shown after the "contains" prefix string. Otherwise the field is
        // set to empty so a reused row does not keep earlier text.
        if (!TextUtils.isEmpty(item.itemContent)) {
            helper.setText(R.id.tv_im_search_item_content, SpannableStringBuilder().append(mContext.getString(R.string.im_contains)).append(SpannableUtils.getHightLightText(item.itemContent, keyword, 0, 0)))
        } else {
            helper.setText(R.id.tv_im_search_item_content, "")
        }
    }

    /**
     * 设置联系人条目样式
     */
    private fun setMemberItemView(helper: BaseViewHolder, item: IMSearchResultItem) {
        // The title uses the name-specific highlight, while the content uses the plain highlight.
        helper.setText(R.id.tv_im_search_item_title, SpannableUtils.getHightLightTextForName(item.itemTitle, keyword, 0, 0))
                .setText(R.id.tv_im_search_item_content, SpannableUtils.getHightLightText(item.itemContent, keyword, 0, 0))

    }

    /**
     * Lists of more than 4 items lose their last element, e.g. 6 → first 5 kept, 4 → all 4 kept.
     * subList keeps a view backed by resultList. A null or unknown resultType changes nothing.
     */
    fun setOriginalData(imSearchResult: IMSearchResult) {
        val resultList = imSearchResult.resultList
        when (imSearchResult.resultType) {
            IMSearchResult.CATEGORY_MEMBER -> mContactList = resultList.subList(0, if (resultList.size > 4) resultList.size - 1 else resultList.size)
            IMSearchResult.CATEGORY_GROUP -> mGroupList = resultList.subList(0, if (resultList.size > 4) resultList.size - 1 else resultList.size)
            IMSearchResult.CATEGORY_CHAT -> mChatList = resultList.subList(0, if (resultList.size > 4) resultList.size - 1 else resultList.size)
            IMSearchResult.CATEGORY_COLLECTION -> mCollectionList = resultList.subList(0, if (resultList.size > 4) resultList.size - 1 else resultList.size)
            else -> {
            }
        }
    }

    fun reset() {
        data.clear()
        searchMode = SEARCH_ALL
        notifyDataSetChanged()
    }

    /**
     * 以下处理本地数据特别定制，由于聊天记录需要展示的是过滤后的几条，所以对网络端返回的数据进行处理
     */
    fun getDataList(allList: List<IMSearchResultItem>): List<IMSearchResultItem>? {
        // SEARCH_ALL or any unmatched mode returns allList unchanged; the other modes return the
        // cached list, which may be null.
        var mDataList: List<IMSearchResultItem>? = allList
        when (searchMode) {
            SEARCH_CONTACT -> mDataList = mContactList
            SEARCH_GROUP -> mDataList = mGroupList
            SEARCH_CHAT -> mDataList = mChatList
            SEARCH_COLLECTION -> mDataList = mCollectionList
        }
        return mDataList
    }

    /**
     * 关键字位置靠后时，以省略号开头截取关键字附近的内容
     */
    private fun getDisplayText(itemTitle: String, hightLightString: CharSequence): SpannableStringBuilder {
        // The caller guarantees startIndex > 18, so startIndex - 3 is at least 16. The highlighted
        // text is taken from three chars before the keyword to the end. If that is under 18 chars,
        // plain chars before it pad the window to 18. E.g. length 30, keyword at 20: slice 17..30
        // is 13 chars, 5 more come from 12..17, giving "..." plus 18 chars.
        val startIndex = itemTitle.indexOf(keyword)
        var ellipsis = SpannableStringBuilder("...")
        var highLightText = hightLightString.subSequence(startIndex - 3, itemTitle.length)
        if (highLightText.length < 18) {
            val exceptedLength = 18 - highLightText.length
            // The padding is built from the raw itemTitle, so it carries no highlight spans.
            ellipsis = ellipsis.append(SpannableStringBuilder(itemTitle, startIndex - 3 - exceptedLength, startIndex - 3))
                    .append(highLightText)
        } else {
            ellipsis = ellipsis.append(highLightText)
        }
        return ellipsis
    }
}
