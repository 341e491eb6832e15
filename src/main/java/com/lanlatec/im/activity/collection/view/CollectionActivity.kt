/*
 * Shows the user's saved collection items in a list, either for viewing or, when the intent's
 * funType equals type_send, for sending one to a chosen chat target. The presenter loads data and
 * reports back through the view callbacks, which fill mCollectionList, the same list the adapter
 * renders, so list and adapter must change together. Typing in the search bar clears the list and
 * reloads it with the keyword, which is kept on the adapter for later load-more requests. File
 * transfer events come in through handleMessage and update the progress and state of the matching
 * rows.
 */
package com.lanlatec.im.activity.collection.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.xsimple.MenuDialog
import com.selvono.xsimple.SearchBar
import com.google.gson.Gson
import com.solsavan.entity.FileSubPackage
import com.solsavan.entity.MemEntity
import com.solsavan.networkutil.process.NetFileTransferControl
import com.lanlatec.im.R
import com.lanlatec.im.activity.collection.adapter.CollectionAdapter
import com.lanlatec.im.activity.collection.model.Collection
import com.lanlatec.im.activity.collection.presenter.CollectionPresenter
import com.lanlatec.im.utils.FilePathUtils

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.views.PromptDialog
import cor.com.module.widget.ProgressView
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter

import java.io.File

import org.jetbrains.anko.toast

/**
 * 收藏详情
 */

class CollectionActivity:BaseActivity(), ICollectionVIew, Handler.Callback {

    override fun finishActivity() {
        finish()
    }
    
    override fun loadNoDataDialog() {
        // Shows the empty placeholder when the list holds nothing and hides it otherwise.
        if (mCollectionList.size == 0) {
            findViewById<RelativeLayout>(R.id.no_data).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.no_data).visibility = View.GONE
        }
    }

    /**
     * 加载更多
     * @param list 需要添加的数据
     * @param isEnd 数据是否全部加载完成
     * @param isAdd 是刷新列表还是添加数据
     */
    override fun loadMore(list: List<Collection>, isEnd: Boolean, isAdd: Boolean) {
        // When isEnd is true, isFinish is cleared so the load-more listener stops asking the
        // presenter for pages; otherwise load-more stays enabled and the current page is marked
        // complete.
        if (isEnd) {
            isFinish = false
            //一次全部加载完成
            if (mCollectionAdapter!=null)mCollectionAdapter!!.loadMoreEnd(true)
        } else {
            isFinish = true
            if (mCollectionAdapter!=null) {
                mCollectionAdapter!!.setEnableLoadMore(true)
            }
            if (mCollectionAdapter!=null) mCollectionAdapter!!.loadMoreComplete()
        }
        if (list.isNotEmpty()) {
            if (mCollectionAdapter!=null) mCollectionAdapter!!.addData(list)
        }
        // Redraws the whole list after appending, even when the incoming list was empty.
        if (mCollectionAdapter!=null) mCollectionAdapter!!.notifyDataSetChanged()

    }

    /**
     * 加载更多失败
     */
    override fun loadMoreFail() {
        if (mCollectionAdapter!=null) mCollectionAdapter!!.loadMoreFail()
    }

    override fun initContentView() {
        setContentView(R.layout.activity_collection)
        // getStringExtra returns null for an absent extra, and TextUtils.isEmpty treats null as
        // empty, so missing or blank extras keep the field defaults.
        if (!TextUtils.isEmpty(intent.getStringExtra("funType"))) mFunType = intent.getStringExtra("funType")
        if (!TextUtils.isEmpty(intent.getStringExtra("userId"))) mUserId = intent.getStringExtra("userId")
        if (!TextUtils.isEmpty(intent.getStringExtra("userName"))) mUserName = intent.getStringExtra("userName")
        if (!TextUtils.isEmpty(intent.getStringExtra("chatType"))) mChatType = intent.getStringExtra("chatType")
        // Registers this activity as the Handler.Callback for transfer events under the key
        // "CollectionActivity"; onDestroy removes it with the same key.
        NetFileTransferControl.getFileTransferControl().registEventDot("CollectionActivity",this);

    }

    override fun onDestroy() {
        super.onDestroy()
        NetFileTransferControl.getFileTransferControl().unregistEventDot("CollectionActivity");
    }
    override fun init() {
        initRecycleView()
        initSearchView()
    }
    private fun initRecycleView() {
        mCollectionAdapter = CollectionAdapter(this, mCollectionList)
        // The adapter and layout manager are set on a view looked up by id, so the layout from
        // initContentView must already be set.
        findViewById<RecyclerView>(R.id.rv_collection_list).adapter = mCollectionAdapter
        findViewById<RecyclerView>(R.id.rv_collection_list).layoutManager = LinearLayoutManager(this)
        // A child click passes the clicked view's id, while a plain item click passes 0, which
        // never equals the header id, so onItemClick treats it as an item tap.
        if (mCollectionAdapter!=null) mCollectionAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position -> this@CollectionActivity.onItemClick(view.id, position) })
        if (mCollectionAdapter!=null) mCollectionAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position -> this@CollectionActivity.onItemClick(0, position) })
        if (mCollectionAdapter!=null) mCollectionAdapter!!.setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
            onItemLongClick(position)
            true
        })
        // The first load uses an empty keyword, so it fetches the unfiltered list.
        mCollectionPresenter.getCollectionList("",true)
        if (mCollectionAdapter!=null) mCollectionAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // A further page is only requested while isFinish is true and uses the adapter's
            // current keyword, so paging continues the active search.
            if (isFinish) {
                mCollectionPresenter.getCollectionList(mCollectionAdapter?.keyWord ?: "", true)
            } else {
                if (mCollectionAdapter!=null) mCollectionAdapter!!.loadMoreEnd(true)
            }
        }, findViewById<RecyclerView>(R.id.rv_collection_list))
        if (mCollectionAdapter!=null) mCollectionAdapter!!.disableLoadMoreIfNotFullPage()
    }

    private fun initSearchView() {
        findViewById<SearchBar>(R.id.search_bar_im_collection).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text also clears the stored keyword, so later load-more calls are
                // unfiltered again.
                if (s.toString().isEmpty()) {
                    if (mCollectionAdapter!=null) mCollectionAdapter!!.keyWord = ""
                }
                searchFilter(s.toString())
            }
        })

    }

    /**
     * 长按点击事件
     */
    private fun onItemLongClick(itemPosition: Int) {
        //单项删除
        longClickDialog(itemPosition)
    }


    /**
     * 单项删除
     * @param itemPosition
     */
    private fun longClickDialog(itemPosition: Int) {
        val builder = MenuDialog.Builder(context)
        // itemPosition indexes mCollectionList directly, which works because the adapter renders
        // that same list.
        val item = mCollectionList[itemPosition]
        // Audio items get a one-entry menu, so its index 0 is mapped to the delete action 1, while
        // other items map 0 to forward and 1 to delete.
        if (item.itemType == Collection.TYPE_COLLECTION_AUDIO) {
            builder.setMenus(arrayOf(getString(R.string.im_delete)))
            builder.setOnClickListener(DialogInterface.OnClickListener { di, which ->
                if (which == 0) {
                    clickAlertView(itemPosition, 1)
                }
            })
            builder.show()
        } else {
            builder.setMenus(arrayOf(getString(R.string.im_transpond), getString(R.string.im_delete)))
            builder.setOnClickListener(DialogInterface.OnClickListener { di, which ->
                when (which) {
                    0 -> clickAlertView(itemPosition, 0)
                    1 -> clickAlertView(itemPosition, 1)
                }
            })
            builder.show()

        }
    }

    override fun showDialog(message: String) {
        // A plain message dialog with a single acknowledge button that does nothing; tapping
        // outside or back also dismisses it.
        val builder = PromptDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.business_got_it)) { _, _ ->
        }
        builder.setCanceledOnTouchOutside(true)
        builder.setCancelable(true)
        builder.create().show()
    }

    private fun clickAlertView(itemPosition: Int, alertViewPosition: Int) {
        when (alertViewPosition) {
            0 -> mCollectionPresenter.onTransmitMessage(mCollectionList[itemPosition])
            1 -> {//删除
                // The row is removed locally right after the presenter is asked to delete it,
                // without waiting for a result, and notifyItemRemoved keeps the adapter in step
                // with the list.
                mCollectionPresenter.deleteListItem(mCollectionList[itemPosition])
                mCollectionList.removeAt(itemPosition)
                if (mCollectionList.isEmpty()) {
                    findViewById<RelativeLayout>(R.id.no_data).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.no_data).visibility = View.GONE
                }
                if (mCollectionAdapter!=null) mCollectionAdapter!!.notifyItemRemoved(itemPosition)
            }
        }
    }

    /**
     * True while more pages may be loaded. loadMore sets it, and the load-more listener reads it.
     */
    private var isFinish =false;
    private fun onItemClick(i: Int, position: Int) {
        val collection = mCollectionList[position]
        if (R.id.img_sender_head == i) {
            // The sender is serialised to JSON and embedded in the router URI. A result code of 1
            // shows the returned message as a toast.
            val url  = "CorComponentCenter://method/startEmpInfoActivity?memEntity=${Gson().toJson(collection.sender)}"
            CorRouter.getCorRouter().getmClient().invoke(getContext(), CorUri(url),object: RouterCallback{
                override fun callback(result: RouterCallback.Result) {
                    if (1 == result.getCode()) {
                        val msg = result.getMsg()
                        showToast(msg)
                    }
                }

            })
            return
        }
        //点击条目事件
        if (mFunType == TYPE_SEND) {
            if (Collection.TYPE_COLLECTION_AUDIO == collection.itemType) {
                showToast(R.string.im_audio_can_not_transpond)
                return
            }
            val builder = CustomCollectionDialog.Builder(this)
            builder.setTargetName(mUserName)
                    .setTargetId(mUserId)
                    .setChatType(mChatType.toInt())
                    .setCollection(collection)
                    .setPositiveBtnListener(DialogInterface.OnClickListener { di, which ->
                        val memEntity = MemEntity(mUserId, mUserName, mChatType.toInt())
                        val memEntityList = ArrayList<MemEntity>()
                        memEntityList.add(memEntity)
                        mCollectionPresenter.sendFavourites(collection, memEntityList)
                    })
            builder.build().show()
        } else {
            // In view mode, audio, file and video taps all go to clickFile, and item types not
            // listed here are ignored.
            when (collection.itemType) {
                Collection.TYPE_COLLECTION_AUDIO, Collection.TYPE_COLLECTION_FILE, Collection.TYPE_COLLECTION_VIDEO -> mCollectionPresenter.clickFile(collection)

                Collection.TYPE_COLLECTION_TEXT -> mCollectionPresenter.clickText(collection)

                Collection.TYPE_COLLECTION_LOCATION -> mCollectionPresenter.clickLoction(collection)

                Collection.TYPE_COLLECTION_LINK -> mCollectionPresenter.clickLink(collection)

                Collection.TYPE_COLLECTION_IMAGE -> mCollectionPresenter.clickImage(collection)
                else -> {
                }
            }
        }
    }

    override fun onRefresh(dataList: ArrayList<Collection>) {
        // An empty result leaves the current list and adapter untouched instead of clearing them.
        if (dataList.size > 0) {
            mCollectionList.clear()
            mCollectionList.addAll(dataList)
            if (mCollectionAdapter!=null)  mCollectionAdapter!!.notifyDataSetChanged()
        }
    }

    override fun showProgressDialog() {
        findViewById<ProgressView>(R.id.ly_loading).show()
    }

    override fun dismissProgressDialog() {
        findViewById<ProgressView>(R.id.ly_loading).hide()
    }

    override fun startWebActivity(intent: Intent) {
        startActivity(intent)
    }

    private fun searchFilter(key: String) {
        // Both branches clear the list before requesting, so rows from the old query disappear
        // when results arrive. They pass false where the initial and load-more requests pass true.
        if (TextUtils.isEmpty(key)) {
            mCollectionList.clear()
            mCollectionPresenter.getCollectionList("",false)
        } else {
            mCollectionList.clear()
            mCollectionPresenter.getCollectionList(key,false)
            // Only a non-empty key is stored on the adapter, and the listener at the top of the
            // list reuses it when paging.
            if (mCollectionAdapter!=null) mCollectionAdapter!!.keyWord = key
        }
    }

    override fun showToast(message: String) {
        toast(message)
    }

    override fun handleMessage(msg: Message?): Boolean {
        // A null message is consumed without action. Otherwise msg.obj must be a FileSubPackage,
        // or the cast throws ClassCastException, and msg.what carries the transfer state.
        if (null == msg) {
            return true
        }
        val fileSubPackage = msg.obj as FileSubPackage
        notifyItemChanged(fileSubPackage, msg.what)
        return true
    }
    /**
     * Time in milliseconds of the last progress redraw. It is shared by all rows and limits file
     * progress refreshes to one every 500 ms.
     */
    var long  = 0L
    private fun notifyItemChanged(fileSubPackage: FileSubPackage, state: Int) {
        // Finds rows by two keys: the collect content's sha must equal the package sha, and the
        // package id must equal the row's favoritesId as a Long. Rows without a sha are skipped.
        val data = mCollectionAdapter!!.data
        if (null != data && data.isNotEmpty()) {
            val size = data!!.size
            for (i in 0 until size) {
                val collection = data[i]
                val collectContent = collection.collectContent
                if (null != collectContent && !TextUtils.isEmpty(collectContent.sha)) {
                    if (fileSubPackage.sha != collectContent.sha) {
                        continue
                    }
                    if (fileSubPackage.fileSubPackageId != collection.favoritesId.toLong()) {
                        continue
                    }
                    when (state) {
                        0 -> {//下载中
                            collection.state = "2"
                            // Progress is a whole percentage, for example pos 512 of end 2048
                            // gives "25". Only file items are redrawn, at most every 500 ms, so
                            // other types update their fields silently until a later redraw.
                            collection.progress = (fileSubPackage.pos * 100 / fileSubPackage.end).toInt().toString() + ""
                            if (collection.itemType == Collection.TYPE_COLLECTION_FILE) {
                                if (System.currentTimeMillis()-long >500){
                                    mCollectionAdapter!!.notifyItemChanged(i)
                                    long = System.currentTimeMillis()
                                }
                            }
                        }
                        // On completion the row is set to state "1" at 100 percent, redrawn, and
                        // the downloaded file at localPath is opened straight away.
                        1 -> {//下载完成
                            collection.state = "1"
                            collection.progress = "100"
                            mCollectionAdapter!!.notifyItemChanged(i)
                            //打开文件
                            val file = File(fileSubPackage.localPath)
                            FilePathUtils.openFile(this, file)
                        }
                        // On failure the row goes back to state "0" with zero progress so it can
                        // be tried again.
                        2 -> {//下载失败
                            collection.state = "0"
                            collection.progress = "0"
                            mCollectionAdapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }
    /**
     * Backing list shared by reference with CollectionAdapter. Removals and refreshes here must be
     * followed by an adapter notify.
     */
    private var mCollectionList = ArrayList<Collection>()
    private var mCollectionAdapter: CollectionAdapter? = null
    private val mCollectionPresenter: CollectionPresenter
    /**
     * Default mode in which taps open items instead of sending them.
     */
    var TYPE_LOOK = "type_look"
    val TYPE_SEND = "type_send"
    private var mFunType = TYPE_LOOK
    private var mUserId = ""
    private var mUserName = ""
    /**
     * Chat type kept as a string and parsed to Int when a send is built.
     */
    private var mChatType = "0"

    init {
        // The presenter is created when the activity is constructed, before any lifecycle
        // callback, and gets this activity for both constructor arguments.
        mCollectionPresenter = CollectionPresenter(this, this)
    }
}
