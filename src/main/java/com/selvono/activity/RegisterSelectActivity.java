/*
 * Offers four registration roles. Three of them open RegisterActivity with a display name and a
 * role key. The fourth starts a scan, decrypts the scanned text with AESOperator and opens
 * ClerkRegisterActivity with the user and department fields, but only when the decoded JSON has
 * type "shop".
 */
package com.selvono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.calnelor.mobile.R;

import com.galdanex.access.AccessInstance;
import com.solsavan.networkutil.util.AESOperator;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;

import org.json.JSONObject;

/**
 * 注册界面，选择角色
 */
public class RegisterSelectActivity extends BaseActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_select);
        ct = this;
        initView();
    }

    private void initView() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
        actionBar.setTitle("注册");
        findViewById(R.id.tv_yys).setOnClickListener(this);
        findViewById(R.id.tv_jxs).setOnClickListener(this);
        findViewById(R.id.tv_dz).setOnClickListener(this);
        findViewById(R.id.tv_dy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The defaults are the store values, so tv_dz keeps them while the other two overwrite
        // name and type.
        if(id == R.id.tv_yys || id == R.id.tv_jxs || id == R.id.tv_dz){
            String name = "店长";
            String type = "store";
            if (id == R.id.tv_yys) {
                name = "运营商";
                type = "operators";
            } else if (id == R.id.tv_jxs) {
                name = "经销商";
                type = "dealer";
            }

            Intent it = new Intent(ct, RegisterActivity.class);
            it.putExtra("name", name);
            it.putExtra("type", type);
            startActivity(it);
        } else if(id == R.id.tv_dy) {
            AccessInstance.getInstance(ct).goScan("请联系您的店长，扫描门店二维码进行注册", new AccessInstance.AccessCallBack() {
                @Override
                public void success(String result) {
                    try {
                        // A decryption failure, a JSON parse failure or a wrong type all end in
                        // the same toast.
                        String data = AESOperator.decrypt(result);
                        JSONObject json = new JSONObject(data);
                        if("shop".equals(json.optString("type"))){
                            Intent it = new Intent(ct, ClerkRegisterActivity.class);
                            it.putExtra("userId", json.optString("userId"));
                            it.putExtra("userName", json.optString("userName"));
                            it.putExtra("deptId", json.optString("deptId"));
                            it.putExtra("deptName", json.optString("deptName"));
                            startActivity(it);
                        } else {
                            ToastUtil.showToast(ct,"请扫描正确的二维码");
                        }
                    }catch (Exception e){
                        ToastUtil.showToast(ct,"请扫描正确的二维码");
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String error) {

                }
            });
        }
    }
}
