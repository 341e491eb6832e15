/*
 * Signs in with a user name and password through a LogicEngine built for those credentials. Only
 * on success is the account stored locally, and this happens before the caller is told. A failure
 * is passed straight through and saves nothing.
 */
package com.selvono.xsimple.login;

import android.content.Context;

import com.selvono.xsimple.login.db.Account;
import com.selvono.xsimple.login.db.LoginDbManager;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineBuilder;

/**
 * 登录：以账号密码建立会话（LogicEngine），成功后保存账号，供切换账号和下次登录使用。
 */
public class LoginLogic {

    private final Context mContext;

    public LoginLogic(Context context) {
        // Keeps the application context when one exists, so this object holds no activity alive.
        // Otherwise it keeps the given context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init(final String user, final String pwd, final XCallback<Member, ErrorResult> callback) {
        new EngineBuilder(mContext) {
            @Override
            public String setUserName() {
                return user;
            }

            @Override
            public String setPwd() {
                return pwd;
            }
        }.build().login(new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member member) {
                // The account is saved before callback.onSuccess runs, so a caller that lists
                // accounts inside the callback already sees this one, at the end. The typed name
                // is stored as the login name, next to the member's name and id.
                LoginDbManager.get(mContext).saveAccount(new Account(user, member.getUserName(), member.getUserId(), pwd));
                callback.onSuccess(member);
            }

            @Override
            public void onFail(ErrorResult error) {
                callback.onFail(error);
            }
        });
    }
}
