/*
 * Lets the signed-in user request an SMS verification code for an organization, then submit it
 * before moving on to EmpManagerActivity. getYzm sends the orgId from the launching intent and the
 * user's phone. On success it stamps lastYzm and starts the countdown that setYzmText refreshes
 * through mHandler. validate sends the typed code with the same orgId and phone, and on success
 * forwards this activity's intent to EmpManagerActivity.
 */
package com.selvono.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.im.activity.EmpManagerActivity;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;

import org.json.JSONException;
import org.json.JSONObject;

public class SetManagerYzmActivity extends BaseActivity implements View.OnClickListener {
    private final Handler mHandler = new Handler();
    /**
     * Calls only setYzmText, which reposts this runnable each second while the 60-second window is
     * still open, so the two form the countdown loop.
     */
    private final Runnable mSmsRunnable = new Runnable() {
        @Override
        public void run() {
            setYzmText();
        }
    };

    private Context ct;
    private Button btnYzm;
    private EditText edtYzm;
    private TextView tvPhone;
    /**
     * Static, so the send time outlives this activity instance: reopening the screen within 60
     * seconds resumes the countdown instead of offering a new send. Zero means no code was sent
     * yet, so the first check passes.
     */
    private static long lastYzm = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_manager_yzm);
        ct = this;
        initView();
        // Runs at startup so a countdown begun by an earlier instance shows at once; it needs
        // initView first because it touches btnYzm.
        setYzmText();
    }

    private void initView() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.changepwd_actionbar);
        actionBar.setTitle("设置管理员");
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        String phone = LoginUtil.curUser.phone;
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // Keeps the first three and last four characters and masks the middle four; an empty
            // phone or one of any other length leaves the layout's own text.
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        }
        edtYzm = (EditText) findViewById(R.id.edt_yzm);

        btnYzm = (Button) findViewById(R.id.btn_yzm);
        btnYzm.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    /**
     * Example: 25,900 ms after lastYzm, integer division gives 25, so the label reads "35s" and
     * the runnable is reposted; once 60,000 ms have passed, nothing is reposted and the loop
     * stops.
     */
    private void setYzmText() {
        long cur = System.currentTimeMillis();
        if (cur - lastYzm >= 60 * 1000) {
            btnYzm.setText("获取验证码");
            btnYzm.setBackgroundResource(R.drawable.shape_yzm_btn);
        } else {
            btnYzm.setText((60 - ((cur - lastYzm) / 1000)) + "s");
            btnYzm.setBackgroundResource(R.drawable.shape_gray_btn);
            mHandler.postDelayed(mSmsRunnable, 1000);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yzm:
                // Taps during the countdown are ignored; lastYzm is set only when the server
                // answers, so a failed request leaves the button usable for a retry.
                if (System.currentTimeMillis() - lastYzm >= 60 * 1000)
                    getYzm();
                break;
            case R.id.btn_next:
                validate();
                break;
        }
    }

    @Override
    public void finish() {
        hideInput();
        super.finish();
    }

    private void getYzm() {
        RequestConfig.SendManagerCode req = new RequestConfig.SendManagerCode();
        JSONObject json = new JSONObject();
        try {
            json.put("orgId", getIntent().getStringExtra("orgId"));
            json.put("phone", LoginUtil.curUser.phone);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body goes as one JSON string under "jsonparm"; if building it throws, the trace is
        // printed and the request is still sent with whatever fields were set.
        req.param.put("jsonparm", json.toString());
        RequestTask requestTask = new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                lastYzm = System.currentTimeMillis();
                setYzmText();
                ToastUtil.showToast(ct, "验证码已发送，请查收");
            }

            @Override
            public void responseException(String errorMessage) {
                ToastUtil.showToast(ct, errorMessage);
            }
        }, true, "", "");
        requestTask.execute(req);
    }

    private void validate() {
        String yzm = edtYzm.getText().toString().trim();
        if ("".equals(yzm)) {
            ToastUtil.showToast(ct, "请输入验证码");
        } else {
            RequestConfig.ValidateManagerCode req = new RequestConfig.ValidateManagerCode();
            JSONObject json = new JSONObject();
            try {
                json.put("orgId", getIntent().getStringExtra("orgId"));
                json.put("phone", LoginUtil.curUser.phone);
                json.put("code", yzm);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            req.param.put("jsonparm", json.toString());
            RequestTask requestTask = new RequestTask(ct, new RequestTask.RequestListener() {
                @Override
                public void responseResult(JSONObject jsonObject) {
                    // Reuses the incoming intent so orgId and any other extras reach
                    // EmpManagerActivity; finishing afterwards removes this screen from the back
                    // stack.
                    Intent it = getIntent();
                    it.setClass(ct, EmpManagerActivity.class);
                    startActivity(it);
                    finish();
                }

                @Override
                public void responseException(String errorMessage) {
                    ToastUtil.showToast(ct, errorMessage);
                }
            }, true, "", "");
            requestTask.execute(req);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop so the runnable no longer touches this destroyed screen's
        // button.
        mHandler.removeCallbacks(mSmsRunnable);
        super.onDestroy();
    }
}
