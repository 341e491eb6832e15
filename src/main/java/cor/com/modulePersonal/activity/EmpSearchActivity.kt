/*
 * Searches one organization's members by keyword and lets the user add the first match to it. init
 * reads the orgId extra and the gateway token, then wires the search box. A search action posts
 * the keyword to findList, and its callback refills the shared list with at most one entry, sets
 * state and chooses which panels to show. Tapping tvEmpAdd then posts that entry's id to
 * save/empList, and a res of 1 returns RESULT_OK and closes the screen. The views come from
 * activity_org_emp_add, so they are only usable after initContentView has set that layout.
 */
package cor.com.modulePersonal.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.controller.PubURL
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.KeyBoardUtils
import cor.com.module.util.StatusBarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.adapter.EmpAdapter
import cor.com.modulePersonal.entity.EmpChargeBean
import cor.com.modulePersonal.entity.EmpSearchBean
import cor.com.modulePersonal.entity.ManagerBean
import cor.com.modulePersonal.entity.ManagerResult
import cor.com.modulePersonal.entity.NormalResult
import cor.com.modulePersonal.util.setListener
import kotlinx.android.synthetic.main.activity_org_emp_add.*

class EmpSearchActivity : BaseActivity(), View.OnClickListener {
    lateinit var user: Member
    lateinit var mContext: Context
    private val logicEngine = LogicEngine.getInstance()
    // Headers sent with both requests; they hold X-Authorization only when the engine has a
    // non-empty gwAgent, otherwise the map stays empty.
    private val headerJsonObject = HashMap<String, String>()
    private val mxmHost = ConfigUtil.getMxmHost()
    private lateinit var adapter: EmpAdapter
    // Holds the search result shown by the adapter; searchEmp clears it and adds at most one item,
    // and addEmp reads index 0.
    private val list = arrayListOf<ManagerBean>()
    // 人员的状态，用于判断ui显示,0.没在组织内，1.在组织内，2.不存在
    private var state = 1
    private lateinit var orgId: String

    override fun init() {
        mContext = getContext()!!
        user = logicEngine.user
        // The !! throws if the starting intent carries no orgId extra.
        orgId = intent.getStringExtra("orgId")!!

        if (logicEngine != null && logicEngine.engineParameter != null
            && !TextUtils.isEmpty(logicEngine.engineParameter.gwAgent)
        ) {
            val gwAgent = logicEngine.engineParameter.gwAgent
            headerJsonObject["X-Authorization"] = gwAgent
        }

        tvEmpAdd.setOnClickListener(this)
        edtClear.setOnClickListener(this)
        // The clear button is hidden while the listener reports 0 and shown for any other value.
        edtEmpSearch.setListener {
            if (it == 0) {
                edtClear.visibility = View.GONE
            } else {
                edtClear.visibility = View.VISIBLE
            }
        }
        edtEmpSearch.setOnEditorActionListener { _, i, _ ->
            if (i == 3) {

                KeyBoardUtils.closeKeybord(edtEmpSearch, mContext)
                // An empty box sends no request, but focus still moves off the field below.
                if (edtEmpSearch.editableText.toString().length > 0) {
                    searchEmp(edtEmpSearch.editableText.toString())
                }
                // Moving focus to the root view takes it from edtEmpSearch, which switches the
                // search icon back to gray through the focus listener.
                lyEmpAddRoot.setFocusable(true)
                lyEmpAddRoot.setFocusableInTouchMode(true)
                lyEmpAddRoot.requestFocus()
            }
            // Returning false leaves the action unconsumed, so the default handling still runs.
            false
        }

        edtEmpSearch.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b) {
                ivSearch.setImageResource(R.drawable.ic_search_blue)
            } else {
                ivSearch.setImageResource(R.drawable.ic_search_gray)
            }
        }

        initRecycleView()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_org_emp_add)
    }


    private fun initRecycleView() {
        adapter = EmpAdapter()
        rvEmpSearch.layoutManager = LinearLayoutManager(mContext)
        rvEmpSearch.adapter = adapter
        // searchEmp changes this same list and then calls notifyDataSetChanged to redraw it.
        adapter.setNewData(list)
    }

    override fun onClick(v: View?) {
        if (v == tvEmpAdd) {
            addEmp()
        } else if (v == edtClear) {
            edtEmpSearch.editableText.clear()
        }
    }

    private fun addEmp() {
        val empList = arrayListOf<String>()
        // Only the first search hit is ever saved, wrapped in a one-element list.
        empList.add(list[0].id)
        val bean = EmpChargeBean(orgId, empList)
        val url =
            PubURL.postPubURLByJson(
                mxmHost + "/api/v4/emp/save/empList",
                headerJsonObject, Gson().toJson(bean)
            )
        logicEngine.workspaceController
            .requestForCorComponent(url, object : XCallback<String?, ErrorResult>() {
                override fun onSuccess(result: String?) {
                    Log.e("addEmp-success", "result: $result")
                    val gson = Gson()
                    val res = gson.fromJson(result, NormalResult::class.java)
                    // Any other res value only logs and leaves the screen open.
                    if (res.res == 1) {
                        setResult(RESULT_OK)
                        this@EmpSearchActivity.finish()
                    }
                }

                override fun onFail(error: ErrorResult) {
                    Log.e("getManagers-onFail", error.toString())
                    Log.e("getManagers-onFail-msg", error.message)
                }
            })
    }

    private fun searchEmp(keyWord: String) {
        // All result panels are hidden before the request, so an earlier result is not left
        // showing while the new query runs.
        rvEmpSearch.visibility = View.GONE
        lyEmpAlreadyExist.visibility = View.GONE
        lyEmpAddBottom.visibility = View.GONE
        lyEmpSearchNoResult.visibility = View.GONE
        viewBlank.visibility = View.GONE

        val bean = EmpSearchBean(orgId, keyWord)
        val url =
            PubURL.postPubURLByJson(
                mxmHost + "/api/v4/emp/findList",
                headerJsonObject, Gson().toJson(bean)
            )
        logicEngine.workspaceController
            .requestForCorComponent(url, object : XCallback<String?, ErrorResult>() {
                override fun onSuccess(result: String?) {
                    Log.e("searchEmp-success", "result: $result")
                    val gson = Gson()
                    val res = gson.fromJson(result, ManagerResult::class.java)
                    // If res is not 1, every panel stays hidden and state keeps its earlier value.
                    if (res.res == 1) {
                        list.clear()
                        // For example, an empty data list gives state 2 and only the no-result
                        // panel, while a first entry with hasOrg 0 shows the row, the add bar and
                        // the spacer.
                        if (res.data.isEmpty()) {
                            state = 2
                        } else {
                            state = res.data[0].hasOrg
                            list.add(res.data[0])
                        }
                        // Any state other than 0, 1 or 2 leaves every panel hidden.
                        when (state) {
                            0 -> {
                                rvEmpSearch.visibility = View.VISIBLE
                                lyEmpAddBottom.visibility = View.VISIBLE
                                viewBlank.visibility = View.VISIBLE
                                adapter.notifyDataSetChanged()
                            }
                            1 -> {
                                rvEmpSearch.visibility = View.VISIBLE
                                adapter.notifyDataSetChanged()
                                // A member already in the organization is listed with the
                                // already-exists notice but without lyEmpAddBottom.
                                lyEmpAlreadyExist.visibility = View.VISIBLE
                            }
                            2 -> {
                                lyEmpSearchNoResult.visibility = View.VISIBLE
                            }
                            else -> {
                            }
                        }
                    }
                }

                // Failures are only logged, so the panels hidden at the start of searchEmp stay
                // hidden.
                override fun onFail(error: ErrorResult) {
                    Log.e("getManagers-onFail", error.toString())
                    Log.e("getManagers-onFail-msg", error.message)
                }
            })
    }
}
