/*
 * Searches the messages of one chat, whose chatId comes from the launching intent, in three ways:
 * by the keyword typed into the search box, by a sender picked from the member list, or by a day
 * picked from a calendar. Each way loads the chat's messages through IMEngine, drops those whose
 * contentType is "IM_system", wraps the rest in IMSearchChatEntity, adds a header entry and
 * reverses the list before handing it to the adapter. The member and day picks come back through
 * onActivityResult, matched by request codes 100 and 101. Tapping a result opens the chat at that
 * message.
 */
package com.lanlatec.im.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.solsavan.entity.BaseGroupEntity
import com.solsavan.entity.MemEntity
import com.tubb.calendarselector.library.FullDay
import com.lanlatec.im.R
import com.lanlatec.im.adpter.IMSearchGroupMsgAdapter
import com.lanlatec.im.bean.IMSearchChatEntity
import com.lanlatec.im.engine.IMEngine

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.widget.RecycleViewDivider
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_imsearch_group_msg.*
import org.jetbrains.anko.ctx

class IMSearchGroupMsgActivity : BaseActivity() {
    private var keyword = ""
    /**
     * Created lazily on first access, which happens in initRecyclerView while keyword is still
     * empty, so later keywords reach the adapter through mAdapter.keyword.
     */
    private val mAdapter by lazy { IMSearchGroupMsgAdapter(keyword) }
    private var chatId: Long = 0
    /**
     * Stays -1 when the launching intent has no "type" extra, and that value hides the member
     * shortcut in the empty view.
     */
    private var type: Int = -1
    private var groupName = ""
    private var groupId= ""

    override fun initContentView() {
        setContentView(R.layout.activity_imsearch_group_msg)
    }

    override fun init() {
        chatId = intent.getLongExtra(IMSearchChatDetailActivity.CHAT_ID, 0)
        type = intent.getIntExtra("type", -1)
        // A missing extra gives null, and Kotlin's toString on null turns it into the text "null",
        // not an empty string.
        groupName = intent.getStringExtra("GroupName").toString()
        groupId = intent.getStringExtra("GroupId").toString()
        initSearchChangedListener()
        im_tv_cancel_search.setOnClickListener { finish() }
        initRecyclerView()
    }

    /**
     * Runs from init and again whenever the search box is cleared, which puts back the shortcut
     * empty view after a search has swapped in the no-result layout.
     */
    private fun initRecyclerView() {
        mAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.im_layout_search_msg_empty_view, null)
        mAdapter.emptyView.findViewById<TextView>(R.id.tv_search_contact).run {
            visibility = if (type == -1) View.GONE else View.VISIBLE
        }
        mAdapter.emptyView.findViewById<TextView>(R.id.tv_search_contact).setOnClickListener {
            startMemberListActivity(true)
        }
        mAdapter.emptyView.findViewById<TextView>(R.id.tv_search_file).setOnClickListener {
            startFileManagerActivity(0)
        }
        mAdapter.emptyView.findViewById<TextView>(R.id.tv_search_pic).setOnClickListener {
            startFileManagerActivity(1)
        }
        mAdapter.emptyView.findViewById<TextView>(R.id.tv_search_date).setOnClickListener {
            startCalendarActivity()
        }
        im_rv_group_search_result_list.run {
            adapter = mAdapter
            // The count check stops a divider being added again each time this method reruns.
            if (itemDecorationCount == 0) addItemDecoration(RecycleViewDivider(ctx, LinearLayoutManager.HORIZONTAL))
            layoutManager = LinearLayoutManager(ctx)
            mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    onItemClick(adapter.getItem(position) as IMSearchChatEntity)

                }

            })
        }
    }

    private fun initSearchChangedListener() {
        im_search_group_msg_et_search_filter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The trim drops every character at or below a space, so a box holding only spaces
                // counts as empty.
                keyword = s.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(keyword)) {
                    mAdapter.keyword = keyword
                    getData()
                } else {
                    // Clears the adapter's list in place, then rebuilds the default empty view
                    // with its shortcuts.
                    mAdapter.data.clear()
                    initRecyclerView()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onItemClick(item: IMSearchChatEntity) {
        // Only a message that has a vId can be opened, and the message's own type is passed on in
        // the MemEntity.
        if (item.mIMMessage != null
                && item.mIMMessage?.vId != null) {
            IMChatActivity.startMe(context, MemEntity(groupId, groupName, item.mIMMessage?.type!!), item.mIMMessage?.vId, null)
        }
    }

    /**
     * 获取数据
     */
    fun getData() {
        val list = arrayListOf<IMSearchChatEntity>()
        val data = IMEngine.getInstance(this).getIMmessage(chatId)
        // The match is case-sensitive, and messages with null content are skipped before contains
        // is called.
        data?.filter { it.contentType != "IM_system" && it.content != null && it.content.contains(keyword, false) }
                ?.mapTo(list) { IMSearchChatEntity(it) }
        if (list.size > 0) {
            // Example: matches [A, B, C] become [A, B, C, H] with header H, then [H, C, B, A], so
            // the header shows first and the messages run in reverse.
            list.add(IMSearchChatEntity(true, keyword))
            list.reverse()
        } else {
            //显示空页面
            mAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.im_search_chat_detail_empty_view, null)
        }
        mAdapter.setNewData(list)
    }

    fun startCalendarActivity() {
        // Reuses the activity's own launching intent, so its extras, including "id" and "type",
        // travel along with the new ones.
        intent.setClass(this, IMSearchGroupCalendarActivity2::class.java)
        intent.putExtra(CHAT_ID, chatId)
        intent.putExtra(GROUP_NAME, groupName)
        intent.putExtra(GROUP_ID, groupId)
        startActivityForResult(intent, REQUEST_CODE_CALENDAR)
    }

    fun startMemberListActivity(isSearch: Boolean) {
        intent.setClass(this, IMGroupMemberListActivity::class.java)
        intent.putExtra("isSearch", isSearch)
        intent.putExtra("type", 3)
        startActivityForResult(intent, IMGROUPMEMBER_REQUEST_CODE)
    }

    fun startFileManagerActivity(load:Int) {
        // The group id comes from the "id" extra of the launching intent, not from the groupId
        // field.
        IMGroupFileActivity.startIMGroupFileActivity(this,chatId, intent.getStringExtra("id"),groupName,true,load)
    }

    fun getMemData(mem: BaseGroupEntity.Mem) {
        val list = arrayListOf<IMSearchChatEntity>()
        var data = IMEngine.getInstance(this).getIMmessage(chatId)
        // Keeps the messages whose senderId equals the picked member's id, whatever the search
        // text is, while the header still carries the current keyword.
        data?.filter { it.contentType != "IM_system" && it.senderId == mem.id }?.mapTo(list) { IMSearchChatEntity(it) }
        if (list.size > 0) {
            list.add(IMSearchChatEntity(true, keyword))
            list.reverse()
        } else {
            mAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.im_search_chat_detail_empty_view, null)
        }
        mAdapter.setNewData(list)
    }


    fun getDataFromDate(day: FullDay) {
        val calendar = Calendar.getInstance()
        // FullDay months are 1-based, while Calendar months are 0-based.
        calendar.set(day.year, day.month - 1, day.day, 0, 0, 0)
        val list = arrayListOf<IMSearchChatEntity>()
        val data = IMEngine.getInstance(this).dbManager.getMessages(chatId)
        // Keeps messages from local midnight of the picked day up to, but not including,
        // 86,400,000 ms later, which is 24 hours; messages are read from dbManager instead of
        // getIMmessage.
        data?.filter { it.contentType != "IM_system" && it.time >= calendar.timeInMillis && it.time < calendar.timeInMillis + 86_400_000 }
                ?.mapTo(list) { IMSearchChatEntity(it) }
        if (list.size > 0) {
            list.add(IMSearchChatEntity(true, keyword))
            list.reverse()
        } else {
            mAdapter.emptyView = LayoutInflater.from(this).inflate(R.layout.im_search_chat_detail_empty_view, null)
        }
        mAdapter.setNewData(list)
    }

    /**
     * Results other than RESULT_OK are ignored, and super is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (RESULT_OK == resultCode) {
            if (IMGROUPMEMBER_REQUEST_CODE == requestCode) {
                if (data != null) {
                    // The picked member comes back as a Serializable extra under the key
                    // "selectMen".
                    val selectMem = data.getSerializableExtra("selectMen") as BaseGroupEntity.Mem
                    getMemData(selectMem)
                }

            } else if (REQUEST_CODE_CALENDAR == requestCode) {
                if (data != null) {
                    // Reads the picked FullDay and filters the messages to that day.
                    val selectDay = data.getParcelableExtra<FullDay>(IMSearchGroupCalendarActivity.SELECT_DAY)
                    getDataFromDate(selectDay)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        val CHAT_ID = "chatId"
        val GROUP_NAME = "groupName"
        val GROUP_ID = "groupId"
        val IMGROUPMEMBER_REQUEST_CODE = 100
        /**
         * Resolves to 101, so the two pickers' results can be told apart in onActivityResult.
         */
        val REQUEST_CODE_CALENDAR = IMGROUPMEMBER_REQUEST_CODE + 1
    }


}
