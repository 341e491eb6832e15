/*
 * Shows the user's collected files in a list fetched from the collection endpoint on the
 * configured host. A tapped file opens in a video player or through a router call. init must run
 * first: it captures the context and user, adds the auth header when available, wires the buttons,
 * builds the RecyclerView over the shared list, then issues the request. The request callback
 * clears and refills that list newest first and notifies the adapter, or swaps in the empty-state
 * layout when the list is empty. A scroll listener shows or hides the back-to-top button.
 */
package cor.com.modulePersonal.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.VideoPlayActivity

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.controller.PubURL
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.DateUtil
import cor.com.module.util.StatusBarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.adapter.FileAdapter
import cor.com.modulePersonal.entity.CollectionType
import cor.com.modulePersonal.entity.FileBean
import cor.com.modulePersonal.entity.FileResult
import cor.com.modulePersonal.entity.PageKeyBean
import cor.com.modulePersonal.util.setListener

import kotlinx.android.synthetic.main.activity_collection_file.*

class CollectionFileActivity : BaseActivity(), View.OnClickListener{
    lateinit var mContext: Context
    private val logicEngine = LogicEngine.getInstance()
    lateinit var user: Member
    // Headers sent with the list request; an entry is added in init only when the engine parameter
    // exists and its gwAgent is non-empty.
    private val headerJsonObject = HashMap<String, String>()
    private val mpmHost = ConfigUtil.getMpmHost()
    override fun init() {
        // Throws if no context is available; mContext must be set before initRecycleView, which
        // hands it to the adapter and layout manager.
        mContext = context ?: throw NullPointerException()
        user = logicEngine.user
        if (logicEngine.engineParameter != null && !TextUtils.isEmpty(
                logicEngine.engineParameter.gwAgent
            )
        ) {
            headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent
        }
        ivFileSearch.setOnClickListener(this)
        ivFileTop.setOnClickListener(this)
        ivFileBack.setOnClickListener(this)
        initRecycleView()
        getFiles()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_collection_file)
    }
    override fun onClick(v: View?) {
        when (v) {
            ivFileBack -> {
                finish()
            }
            ivFileSearch -> {
                // Search opens through the router by component and target name; the callback
                // ignores the result.
                val corUri = CorUri(
                    "CalnelorComponentHomeMSY",
                    CorUri.Patten.ENUM.activity,
                    "startFileSearchActivity"
                )
                CorRouter.getCorRouter().getmClient().invoke(this, corUri, object : RouterCallback {
                    override fun callback(result: RouterCallback.Result) {

                    }
                })
            }
            ivFileTop -> {
                rvFiles.smoothScrollToPosition(0)
            }
        }
    }
    private lateinit var adapter: FileAdapter
    // The adapter is given this same list instance, so getFiles changes it in place and then only
    // needs to notify the adapter.
    private val list: MutableList<FileBean> = mutableListOf()
    private fun initRecycleView() {
        adapter = FileAdapter( mContext, list, -1)
        val layoutManager = LinearLayoutManager(mContext)
        rvFiles.layoutManager = layoutManager
        rvFiles.adapter = adapter
        rvFiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button appears once the row at index 8 (the ninth) or any later row is
                // visible, and hides again when scrolling back above it.
                if (layoutManager.findLastVisibleItemPosition() >= 8) {
                    ivFileTop.visibility = View.VISIBLE
                } else {
                    ivFileTop.visibility = View.GONE
                }
            }
        })
        adapter.setNewData(list)

        // The listener receives an adapter position, which is used as an index into list.
        adapter.setListener {
            onFileItemClick(it)
        }
    }
    private fun onFileItemClick(position: Int) {
        openFile(list[position])
    }
    private fun openFile(file: FileBean) {
        // Extensions are compared exactly, so "mp4" opens the video player while "MP4" falls
        // through to the router branch.
        if (file.ext == "mp4" || file.ext == "swf" || file.ext == "rmvb" || file.ext == "3gp" || file.ext == "avi" || file.ext == "rm" || file.ext == "mkv") {
            val intent = Intent(mContext, VideoPlayActivity::class.java)
            intent.putExtra("title", file.filename)
            intent.putExtra("url", file.url)
            intent.putExtra("imgUrl", "")
            intent.putExtra("id", "0")
            mContext.startActivity(intent)
        } else {
            val corUri = CorUri(
                "CorComponentICalnelor",
                CorUri.Patten.ENUM.method,
                "openCollectionFile",
                CorUri.Param("name", file.filename),
                CorUri.Param("url", file.url),
                CorUri.Param(
                    "type",
                    if (file.ext == "png" || file.ext == "jpg" || file.ext == "jpeg") {
                        "IMAGE"
                    } else {
                        "OFFICE"
                    }
                ),
                CorUri.Param("fileType", file.ext)
            )
            CorRouter.getCorRouter().getmClient().invoke(this, corUri, object : RouterCallback {
                override fun callback(result: RouterCallback.Result) {
                    // A non-zero result code shows the router's message as a toast; code 0 does
                    // nothing.
                    if (result.code != 0) {
                        showToast(result.msg)
                    }
                }
            })
        }
    }
    private fun getFiles() {
        // The body is serialized to JSON with Gson and posted together with headerJsonObject.
        val requestBody = PageKeyBean("0", "30", "")
        val fileEntity = PubURL.postPubURLByJson(
            mpmHost + "/api/v1/filecollect/list",
            headerJsonObject,
            Gson().toJson(requestBody)
        )
        logicEngine.workspaceController.requestForCorComponent(fileEntity, object : XCallback<String, ErrorResult>() {
            override fun onSuccess(result: String?) {
                Log.e("getFiles-success", "result: $result")
                val fileResult = Gson().fromJson(result, FileResult::class.java)
                // When status is false nothing changes, so the list keeps its previous content.
                if (fileResult.status) {
                    list.clear()
                    if (!fileResult.list.isNullOrEmpty()) {
                        for (i in 0 until fileResult.list.size) {
                            fileResult.list[i].layoutItem = CollectionType.ItemNormal
                            // Each createtime string is parsed into time so that the sort below
                            // can order by it; an item with a larger parsed time comes first.
                            fileResult.list[i].time = DateUtil.str2Long(fileResult.list[i].createtime)
                        }
                        list.addAll(fileResult.list.sortedByDescending {
                            it.time
                        })
                        adapter.notifyDataSetChanged()
                    } else {
                        // Reached when status is true but the list is null or empty.
                        noData()
                    }
                }
            }
            // Failures are only logged; the screen keeps whatever it showed before.
            override fun onFail(error: ErrorResult) {
                Log.e("getFiles-onFail", "$error")
                Log.e("getFiles-onFail-msg", error.message)
            }
        })
    }

    // Hides search, back-to-top and the list, leaving only the empty-state layout visible.
    private fun noData() {
        ivFileSearch.visibility = View.GONE
        ivFileTop.visibility = View.GONE
        rvFiles.visibility = View.GONE
        lyNoFile.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        goBack()
    }

    // Sets RESULT_OK with an empty Intent before finishing; ivFileBack calls finish() directly and
    // does not go through here.
    private fun goBack() {
        setResult(RESULT_OK, Intent())
        finish()
    }
}
