/*
 * Lets the user pick organizations for an employee and submit the change. init reads orgId and
 * empId from the intent, builds the auth header, sets up the list and then calls getOrg, which
 * loads organizations and pre-selects the one whose id equals orgId. Tapping a row toggles its
 * select flag, and the confirm button is enabled only while at least one row is selected.
 * Confirming posts every selected id together with empId; when the response has res == 1 the
 * screen returns RESULT_OK and closes. The list field is handed to the adapter once and afterwards
 * only cleared and refilled in place.
 */
package cor.com.modulePersonal.activity

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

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
import cor.com.modulePersonal.adapter.OrgAdapter
import cor.com.modulePersonal.entity.NormalResult
import cor.com.modulePersonal.entity.OrgBean
import cor.com.modulePersonal.entity.OrgChargeBean
import cor.com.modulePersonal.entity.OrgResult
import cor.com.modulePersonal.entity.Page
import cor.com.modulePersonal.util.setListener

class OrgChangeActivity : BaseActivity(), View.OnClickListener {

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_org_change)
    }

    lateinit var mContext: Context
    private val logicEngine = LogicEngine.getInstance()
    lateinit var user: Member
    /**
     * Header map sent with both requests; if the engine has no gwAgent it stays empty and requests
     * go out without X-Authorization.
     */
    private val headerJsonObject = HashMap<String, String>()
    private val mxmHost = ConfigUtil.getMxmHost()
    private val list = ArrayList<OrgBean>()
    private lateinit var adapter: OrgAdapter
    private lateinit var orgId: String
    private lateinit var empId: String

    override fun init() {
        mContext = getContext()!!
        user = logicEngine.user
        if (logicEngine.engineParameter != null
            && !TextUtils.isEmpty(logicEngine.engineParameter.gwAgent)
        ) {
            headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent
        }

        // Both extras are force-unwrapped, so opening this screen without orgId or empId throws a
        // NullPointerException here.
        orgId = intent.getStringExtra("orgId")!!
        empId = intent.getStringExtra("empId")!!

        findViewById<TextView>(R.id.tvOrgConfirm).setOnClickListener(this)
        // initRecycleView must run before getOrg, because the request's success callback calls
        // notifyDataSetChanged on the lateinit adapter.
        initRecycleView()
        getOrg()
    }

    private fun initRecycleView() {
        adapter = OrgAdapter()
        findViewById<RecyclerView>(R.id.rvOrg).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvOrg).adapter = adapter
        adapter.setNewData(list)
        adapter.setListener {
            onItemClick(it)
        }
    }

    /**
     * Multi-select toggle: with rows A (selected) and B, tapping A leaves nothing selected, so
     * confirm is disabled and gets the _14 background; tapping B then enables it again.
     */
    private fun onItemClick(position: Int) {
        list[position].select = !list[position].select
        val anySelected = list.any { it.select }
        if (anySelected) {
            findViewById<TextView>(R.id.tvOrgConfirm).isEnabled = true
            findViewById<TextView>(R.id.tvOrgConfirm).setBackgroundResource(R.drawable.shape_radius_16_blue)
        } else {
            findViewById<TextView>(R.id.tvOrgConfirm).isEnabled = false
            findViewById<TextView>(R.id.tvOrgConfirm).setBackgroundResource(R.drawable.shape_radius_16_blue_14)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Compares the clicked view with a lookup of tvOrgConfirm; findViewById returns that same
     * instance, so only the confirm button reaches changeOrg.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.tvOrgConfirm) -> changeOrg()
        }
    }

    //获取机构
    private fun getOrg() {
        // Page(0, 20) is serialized as the JSON request body for the organization list.
        val page = Page(0, 20)
        val url = PubURL.postPubURLByJson(
            mxmHost + "/api/v4/emp/org/list",
            headerJsonObject,
            Gson().toJson(page)
        )
        logicEngine.workspaceController.requestForCorComponent(
            url,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    Log.e("getOrg-success", "result: $result")
                    val result = Gson().fromJson(result, OrgResult::class.java)
                    // Any res other than 1 leaves the current list as it was; on success every
                    // item gets selectMode true and block false, and only the item matching orgId
                    // starts selected.
                    if (result.res == 1) {
                        list.clear()
                        list.addAll(result.data)
                        list.forEach {
                            it.select = it.id == orgId
                            it.selectMode = true
                            it.block = false
                        }
                        adapter.notifyDataSetChanged()
                    }

                }

                // Failures are only logged, so the list keeps its previous contents and the user
                // sees no message.
                override fun onFail(error: ErrorResult) {
                    Log.e("getOrg-onFail", error.toString())
                    Log.e("getOrg-onFail-msg", error.message)
                }
            })
    }

    //机构调动
    private fun changeOrg() {
        // Collects the ids of selected rows in list order, e.g. rows [a selected, b, c selected]
        // give ["a", "c"]; the local name hides the list field inside this method.
        val list: List<String> = list.mapNotNull {
            var ids: String?
            if (it.select) {
                ids = it.id
            } else {
                ids = null
            }
            ids
        }
        val bean = OrgChargeBean(empId, list)
        val url = PubURL.postPubURLByJson(
            mxmHost + "/api/v4/emp/change/org",
            headerJsonObject,
            Gson().toJson(bean)
        )
        logicEngine.workspaceController.requestForCorComponent(
            url,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    Log.e("changeOrgs-success", "result: $result")
                    val result = Gson().fromJson(result, NormalResult::class.java)
                    // The caller receives RESULT_OK with no data; for any other res, a toast shows
                    // msg, or the center_collect_failed string when msg is empty.
                    if (result.res == 1) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        Toast.makeText(mContext, if (TextUtils.isEmpty(result.msg)) getString(R.string.center_collect_failed) else result.msg, Toast.LENGTH_SHORT).show()
                    }
                }

                // A request failure shows error.message in a toast and the screen stays open.
                override fun onFail(error: ErrorResult) {
                    Log.e("changeOrgs-onFail", error.toString())
                    Log.e("changeOrgs-onFail-msg", error.message)
                    Toast.makeText(mContext, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }


}
