/*
 * Shows the accounts saved in the local user database as a swipeable list and lets the user switch
 * to, delete, or add an account, or log out. The list rows come from UserDao.findAllUA. A footer
 * row holds the add-account and logout actions. Tapping a row signs in with that row's stored
 * login name and password through LoginUtil. Swiping a row reveals a delete button that removes
 * the account from the database and, if it was the account currently in use, exits the app.
 */
package com.selvono.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.data.PreferenceUtils;
import com.selvono.data.db.UserDao;
import com.selvono.entity.UASel;
import com.selvono.im.adapter.AccountAdapter;
import com.galdanex.access.util.IMPubUtil;
import com.selvono.utils.Util;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.AppManager;
import com.galdanex.access.util.CommonUtils;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;
import com.selvono.widget.swipemenulistview.SwipeMenu;
import com.selvono.widget.swipemenulistview.SwipeMenuCreator;
import com.selvono.widget.swipemenulistview.SwipeMenuItem;
import com.selvono.widget.swipemenulistview.SwipeMenuListView;

import java.util.List;

import org.json.JSONObject;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    private ActionBar bar;
    private SwipeMenuListView mListView;
    private UserDao userDao;
    private List<UASel> listData;
    private AccountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // The DAO must exist before initView, which reads the account list from it right away.
        userDao = new UserDao(ct);
        initView();
    }

    private void initView() {
        bar = (ActionBar) findViewById(R.id.actionbar);
        bar.setTitle("帐号管理");

        // The footer is added to the list itself, so its position is listData.size() and item
        // clicks on it must be filtered out below.
        View footer = View.inflate(ct, R.layout.footer_account, null);
        footer.findViewById(R.id.llayout_add).setOnClickListener(this);
        footer.findViewById(R.id.tv_exit).setOnClickListener(this);

        mListView = (SwipeMenuListView) findViewById(R.id.lv_account);
        mListView.addFooterView(footer);
        listData = userDao.findAllUA();
        mAdapter = new AccountAdapter(ct, listData);
        mListView.setAdapter(mAdapter);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row gets the same single red delete item, so index is always 0 in the click
            // handler; the menu index parameter here is not used.
            @Override
            public void create(SwipeMenu menu, int index) {
                // 创建左滑菜单
                SwipeMenuItem deleteItem = new SwipeMenuItem(ct);
                // 设置该菜单的背景
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // 设置菜单宽度
                deleteItem.setWidth(Util.dip2px(ct, 80));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The current account is read before the deletion so it can still be compared with
                // the deleted row.
                UASel user = userDao.getLast();
                UASel del = listData.get(position);
                // The database row is removed in both branches; only the UI handling differs.
                userDao.deleteUs(del.id);
                if (user.id.equals(del.id)) {
                    // Deleting the account in use leaves nothing valid to stay signed in as, so
                    // the whole app is shut down instead of just refreshing the list.
                    AppManager.getAppManager().AppExit(ct, false);
                } else {
                    // listData is changed first and the adapter is then notified, so the adapter
                    // sees the row gone.
                    listData.remove(position);
                    mAdapter.notifyDataSetChanged();
                    // The list's height is recomputed from its remaining children after a row
                    // disappears.
                    IMPubUtil.setListViewHeightBasedOnChildren(mListView);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 忽略底部视图的点击
                if(position < listData.size()){
                    changeLogin(listData.get(position));
                }

            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logout asks for confirmation, then sends a logout request. Only a successful
            // response clears the "is_logined" preference and exits the app; a failed request
            // leaves the user signed in and shows a toast.
            case R.id.tv_exit:// 注销
                AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
                builder.setTitle(getString(R.string.exit_prompt_title));
                builder.setMessage(getString(R.string.sign_in));
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        RequestConfig.LogOut params = new RequestConfig.LogOut();

                        new RequestTask(ct, new RequestTask.RequestListener() {

                            @Override
                            public void responseResult(JSONObject jsonObject) {
                                PreferenceUtils.getInstance().putBoolen("is_logined", false);
                                AppManager.getAppManager().AppExit(ct, false);
                            }

                            @Override
                            public void responseException(String errorMessage) {
                                ToastUtil.showToast(ct, R.string.login_out_fail);
                            }
                        }, true, "正在退出","logout").execute(params);

                    }
                });
                builder.setNegativeButton(getString(android.R.string.cancel), null);
                builder.create().show();
                break;
            case R.id.llayout_add:
                // The addAccount extra tells LoginActivity it was opened to add another account
                // rather than for a first sign-in.
                Intent it = new Intent(ct, LoginActivity.class);
                it.putExtra("addAccount", true);
                startActivity(it);
                break;
        }
    }

    private void changeLogin(UASel uaSel) {
        // Repeated quick taps are ignored so one tap cannot start two concurrent logins.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        UASel curUA = userDao.getLast();
        // Tapping the account already in use does nothing; accounts are matched by id, not by list
        // position.
        if(!curUA.id.equals(uaSel.id)){
            // The dialog is built before the login call but shown after it, so the callbacks check
            // isShowing before dismissing.
            final ProgressDialog mProgressDialog = ProgressDialog.createDialog(ct, null, false);
            mProgressDialog.setMessage(getString(R.string.txt_is_login));

            final LoginUtil ut=LoginUtil.getInstance(ct);
            ut.loginMxm(uaSel.loginName,uaSel.loginPwd, new LoginUtil.LoginResult() {

                @Override
                public void success() {
                    // On success the login helper is reset before navigating, then
                    // MainFragmentActivity is brought to the top with CLEAR_TOP, removing
                    // activities stacked above it, and the post-login startup runs last.
                    ut.reset();

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // 跳转至主页面
                    Intent it = new Intent(ct, MainFragmentActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);

                    ut.startWithoutLoginMxm();
                }

                @Override
                public void fail(String code, String msg) {
                    // On failure the server's message is shown and the user stays on this screen
                    // with the previous account.
                    ToastUtil.showToast(ct, msg);

                    if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
                }
            });
            mProgressDialog.show();
            // Cancelling the progress dialog, for example with the back key, cancels the login
            // still in progress.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    ut.cancel();
                }
            });

        }

    }

}
