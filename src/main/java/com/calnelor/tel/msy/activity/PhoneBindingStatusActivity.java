/*
 * Shows the phone number bound to the logged-in user and lets them start changing that binding.
 * init takes the cached user from LogicEngine and shows its phone at once, then asks the presenter
 * for the current status by user id. When setPhoneStatusData arrives later, it overwrites both the
 * stored number and the label. The change button opens ChangeBindingPhoneActivity only while a
 * number is known, and a successful result is passed back to this screen's caller before it
 * closes.
 */
package com.calnelor.tel.msy.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnelor.home.msy.entity.PhoneStatusBean;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.http.presenter.BasePresenter;
import com.calnelor.home.msy.http.presenter.PhoneStatusDataPresenter;
import com.calnelor.tel.msy.R;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.StatusBarUtils;

public class PhoneBindingStatusActivity extends BaseActivity implements View.OnClickListener, ViewPresenterContract.PhoneStatusView {

    private Button btnChange;
    private TextView tvPhone;
    private String phoneNumber;
    private Member user;
    private String userCode;
    private ViewPresenterContract.PhoneStatusPresenter mPhoneStatusPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_binding_status);
    }

    @Override
    protected void init() {
        StatusBarUtils.setDefault(this);
        user = LogicEngine.getInstance().getUser();
        // Seeds phoneNumber from the cached user so the button works before the status request
        // returns.
        phoneNumber = user.getPhone();
        btnChange = findViewById(R.id.btn_change);
        tvPhone = findViewById(R.id.tv_phone);
        btnChange.setOnClickListener(this);
        initData();
    }

    private void initData() {
        tvPhone.setText("您当前绑定的手机号码：" + phoneNumber);
        mPhoneStatusPresenter = new PhoneStatusDataPresenter(this);
        mPhoneStatusPresenter.getPhoneStatus(user.getUserId());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the button picks up a theme color changed on another screen.
        ColorChangeUtil.changButtonColor(btnChange,ColorChangeUtil.getThemeColor());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change) {
            // An empty or null number blocks the change flow and shows a toast instead.
            if (!TextUtils.isEmpty(phoneNumber)) {
                Intent intent = new Intent(this, ChangeBindingPhoneActivity.class);
                intent.putExtra("userCode", user.getLoginName());
                intent.putExtra("phoneNumber", phoneNumber);
                startActivityForResult(intent, 1001);
            } else {
                showToast("当前用户没有绑定手机号");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is forwarded with its data whatever the request code, so the caller learns of
        // the change and this screen closes.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        if (presenter != null) {
            this.mPhoneStatusPresenter = (ViewPresenterContract.PhoneStatusPresenter) presenter;
        }
    }

    @Override
    public void setPhoneStatusData(PhoneStatusBean phoneStatusData) {
        // Replaces the cached number, so later clicks send this value to the change screen.
        this.phoneNumber = phoneStatusData.getPhone();
        tvPhone.setText("您当前绑定的手机号码：" + phoneNumber);
        this.userCode = phoneStatusData.getUserCode();
    }
}
