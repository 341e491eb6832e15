/*
 * Shows the user's collected products and files as two short lists under a pair of tabs, each
 * loaded from a collection service on the host from ConfigUtil. onViewCreated wires the tabs, the
 * empty-state panels and both RecyclerViews and builds the authorization header, and each onResume
 * reloads both lists. Each loader posts JSON through LogicEngine's workspace controller, then
 * refills the shared productList or fileList with at most five ItemNormal rows plus an optional
 * ItemMore row, and notifies the adapter. Tapping a row opens a detail page, plays or opens a
 * file, or starts the full-list activity whose OK result triggers a reload; deletes are confirmed
 * in a bottom dialog and then reload the list.
 */
package cor.com.modulePersonal.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.VideoPlayActivity

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.xsimple.BottomNormalDialog
import com.selvono.xsimple.swipe.SwipeMenuRecyclerView
import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.controller.PubURL
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine

import cor.com.module.ui.fragment.BaseFragment
import cor.com.module.util.DateUtil
import cor.com.module.util.SnackbarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.activity.CollectionFileActivity
import cor.com.modulePersonal.activity.CollectionProductActivity
import cor.com.modulePersonal.adapter.FileAdapter
import cor.com.modulePersonal.adapter.ProductAdapter
import cor.com.modulePersonal.entity.CollectionType
import cor.com.modulePersonal.entity.FileBean
import cor.com.modulePersonal.entity.FileDeleteAddBean
import cor.com.modulePersonal.entity.FileResult
import cor.com.modulePersonal.entity.PageBean
import cor.com.modulePersonal.entity.PageKeyBean
import cor.com.modulePersonal.entity.ProductBean
import cor.com.modulePersonal.entity.ProductDeleteBean
import cor.com.modulePersonal.entity.ProductResult
import cor.com.modulePersonal.util.setChildListener
import cor.com.modulePersonal.util.setListener

/**
 * 我的收藏列表页
 *
 */
class CollectionsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    private val logicEngine: LogicEngine = LogicEngine.getInstance()
    /**
     * Header map shared by every request this fragment builds. It is filled in onViewCreated,
     * which runs before onResume, so the list requests already carry X-Authorization when the
     * engine has one.
     */
    private val headerJsonObject: MutableMap<String, String> = mutableMapOf()
    /**
     * Read once when the fragment is constructed; every endpoint URL below is this prefix plus a
     * fixed path.
     */
    private val mpmHost = ConfigUtil.getMpmHost()
    lateinit var user: Member
    private lateinit var productAdapter: ProductAdapter
    private lateinit var fileAdapter: FileAdapter
    /**
     * Backing lists handed to the adapters. The loaders clear and refill these same instances and
     * then notify, so the adapters never need a new list.
     */
    private val productList = mutableListOf<ProductBean>()
    private val fileList = mutableListOf<FileBean>()

    /**
     * In-flight guards: while a flag is true, a further call to its loader returns at once, so
     * onResume, tab taps, empty-panel taps and activity results don't stack duplicate requests.
     * Both callbacks reset the flag.
     */
    private var loadingProducts = false
    private var loadingFiles = false

    override fun setLayoutId(): Int {
        return R.layout.fragment_collections
    }

    override fun initView(view: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` throws if the fragment is not attached when its view is created.
        mContext = context!!
        user = logicEngine.user
        requireView().findViewById<TextView>(R.id.tabCollctionProduct).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tabCollctionFile).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.lyNoProduct).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lyNoFile).setOnClickListener(this)

        initRecycleView()

        // X-Authorization is added only when the engine parameter holds a non-empty gwAgent;
        // otherwise every request goes out without it.
        if (logicEngine != null && logicEngine.engineParameter != null && !TextUtils.isEmpty(
                logicEngine.engineParameter.gwAgent
            )
        ) {
            headerJsonObject.put("X-Authorization", logicEngine.engineParameter.gwAgent)
        }
    }

    /**
     * Both lists reload on every resume, whichever tab is visible, so coming back from a detail
     * page, the player or a full-list activity shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        getProducts()
        getFiles()
    }

    /**
     * Matches the clicked view by identity against views looked up again; findViewById returns the
     * same instances from the inflated layout, so these compare equal. Tapping an empty-state
     * panel retries that list's load.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<TextView>(R.id.tabCollctionProduct)) {
            switchTab(1)
        } else if (v == requireView().findViewById<TextView>(R.id.tabCollctionFile)) {
            switchTab(2)
        }else if(v == requireView().findViewById<LinearLayout>(R.id.lyNoProduct)){
            getProducts()
        }else if(v == requireView().findViewById<LinearLayout>(R.id.lyNoFile)){
            getFiles()
        }
    }

    /**
     * 切换标签,1:product,2:file
     */
    private fun switchTab(type: Int) {
        // Value 1 selects products; any other value takes the file branch. Each branch gives
        // exactly one tab the blue style and the other the faded blue_38 style, shows only its own
        // container, and reloads its list.
        if (type == 1) {
            //收藏product
            requireView().findViewById<TextView>(R.id.tabCollctionProduct).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_blue
                )
            )
            requireView().findViewById<TextView>(R.id.tabCollctionProduct)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue)
            //收藏文件
            requireView().findViewById<TextView>(R.id.tabCollctionFile).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_blue_38
                )
            )
            requireView().findViewById<TextView>(R.id.tabCollctionFile)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue_38)
            requireView().findViewById<LinearLayout>(R.id.lyProducts).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lyFiles).visibility = View.GONE
            getProducts()
        } else {
            //收藏product
            requireView().findViewById<TextView>(R.id.tabCollctionProduct).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_blue_38
                )
            )
            requireView().findViewById<TextView>(R.id.tabCollctionProduct)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue_38)
            //收藏文件
            requireView().findViewById<TextView>(R.id.tabCollctionFile).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_blue
                )
            )
            requireView().findViewById<TextView>(R.id.tabCollctionFile)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue)
            requireView().findViewById<LinearLayout>(R.id.lyProducts).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lyFiles).visibility =
                View.VISIBLE

            getFiles()
        }
    }

    /**
     * 初始化列表
     *
     */
    private fun initRecycleView() {
        //product列表
        productAdapter = ProductAdapter(productList)
        requireView().findViewById<RecyclerView>(R.id.rvProducts).layoutManager =
            LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvProducts).adapter = productAdapter
        productAdapter.setNewData(productList)
        // Child clicks pass the clicked child's id so the delete icon can be told apart. Whole-row
        // clicks pass 0, which matches no view id, so they always take the open-or-more path.
        productAdapter.setChildListener { view, position ->
            onProductItemClick(view.id, position)
        }
        productAdapter.setListener { position ->
            onProductItemClick(0, position)
        }

        //文件列表
        fileAdapter = FileAdapter(mContext, fileList, 0)
        requireView().findViewById<SwipeMenuRecyclerView>(R.id.rvFiles).layoutManager =
            LinearLayoutManager(mContext)
        requireView().findViewById<SwipeMenuRecyclerView>(R.id.rvFiles).adapter = fileAdapter
        fileAdapter.setListener { position ->
            onFileItemClick(position)
        }
        // A swipe-menu action on a file row asks for confirmation in a bottom dialog. Only the
        // confirm view calls deleteFile, with the swiped position; the cancel view and the
        // direction do nothing here.
        fileAdapter.setOnSwipeMenuViewListener { view, itemPostion, direction ->
            val shareContentView: View = LayoutInflater.from(
                context
            )
                .inflate(
                    R.layout.layout_bottom_normal,
                    null
                )
            val tvConfirm: TextView =
                shareContentView.findViewById(R.id.tvConfirm)
            BottomNormalDialog.builder(context)
                .setTitle(getString(R.string.center_product_delete))
                .setCancelView(shareContentView.findViewById(R.id.tvCancel))
                .setPositiveView(tvConfirm)
                .setPositiveListener { v -> deleteFile(itemPostion) }
                .setContentView(shareContentView)
                .show()
        }
    }

    /**
     * product列表的条目点击事件
     */
    private fun onProductItemClick(viewid: Int, position: Int) {
        // The delete icon's position is captured in the confirm listener, so it indexes
        // productList as it stands when confirm is pressed.
        if (viewid == R.id.ivProductDelete) {
            val shareContentView: View = LayoutInflater.from(
                context
            )
                .inflate(
                    R.layout.layout_bottom_normal,
                    null
                )
            val tvConfirm: TextView =
                shareContentView.findViewById(R.id.tvConfirm)
            BottomNormalDialog.builder(context)
                .setTitle(getString(R.string.center_product_delete))
                .setCancelView(shareContentView.findViewById(R.id.tvCancel))
                .setPositiveView(tvConfirm)
                .setPositiveListener { v -> deleteProduct(position) }
                .setContentView(shareContentView)
                .show()
        } else {
            // ItemNormal is a real product and opens its detail page. Any other value is the
            // "more" row, which opens the full list with request code 1 so onActivityResult can
            // reload.
            if (productList[position].layoutItem == CollectionType.ItemNormal) {
                // Example: productId 42 gives "/detail/42?returnType=1", which goFuncUrl wraps
                // into the web route.
                goFuncUrl("/detail/" + productList[position].productId + "?returnType=1")
            } else {
                //Jump到收藏列表页
                startActivityForResult(
                    Intent(
                        mContext,
                        CollectionProductActivity::class.java
                    ), 1
                )
            }
        }
    }

    /**
     * 文件列表的条目点击事件
     */
    private fun onFileItemClick(position: Int) {
        // Position indexes fileList, which ends with the ItemMore row when the response had more
        // than five files.
        val bean = fileList[position]
        // ItemNormal is a real file. The "more" row opens the full file list with request code
        // 2.
        if (bean.layoutItem == CollectionType.ItemNormal) {
            openFile(bean)
        } else {
            //Jump到所有收藏的相关文件列表
            startActivityForResult(
                Intent(
                    mContext,
                    CollectionFileActivity::class.java
                ), 2
            )
        }
    }

    /**
     * 打开文件
     */
    private fun openFile(fileBean: FileBean) {
        // Matching is exact and case-sensitive, so "mp4" plays in VideoPlayActivity while "MP4"
        // goes to the router branch.
        if (fileBean.ext == "mp4"||fileBean.ext == "swf"|| fileBean.ext == "rmvb"|| fileBean.ext == "3gp"
            || fileBean.ext == "avi"|| fileBean.ext == "rm"|| fileBean.ext == "mkv") {
            val intent = Intent(mContext, VideoPlayActivity::class.java)
            intent.putExtra("title", fileBean.filename)
            intent.putExtra("url", fileBean.url)
            // The player gets the file name and URL, with an empty image URL and the id "0".
            intent.putExtra("imgUrl", "")
            intent.putExtra("id", "0")
            mContext.startActivity(intent)
        } else {
            // Other files are handed to the router. png, jpg and jpeg are sent as IMAGE and
            // anything else as OFFICE, and the raw extension goes along as fileType. Example:
            // "docx" gives type OFFICE and fileType "docx".
            val uri = CorUri(
                "CorComponentICalnelor",
                CorUri.Patten.ENUM.method,
                "openCollectionFile", CorUri.Param("name", fileBean.filename),
                CorUri.Param("url", fileBean.url),
                CorUri.Param(
                    "type",
                    if (fileBean.ext == "png" || fileBean.ext == "jpg" || fileBean.ext == "jpeg")
                        "IMAGE" else "OFFICE"
                ),
                CorUri.Param("fileType", fileBean.ext)
            )
            // A non-zero result code shows result.msg in a toast; code 0 is silent.
            CorRouter.getCorRouter().getmClient().invoke(activity, uri, RouterCallback { result ->
                if (result.code != 0) {
                    showToast(result.msg)
                }
            })
        }
    }

    /**
     * 删除product收藏
     *
     */
    private fun deleteProduct(position: Int) {
        // The request body holds a one-element list with the id of the row at position.
        val param = ProductDeleteBean(mutableListOf(productList[position].id))
        val jsonParam = Gson().toJson(param)
        val url: String = mpmHost + "/api/v1/collect/delete"
        val pubUrl = PubURL.postPubURLByJson(url, headerJsonObject, jsonParam)
        logicEngine.workspaceController.requestForCorComponent(
            pubUrl,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    // A reply that arrives after the view is destroyed is dropped here, since
                    // requireView would throw.
                    if (view == null) return
                    // Reloads the list, so the deleted row disappears, and shows a success
                    // snackbar anchored at viewHook.
                    getProducts()
                    SnackbarUtils.showTSnackbarContainStatusbar(
                        mContext,
                        requireView().findViewById<View>(R.id.viewHook),
                        getString(R.string.center_delete_success),
                        null
                    )
                }

                // Failures are only logged: the list stays as it was and the user sees no message.
                override fun onFail(error: ErrorResult) {
                    Log.e("deleteProduct-onFail", error.toString())
                    Log.e("deleteProduct-msg", error.message)
                }
            })
    }

    /**
     * 删除文件收藏
     *
     */
    fun deleteFile(position: Int) {
        // The topicid is sent as a string to the saveordelete endpoint, which is given the row's
        // topic to delete.
        val param = FileDeleteAddBean(fileList[position].topicid.toString())
        val jsonParam = Gson().toJson(param)
        val url: String = mpmHost + "/api/v1/filecollectys/saveordelete"
        val pubUrl = PubURL.postPubURLByJson(url, headerJsonObject, jsonParam)
        logicEngine.workspaceController.requestForCorComponent(
            pubUrl,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    if (view == null) return
                    getFiles()
                    SnackbarUtils.showTSnackbarContainStatusbar(
                        mContext,
                        requireView().findViewById<View>(R.id.viewHook),
                        getString(R.string.center_delete_success),
                        null
                    )
                }

                override fun onFail(error: ErrorResult) {
                    Log.e("deleteFile-onFail", error.toString())
                    Log.e("deleteFile-msg", error.message)
                }
            })
    }

    /**
     * 收藏的product
     *
     */
    private fun getProducts() {
        if (loadingProducts) {
            return
        }
        loadingProducts = true
        // The same fixed paging values go out on every call, so each reload replaces the list
        // instead of moving to a later page.
        val param = PageBean("0", "10")
        val jsonParam = Gson().toJson(param)
        val url: String = mpmHost + "/api/v1/collect/list"
        val pubUrl = PubURL.postPubURLByJson(url, headerJsonObject, jsonParam)
        logicEngine.workspaceController.requestForCorComponent(
            pubUrl,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    // The flag is cleared before the isRemoving check, so a later load isn't
                    // blocked even when this result is discarded.
                    loadingProducts = false
                    if (isRemoving) return
                    val productResult = Gson().fromJson(result, ProductResult::class.java)
                    // A null parse or a false status leaves the current rows and their visibility
                    // untouched.
                    if (productResult != null && productResult.status) {
                        // The list is cleared before the empty check. In the empty case the
                        // adapter is not notified; the RecyclerView is hidden and the empty panel,
                        // which retries on tap, is shown instead.
                        productList.clear()
                        if (productResult.list == null || productResult.list.isEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rvProducts)
                                ?.visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.lyNoProduct)
                                ?.visibility =
                                View.VISIBLE
                            return
                        }
                        // At most five products are shown, all marked ItemNormal. When more come
                        // back, a ProductBean(ItemMore) row is appended as the entry to the full
                        // list.
                        // With a page size of 10, 8 results give 6 rows.
                        if (productResult.list.size > 5) {
                            //显示5条超过5，显示更多入口
                            productList.addAll(productResult.list.subList(0, 5))
                            //设置条目类型
                            for (i in 0 until productList.size) {
                                productList[i].layoutItem = CollectionType.ItemNormal
                            }
                            // The ItemMore row has no product data. onProductItemClick sends any
                            // row that isn't ItemNormal to CollectionProductActivity.
                            val item = ProductBean(CollectionType.ItemMore)
                            productList.add(item)
                        } else {
                            productList.addAll(productResult.list)
                            for (i in 0 until productList.size) {
                                productList[i].layoutItem = CollectionType.ItemNormal
                            }
                        }
                        requireView().findViewById<LinearLayout>(R.id.lyNoProduct)?.visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvProducts)?.visibility =
                            View.VISIBLE
                        // One full refresh after the list has been rebuilt.
                        productAdapter.notifyDataSetChanged()
                    }
                }

                // Failures only log; the previous rows stay on screen.
                override fun onFail(error: ErrorResult) {
                    loadingProducts = false
                    Log.e("getProducts-onFail", error.toString())
                    Log.e("getProducts-onFail-msg", error.message)
                }
            })
    }


    /**
     * Jump功能界面
     *
     * @param url 功能界面路径
     */
    private fun goFuncUrl(url: String) {
        // Opens the "product-list" app through the work component, with the page path as the hash
        // route. Example: "/detail/42?returnType=1" becomes "/index.html#/detail/42?returnType=1".
        val uri = CorUri(
            "CorComponentWork",
            CorUri.Patten.ENUM.method,
            "startAppOverload",
            CorUri.Param("key", "product-list"),
            CorUri.Param("name", ""),
            CorUri.Param("url", ""),
            CorUri.Param(
                "javaScript",
                "/index.html#$url"
            ),
            CorUri.Param("params", "")
        )
        val client = CorRouter.getCorRouter().getmClient()
        // A non-zero response code shows "error" plus the code, for example "error3"; code 0 shows
        // nothing.
        client.invoke(mContext, uri, RouterCallback { corResponse ->
            if (corResponse.code != 0) {
                Toast.makeText(mContext, "error" + corResponse.code, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 获取收藏的文件
     */
    private fun getFiles() {
        // Any open swipe menu is closed before the in-flight guard, so a row left swiped, such as
        // after a delete, shuts even when the reload itself is skipped.
        requireView().findViewById<SwipeMenuRecyclerView>(R.id.rvFiles).smoothCloseMenu()
        if (loadingFiles) {
            return
        }
        loadingFiles = true
        // The same fixed paging values on every call, plus an empty third field.
        val param = PageKeyBean("0", "10", "")
        val jsonParam = Gson().toJson(param)
        val url: String = mpmHost + "/api/v1/filecollect/list"

        val pubUrl = PubURL.postPubURLByJson(url, headerJsonObject, jsonParam)
        logicEngine.workspaceController.requestForCorComponent(
            pubUrl,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    loadingFiles = false
                    if (isRemoving) return
                    // Logs the raw response body at error level on every success.
                    Log.e("getFiles-success", "result: $result")
                    val fileResult = Gson().fromJson(result, FileResult::class.java)
                    if (fileResult != null && fileResult.status) {
                        // The list is cleared before the empty check. As with products, an empty
                        // response hides the list and shows the retry panel without notifying the
                        // adapter.
                        fileList.clear()
                        if (fileResult.list == null || fileResult.list.isEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.lyNoFile)?.visibility =
                                View.VISIBLE
                            requireView().findViewById<SwipeMenuRecyclerView>(R.id.rvFiles)?.visibility =
                                View.GONE
                            return
                        }
                        //设置条目类型和时间
                        for (file in fileResult.list) {
                            // Every file in the response is marked ItemNormal. createtime is
                            // parsed into time, which the sort below uses.
                            file.layoutItem = CollectionType.ItemNormal
                            file.time = DateUtil.str2Long(file.createtime)
                        }
                            // Files are sorted newest first by the parsed time and then cut to
                            // five. A sixth FileBean(ItemMore) row is added as the "more" entry
                            // when the response had more than five.
                            val list = fileResult.list.sortedByDescending { it.time }
                            // Example: times 100, 300 and 200 sort to 300, 200, 100, and three
                            // rows fit without a more row. Seven files give the five newest plus
                            // the ItemMore row, six rows in all.
                            if (list.size > 5) {
                                //显示5条超过5，显示更多入口
                                fileList.addAll(list.subList(0, 5))

                                val item = FileBean(CollectionType.ItemMore)
                                fileList.add(item)
                            } else {
                                fileList.addAll(list)
                            }

                            requireView().findViewById<LinearLayout>(R.id.lyNoFile)?.visibility =
                                View.GONE
                            requireView().findViewById<SwipeMenuRecyclerView>(R.id.rvFiles)?.visibility =
                                View.VISIBLE
                            fileAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(error: ErrorResult) {
                    loadingFiles = false
                    Log.e("getFiles-onFail", error.toString())
                    Log.e("getFiles-onFail-msg", error.message)
                }
            })
        // Runs as soon as the request call returns and notifies the adapter about fileList as it
        // stands then. The success callback notifies again after the refill.
        fileAdapter.notifyDataSetChanged()
    }

    /**
     * Request codes 1 and 2 come from the full-list activities started in onProductItemClick and
     * onFileItemClick, and only RESULT_OK reloads. onResume also reloads both lists on return, and
     * whichever call arrives while a load is still in flight returns early because of the loading
     * flags.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                getProducts()
            } else if (requestCode == 2) {
                getFiles()
            }
        }
    }
}
