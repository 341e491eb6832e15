/*
 * Collects one piece of text from the user and hands it back to the calling activity as the
 * "result" extra with RESULT_OK. The launching intent chooses single-line or multi-line mode, the
 * hint, the starting text, the title, a length cap (200 when absent) and whether empty input is
 * refused. Only the chosen mode's layout is shown. A text watcher on the visible editor cuts any
 * edit back to the cap, and in multi-line mode a counter shows how many characters remain.
 */
package com.selvono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;

/**
 * 简易输入页面
 */
public class InputActivity extends BaseActivity {
	private ActionBar bar;
	private EditText edtSingle, edtMulti;
	private TextView tvRemain;
	/**
	 * True selects the single-line layout; it is read once in onCreate and read again by the
	 * confirm handler to choose which editor's text to return.
	 */
	private boolean single = true;
	/**
	 * Character cap from the "max" extra; both the starting text and every later edit are cut to
	 * this many characters with substring(0, max).
	 */
	private int max;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input);

		Intent it = getIntent();
		single = it.getBooleanExtra("single", true);
		String hint = it.getStringExtra("hint");
		String data = it.getStringExtra("data");
		if (hint == null)
			hint = "请输入内容...";
		if (data == null)
			data = "";

		String title = it.getStringExtra("title");
		max = it.getIntExtra("max", 200);

		bar = (ActionBar) findViewById(R.id.actionbar);
		bar.setTitle(title);

		bar.setRightTxt("确定");
		bar.setRightListenner(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The multi-line text is read first and then replaced by the single-line text when
				// single is set, so the returned value always comes from the editor that is on
				// screen.
				String text = edtMulti.getText().toString();
				if (single)
					text = edtSingle.getText().toString();

				// "notBlank" is read again from the launching intent on each tap; when it is true
				// and the text is empty, a toast appears and the page stays open.
				if (TextUtils.isEmpty(text) && getIntent().getBooleanExtra("notBlank", false)) {

					ToastUtil.showToast(ct, "内容不能为空");
					return;
				}
				Intent it = new Intent();
				it.putExtra("result", text);
				setResult(RESULT_OK, it);

				finish();
			}
		});

		edtSingle = (EditText) findViewById(R.id.edt_single);
		edtMulti = (EditText) findViewById(R.id.edt_multi);
		tvRemain = (TextView) findViewById(R.id.tv_remain);
		if (single) {
			findViewById(R.id.llayout_single).setVisibility(View.VISIBLE);
			findViewById(R.id.llayout_multi).setVisibility(View.GONE);
			edtSingle.setHint(hint);
			edtSingle.setText(data);
			// The watcher is attached only after this point, so over-long starting text has to be
			// cut here; e.g. max 5 and data "abcdefg" give "abcde" with the cursor at 5.
			if (data.length() > max) {
				edtSingle.setText(data.substring(0, max));
				edtSingle.setSelection(max);
			}
			edtSingle.setSelection(edtSingle.getText().toString().length());
			edtSingle.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					String str = s.toString();

					if (str.length() > max) {
						// Calling setText inside afterTextChanged fires the watcher again, but the
						// new length equals max, so the second pass changes nothing.
						edtSingle.setText(str.substring(0, max));
						edtSingle.setSelection(max);
					}
				}
			});
		} else {
			findViewById(R.id.llayout_single).setVisibility(View.GONE);
			findViewById(R.id.llayout_multi).setVisibility(View.VISIBLE);
			edtMulti.setHint(hint);
			edtMulti.setText(data);
			if (data.length() > max) {
				edtMulti.setText(data.substring(0, max));
				tvRemain.setText("0字");
				edtMulti.setSelection(max);
			} else {
				// For example, max 200 and 30 starting characters show 170 followed by the unit
				// suffix.
				tvRemain.setText(max - data.length() + "字");
			}
			edtMulti.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					String str = s.toString();
					if (str.length() > max) {
						edtMulti.setText(str.substring(0, max));
						edtMulti.setSelection(max);
					} else {
						// After a cut, the setText call fires this watcher again with exactly max
						// characters, which lands here and shows 0.
						tvRemain.setText(max - str.length() + "字");
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideInput();
	}

}
