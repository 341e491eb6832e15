/*
 * Shows the message history of one light app, chosen by the funKey extra, as a list that can be
 * read and tapped. `init` loads the messages stored locally through `IMEngine`. If there are none,
 * it fetches the first page of history from the server, stores each message, then reloads.
 * `initDataBindView` sorts the messages, enables the settings button for the newest one, builds
 * the list, marks the session read on the server and posts a new badge count. Per-message read
 * state lives in `LightAppMessageLocal` rows matched on funcKey and time. EventBus registration in
 * `init` must pair with unregistration in `onDestroy`.
 */
package com.lanlatec.im.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrilin.router.CorRouter
import com.lorrilin.router.uri.CorUri
import com.selvono.xsimple.HtmlTagHandler
import com.solsavan.Constants
import com.solsavan.entity.ChatSetResult
import com.solsavan.entity.GetHisMsgParamNew
import com.solsavan.entity.GetMsgsEntity
import com.solsavan.entity.HisResult
import com.solsavan.event.UpdateChatTabMsgCount
import com.lanlatec.im.R
import com.lanlatec.im.bean.LightAppMessageLocal
import com.lanlatec.im.db.DbManager
import com.lanlatec.im.db.datatable.LightAppMessage
import com.lanlatec.im.engine.IMEngine
import com.lanlatec.im.event.NewLightMsgEvent

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.DateUtil
import cor.com.module.util.SharedPrefsHelper
import cor.com.module.util.StatusBarUtils
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LightAppMessageActivity4_0 : BaseActivity() {

    /**
     * Intent extra keys that both `startMe` and `init` use, so the two must stay in step.
     */
    val FUN_TITLE = "title"
    val FUN_KEY = "funKey"
    val UNREAD_COUNT = "unreadCont"
    /**
     * Assigned in `initDataBindView` to the newest message, which the settings button opens; it is
     * only set once the list is non-empty.
     */
    private lateinit var lightAppMessage: LightAppMessage
    private var mUnreadCont = 0
    private var mDisposable: Disposable? = null
    private var funKey: String? = null
    /**
     * Replaced by each reload and then re-sorted in place; the adapter holds this same object, so
     * click positions index straight into it.
     */
    private var list = mutableListOf<LightAppMessage>()
    private lateinit var imEngine: IMEngine
    private lateinit var adapter: LightAppMessageAdapter

    /**
     * This is an instance member, so a caller needs an instance of the activity to reach it.
     */
    fun startMe(mContext: Context, title: String?, funKey: String?, unreadCont: Int) {
        val intent = Intent(mContext, LightAppMessageActivity4_0::class.java)
        intent.putExtra(FUN_TITLE, title)
        intent.putExtra(FUN_KEY, funKey)
        intent.putExtra(UNREAD_COUNT, unreadCont)
        mContext.startActivity(intent)
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_light_app_message)
    }

    override fun init() {
        // Set true here and reset to false in `onDestroy`, so it tracks this screen's lifetime.
        Constants.isBackground = true
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.ivFuncBack).setOnClickListener {
            finish()
        }
        // Hidden until there is data; `initDataBindView` shows it again.
        findViewById<ImageView>(R.id.ivFuncSettings).visibility = View.GONE
        val title: String?  = intent.getStringExtra(FUN_TITLE)
        funKey = intent.getStringExtra(FUN_KEY)
        mUnreadCont = intent.getIntExtra(UNREAD_COUNT, 0)
        imEngine = IMEngine.getInstance(getContext())
        findViewById<TextView>(R.id.tvFuncName).text = title
        // Local messages are bound at once; with none, the first 20 are fetched from the server
        // instead.
        list = imEngine.getAllLightAppMessage(funKey)
        if (!list.isNullOrEmpty()) {
            initDataBindView()
        } else {
            getLightAppMessageHis(20)
        }
    }

    private fun initDataBindView() {
        // Sorts ascending by `receivedTimer`, so the last element is the newest: times 100, 300,
        // 200 become 100, 200, 300, and the 300 message drives the settings button. Callers check
        // that the list is non-empty before indexing it.
        val sorted = list.sortedBy { it.receivedTimer }
        list.clear()
        list.addAll(sorted)
        lightAppMessage = list[list.size - 1]
        findViewById<ImageView>(R.id.ivFuncSettings).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivFuncSettings).setOnClickListener {
            LightAppMsgDetailActivity.startMe(
                getContext(),
                lightAppMessage.funcName,
                lightAppMessage.funcIcon,
                lightAppMessage.funkey,
                lightAppMessage.url
            )
        }
        // The list is built before the server call, so the screen fills even if `markRead` fails;
        // a failure is ignored and the badge is refreshed only on success.
        initMessage()
        imEngine.markRead("funcNotice", funKey, true,  object: IMEngine.IMCallback<ChatSetResult?, Boolean> {
            override fun sendSuccess(result: ChatSetResult?) {
               updateBadger()
            }

            override fun sendFail(failInfo: Boolean?) {
            }
        })
    }

    private fun updateBadger() {
        val manager: IMEngine = IMEngine.getInstance(this)
        val engine: IMEngine = IMEngine.getInstance(this)
        // Posts the current unread light app count for tab 1, or 0 when the count is not positive.
        // For example, a count of 3 posts `UpdateChatTabMsgCount(1, 3)`.
        if (engine.getUnreadLightAppMessageCount() > 0) {
            EventBus.getDefault().post(UpdateChatTabMsgCount(1, manager.getUnreadLightAppMessageCount().toInt()))
        } else {
            EventBus.getDefault().post(UpdateChatTabMsgCount(1, 0))
        }
    }

    /**
     * Requests page 1 of "funcNotice" history for this funKey; a `needCount` of 20 becomes the
     * page size string "20".
     */
    private fun getLightAppMessageHis(needCount: Int) {
        val hisMsgParam = GetHisMsgParamNew()
        hisMsgParam.type = "funcNotice"
        hisMsgParam.pageNo = "1"
        hisMsgParam.pageSize = needCount.toString() + ""
        hisMsgParam.sessionId = funKey
        imEngine.getIMController().getHisMsg(hisMsgParam, object :
            Callback<HisResult> {
            override fun onResponse(call: Call<HisResult>, response: Response<HisResult>) {
                // An unsuccessful response, a null body or null data ends quietly, so the list
                // stays empty and the settings button stays hidden.
                if (!response.isSuccessful) {
                    return
                }
                if (response.body() == null) {
                    return
                }
                val msgsBody = response.body()!!
                if (msgsBody.data == null) {
                    return
                }
                // The list is reread from the engine after saving rather than taken from the
                // response, so it shows what storage now holds.
                saveTranLightMsgs(msgsBody.data.msgs)
                list = imEngine.getAllLightAppMessage(funKey)
                if (list.isNullOrEmpty()) {
                    return
                }
                initDataBindView()
            }

            // A network failure is ignored and leaves the empty view in place.
            override fun onFailure(call: Call<HisResult>, t: Throwable) {
            }
        })
    }

    /**
     * A null list stores nothing.
     */
    private fun saveTranLightMsgs(msgsEntities: MutableList<out GetMsgsEntity>?) {
        if (msgsEntities != null) {
            for (msgsEntity in msgsEntities) {
                saveTranLightMsg(msgsEntity)
            }
        }
    }

    /**
     * Copies the content fields from `msgContent` and takes the time from `param.sendTime`. It
     * writes the message through `DbManager` and adds an unread `LightAppMessageLocal` row with
     * the same funcKey and time, which `initMessage` and the adapter later look up.
     */
    private fun saveTranLightMsg(msgsEntity: GetMsgsEntity) {
            val message = LightAppMessage()
            message.funkey = msgsEntity.msgContent.funcKey
            message.funcIcon = msgsEntity.msgContent.funcIcon
            message.msgContent = msgsEntity.msgContent.msgContent
            message.url = msgsEntity.msgContent.url
            message.msgIcon = msgsEntity.msgContent.msgIcon
            message.msgTitle = msgsEntity.msgContent.msgTitle
            message.funcName = msgsEntity.msgContent.funcName
            message.receivedTimer = msgsEntity.param.sendTime.toLong()
            message.type = msgsEntity.msgContent.type
            message.msgType = msgsEntity.msgContent.msgType
            DbManager.getInstance(this).addOrUpdateFunMsgToChat(message)
            val local = LightAppMessageLocal()
            local.funcKey = msgsEntity.msgContent.funcKey
            local.readState = 0
            local.time = msgsEntity.param.sendTime.toLong()
            local.save()
    }

    /**
     * Runs on the main thread for each new light message. It rebuilds the list and adapter, but
     * unlike `initDataBindView` it leaves `lightAppMessage` and the server read state as they
     * were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedFunMessage(e: NewLightMsgEvent) {
        list = imEngine.getAllLightAppMessage(funKey)
        initMessage()
    }

    private fun initMessage() {
        // Sorting first means the de-duplication keeps the earliest-stored entry per time: times
        // 100, 100, 200 give two rows.
        val sorted = list.sortedBy { it.receivedTimer }
        list.clear()
        list.addAll(filter(sorted))
        // Makes sure each shown message has a read-state row, creating an unread one where none
        // matches its funkey and time string.
        for (i in list.indices) {
            val message = list[i]
            val local = LitePal.where(
                "funcKey = ? and time = ?",
                message.funkey,
                message.receivedTimer.toString()
            ).findFirst(LightAppMessageLocal::class.java)
            if (local == null) {
                val l = LightAppMessageLocal()
                l.readState = 0
                l.time = message.receivedTimer
                l.funcKey = message.funkey
                l.save()
            }
        }
        // The empty view appears while the adapter's data is empty.
        val empty =
            LayoutInflater.from(getContext()).inflate(R.layout.im_layout_list_empty_holder, null) as RelativeLayout
        adapter = LightAppMessageAdapter(list)
        adapter.setEmptyView(empty)
        // A tap opens the web app, marks the matching row read and redraws that item so `convert`
        // picks up the new state.
        adapter.setOnItemClickListener { adapter, view, position ->
            val message = list[position]
            startWeb(message.funkey,message.funcName,message.url)
            val local = LitePal.where(
                "funcKey = ? and time = ?",
                message.funkey,
                message.receivedTimer.toString()
            ).findFirst(LightAppMessageLocal::class.java)
            local?.readState = 1
            local?.save()
            adapter.notifyItemChanged(position)
        }
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvLightApps).layoutManager = layoutManager
        layoutManager.stackFromEnd = true
        // With `reverseLayout`, index 0 (the oldest) is drawn at the bottom, so the newest message
        // appears at the top.
        layoutManager.reverseLayout = true
        findViewById<RecyclerView>(R.id.rvLightApps).adapter = adapter
    }

    // Keeps only the first message for each received time
    fun filter(data: List<LightAppMessage>): List<LightAppMessage> {
        // Without a scheduler, `fromIterable` emits synchronously, so the list is full before it
        // is returned. The disposable is kept for `onDestroy`.
        val list = mutableListOf<LightAppMessage>()
        mDisposable = Observable.fromIterable(data)
            .distinct { it.receivedTimer }
            .subscribe {
                list.add(it)
            }
        return list
    }

    private fun startWeb(key:String,name:String,url:String){
        var u = url
        // A relative url gets a prefix from the key: key "abc" with url "/index.html" gives
        // "./abc/index.html".
        if(!url.startsWith("http")){
            u = "./$key$url"
        }
        // The raw url is passed on unchanged, except that exactly "index.html" gives "" and a url
        // starting with it, such as "index.html#/a", gives "/index.html#/a".
        var javaScript = url
        if (TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https")) || "index.html" == url) {
            javaScript = ""
        } else if (url.startsWith("index.html")) {
            javaScript = "/$url"
        }
        // Calls the "startAppOverload" method of "CorComponentWork" through the router, passing
        // these values; the callback only logs.
        CorRouter.getCorRouter().getmClient().invoke(this, CorUri("CorComponentWork", CorUri.Patten.ENUM.method, "startAppOverload",
            CorUri.Param("key",key),
            CorUri.Param("name",name),
            CorUri.Param("url",u),
            CorUri.Param("javaScript",javaScript),
            CorUri.Param("params","")))
        { Log.d("startAppOverload","yes") }
    }


    /**
     * Inner class, so it can use the activity's context when rendering HTML.
     */
    inner class LightAppMessageAdapter(data: List<LightAppMessage>?) :
        BaseQuickAdapter<LightAppMessage, BaseViewHolder>(R.layout.item_lightapp_list, data) {
        override fun convert(helper: BaseViewHolder, item: LightAppMessage) {
            val time: String =
                DateUtil.time2Str(item.receivedTimer)
            // Stores the current time under the funkey in `SharedPrefsHelper` the first time an
            // item of that app is drawn; after that the stored value is left unchanged.
            val isAPPRead = SharedPrefsHelper.get(item.funkey, "") == ""
            if (isAPPRead) {
                SharedPrefsHelper.put(item.funkey, System.currentTimeMillis().toString() + "")
            }
            val tvContent = helper.getView<TextView>(R.id.tvContent)
            // With no matching row, `isRead` is false and the item shows as unread. A read item
            // has a dimmer title and content and hides the `ivReadState` marker.
            val local = LitePal.where(
                "funcKey = ? and time = ?",
                item.funkey,
                item.receivedTimer.toString()
            ).findFirst(LightAppMessageLocal::class.java)
            val isRead = local?.readState == 1
            helper.setText(R.id.tvTime, time)
                .setText(R.id.tvTitle, item.msgTitle)
                .setTextColor(
                    R.id.tvTitle,
                    if (isRead) Color.parseColor("#99000000") else Color.parseColor("#000000")
                )
                .setTextColor(
                    R.id.tvContent,
                    if (isRead) Color.parseColor("#61000000") else Color.parseColor("#99000000")
                )
                .setVisible(R.id.ivReadState, !isRead)

            // `msgContent` is parsed as HTML, and `HtmlTagHandler` receives the view's current
            // text colors.
            tvContent.setText(
                Html.fromHtml(
                    item.msgContent,
                    null,
                    HtmlTagHandler(mContext, tvContent.textColors)
                )
            )

        }
    }

    /**
     * Undoes what `init` set up: resets the flag, unregisters from EventBus and disposes the last
     * filter subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constants.isBackground = false
        EventBus.getDefault().unregister(this)
        mDisposable?.dispose()
    }
}
