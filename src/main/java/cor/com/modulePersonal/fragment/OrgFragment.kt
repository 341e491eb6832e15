/*
 * Shows the signed-in member's organizations in a list and opens a bottom menu for each one.
 * onViewCreated stores the context and user, and adds an X-Authorization header value when the
 * engine carries a gwAgent. It then builds the RecyclerView and fills the shared list from the
 * member's orgList. Tapping a row either shows a snackbar for a blocked organization or opens a
 * dialog. Each of the dialog's three entries dismisses it and starts an activity with the
 * organization's id and related extras.
 */
package cor.com.modulePersonal.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvono.xsimple.BottomNormalDialog
import com.solsavan.ConfigUtil
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine

import cor.com.module.ui.fragment.BaseFragment
import cor.com.module.util.SnackbarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.activity.EmpListActivity
import cor.com.modulePersonal.activity.ManagerSettingActivity
import cor.com.modulePersonal.activity.MyQrcodeActivity4_0
import cor.com.modulePersonal.adapter.OrgAdapter
import cor.com.modulePersonal.entity.OrgBean
import cor.com.modulePersonal.util.setListener
import kotlinx.android.synthetic.main.fragment_org.*

class OrgFragment : BaseFragment()
{

    override fun setLayoutId() = R.layout.fragment_org

    override fun initView(view: View)
    {

    }

    lateinit var user: Member
    private lateinit var adapter: OrgAdapter
    lateinit var mContext: Context
    private val logicEngine = LogicEngine.getInstance()
    // Header map that holds X-Authorization only when gwAgent is non-empty; it is filled once in
    // onViewCreated.
    private val headerJsonObject = HashMap<String, String>()
    private val mxmHost = ConfigUtil.getMxmHost()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        mContext = context!!
        user = logicEngine.user
        if (logicEngine != null && logicEngine.engineParameter != null && !TextUtils.isEmpty(logicEngine.engineParameter.gwAgent))
            headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent

        // initRecycleView must run before getOrg, because getOrg calls notifyDataSetChanged on
        // adapter, which stays lateinit until initRecycleView assigns it.
        initRecycleView()
        getOrg()
    }

    private fun initRecycleView()
    {
        adapter = OrgAdapter()
        rvOrg.layoutManager = LinearLayoutManager(mContext)
        rvOrg.adapter = adapter
        adapter.setNewData(list)

        // Passes the clicked row position to onItemClick, which indexes list with it, so row
        // positions must follow list order.
        adapter.setListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(position: Int)
    {
        val bean = list[position]
        // A blocked organization gets only a snackbar message and no menu.
        if (bean.block)
        {
            SnackbarUtils.showTSnackbarContainStatusbar(
                mContext, viewHook, getString(R.string.center_org_already_block),
                null
            )
            return
        }

        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_org_menu, null)

        // The three click handlers below capture dialog so each can dismiss it before navigating.
        val dialog = BottomNormalDialog.builder(mContext).setTitle(bean.name).setContentView(view).show()
        val lyOrgQrcode = view.findViewById<LinearLayout>(R.id.lyOrgQrcode)
        val lyOrgManager = view.findViewById<LinearLayout>(R.id.lyOrgManager)
        val lyOrgEmploee = view.findViewById<LinearLayout>(R.id.lyOrgEmploee)

        lyOrgQrcode.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, MyQrcodeActivity4_0::class.java)
            intent.putExtra("orgId", bean.id)
            intent.putExtra("deptName", bean.name)
            intent.putExtra("crmCode", bean.crmCode)


            // A null or empty managerName is sent as an empty string, so the manager extra is
            // always a non-null String.
            intent.putExtra(
                "manager",
                if (bean.managerName.isNullOrEmpty()) "" else bean.managerName
            )

            startActivity(intent)
        }
        lyOrgManager.setOnClickListener {
            dialog.dismiss()

            val intent = Intent(activity, ManagerSettingActivity::class.java)
            intent.putExtra("orgId", bean.id)
            startActivity(intent)
        }
        lyOrgEmploee.setOnClickListener {
            dialog.dismiss()

            val intent = Intent(activity, EmpListActivity::class.java)
            intent.putExtra("orgId", bean.id)
            intent.putExtra("deptName", bean.name)
            intent.putExtra("crmCode", bean.crmCode)

            intent.putExtra(
                "manager",
                if (bean.managerName.isNullOrEmpty()) "" else bean.managerName
            )

            startActivity(intent)
        }
    }

    // Rows for the adapter; getOrg rebuilds it and onItemClick reads it by position.
    private val list = mutableListOf<OrgBean>()

    private fun getOrg()
    {
        // Clearing first keeps repeated calls from duplicating rows; each orgList entry becomes
        // one OrgBean carrying the same seven fields.
        list.clear()
        val user = LogicEngine.getInstance().user

        user.orgList.forEach {
            list.add(
                OrgBean(
                    it.id,
                    it.name,
                    it.managerName,
                    it.crmCode,
                    it.isBlock,
                    it.isSelectMode,
                    it.isSelect
                )
            )
        }
        adapter.notifyDataSetChanged()
    }
}
