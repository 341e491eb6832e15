/*
 * Lists an organization's members from the charge-list endpoint in a selectable list and saves the
 * chosen ones back through a second POST. init reads the current user, orgId and the authorization
 * header, binds the RecyclerView and then fetches the list. The activity and the adapter share one
 * mutable list: the fetch replaces its contents in place, item clicks flip each entry's select
 * flag, and the save collects the flagged ids. After a successful save the screen closes with
 * RESULT_OK.
 */
package cor.com.modulePersonal.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.controller.PubURL
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.StatusBarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.adapter.ManagerAdapter
import cor.com.modulePersonal.entity.EmpChargeBean
import cor.com.modulePersonal.entity.EmpRequestBean
import cor.com.modulePersonal.entity.ManagerBean
import cor.com.modulePersonal.entity.ManagerResult
import cor.com.modulePersonal.entity.NormalResult
import cor.com.modulePersonal.util.setListener

class ManagerAddActivity: BaseActivity(), View.OnClickListener {

    lateinit var mContext: Context
    lateinit var user: Member

    private val logicEngine = LogicEngine.getInstance()
    /**
     * Holds X-Authorization only when gwAgent is non-empty; it is sent with both the list request
     * and the save request.
     */
    private val headerJsonObject = mutableMapOf<String, String>()
    private val mxmHost = ConfigUtil.getMxmHost()
    private lateinit var orgId: String
    /**
     * Handed to the adapter as this same instance, so in-place changes show up after
     * notifyDataSetChanged.
     */
    private val list = mutableListOf<ManagerBean>()
    private lateinit var adapter:  ManagerAdapter

    override fun init() {
        mContext = this.context!!
        user = logicEngine.user
        // The !! throws when the "orgId" extra is missing.
        orgId = intent.getStringExtra("orgId")!!
        if (logicEngine != null && logicEngine!!.engineParameter != null
            && !TextUtils.isEmpty(logicEngine!!.engineParameter.gwAgent)
        ) {
            headerJsonObject.put(
                "X-Authorization",
                logicEngine!!.engineParameter.gwAgent
            )
        }
        findViewById<TextView>(R.id.tvManagerAdd).setOnClickListener(this)
        initRecycleView()
        getManagers()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this@ManagerAddActivity)
        setContentView(R.layout.activity_manager_add)
    }

    private fun initRecycleView() {
        adapter = ManagerAdapter()
        findViewById<RecyclerView>(R.id.rvOrgManager).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvOrgManager).adapter = adapter
        // Passing the list itself, not a copy, is what lets getManagers refill it later without
        // rebinding the adapter.
        adapter.setNewData(list)
        adapter.setListener { onItemClick(it) }
    }

    /**
     * The position comes from the adapter listener and indexes straight into list, so both must
     * hold the same items in the same order.
     */
    private fun onItemClick(position: Int) {
        list[position].select = !list[position].select
        // The add button is enabled only while at least one manager is selected
        if (list.any { it.select }) {
            findViewById<TextView>(R.id.tvManagerAdd).isEnabled = true
            findViewById<TextView>(R.id.tvManagerAdd).setBackgroundResource(R.drawable.shape_radius_16_blue)
        } else {
            findViewById<TextView>(R.id.tvManagerAdd).isEnabled = false
            findViewById<TextView>(R.id.tvManagerAdd).setBackgroundResource(R.drawable.shape_radius_16_blue_14)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.tvManagerAdd) -> addManagers()
        }
    }

    private fun getManagers() {
        // Sends orgId with the fixed values "1", 0 and 500 in a single request; no further request
        // is made for more entries.
        val params = EmpRequestBean(orgId, "1", 0, 500)
        val body = Gson().toJson(params)
        val url = PubURL.postPubURLByJson("${mxmHost}/api/v4/emp/charge/list", headerJsonObject, body)

        logicEngine.workspaceController.requestForCorComponent(url, object : XCallback<String, ErrorResult>(){
            override fun onSuccess(result: String?) {
                Log.e("getManagers-success", "result: $result")
                val manageResult = Gson().fromJson(result, ManagerResult::class.java)
                // Any res other than 1 leaves the list as it was, with no message shown.
                if (manageResult.res == 1) {
                    list.clear()
                    list.addAll(manageResult.data)
                    // Every fetched entry starts unselected with selectMode on, so nothing is
                    // picked until the user taps an entry.
                    list.forEach {
                        it.select = false
                        it.selectMode = true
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

    /**
     * Collects the ids of the selected entries in list order, e.g. entries A (selected), B, C
     * (selected) give [A.id, C.id], then posts them with orgId.
     */
    private fun addManagers() {
        val empIds = mutableListOf<String>()
        list.forEach{
            if (it.select) empIds.add(it.id)
        }
        val params = EmpChargeBean(orgId, empIds)
        val body = Gson().toJson(params)
        val url = PubURL.postPubURLByJson("${mxmHost}/api/v4/emp/save/chargeEmp", headerJsonObject, body)

        logicEngine.workspaceController.requestForCorComponent(url, object : XCallback<String, ErrorResult>(){
            override fun onSuccess(result: String?) {
                Log.e("addManagers-success", "result: $result")
                val normalResult = Gson().fromJson(result, NormalResult::class.java)
                if (normalResult.res == 1) {
                    // RESULT_OK tells the caller the managers were saved.
                    setResult(RESULT_OK)
                    finish()
                }
            }

            // Failure is only logged; the selections are kept and the button stays as it was, so
            // the user can tap add again.
            override fun onFail(error: ErrorResult) {
                Log.e("addManagers-onFail", error.toString())
                Log.e("addManagers-onFail-msg", error.message)
            }

        })
    }

}
