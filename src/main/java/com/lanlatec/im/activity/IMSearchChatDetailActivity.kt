/*
 * Lists the messages of one chat whose text contains a search keyword, and opens that chat at a
 * message when it is tapped. init reads the chat id, type, target id, keyword and name from the
 * intent, then looks up the chat to find the other party or the group and set the title. It then
 * sets up the list and loads it. getData filters the chat's stored messages, adds a keyword header
 * entry and reverses the list so the header comes first. The adapter is created lazily with
 * keyword, so nothing may touch mAdapter before keyword is read in init.
 */
package com.lanlatec.im.activity

import android.text.TextUtils
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.solsavan.entity.MemEntity
import com.lanlatec.im.R
import com.lanlatec.im.adpter.IMSearchChatAdapter
import com.lanlatec.im.bean.IMSearchChatEntity
import com.lanlatec.im.engine.IMEngine

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.widget.RecycleViewDivider

import kotlinx.android.synthetic.main.activity_imsearch_chat_detail.*

import org.jetbrains.anko.ctx

class IMSearchChatDetailActivity: BaseActivity() {
    companion object {
        /**
         * Intent extra keys that callers use to fill this screen; the private setters stop any
         * other class from reassigning them.
         */
        var CHAT_ID = "chatId"
            private set
        var TYPE = "type"
            private set
        var TARGET_ID = "target_id"
            private set
        var KEYWORD = "keyword"
            private set
        var TARGET_NAME = "target_name"
            private set
    }

    private var chatId: Long = 0 //聊天框的chatId
    private var type = 0 //聊天框对象类型
    private val mAdapter: IMSearchChatAdapter by lazy { IMSearchChatAdapter(keyword) }
    private var targetId: String = "" //聊天框消息对象id
    private var targetName: String = "" //聊天框对象名称
    private var keyword: String = "" //搜索关键字
    override fun initContentView() {
        setContentView(R.layout.activity_imsearch_chat_detail)
    }

    override fun init() {
        im_search_chat_title_bar.titleTextView.ellipsize = TextUtils.TruncateAt.MIDDLE
        this.chatId = intent.getLongExtra(CHAT_ID, 0)
        this.targetId = intent.getStringExtra(TARGET_ID).toString()
        this.type = intent.getIntExtra(TYPE, 0)
        var chat = IMEngine.getInstance(this).dbManager.getChat(IMEngine.getInstance(this).myId, type, targetId)
        this.keyword = intent.getStringExtra(KEYWORD).toString()
        this.targetName = intent.getStringExtra(TARGET_NAME).orEmpty()
        // Type 0 is a one-to-one chat, and the other party is whichever sender field is not my id:
        // if senderOrTarget1 equals myId, targetId becomes senderOrTarget2.
        if (type == 0) {
            //单聊
            targetId = if (TextUtils.equals(
                    IMEngine.getInstance(this).myId,
                    chat.senderOrTarget1
                )
            ) chat.senderOrTarget2 else chat.senderOrTarget1
            // With no name, a toast is shown and the screen closes; finish() does not return, so
            // the list setup below still runs.
            if (!TextUtils.isEmpty(this.targetName)) {
                im_search_chat_title_bar.setTitle(
                    getString(R.string.im_str_and) + "\"" + this.targetName + "\"" + getString(
                        R.string.im_chat_record
                    )
                )
            } else {
                showToast(getString(R.string.im_user_not_exist))
                finish()
            }
        } else {
            //群聊
            targetId = chat.targeId
            var imGroup = IMEngine.getInstance(this).getIMGroup(targetId)
            if (imGroup != null) {
                im_search_chat_title_bar.setTitle(
                        getString(R.string.im_str_group) + "\"" + imGroup?.name + "\"" + getString(
                                R.string.im_chat_record
                        )
                )
            } else {
                showToast(getString(R.string.im_group_not_exist))
                finish()
            }
        }
        im_search_chat_title_bar.setOnRightTextClick {
            finish()
        }


        initRecyclerView()
        getData()
    }

    private fun initRecyclerView() {
        mAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.im_search_chat_detail_empty_view,
                null
            )
        )
        rv_im_search_chat_detail.adapter = mAdapter
        rv_im_search_chat_detail.addItemDecoration(RecycleViewDivider(ctx, 0))
        rv_im_search_chat_detail.layoutManager = LinearLayoutManager(this@IMSearchChatDetailActivity.ctx)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter.getItem(position) as IMSearchChatEntity)
        }

    }

    private fun onItemClick(item: IMSearchChatEntity) {
        // Only entries whose message has a vId respond to a tap, opening the chat at that message.
        item.mIMMessage?.vId?.let {
            IMChatActivity.startMe(context, MemEntity(targetId, targetName, type), item.mIMMessage?.vId, null)
        }
    }

    fun getData() {
        val temp = arrayListOf<IMSearchChatEntity>()
        // Drops "IM_system" messages and messages with null content; the rest must contain the
        // keyword as a case-sensitive substring, so an empty keyword keeps every remaining
        // message.
        IMEngine.getInstance(this).dbManager.getMessages(chatId)?.filter { data -> data.contentType != "IM_system" && data.content?.contains(this.keyword) ?: false }?.forEach { item -> temp.add(IMSearchChatEntity(item)) };
        //最后添加一条关键字显示
        if (temp.size > 0) {
            // The header is added only when something matched, so no matches leave the list empty
            // and the empty view shows.
            temp.add(IMSearchChatEntity(true, keyword))
        }
        // For matches [a, b], the list [a, b, header] becomes [header, b, a].
        temp.reverse();
        mAdapter.setNewData(temp)
    }
}
