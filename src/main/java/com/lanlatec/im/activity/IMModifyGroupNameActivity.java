/*
 * Shows a group name as read-only or editable, chosen by the "editable" extra. On confirm it
 * returns the edited name as the "result" extra with RESULT_OK. A text watcher caps editing at 20
 * characters and keeps the counter current. The title bar's right text confirms only after
 * checking that the name is not blank and not too long.
 */
package com.lanlatec.im.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;

import cor.com.module.views.SimpleTextWatcher;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ClearEditText;

public class IMModifyGroupNameActivity extends IMBaseActivity {
    @BindView(R2.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.group_et_input)
    ClearEditText mInput;
    @BindView(R2.id.group_et_input_disable)
    EditText mInputDisable;

    @BindView(R2.id.group_tv_number)
    TextView mNumberText;

    private final int MAX_LENGTH = 20;

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_modify_group_name);
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Only edit mode shows the confirm text, the editable field and the counter.
        boolean isEdit = intent.getBooleanExtra("editable", false);
        String data = intent.getStringExtra("data");
        if(isEdit){
            mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
            mInput.setVisibility(View.VISIBLE);
            mInputDisable.setVisibility(View.GONE);
            mNumberText.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.getRightTextView().setVisibility(View.GONE);
            mInput.setVisibility(View.GONE);
            mInputDisable.setVisibility(View.VISIBLE);
            mNumberText.setVisibility(View.GONE);
        }
        mTitleBar.setOnRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = mInput.getText().toString();
                // Whitespace-only input is rejected, but surrounding spaces are kept in the
                // returned name.
                if(TextUtils.isEmpty(s.trim())){
                    Toast toast = Toast.makeText(getContext(), getString(R.string.im_group_name_not_empty), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }else if(s.length() > 20){
                    Toast toast = Toast.makeText(getContext(), getString(R.string.im_no_more_than_twenty_words), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                Intent intent1 = new Intent();
                intent1.putExtra("result", s);
                setResult(RESULT_OK, intent1);
                finish();
            }
        });

        // Both fields are filled before the watcher is attached, so this text is neither truncated
        // nor counted by the watcher.
        mInput.setText(data);
        mInputDisable.setText(data);

        mInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Truncating calls setText, which runs this watcher again with exactly 20
                // characters and takes the else branch. Pasting 25 characters keeps the first 20
                // and shows "20/20".
                if(s.length() > MAX_LENGTH){
                    mInput.setText(s.subSequence(0, MAX_LENGTH));
                    mInput.setSelection(MAX_LENGTH);

                    mNumberText.setText(MAX_LENGTH + "/"+ MAX_LENGTH);
                }else {
                    mNumberText.setText(s.length() + "/" + MAX_LENGTH);
                }
            }
        });
        // The counter is set once here because the initial setText ran before the watcher existed.
        // This line assumes the "data" extra is present.
        mNumberText.setText(data.length() + "/"+ MAX_LENGTH);
    }
}
