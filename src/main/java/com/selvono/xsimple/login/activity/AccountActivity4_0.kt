/*
 * Lets the user switch between stored accounts or sign in with a new one. On init the screen
 * connects a RecyclerView to an AccountAdapter, then fills the shared list from the rows returned
 * by LoginDbManager, with the current user moved first. Tapping a row, or confirming the
 * add-account bottom dialog, runs LoginLogic with a login name and password. On success the login
 * name and the AES-encrypted password are saved through SharedPrefsHelper, activities are finished
 * through the system controller, the home component's main activity is opened through CorRouter,
 * and this activity finishes. A failed login closes the progress dialog, and only the add-account
 * path also shows a snackbar.
 */
package com.selvono.xsimple.login.activity

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.xsimple.BottomNormalDialog
import com.selvono.xsimple.login.LoginLogic
import com.selvono.xsimple.login.R
import com.selvono.xsimple.login.adapter.AccountAdapter
import com.selvono.xsimple.login.db.LoginDbManager
import com.solsavan.ConfigUtil
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.MemEntity
import com.solsavan.networkutil.util.AESOperator

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.KeyBoardUtils
import cor.com.module.util.SharedPrefsHelper
import cor.com.module.util.SnackbarUtils
import cor.com.module.util.StatusBarUtils
import cor.com.module.widget.ProgressDialog
import cor.com.module.widget.PwdInputLayout
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter

import org.greenrobot.eventbus.EventBus

import xsimple.moduleExpression.event.RefreshEvent

class AccountActivity4_0 : BaseActivity(), View.OnClickListener {

    /**
     * Set from LogicEngine in init(); the row-click and sort code read the current user's id from
     * LogicEngine directly instead.
     */
    lateinit var user: Member
    private lateinit var mContext: Activity

    private lateinit var adapter: AccountAdapter

    private val logicEngine: LogicEngine = LogicEngine.getInstance()

    private val headerJsonObject: MutableMap<String, String> = HashMap()

    private val mpmHost = ConfigUtil.getMpmHost()

    /**
     * Assigned only in showAddDialog(); login() dismisses it on success, so login() must run only
     * after that dialog has been shown.
     */
    private lateinit var dialog: BottomNormalDialog

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_account_manager4_0)
    }

    override fun init() {
        mContext = this
        user = logicEngine.user
        if (logicEngine != null && logicEngine.engineParameter != null
                && !TextUtils.isEmpty(logicEngine.engineParameter.gwAgent)
        ) {
            headerJsonObject["X-Authorization"] = logicEngine.engineParameter.gwAgent
        }
        findViewById<LinearLayout>(R.id.lyAddAccount).setOnClickListener(this)
        // initRecycleView() must come before getAccountList(), which ends with
        // adapter.notifyDataSetChanged() and would otherwise touch the uninitialized lateinit
        // adapter.
        initRecycleView()
        getAccountList()
    }

    private fun initRecycleView() {
        adapter = AccountAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.rvAccount)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        // Hands the adapter the list that getAccountList() fills afterwards; the rows appear
        // through the notifyDataSetChanged() call at the end of that method.
        adapter.setNewData(list)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            onItemClick(
                i
            )
        }
    }

    private fun onItemClick(position: Int) {
        val item: MemEntity = list.get(position)
        val id = LogicEngine.getInstance().user.id
        // Tapping the account that is already signed in does nothing: no progress dialog is shown
        // and no login call is made.
        if (id == item.userId) {
            return
        }
        var progressDialog = ProgressDialog.createDialog(this, null, false)
        progressDialog.setMessage(getString(R.string.login_txt_is_login))
        progressDialog.show()
        progressDialog.setCanceledOnTouchOutside(false)
        // Not cancelable, so the dialog stays up until one of the callbacks dismisses it.
        progressDialog.setCancelable(false)
        // Logs in again using the login name and stored password of the tapped row.
        LoginLogic(this).init(
            item.loginName, item.password,
            object : XCallback<Member, ErrorResult>() {
                override fun onSuccess(result: Member?) {
                    progressDialog.dismiss()
                    SharedPrefsHelper.put("userName", item.loginName)
                    // The login name is saved as it is; only the password goes through AESOperator
                    // before it is stored.
                    SharedPrefsHelper.put("userPwd", AESOperator.encrypt(item.password))
                    val instance = LogicEngine.getInstance()
                    // Passes this activity's class name to the system controller, then routes to
                    // the home component's main activity and finishes this screen.
                    instance.systemController
                        .finishActivitiesByApplication(mContext, mContext.javaClass.name)
                    CorRouter.getCorRouter().getmClient().invoke(
                        mContext, CorUri("CorComponentHome://activity/startMainActivity"),
                        RouterCallback { }
                    )
                    finish()
                }

                // Unlike login(), a failed switch shows no message, and the user stays on this
                // screen.
                override fun onFail(result: ErrorResult?) {
                    progressDialog.dismiss()
                }

            })
    }


    override fun onClick(v: View?) {
        // Compares by identity against the add-account row, the only view registered with this
        // listener.
        if (v == findViewById<LinearLayout>(R.id.lyAddAccount)) {
            showAddDialog()
        }
    }

    private fun showAddDialog() {
        var view = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_account, null)
        var tvAddLogin = view.findViewById<TextView>(R.id.tvAddLogin)
        val edtAddAccount = view.findViewById<AppCompatEditText>(R.id.edtAddAccount)
        val pil_add_pwd = view.findViewById<PwdInputLayout>(R.id.pil_add_pwd)
        dialog =
            BottomNormalDialog.builder(getContext()).setTitle(getString(R.string.login_add_account))
                .setContentView(view).show()
        tvAddLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeyBoardUtils.closeKeybord(edtAddAccount, this@AccountActivity4_0)
                // Both values are read when the button is tapped and passed to login() as they
                // are.
                val account = edtAddAccount.editableText.toString()
                val pwd = pil_add_pwd.editText.editableText.toString()
                login(account, pwd)
            }
        })
    }

    private fun login(account: String, pwd: String) {
        var progressDialog = ProgressDialog.createDialog(mContext, null, false)
        progressDialog.setMessage(getString(R.string.login_txt_is_login))
        progressDialog.show()
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        LoginLogic(this).init(account, pwd, object : XCallback<Member, ErrorResult>() {
            override fun onSuccess(result: Member?) {
                dialog.dismiss()
                // Posts a RefreshEvent on the default EventBus; only this add-account path sends
                // it, and the row-switch path does not.
                EventBus.getDefault().post(RefreshEvent())
                progressDialog.dismiss()
                SharedPrefsHelper.put("userName", account)
                SharedPrefsHelper.put("userPwd", AESOperator.encrypt(pwd))
                val instance = LogicEngine.getInstance()
                instance.systemController
                    .finishActivitiesByApplication(mContext, mContext.javaClass.name)
                CorRouter.getCorRouter().getmClient().invoke(
                    mContext, CorUri("CorComponentHome://activity/startMainActivity"),
                    RouterCallback { }
                )
                finish()
            }

            override fun onFail(result: ErrorResult?) {
                progressDialog.dismiss()
                // Anchored to the R.id.hook view. The text comes from the ErrorResult and is null
                // when the result itself is null.
                SnackbarUtils.showTSnackBarNoStatusBar(
                    mContext, findViewById(R.id.hook), result?.message
                )
            }

        })
    }

    /**
     * Backs the adapter; rows are appended in the order that listAllAccounts() returns them.
     */
    private val list: MutableList<MemEntity> = ArrayList();
    private fun getAccountList() {
        var listAll = LoginDbManager.get(mContext).listAllAccounts();
        // A null result leaves the list empty, and the adapter is still notified.
        if (listAll != null) {
            for (account in listAll) {
                var memEntity = MemEntity()
                memEntity.loginName = account.getAccount();
                memEntity.userName = account.getAccountName();
                memEntity.userId = account.accountId;
                memEntity.password = account.pwd;
                list.add(memEntity)
            }
        }
        // Moves the currently logged-in account to the front
        list.sortWith(object : Comparator<MemEntity> {
            // Returns -1 only when o1 is the current user and 0 for every other pair, so all other
            // accounts compare as equal. The current id is fetched from LogicEngine on each
            // comparison.
            override fun compare(o1: MemEntity?, o2: MemEntity?): Int {
                val id = LogicEngine.getInstance().user.id
                if (id == o1?.userId) {
                    return -1;
                }
                return 0;
            }
        })
        adapter.notifyDataSetChanged()
    }

}
