/*
 * Lists the user's discussion groups from GroupManager. Tapping a group either opens its chat or,
 * when the activity was started with the selectMode extra, returns the group's id to the caller.
 * Typing in the filter box fills a second result list with groups whose name contains the
 * lowercase text. The action bar's add button opens a user picker and then creates a new group
 * named after the picked members. A receiver registered in onCreate and unregistered in onDestroy
 * reloads the shared groups list when groups are updated or one is exited.
 */
package com.selvono.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.access.AccessInstance;
import com.selvono.activity.BaseActivity;
import com.selvono.im.adapter.GroupListAdapter;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.IMPubConstant;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.ClearEditText;
import com.selvono.widget.ProgressDialog;
import com.selvono.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DiscussionGroupListActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView mListView;
	private ClearEditText mClearEditText;
	private ImageView ivSearchBg;
	private ListView lvSearch;
	private ProgressView progress;
	/**
	 * When true, taps return a result instead of opening a chat, and the add button is hidden.
	 */
	private boolean selectMode = false;
	/**
	 * Backing list given to mGroupAdapter and searched by matchDatas; the receiver clears and
	 * refills this same instance before calling notifyDataSetChanged.
	 */
	private List<Group> groups;
	private GroupListAdapter mGroupAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kim_activity_discussion_group);
		// Read before initView, because initView hides the add button when this is true.
		selectMode = getIntent().getBooleanExtra("selectMode", false);
		
		// initView binds mListView, which initListData then uses.
		initView();
		
		initListData();
		
		initReceiver();
	}
	
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(IMPubConstant.ACTION_UPDATE_GROUPS);
		filter.addAction(IMPubConstant.ACTION_EXIT_GROUP);
		registerReceiver(receiver, filter);
	}

	private void initListData() {
		groups = new ArrayList<Group>();
		// Copies the manager's current groups into the local list that the adapter is built on.
		groups.addAll(GroupManager.getInstance(ct).getGroups());
		mGroupAdapter = new GroupListAdapter(ct, groups);
		mListView.setAdapter(mGroupAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Group g = (Group) parent.getItemAtPosition(position);
				if(selectMode){//选择模式，不跳转界面抛回值
					Intent it = new Intent();
					it.putExtra("groupId", g.id);
					setResult(RESULT_OK, it);
					finish();
				}else{
					Intent intent = new Intent(ct, ChatActivity.class);
					intent.putExtra("id", g.id);
					intent.putExtra("type", g.type);
					// If a ChatActivity is already in the task, CLEAR_TOP removes the activities
					// above it instead of stacking another chat.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.im_discussion_group_listview);
		ActionBar bar = (ActionBar) findViewById(R.id.im_actionbar);
		bar.setTitle(R.string.discussion_group);
		bar.setRightImage(R.drawable.ic_xx_nav_add);
		bar.setRightListenner(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the user picker with PubConstant.IM_MAX_GROUP_USER as the limit; only a
				// successful pick leads to group creation, and errors are ignored.
				AccessInstance.getInstance(ct).goSelUsers(ct, null, 2, PubConstant.IM_MAX_GROUP_USER, new AccessInstance.SeleUsersCallBack() {
					
					@Override
					public void success(ArrayList<String> list) {
						buildGroup(list);
					}

					@Override
					public void error(String error) {
						
					}
				});
			}
		});
		
		if(selectMode){
			bar.setRightGongOrVisibility(View.GONE);
		}
		
		mClearEditText = (ClearEditText)findViewById(R.id.im_contact_filter_edit);
		mClearEditText.setOnClickListener(this);
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Lowercases the text so matchDatas can compare it against lowercased group names,
				// ignoring case.
				matchDatas(s.toString().toLowerCase());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		ivSearchBg = (ImageView)findViewById(R.id.msg_iv_search_bg);
		ivSearchBg.setOnClickListener(this);
		
		lvSearch = (ListView)findViewById(R.id.im_discussion_group_listview_result);
		progress = (ProgressView) findViewById(R.id.discussion_group_list_progress);
	}
	
	/** 
	 * 根据输入的关键字匹配群名称 
	 */
	private void matchDatas(String filterStr) {
		// An empty filter hides the result list. The loop below still runs and, since every name
		// contains the empty string, fills the list with all groups.
		if(filterStr.length() == 0){
			lvSearch.setVisibility(View.GONE);
		}else{
			lvSearch.setVisibility(View.VISIBLE);
		}
		List<Group> list = new ArrayList<Group>();
		for (Group g : groups) {
			if (g.name.toLowerCase().contains(filterStr)) {
				list.add(g);
			}
		}
		
		// A fresh adapter and click listener are set on each keystroke; taps here behave the same
		// as in the main list.
		lvSearch.setAdapter(new GroupListAdapter(ct, list));
		
		lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Group g = (Group) parent.getItemAtPosition(position);
				if(selectMode){//选择模式，不跳转界面抛回值
					Intent it = new Intent();
					it.putExtra("groupId", g.id);
					setResult(RESULT_OK, it);
					finish();
				}else{
					Intent intent = new Intent(ct, ChatActivity.class);
					intent.putExtra("id", g.id);
					intent.putExtra("type", g.type);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Tapping the filter field shows its cursor and the overlay image; tapping the overlay
		// hides it again and calls hideInput.
		if(R.id.im_contact_filter_edit == v.getId()){
			mClearEditText.setCursorVisible(true);
			ivSearchBg.setVisibility(View.VISIBLE);
		}else if(R.id.msg_iv_search_bg == v.getId()){
			ivSearchBg.setVisibility(View.GONE);
			hideInput();
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			
			// Both actions reload the list the same way, from GroupManager, so the display follows
			// the manager's current state.
			if(IMPubConstant.ACTION_UPDATE_GROUPS.equals(action)){//更新群列表
				groups.clear();
				groups.addAll(GroupManager.getInstance(ct).getGroups());
				mGroupAdapter.notifyDataSetChanged();
			}else if(IMPubConstant.ACTION_EXIT_GROUP.equals(action)){//退出群组
				groups.clear();
				groups.addAll(GroupManager.getInstance(ct).getGroups());
				mGroupAdapter.notifyDataSetChanged();
			}
		}
	};
	
	private void buildGroup(List<String> list) {
		// Builds the new group's name from the current user's name followed by each picked user's
		// name, separated by commas.
		StringBuffer buffer = new StringBuffer();
		buffer.append(LoginUtil.curUser.getName());
		UserManager manager = UserManager.getInstance(ct);
		for (String id : list) {
			User user = manager.getUserById(id);
			buffer.append("," + user.getName());
		}
		String bufferStr = buffer.toString();
		// With more than three picks, the name is cut to the current user plus the first three,
		// then "...等". For example, five picks A to E give "Me,A,B,C...等", while three picks keep
		// "Me,A,B,C".
		if(list.size() > 3){
			bufferStr = LoginUtil.curUser.getName() + "," + manager.getUserById(list.get(0)).getName() + "," + manager.getUserById(list.get(1)).getName() + "," + manager.getUserById(list.get(2)).getName() + "...等";
		}
		// The dialog stays up until one of the callbacks below dismisses it.
		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, false);
		dlg.show();
		List<User> members = new ArrayList<User>();
		for (String id : list) {
			members.add(UserManager.getInstance(ct).getUserById(id));
		}
		// On success, the response's "result" field is taken as the new group id and a chat of
		// type 2 is opened. On failure, the raw response JSON is shown as a toast.
		IMMsgCenter.createGroup(ct, bufferStr.toString(), members, new MsgSyncCenter.RequstListener() {
			@Override
			public void success(JSONObject result) {
				Intent intent = new Intent(ct, ChatActivity.class);
				intent.putExtra("id", result.optString("result", ""));
				intent.putExtra("type", 2);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				dlg.dismiss();
			}

			@Override
			public void faild(JSONObject result) {
				dlg.dismiss();
				Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in initReceiver so the receiver does not outlive the
		// activity.
		unregisterReceiver(receiver);
	}
}
