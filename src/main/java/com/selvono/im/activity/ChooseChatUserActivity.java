/*
 * Shows a menu for picking a chat target and reports the choice to the ChooseChatUserCallBack held
 * by AccessInstance. The friend and group entries open AddressBookActivity or
 * DiscussionGroupListActivity for a result. The PC entry reports the current user directly. The
 * cancel button, llayout_share_menu and back report a cancel instead. Both callback and cancel
 * finish the activity after notifying.
 */
package com.selvono.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.calnelor.mobile.R;

import com.selvono.access.AccessInstance;
import com.selvono.activity.BaseActivity;
import com.selvono.utils.LoginUtil;

import java.util.List;

/**
 * 选择聊天对象的对话框
 */
public class ChooseChatUserActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These request codes let onActivityResult tell a friend pick from a group pick.
     */
    private static final int CODE_FRIEND = 1;
    private static final int CODE_GROUP = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_choose_chat_user);
        findViewById(R.id.llayout_share_menu).setOnClickListener(this);
        findViewById(R.id.llayout_friend).setOnClickListener(this);
        findViewById(R.id.llayout_group).setOnClickListener(this);
        findViewById(R.id.llayout_pc).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.llayout_share_menu:
                cancel();
                break;
            case R.id.llayout_friend:
                Intent it = new Intent(ct, AddressBookActivity.class);
                it.putExtra("maxValue", 1);
                it.putExtra("selectModel", 1);
                startActivityForResult(it, CODE_FRIEND);
                break;
            case R.id.llayout_group:
                Intent itSelectGroup = new Intent(ct, DiscussionGroupListActivity.class);
                itSelectGroup.putExtra("selectMode", true);
                itSelectGroup.putExtra("type", 2);
                startActivityForResult(itSelectGroup, CODE_GROUP);
                break;
            case R.id.llayout_pc:
                // The signed-in user's own id goes out with user type 0, the same type a friend
                // gets; groups are reported with type 2.
                callback(LoginUtil.curUser.id, 0);
                break;
            case R.id.btn_cancel:
                cancel();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the menu stays open after a cancelled pick.
        if (resultCode == Activity.RESULT_OK) {   //选择聊天用户回调
            if (requestCode == CODE_FRIEND) {
                // Only the first id in the "users" list is reported.
                List<String> list = data.getStringArrayListExtra("users");
                callback(list.get(0), 0);

            } else if (requestCode == CODE_GROUP) {
                callback(data.getStringExtra("groupId"), 2);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and turned into a cancel, so pressing back notifies the
        // callback before the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void callback(String userId, int userType){
        AccessInstance.ChooseChatUserCallBack callBack = AccessInstance.getInstance(ct).getChooseChatUserCallBack();
        // The activity finishes whether or not a callback is registered.
        if (callBack != null) {
            callBack.result(userId, userType);
        }

        finish();
    }

    private void cancel(){
        AccessInstance.ChooseChatUserCallBack callBack = AccessInstance.getInstance(ct).getChooseChatUserCallBack();
        if (callBack != null) {
            callBack.cancel();
        }

        finish();
    }
}
