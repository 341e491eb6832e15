/*
 * Shows the members whose ids arrive in the "users" intent extra, in one of two modes chosen by
 * the changeAdmin extra. In normal mode, tapping a member opens its info screen in a fragment
 * host. In admin mode, taps act as single selection, and the action-bar confirm button, after a
 * dialog, sends a request making the checked member an administrator of the org given by "orgId".
 * A broadcast receiver drops members removed elsewhere and hides the confirm button once an admin
 * change is broadcast; changeAdmin sends that broadcast on success.
 */
package com.selvono.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.activity.BaseActivity;
import com.selvono.activity.DefaultFragmentActivity;
import com.selvono.activity.fragment.EmpInfoFragment;
import com.selvono.im.adapter.CompanyAdapter;
import com.selvono.im.entity.User;
import com.selvono.im.manager.UserManager;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpManagerActivity extends BaseActivity {
	private ListView lv;
	private CompanyAdapter adapter;
	/**
	 * Rows shown by adapter; the same list is read by the confirm button, the item click handler
	 * and the receiver.
	 */
	private List<CompanyAdapter.ContactItem> datas;
	private ActionBar bar;
	private boolean changeAdmin;//是否为设置管理员模式
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default_list);
		changeAdmin = getIntent().getBooleanExtra("changeAdmin", false);
		
		initView();
		initReceiver();
	}
	
	private void initView() {
		bar = (ActionBar) findViewById(R.id.actionbar);
		if(changeAdmin){
			bar.setTitle("设置管理员");
			bar.setRightTxt("确定");
			bar.setRightListenner(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					User user = null;
					// Takes the first checked row; the click handler keeps at most one row checked
					// in this mode.
					for (CompanyAdapter.ContactItem item : datas) {
						if(item.isCheck){
							user = item.user;
							break;
						}
					}
					
					if(user == null){
						ToastUtil.showToast(ct, "请先勾选人员");
						return;
					}
					
					AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
					builder.setTitle("温馨提示");
					builder.setMessage("确定设置该人员为管理员？");
					
					// Copied to a final local so the anonymous dialog listener can capture it.
					final User finalUser = user;
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							changeAdmin(finalUser);
						}
					});
					builder.setNegativeButton("取消", null);
					builder.show();
					
				}
			});
		}else{
			bar.setTitle("组员管理");
		}
		
		lv = (ListView) findViewById(R.id.lv);
		
		datas = new ArrayList<CompanyAdapter.ContactItem>();
		// Callers must pass the "users" extra; each id is resolved through UserManager and starts
		// unchecked.
		ArrayList<String> users = getIntent().getStringArrayListExtra("users");
		for (String id : users) {
			User user = UserManager.getInstance(ct).getUserById(id);
			datas.add(new CompanyAdapter.ContactItem(user, false));
		}
		
		adapter = new CompanyAdapter(ct, datas, changeAdmin ? 1 : 0, new CompanyAdapter.OnCompanyItemClickListener() {
			@Override
			public void onCheckBoxClick(int pos) {
				
			}
			
			@Override
			public void onClick(View view, int pos) {
				final CompanyAdapter.ContactItem cur = datas.get(pos);
				// Clears every check and then checks the tapped row, so exactly one row is checked
				// after any tap.
				if(changeAdmin){
					for (CompanyAdapter.ContactItem item : datas) {
						item.isCheck = false;
					}
					cur.isCheck = true;
					adapter.notifyDataSetChanged();
				}else{
					Intent it = new Intent(ct, DefaultFragmentActivity.class);
					it.putExtra("fragment", EmpInfoFragment.class.getName());
					it.putExtra("id", cur.user.id);
					// Forwards this activity's own orgId extra, plus a manager flag, to the info
					// screen.
					it.putExtra("orgId", getIntent().getStringExtra("orgId"));
					it.putExtra("manager", true);
					ct.startActivity(it);
				}
			}
		});
		
		lv.setAdapter(adapter);
	}

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(PubConstant.ACTION_REMOVE_EMP);
		filter.addAction(PubConstant.ACTION_CHANGE_EMP_ADMIN);
		registerReceiver(receiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		// Matches the registration made in onCreate through initReceiver.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals(PubConstant.ACTION_REMOVE_EMP)){//移除员工
				String id = intent.getStringExtra("id");
				for (CompanyAdapter.ContactItem i : datas) {
					// Removes the first row whose user id matches. The break right after remove
					// ends the loop before the iterator advances again, which a for-each over a
					// modified ArrayList would otherwise reject.
					if(i.user.id.equals(id)){
						datas.remove(i);
						adapter.notifyDataSetChanged();
						break;
					}
				}
			}else if(action.equals(PubConstant.ACTION_CHANGE_EMP_ADMIN)){//修改员工管理员权限
				// Once any admin change is broadcast, the confirm button is hidden.
				bar.setRightGongOrVisibility(View.GONE);
			}
		}
	};
	
	private void changeAdmin(User user) {
		RequestConfig.SetManager req = new RequestConfig.SetManager();
		JSONObject json = new JSONObject();
		// A JSONException here is only printed, and the request is still sent with whatever fields
		// were put.
		try {
			json.put("orgId", getIntent().getStringExtra("orgId"));
			json.put("id", user.id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The payload travels as a JSON string under the "jsonparm" request parameter.
		req.param.put("jsonparm", json.toString());
		new RequestTask(ct, new RequestTask.RequestListener() {
			@Override
			public void responseResult(JSONObject jsonObject) {
				// Announces the change to receivers registered for ACTION_CHANGE_EMP_ADMIN, then
				// closes this screen.
				sendBroadcast(new Intent(PubConstant.ACTION_CHANGE_EMP_ADMIN));
				ToastUtil.showToast(ct, "设置成功");
				finish();
			}
			
			@Override
			public void responseException(String errorMessage) {
				// On failure the screen stays open with its selection intact, so the confirm
				// button can be pressed again.
				ToastUtil.showToast(ct, errorMessage);
			}
		}, true, null, null).execute(new PubURL[]{req});
	}
}
