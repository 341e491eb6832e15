/*
 * Lists the user's collected products from the collect/list endpoint and lets them open one,
 * delete one, or switch to batch mode to select and delete several. productList is the single data
 * source: the adapter gets the same list, which is changed in place and then redrawn through
 * notify calls, while each item's select and batch flags drive the row look. selectMode and
 * allSelect hold the toolbar state and are kept in step with the delete button's image, background
 * and enabled flag. Each successful delete and each CollectionEvent from EventBus reloads the list
 * through getProducts, which clears the selection. getProducts touches productAdapter and the
 * views, so initRecycleView must have run before a response arrives.
 */
package cor.com.modulePersonal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.xsimple.BottomLoading
import com.selvono.xsimple.BottomNormalDialog
import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.controller.PubURL
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine
import com.solsavan.event.CollectionEvent

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.StatusBarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.adapter.ProductAdapter
import cor.com.modulePersonal.entity.CollectionType
import cor.com.modulePersonal.entity.PageBean
import cor.com.modulePersonal.entity.ProductBean
import cor.com.modulePersonal.entity.ProductDeleteBean
import cor.com.modulePersonal.entity.ProductResult
import cor.com.modulePersonal.util.setChildListener
import cor.com.modulePersonal.util.setListener

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionProductActivity : BaseActivity(), View.OnClickListener {

    lateinit var mContext: Context
    lateinit var user: Member
    /**
     * Passed by reference to ProductAdapter, so it is cleared and refilled in place, never
     * replaced, or the adapter would keep showing the old list.
     */
    private val productList = mutableListOf<ProductBean>()
    /**
     * True while batch mode is on; getProducts reads it, so batch mode survives a reload.
     */
    private var selectMode = false
    /**
     * Mirrors whether every item is selected; allSelect() decides from it whether to select all
     * items or clear them.
     */
    private var allSelect = false
    private lateinit var productAdapter: ProductAdapter

    //获取登录对象
    private val logicEngine = LogicEngine.getInstance()
    /**
     * Sent with every request; it holds X-Authorization only when gwAgent is non-empty, otherwise
     * requests go out with no headers.
     */
    private val headerJsonObject = HashMap<String, String>()

    /**
     * The host prefix is read once, when the activity is constructed.
     */
    private val mpmHost = ConfigUtil.getMpmHost()

    /**
     * The header is filled before getProducts so the first list request carries the authorization
     * value.
     */
    override fun init() {
        user = logicEngine.user
        if (logicEngine != null && logicEngine.engineParameter != null && !TextUtils.isEmpty(logicEngine.engineParameter.gwAgent)) {
            headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent
        }
        getProducts()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_collection_products)
        // The !! throws if getContext() returns null.
        mContext = getContext()!!
        initRecycleView()
        findViewById<ImageView>(R.id.ivProductBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivProductTop).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivProductBatch).setOnClickListener(this)
        findViewById<TextView>(R.id.tvProductComplete).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lyProductAll).setOnClickListener(this)
        findViewById<TextView>(R.id.tvProductDelete).setOnClickListener(this)
    }

    /**
     * Matches the clicked view by comparing it with each view looked up by id; a view that matches
     * none does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(R.id.ivProductBack) -> {
                goBack()
            }

            findViewById<ImageView>(R.id.ivProductTop) -> {
                findViewById<RecyclerView>(R.id.rvProducts).smoothScrollToPosition(0)
            }

            findViewById<ImageView>(R.id.ivProductBatch) -> {
                switchMode(true)
            }

            findViewById<TextView>(R.id.tvProductComplete) -> {
                switchMode(false)
            }

            findViewById<LinearLayout>(R.id.lyProductAll) -> {
                allSelect()
            }

            findViewById<TextView>(R.id.tvProductDelete) -> {
                showBatchDeleteDialog()
            }
        }
    }

    private fun initRecycleView() {
        productAdapter = ProductAdapter(productList)
        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvProducts).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvProducts).adapter = productAdapter
        findViewById<RecyclerView>(R.id.rvProducts).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The top button appears once the last visible position reaches 6: with rows 0 to
                // 5 visible it stays hidden, and when row 6 comes into view it shows.
                if (layoutManager.findLastVisibleItemPosition() >= 6) {
                    findViewById<ImageView>(R.id.ivProductTop).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivProductTop).visibility = View.GONE
                }
            }
        })
        productAdapter.setNewData(productList)

        // Child clicks pass the clicked view's id, so only ivProductDelete leads to the delete
        // dialog.
        productAdapter.setChildListener { view, i ->
            onProductItemClick(view.id, i)
        }

        // Whole-row clicks pass 0, which never equals ivProductDelete, so they fall through to the
        // select or open branch.
        productAdapter.setListener { i ->
            onProductItemClick(0, i)
        }
    }

    /**
     * i is a view id, or 0 for a row click; position indexes productList.
     */
    private fun onProductItemClick(i: Int, position: Int) {
        if (i == R.id.ivProductDelete) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_normal, null)
            val confirmBtn = view.findViewById<TextView>(R.id.tvConfirm)
            BottomNormalDialog
                    .builder(context)
                    .setTitle(getString(R.string.center_product_delete))
                    .setCancelView(view.findViewById(R.id.tvCancel))
                    .setPositiveView(confirmBtn)
                    .setPositiveListener {
                        deleteSingleProduct(position)
                    }
                    .setContentView(view)
                    .show()
        } else {
            // In batch mode a tap toggles that item, and the counts decide the footer. For
            // example, with 5 items and 4 selected, selecting the fifth makes selected == all, so
            // allSelect turns true; clearing any one then lands in the partial branch, which keeps
            // delete enabled.
            if (selectMode) {
                productList[position].select = !productList[position].select
                productAdapter.notifyItemChanged(position)
                val all = productList.size
                val selected = productList.count { it.select }
                // With nothing selected, the delete button is disabled and given the black
                // background, so a batch delete cannot send an empty id list from here.
                if (selected == 0) {
                    allSelect = false
                    findViewById<ImageView>(R.id.ivProductAll).setImageResource(R.drawable.ic_unselect_batch)
                    findViewById<TextView>(R.id.tvProductDelete).setBackgroundResource(R.drawable.shape_radius_16_black_14)
                    findViewById<TextView>(R.id.tvProductDelete).isEnabled = false
                } else if (selected == all) {
                    allSelect = true
                    findViewById<ImageView>(R.id.ivProductAll).setImageResource(R.drawable.ic_selected_batch)
                    findViewById<TextView>(R.id.tvProductDelete).setBackgroundResource(R.drawable.shape_radius_16_warn)
                    findViewById<TextView>(R.id.tvProductDelete).isEnabled = true
                } else {
                    allSelect = false
                    findViewById<ImageView>(R.id.ivProductAll).setImageResource(R.drawable.ic_unselect_batch)
                    findViewById<TextView>(R.id.tvProductDelete).setBackgroundResource(R.drawable.shape_radius_16_warn)
                    findViewById<TextView>(R.id.tvProductDelete).isEnabled = true
                }
            } else {
                // Outside batch mode the row opens the product detail route built from productId,
                // not from the collection id used for deletes.
                val extendUrl = "/detail/${productList[position].productId}?returnType=1"
                goFuncUrl(extendUrl)
            }
        }
    }

    /**
     * Any CollectionEvent reloads the whole list on the main thread, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun h5Handle(event: CollectionEvent) {
        getProducts()
    }

    /**
     * Asks for confirmation, then deletes every item whose select flag is set.
     */
    private fun showBatchDeleteDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_normal, null)
        val confirmBtn = view.findViewById<TextView>(R.id.tvConfirm)
        BottomNormalDialog
                .builder(context)
                .setTitle(getString(R.string.center_product_delete))
                .setCancelView(view.findViewById(R.id.tvCancel))
                .setPositiveView(confirmBtn)
                .setPositiveListener {
                    deleteBatchProduct()
                }
                .setContentView(view)
                .show()
    }

    /**
     * Sends a one-element list holding the item's id; the list is only refreshed when the server
     * reports success, and failures are just logged.
     */
    private fun deleteSingleProduct(position: Int) {
        val body = mutableListOf<Int>()
        body.add(productList[position].id)
        val method = PubURL.postPubURLByJson("$mpmHost/api/v1/collect/delete", headerJsonObject, Gson().toJson(ProductDeleteBean(body)))
        logicEngine.workspaceController.requestForCorComponent(method, object : XCallback<String, ErrorResult>() {
            override fun onSuccess(result: String?) {
                getProducts()
            }

            override fun onFail(error: ErrorResult) {
                Log.e("deleteProduct-onFail", error.toString())
                Log.e("deleteProduct-msg", error.message)
            }
        })
    }

    /**
     * Gathers the ids of all selected items in list order and sends them in one request to the
     * same endpoint as the single delete.
     */
    private fun deleteBatchProduct() {
        val body = mutableListOf<Int>()
        for (p in productList) {
            if (p.select) body.add(p.id)
        }
        val method = PubURL.postPubURLByJson("$mpmHost/api/v1/collect/delete", headerJsonObject, Gson().toJson(ProductDeleteBean(body)))
        logicEngine.workspaceController.requestForCorComponent(method, object : XCallback<String, ErrorResult>() {
            override fun onSuccess(result: String?) {
                getProducts()
            }

            override fun onFail(error: ErrorResult) {
                Log.e("deleteProduct-onFail", error.toString())
                Log.e("deleteProduct-msg", error.message)
            }
        })
    }

    /**
     * Opens the detail page through CorRouter by calling startAppOverload on CorComponentWork,
     * with the route placed after "/index.html#". A non-zero result code is shown as a short
     * toast.
     */
    private fun goFuncUrl(extendUrl: String) {
        val params = ""
        val uri = CorUri(
            "CorComponentWork",
            CorUri.Patten.ENUM.method,
            "startAppOverload",
            CorUri.Param("key", "product-list"),
            CorUri.Param("name", ""),
            CorUri.Param("url", ""),
            CorUri.Param("javaScript", "/index.html#$extendUrl"),
            CorUri.Param("params", params)
        )
        CorRouter.getCorRouter().getmClient().invoke(mContext, uri, RouterCallback {
            if (it.code != 0) {
                Toast.makeText(mContext, "error" + it.code, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Both directions reset allSelect and clear every item's select flag, so entering or leaving
     * batch mode always starts with nothing selected. Items get batch set to match the mode, and a
     * full refresh redraws every row.
     */
    private fun switchMode(batch: Boolean) {
        allSelect = false
        if (batch) {
            selectMode = true
            findViewById<ImageView>(R.id.ivProductBatch).visibility = View.GONE
            findViewById<TextView>(R.id.tvProductComplete).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lyProductDelete).visibility = View.VISIBLE
            // Delete starts disabled on entering batch mode because nothing is selected yet.
            findViewById<TextView>(R.id.tvProductDelete).setBackgroundResource(R.drawable.shape_radius_16_black_14)
            findViewById<TextView>(R.id.tvProductDelete).isEnabled = false
            findViewById<ImageView>(R.id.ivProductAll).setImageResource(R.drawable.ic_unselect_batch)
            for (i in 0 until productList.size) {
                productList[i].batch = true
                productList[i].select = false
            }
        } else {
            selectMode = false
            findViewById<ImageView>(R.id.ivProductBatch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductComplete).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lyProductDelete).visibility = View.GONE
            for (i in 0 until productList.size) {
                productList[i].batch = false
                productList[i].select = false
            }
        }
        productAdapter.notifyDataSetChanged()
    }

    /**
     * Toggles between selecting all items and clearing them, based on allSelect rather than on
     * counting the items. On an empty list it still flips the flag and enables delete.
     */
    private fun allSelect() {
        if (allSelect) {
            allSelect = false
            for (i in 0 until productList.size) {
                productList[i].select = false
            }
            findViewById<ImageView>(R.id.ivProductAll).setImageResource(R.drawable.ic_unselect_batch)
            findViewById<TextView>(R.id.tvProductDelete).setBackgroundResource(R.drawable.shape_radius_16_black_14)
            findViewById<TextView>(R.id.tvProductDelete).isEnabled = false
        } else {
            allSelect = true
            for (i in 0 until productList.size) {
                productList[i].select = true
            }
            findViewById<ImageView>(R.id.ivProductAll).setImageResource(R.drawable.ic_selected_batch)
            findViewById<TextView>(R.id.tvProductDelete).setBackgroundResource(R.drawable.shape_radius_16_warn)
            findViewById<TextView>(R.id.tvProductDelete).isEnabled = true
        }
        productAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the loading view, then posts a PageBean built from "0" and "100" to collect/list. Both
     * callbacks stop the loading view.
     */
    private fun getProducts() {
        findViewById<BottomLoading>(R.id.netRequestView).start()
        val bean = PageBean("0", "100")
        val method = PubURL.postPubURLByJson("$mpmHost/api/v1/collect/list", headerJsonObject, Gson().toJson(bean))
        logicEngine.workspaceController.requestForCorComponent(method, object : XCallback<String, ErrorResult>() {
            override fun onSuccess(result: String?) {
                findViewById<BottomLoading>(R.id.netRequestView).stop()
                // Parses the body as ProductResult; when status is false, nothing on screen
                // changes apart from the loading view stopping.
                val product = Gson().fromJson(result, ProductResult::class.java)
                if (product.status) {
                    productList.clear()
                    // Selection state is reset with every reload, while selectMode is kept, so
                    // after a delete in batch mode the user stays in batch mode with nothing
                    // selected.
                    allSelect = false
                    findViewById<ImageView>(R.id.ivProductAll).setImageResource(R.drawable.ic_unselect_batch)
                    findViewById<TextView>(R.id.tvProductDelete).setBackgroundResource(R.drawable.shape_radius_16_black_14)
                    findViewById<TextView>(R.id.tvProductDelete).isEnabled = false
                    if (product.list != null && product.list.isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.rvProducts).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.lyNoProduct).visibility = View.GONE
                        // The toolbar follows selectMode so the reloaded list shows the same mode
                        // as before.
                        findViewById<ImageView>(R.id.ivProductBatch).visibility = if (selectMode) View.GONE else View.VISIBLE
                        findViewById<TextView>(R.id.tvProductComplete).visibility = if (selectMode) View.VISIBLE else View.GONE
                        findViewById<LinearLayout>(R.id.lyProductDelete).visibility = if (selectMode) View.VISIBLE else View.GONE
                        // The new items are added to the same list instance the adapter holds.
                        productList.addAll(product.list)
                        for ((index, _) in productList.withIndex()) {
                            // Reloaded items take batch mode if it is active, and every row is
                            // given ItemNormal.
                            if (selectMode) productList[index].batch = true
                            // Every item is given ItemNormal, which the adapter presumably uses as
                            // the row layout type.
                            productList[index].layoutItem = CollectionType.ItemNormal
                        }
                    } else {
                        // A null or empty list shows the empty view instead of the list.
                        noData()
                    }
                    // Runs after both branches so the adapter also redraws when the list became
                    // empty.
                    productAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(error: ErrorResult) {
                findViewById<BottomLoading>(R.id.netRequestView).stop()
                Log.e("getProducts-onFail", error.toString())
                Log.e("getProducts-onFail-msg", error.message)
            }
        })
    }

    /**
     * Hides every list control and shows the empty view; selectMode and allSelect are left as they
     * are.
     */
    private fun noData() {
        findViewById<LinearLayout>(R.id.lyProductDelete).visibility = View.GONE
        findViewById<ImageView>(R.id.ivProductTop).visibility = View.GONE
        findViewById<ImageView>(R.id.ivProductBatch).visibility = View.GONE
        findViewById<TextView>(R.id.tvProductComplete).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvProducts).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lyNoProduct).visibility = View.VISIBLE
    }

    /**
     * The system back key takes the same path as the back icon.
     */
    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        // Always returns RESULT_OK with an empty Intent, so the caller cannot tell whether
        // anything was deleted.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initContentView; without it, EventBus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
