/*
 * Lists the employees in charge for an organization passed in the intent, and lets the user open
 * an entry or add new employees. init copies orgId, deptName, crmCode and manager from the intent,
 * builds the X-Authorization header, binds the adapter to the shared list and loads the entries.
 * Tapping an entry opens EmpSettingsActivity for a result. The add row opens a bottom dialog that
 * offers a QR code path and a manual search path. When a child screen started for a result returns
 * RESULT_OK, getEmpList runs again and replaces the list contents in place.
 */
package cor.com.modulePersonal.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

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
import cor.com.module.util.StatusBarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.adapter.EmpAdapter
import cor.com.modulePersonal.entity.EmpRequestBean
import cor.com.modulePersonal.entity.ManagerBean
import cor.com.modulePersonal.entity.ManagerResult
import cor.com.modulePersonal.util.setListener

class EmpListActivity : BaseActivity(), View.OnClickListener {

    lateinit var mContext: Context
    lateinit var user: Member
    private val logicEngine = LogicEngine.getInstance()
    /**
     * Holds X-Authorization only when gwAgent is non-empty; it is sent with every list request.
     */
    private val headerJsonObject = HashMap<String, String>()
    private val mxmHost = ConfigUtil.getMxmHost()
    private lateinit var adapter: EmpAdapter
    /**
     * The adapter shares this instance, so reloads must clear and refill it rather than replace
     * it.
     */
    private val list = ArrayList<ManagerBean>()
    private var orgId = ""
    private var deptName = ""
    private var crmCode = ""
    private var manager = ""

    override fun init() {
        mContext = context!!
        user = logicEngine.user
        // All four extras are required; any missing one throws here, before the views are wired
        // up.
        orgId = intent.getStringExtra("orgId")!!
        deptName = intent.getStringExtra("deptName")!!
        crmCode = intent.getStringExtra("crmCode")!!
        manager = intent.getStringExtra("manager")!!
        if (logicEngine != null && logicEngine.engineParameter != null) {
            if (!TextUtils.isEmpty(logicEngine.engineParameter.gwAgent)) {
                headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent
            }
        }
        findViewById<ImageView>(R.id.ivEmpBack).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lyEmpAdd).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivEmpSearch).setOnClickListener(this)
        initRecycleView()
        getEmpList()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_org_emp_settings)
    }


    private fun initRecycleView() {
        adapter = EmpAdapter()
        findViewById<RecyclerView>(R.id.rvOrgEmp).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvOrgEmp).adapter = adapter
        adapter.setNewData(list)
        adapter.setListener {
            onItemClick(it)
        }
    }

    /**
     * The entry's id goes out as "code" along with orgId. Request code 0 is also used by the
     * manual-add flow, and onActivityResult does not tell the two apart.
     */
    private fun onItemClick(position: Int) {
        val intent = Intent(this, EmpSettingsActivity::class.java)
        intent.putExtra("code", list[position].id)
        intent.putExtra("orgId", orgId)
        startActivityForResult(intent, 0)
    }

    /**
     * Each branch looks the view up again and compares by identity; the empty search branch also
     * keeps that icon from reaching the add check.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.ivEmpBack))
            finish()
        // the search icon has no action here
        else if (v == findViewById<ImageView>(R.id.ivEmpSearch))
        else if (v == findViewById<LinearLayout>(R.id.lyEmpAdd))
            showAddDialog()
    }

    private fun showAddDialog() {
        // With a null parent the layout root's own layout params are not applied; the dialog
        // supplies the container through setContentView.
        var view = LayoutInflater.from(context).inflate(R.layout.layout_add_emp, null)
        val dialog =
            BottomNormalDialog.builder(context).setTitle(getString(R.string.center_org_add_emp))
                .setContentView(view).show()
        val lyQrCode = view.findViewById<LinearLayout>(R.id.lyAddQrcode)
        val ly4Mamual = view.findViewById<LinearLayout>(R.id.lyAddHand)
        // The QR path starts its screen without a result and passes all four values, so returning
        // from it never reloads this list.
        lyQrCode.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, MyQrcodeActivity4_0::class.java)
            intent.putExtra("orgId", orgId)
            intent.putExtra("deptName", deptName)
            intent.putExtra("crmCode", crmCode)
            intent.putExtra("manager", manager)
            startActivity(intent)
        }
        // The manual path passes only orgId and crmCode and waits for a result, so an OK return
        // reloads the list.
        ly4Mamual.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, EmpSearchActivity::class.java)
            intent.putExtra("orgId", orgId)
            intent.putExtra("crmCode", crmCode)
            startActivityForResult(intent, 0)
        }
    }

    private fun getEmpList() {
        // The request is built from orgId, "1", 0 and 500; only this single request is made, with
        // no further paging.
        val requestBean = EmpRequestBean(orgId, "1", 0, 500)
        val url = PubURL.postPubURLByJson(
            mxmHost + "/api/v4/emp/charge/list",
            headerJsonObject,
            Gson().toJson(requestBean)
        )
        logicEngine.workspaceController.requestForCorComponent(
            url,
            object : XCallback<String, ErrorResult>() {
                override fun onSuccess(result: String) {
                    Log.e("getManagers-success", "result: " + result)
                    val managerResult =
                        Gson().fromJson<ManagerResult>(result, ManagerResult::class.java)
                    // Only res == 1 counts as success; any other value leaves the current list and
                    // views untouched.
                    if (managerResult.res == 1) {
                        list.clear()
                        list.addAll(managerResult.data)
                        // Clears both selection flags on every entry, so no entry arrives selected
                        // or in select mode after a load.
                        for (bean in list) {
                            bean.select = false
                            bean.selectMode = false
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                // A failure is only logged; the list keeps whatever it last showed.
                override fun onFail(error: ErrorResult) {
                    Log.e("getManagers-onFail", error.toString())
                    Log.e("getManagers-onFail-msg", error.message)
                }
            })
    }

    /**
     * Reloads on RESULT_OK for any request code, which covers both the settings screen and the
     * manual-add search screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            getEmpList()
        }
    }
}
