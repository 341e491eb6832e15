/*
 * Shows one member's details for an organization and offers three actions on them: calling their
 * phone, moving them to another organization through OrgChangeActivity, or removing them from the
 * organization with a JSON POST. init builds the request header, wires the click targets, reads
 * orgId and then starts the member lookup. The member stays null until that lookup succeeds, so
 * any action taken earlier works with a null phone or id. A successful removal, or RESULT_OK
 * coming back from the change screen, closes this screen and returns RESULT_OK to its caller.
 */
package cor.com.modulePersonal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.selvono.access.util.Util
import com.selvono.xsimple.BottomNormalDialog
import com.selvono.xsimple.ImageDisplayUtil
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
import cor.com.modulePersonal.entity.EmpLeaveBean
import cor.com.modulePersonal.entity.NormalResult

import xsimple.moduleExpression.widget.CircleTextImageView

class EmpSettingsActivity: BaseActivity(), View.OnClickListener {

    lateinit var mContext: Context

    /**
     * Set only by a successful getEmpInfo; the dialogs, the change intent and leave() all read it
     * with ?. and so pass null before it loads.
     */
    private var user: Member? = null

    private val logicEngine = LogicEngine.getInstance()
    /**
     * Headers sent with the removal POST: holds X-Authorization only when the engine parameter
     * gwAgent is non-empty, otherwise the map stays empty.
     */
    private val headerJsonObject = mutableMapOf<String, String>()
    private val mxmHost = ConfigUtil.getMxmHost()
    /**
     * Assigned from the "orgId" extra in init and used by both the change intent and the removal
     * request.
     */
    private lateinit var orgId: String

    override fun init() {
        // The header map is filled before any request can be sent, because the click listeners are
        // only wired after it.
        mContext = this.context!!
        if (logicEngine != null && logicEngine!!.engineParameter != null
            && !TextUtils.isEmpty(logicEngine!!.engineParameter.gwAgent)
        ) {
            headerJsonObject.put(
                "X-Authorization",
                logicEngine!!.engineParameter.gwAgent
            )
        }
        findViewById<RelativeLayout>(R.id.lyEmpPhone).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChangeOrg).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOrgLeave).setOnClickListener(this)
        // The !! throws when the caller starts this screen without an "orgId" extra.
        orgId = intent.getStringExtra("orgId")!!
        getEmpInfo()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this@EmpSettingsActivity)
        setContentView(R.layout.activity_org_emp_detail)
    }

    /**
     * Matches the clicked view by equality against views looked up again on each click; clicks on
     * any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<RelativeLayout>(R.id.lyEmpPhone) -> showCallDialog()
            findViewById<TextView>(R.id.tvChangeOrg) -> {
                val intent = Intent(this@EmpSettingsActivity, OrgChangeActivity::class.java)
                intent.putExtra("orgId", orgId)
                intent.putExtra("empId", user?.id)
                // Request code 0; onActivityResult ignores the code and checks only the result
                // code.
                startActivityForResult(intent, 0)
            }
            findViewById<TextView>(R.id.tvOrgLeave) -> showLeaveDialog()
        }
    }

    /**
     * The title formats the member's phone into center_org_call, and the confirm view dials that
     * same number through Util.goCallPhone.
     */
    private fun showCallDialog() {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_normal_blue, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        BottomNormalDialog.builder(getContext())
            .setTitle(String.format(getString(R.string.center_org_call), user?.phone))
            .setCancelView(tvCancel)
            .setPositiveView(tvConfirm)
            .setPositiveListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Util.goCallPhone(this@EmpSettingsActivity, user?.phone)
                }
            }).setContentView(view).show()
    }

    /**
     * Unlike the call dialog, no cancel view is passed to the builder; only the confirm view
     * triggers leave().
     */
    private fun showLeaveDialog() {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_org_leave, null)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirmLeave)
        BottomNormalDialog.builder(getContext())
            .setTitle(getString(R.string.center_org_leave_title))
            .setPositiveView(tvConfirm)
            .setPositiveListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    leave()
                }
            }).setContentView(view).show()
    }

    /**
     * Posts orgId and the member id as JSON to the remove endpoint with the shared headers, and
     * parses the reply as NormalResult.
     */
    private fun leave() {
        val params = EmpLeaveBean(orgId, user?.id)
        val body = Gson().toJson(params)
        val url = PubURL.postPubURLByJson("${mxmHost}/api/v4/emp/remove/org", headerJsonObject, body)

        logicEngine.workspaceController.requestForCorComponent(url, object : XCallback<String, ErrorResult>(){
            override fun onSuccess(result: String?) {
                Log.e("addEmp-success", "result: $result")
                val normalResult = Gson().fromJson(result, NormalResult::class.java)
                // Only res == 1 counts as success; any other value keeps the screen open with no
                // message.
                if (normalResult.res == 1) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

            // Failure is only logged; the screen stays open and the user sees nothing.
            override fun onFail(error: ErrorResult) {
                Log.e("getManagers-onFail", error.toString())
                Log.e("getManagers-onFail-msg", error.message)
            }

        })
    }

    private fun getEmpInfo() {
        // The member is looked up by the "code" extra, not by orgId.
        val code = intent.getStringExtra("code")
        val logicEngine = LogicEngine.getInstance()
        logicEngine.getSystemController().loadEmpInfo(code, object : XCallback<Member, ErrorResult>(){
            override fun onSuccess(result: Member?) {
                // A successful call with a null member returns early, leaving user null and the
                // views unfilled.
                result?: return
                user = result
                fillData()
            }
            override fun onFail(error: ErrorResult?) {
                // Shows a long toast on failure; user stays null.
                Toast.makeText(getContext(), getString(R.string.load_failed), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun fillData() {
        findViewById<TextView>(R.id.tvEmpName).text = user?.userName
        // The code shown comes from the "crmCode" extra, not from the loaded member.
        findViewById<TextView>(R.id.tvEmpCode).text = intent.getStringExtra("crmCode")
        findViewById<TextView>(R.id.tvEmpPosition).text = user?.positionName
        findViewById<TextView>(R.id.tvEmpPhone).text = user?.phone
        // Only the exact strings "MALE" and "FEMALE" map to a label; any other value or null
        // yields an empty string.
        var gender = when {
            user?.sex == "MALE" -> getString(R.string.center_man)
            user?.sex == "FEMALE" -> getString(R.string.center_woman)
            else -> ""
        }
        // Sex and birthdate share one row; the row is hidden when both are missing
        if (gender.isBlank()) {
            if (user?.birthdate.isNullOrEmpty()) findViewById<RelativeLayout>(R.id.lyEmpOther).visibility = View.GONE
            else findViewById<TextView>(R.id.tvEmpOther).text = user?.birthdate
        } else {
            // With both values present the row reads as the gender label, a comma and a space,
            // then the birthdate.
            if (user?.birthdate.isNullOrEmpty()) findViewById<TextView>(R.id.tvEmpOther).text = gender
            else findViewById<TextView>(R.id.tvEmpOther).text = gender + ", " + user?.birthdate
        }

        // The avatar is drawn from the member's id and user name, both of which may be null.
        ImageDisplayUtil.setUserIcon(findViewById<CircleTextImageView>(R.id.ivEmpHead), user?.id, user?.userName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OrgChangeActivity is the only screen started for a result here, so RESULT_OK means the
        // member was moved and this screen closes with RESULT_OK too.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
