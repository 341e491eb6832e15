/*
 * Lists customer-service contacts fetched once from the server and dials the phone of the tapped
 * entry. While building the list it also refreshes each contact's cached user name through
 * UserManager and saves it back.
 */
package com.selvono.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.adapter.FeedbackAdapter;
import com.selvono.im.entity.User;
import com.selvono.im.manager.UserManager;
import com.selvono.network.manager.RequestTask;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 异常反馈
 */
public class FeedbackActivity extends BaseActivity {
	private ActionBar bar;
	private ListView lv;
	private FeedbackAdapter adapter;
	/**
	 * Filled only by the single loadData call from onCreate, so entries are appended without
	 * clearing first.
	 */
	private List<FeedbackAdapter.FeebackItem> datas;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default_list);
		initView();
		loadData();
	}
	
	private void initView(){
		bar = (ActionBar) findViewById(R.id.actionbar);
		bar.setTitle("异常反馈");
		lv = (ListView) findViewById(R.id.lv);
		datas = new ArrayList<FeedbackAdapter.FeebackItem>();
		adapter = new FeedbackAdapter(ct, datas);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				FeedbackAdapter.FeebackItem item = datas.get(position);
				Util.goCallPhone(ct, item.phone);
			}
		});
	}
	
	private void loadData(){
		RequestConfig.GetJmCusSerList req = new RequestConfig.GetJmCusSerList();
		new RequestTask(ct, new RequestTask.RequestListener() {

			@Override
			public void responseResult(JSONObject jsonObject) {
				JSONArray arr = jsonObject.optJSONArray("list");
				for(int i = 0; arr != null && i < arr.length(); i++){
					JSONObject json = arr.optJSONObject(i);
					// Array entries that are not JSON objects are skipped rather than failing the
					// whole list.
					if(json == null) continue;
					String userId = json.optString("userId");
					User user = UserManager.getInstance(ct).getUserById(userId);
					// When the response lacks userName the cached name is used as the fallback, so
					// saveUser writes the same name back.
					String userName = json.optString("userName",user.getName());
					user.setName(userName);
					UserManager.getInstance(ct).saveUser(user);
					String imageUrl = json.optString("imageUrl");
					String cusName = json.optString("cusName");
					String cusPhone = json.optString("cusPhone");
					int orderAsc = json.optInt("orderAsc");
					datas.add(new FeedbackAdapter.FeebackItem(userId, imageUrl, cusName, cusPhone, orderAsc));
				}
				// Sorted with FeebackItem's own ordering once all entries are added, then shown in
				// one refresh.
				Collections.sort(datas);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void responseException(String errorMessage) {
				ToastUtil.showToast(ct, errorMessage);
			}
		}, true, null, null).execute(req);
	}
}
