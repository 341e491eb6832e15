/*
 * Shows the managers of one organisation in a list, lets the user delete one through a bottom
 * confirmation dialog, and opens ManagerAddActivity to add more. init must run first: it stores
 * the organisation id and the optional gateway header that every request reuses, then wires the
 * adapter before the first fetch. Both network calls post JSON through the workspace controller.
 * Their success callbacks change the shared list in place and then notify the adapter. A
 * successful add reported through onActivityResult triggers a full reload.
 */
package cor.com.modulePersonal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvono.xsimple.BottomNormalDialog
import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.controller.PubURL
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.SnackbarUtils
import cor.com.module.util.StatusBarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.adapter.ManagerAdapter
import cor.com.modulePersonal.entity.EmpChargeBean
import cor.com.modulePersonal.entity.EmpRequestBean
import cor.com.modulePersonal.entity.ManagerBean
import cor.com.modulePersonal.entity.ManagerResult
import cor.com.modulePersonal.entity.NormalResult
import cor.com.modulePersonal.util.setChildListener

class ManagerSettingActivity : BaseActivity(), View.OnClickListener {
    private val logicEngine = LogicEngine.getInstance()
    lateinit var mContext: Context
    lateinit var user: Member
    private lateinit var orgId: String
    /**
     * Filled at most once, in init, and passed unchanged to both request builders; it stays empty
     * when no gateway token is present.
     */
    private val headerJsonObject: MutableMap<String, String> = HashMap()
    private val mxmHost = ConfigUtil.getMxmHost()
    private lateinit var adapter: ManagerAdapter
    /**
     * Backing data for the adapter. Callbacks change it in place and then call
     * notifyDataSetChanged to redraw the list.
     */
    private val list = ArrayList<ManagerBean>()

    override fun init() {
        mContext = context!!
        user = logicEngine.user
        // This screen needs an "orgId" extra from its caller; without it the !! throws and init
        // aborts.
        orgId = intent.getStringExtra("orgId")!!

        // Gateway agent token is sent as the authorization header when available
        if (logicEngine != null && logicEngine.engineParameter != null && !TextUtils.isEmpty(logicEngine.engineParameter.gwAgent)) {
            headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent
        }
        findViewById<LinearLayout>(R.id.lyAddManger).setOnClickListener(this)
        // The adapter must exist before getManagers, because the fetch callback notifies it.
        initRecycleView()
        getManagers()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_settings_manager)
    }


    private fun initRecycleView() {
        adapter = ManagerAdapter()
        findViewById<RecyclerView>(R.id.rvOrgManager).layoutManager =
            LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvOrgManager).adapter = adapter
        adapter.setNewData(list)
        // Any child click on a row only opens the confirmation dialog; nothing is deleted until
        // the user confirms.
        adapter.setChildListener { _, position ->
            onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        val deleteView: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_bottom_delete, null)
        val confirm: TextView = deleteView.findViewById(R.id.tvConfirmDelete)

        val builder: BottomNormalDialog.Builder =
            BottomNormalDialog.builder(context)
                .setTitle(getString(R.string.center_org_delete_manager_title))
                .setPositiveView(confirm)
                .setPositiveListener {
                    deleteManager(position)
                }
                .setContentView(deleteView)
        builder.show()

    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is compared with the instance found by id, so only the add row
            // reacts here.
            findViewById<LinearLayout>(R.id.lyAddManger) -> {
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(Intent(this, ManagerAddActivity::class.java).apply {
                    putExtra("orgId", orgId)
                }, 1)
            }
        }
    }

    private fun deleteManager(
        position: Int
    ) {
        // The id is read when the request is built. The success callback then matches on that id,
        // not on the row index.
        val managerId = list[position].id
        val ids = arrayListOf(managerId)
        // The request names the organisation and a single-element id list, for example [id] for
        // one manager.
        val entity =
            EmpChargeBean(orgId, ids, 1)
        val url = PubURL.postPubURLByJson(
            "$mxmHost/api/v4/emp/save/chargeEmp",
            headerJsonObject,
            Gson().toJson(entity)
        )

        logicEngine.workspaceController.requestForCorComponent(
            url, object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String?) {
                    Log.e("addManagers-success", "result: $result")
                    val bean = Gson().fromJson(result, NormalResult::class.java)

                    // Only res == 1 counts as success; any other value leaves the list as it was
                    // and shows no message.
                    if (bean.res == 1) {
                        // Removes by the same id after the server replies, rather than by
                        // position.
                        list.removeAll { it.id == managerId }
                        adapter.notifyDataSetChanged()
                        SnackbarUtils.showTSnackBarNoStatusBar(this@ManagerSettingActivity,
                            findViewById<View>(R.id.viewHook),
                            getString(R.string.center_delete_success)
                        )
                    }
                }

                // Failures are only logged; the list keeps its old rows and the user sees nothing.
                override fun onFail(error: ErrorResult) {
                    Log.e("addManagers-onFail", error.toString())
                    Log.e("addManagers-onFail-msg", error.message)
                }
            })
    }


    private fun getManagers(
    ) {
        // The organisation id goes with fixed paging arguments, so one call loads one page of
        // managers.
        val entity = EmpRequestBean(orgId, "0", 0, 50)
        val url = PubURL.postPubURLByJson(
            "$mxmHost/api/v4/emp/charge/list",
            headerJsonObject,
            Gson().toJson(entity)
        )

        logicEngine.workspaceController.requestForCorComponent(
            url, object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String?) {
                    Log.e("getManagers-success", "result: $result")
                    val bean = Gson().fromJson(result, ManagerResult::class.java)
                    if (bean.res == 1) {
                        // Clearing before addAll replaces the content, so a reload after an add
                        // does not duplicate rows.
                        list.clear()
                        list.addAll(bean.data)

                        // Server rows start with both selection flags off, so the adapter draws
                        // them in normal, unselected mode.
                        list.forEach {
                            it.select = false
                            it.selectMode = false
                        }

                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(error: ErrorResult) {
                    Log.e("getManagers-onFail", error.toString())
                    Log.e("getManagers-onFail-msg", error.message)
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK shows the success message and reloads; a cancelled add screen leaves the
        // list untouched.
        if (resultCode == Activity.RESULT_OK) {
            SnackbarUtils.showTSnackBarNoStatusBar(this,
                findViewById<View>(R.id.viewHook),
                getString(R.string.center_org_add_success)
            )
            getManagers()
        }
    }

}
