/*
 * Shows the collected files that match a search keyword passed in the launching intent, and opens
 * a file when it is tapped. init reads the gateway agent token into the request headers, binds the
 * adapter to the shared list, and then posts one JSON request with the keyword to the file-collect
 * list endpoint. On success the callback refills that same list in place, sets each item's layout
 * type and parsed creation time, sorts newest first and notifies the adapter. An empty result
 * swaps the scroll view for the empty-state layout. Taps go to openFile, which chooses between a
 * video player and a router call by file extension.
 */
package cor.com.modulePersonal.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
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

class CollectionFileSearchActivity : BaseActivity(), View.OnClickListener {

    lateinit var mContext: Context
    lateinit var user: Member
    private val logicEngine = LogicEngine.getInstance()
    /**
     * Request headers; X-Authorization is added only when the engine's gwAgent is non-empty,
     * otherwise the request is sent with no headers.
     */
    private val headerJsonObject = HashMap<String, String>()
    private val mpmHost = ConfigUtil.getMpmHost()
    private lateinit var adapter: FileAdapter
    /**
     * The adapter holds this same instance, so getFiles changes it in place and notifies the
     * adapter; reassigning it would disconnect the adapter.
     */
    private val list = ArrayList<FileBean>()
    private var keyword = ""

    override fun init() {
        // mContext must be set before initRecycleView, which builds the adapter with it.
        mContext = context!!
        user = logicEngine.user
        if (logicEngine != null && logicEngine.engineParameter != null) {
            if (!TextUtils.isEmpty(logicEngine.engineParameter.gwAgent)) {
                headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent
            }
        }
        findViewById<ImageView>(R.id.ivFileBack).setOnClickListener(this)
        initRecycleView()
        // A missing "keyword" extra throws here; it is read after the list is set up and before
        // getFiles sends it.
        keyword = intent.getStringExtra("keyword")!!
        // The title shows the keyword in quotes, so a keyword of report displays as "report".
        findViewById<TextView>(R.id.tvFileSearchTitle).text = "\"$keyword\""
        getFiles()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_collection_file_search_result)
    }

    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.ivFileBack))
            finish()
    }

    private fun initRecycleView() {
        adapter = FileAdapter(mContext, list, -1)
        findViewById<RecyclerView>(R.id.rvFiles).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvFiles).adapter = adapter
        // The same list instance is passed again, so later in-place changes to list are what the
        // adapter shows.
        adapter.setNewData(list)
        adapter.setListener {
            onFileItemClick(it)
        }
    }

    private fun onFileItemClick(position: Int) {
        // The position indexes list directly, which matches what is displayed because the adapter
        // shows this sorted list.
        openFile(list[position])
    }

    private fun openFile(fileBean: FileBean) {
        // As in the main list, video extensions (exact, case-sensitive) play in VideoPlayActivity.
        if (fileBean.ext == "mp4" || fileBean.ext == "swf" || fileBean.ext == "rmvb" || fileBean.ext == "3gp"
            || fileBean.ext == "avi" || fileBean.ext == "rm" || fileBean.ext == "mkv") {
            val intent = Intent(mContext, VideoPlayActivity::class.java)
            intent.putExtra("title", fileBean.filename)
            intent.putExtra("url", fileBean.url)
            intent.putExtra("imgUrl", "")
            intent.putExtra("id", "0")
            mContext.startActivity(intent)
            return
        }
        // Non-video files go through the router to "openCollectionFile". The type is IMAGE only
        // for an exact lower-case png, jpg or jpeg, so "JPG" or "pdf" are sent as OFFICE.
        val uri = CorUri(
            "CorComponentICalnelor",
            CorUri.Patten.ENUM.method,
            "openCollectionFile",
            CorUri.Param("name", fileBean.filename),
            CorUri.Param("url", fileBean.url),
            CorUri.Param("type", if (fileBean.ext == "png" || fileBean.ext == "jpg" || fileBean.ext == "jpeg") "IMAGE" else "OFFICE"),
            CorUri.Param("fileType", fileBean.ext)
        )
        // A non-zero router result code is shown as a toast with its message; a zero code shows
        // nothing.
        CorRouter.getCorRouter().getmClient().invoke(this, uri, RouterCallback { result ->
            if (result.code != 0) showToast(result.msg)
        })
    }

    private fun getFiles() {
        // The request is built from "0", "30" and the keyword; only this one request is made, and
        // no further pages are fetched.
        val pageKeyBean = PageKeyBean("0", "30", keyword)
        val url = PubURL.postPubURLByJson(
            mpmHost + "/api/v1/filecollect/list",
            headerJsonObject,
            Gson().toJson(pageKeyBean)
        )
        logicEngine.workspaceController.requestForCorComponent(
            url,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    Log.e("getFiles-success", "result: " + result)
                    val fileResult = Gson().fromJson<FileResult>(result, FileResult::class.java)
                    // A false status leaves the list and both views unchanged and shows the user
                    // nothing.
                    if (fileResult.status) {
                        list.clear()
                        val listTemp = fileResult.list
                        if (listTemp != null && !listTemp.isEmpty()) {
                            val len = listTemp.size
                            for (i in 0 until len) {
                                listTemp[i].layoutItem = CollectionType.ItemNormal
                                // createtime is turned into a number through DateUtil so that the
                                // sort below compares numeric times instead of strings.
                                listTemp[i].time = DateUtil.str2Long(listTemp[i].createtime)
                            }
                            list.addAll(
                                listTemp.sortedByDescending { it.time }
                            )
                            adapter.notifyDataSetChanged()
                        } else {
                            // A null or empty list hides nsFiles and shows lyNoFile instead of an
                            // empty list.
                            noData()
                        }
                    }
                }

                // A failure is only logged; the screen keeps its empty list and does not show the
                // empty-state view.
                override fun onFail(error: ErrorResult) {
                    Log.e("getFiles-onFail", error.toString())
                    Log.e("getFiles-onFail-msg", error.message)
                }
            })
    }

    private fun noData() {
        findViewById<NestedScrollView>(R.id.nsFiles).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lyNoFile).visibility = View.VISIBLE
    }

    /**
     * Back returns RESULT_OK with an empty intent whatever happened on this screen, while the back
     * icon in onClick finishes without setting a result.
     */
    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        setResult(RESULT_OK, Intent())
        finish()
    }
}
