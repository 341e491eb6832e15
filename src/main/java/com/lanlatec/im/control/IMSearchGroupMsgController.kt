/*
 * Builds a background task that searches a supplied list of chats for a keyword and packages the
 * hits as a chat-category search result. The task's list starts with a header row and gets one row
 * per chat with at least one match. A "more" tail row is added once the list exceeds three rows,
 * and the list is emptied if only the header remains. The finished result is attached with
 * setmTag, and the task always reports true.
 */
package com.lanlatec.im.control

import android.content.Context
import android.text.TextUtils

import com.lanlatec.im.R
import com.lanlatec.im.bean.IMSearchResult
import com.lanlatec.im.bean.IMSearchResultItem
import com.lanlatec.im.db.datatable.IMChat

import cor.com.module.AsyncUtil.RestTask

class IMSearchGroupMsgController(var mContext: Context) {

    fun getSearchChatTask(keyword: String, taskListener: RestTask.TaskListener<RestTask<IMSearchResult, Boolean>, Boolean>, mChatList: List<IMChat>): RestTask<IMSearchResult, Boolean> {
        return object : RestTask<IMSearchResult, Boolean>(taskListener) {
            override fun doInBackground(vararg params: Void?): Boolean {
                val mSearchAllResults = ArrayList<IMSearchResultItem>()
                addListHeadOrTail(mSearchAllResults, IMSearchResultItem.HEAD, mContext.getString(R.string.im_str_search_chat_history), IMSearchResult.CATEGORY_CHAT)
                if(!TextUtils.isEmpty(keyword)){
                    var content :String
                    var relatedCount = 0
                    for (chat in mChatList) { //目标搜索列表
                        // Reset for each chat so a match text or count never carries over from the
                        // previous chat.
                        content = ""
                        relatedCount = 0
                        chat.imMessages?.let {
                            it.forEach { message ->
                                // system messages are not searched
                                if(message.content != null && !TextUtils.equals("IM_system", message.contentType)) {
                                    // The match is case-sensitive, and content keeps the text of
                                    // the last matching message.
                                    if(message.content.contains(keyword)) {
                                        content = message.content
                                        relatedCount++
                                    }
                                }
                            }
                        }
                        val name = chat.name
                        if(relatedCount>0){
                            val avatar = chat.targeId
                            val targetId = chat.id
                            val chatType = chat.type
                            // With several hits the row shows a formatted count instead of one
                            // message, e.g. 3 hits gives the count string filled with 3.
                            if(relatedCount>1){
                                content = String.format(mContext.getString(R.string.im_related_records),relatedCount)
                            }
                            // The last flag is true only when exactly one message matched.
                            mSearchAllResults.add(IMSearchResultItem(targetId, chatType, avatar, name, content, IMSearchResult.CATEGORY_CHAT, relatedCount==1))
                        }
                    }
                }
                // The size includes the header, so a header plus three chat rows (4) gets a tail.
                if (mSearchAllResults.size > 3) {
                    addListHeadOrTail(mSearchAllResults, IMSearchResultItem.TAIL,  mContext.getString(R.string.im_str_search_more_chat), IMSearchResult.CATEGORY_CHAT)
                }
                // Only the header is left when the keyword was empty or nothing matched, so an
                // empty list is reported.
                if (mSearchAllResults.size <= 1) {
                    mSearchAllResults.clear()
                }
                setmTag(IMSearchResult(IMSearchResult.CATEGORY_CHAT, mSearchAllResults))
                return true
            }
        }
    }

    /**
     * Header and tail rows reuse the chat slot for their type and have a null id.
     */
    private fun addListHeadOrTail(list: MutableList<IMSearchResultItem>, type: Int, typeName: String, category: Int) {
        list.add(IMSearchResultItem(null, type, "", typeName, "", category, false))
    }

    fun searchGroupMsg(keyword: String) {

    }
}
