/*
 * Lets the user pick group members. It either returns their names to the caller or, for the
 * ChooseGanapati type, sends a group update naming the picked member and the current user. Members
 * come from the DataCache entry "group_numbers". When that entry is missing, or the type is
 * ChooseLockMembers, they come from a server request, which for that type also adds an "所有人" entry
 * with an empty id. Both paths fill the users list behind a ChooseMembersAdapter and leave out the
 * current user and the "remove"/"add" ids. Row clicks store the clicked member in
 * masterId/masterName, then either toggle it into mDiscussionUsers or finish at once.
 */
package com.selvono.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.adapter.ChooseMembersAdapter;
import com.selvono.adapter.ChooseMembersAdapter.ContactItem;
import com.selvono.data.DataCache;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.UserManager;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LoginUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;
import com.selvono.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseMembersActivity extends BaseActivity {

	private ProgressView progress;
	private ListView mLinkmanListView;

	private ChooseMembersAdapter linkManChatAdapter;

	/**
	 * The adapter is built from this list, and the fetch path then adds rows to it in place and
	 * calls notifyDataSetChanged.
	 */
	private List<ContactItem> users = new ArrayList<ContactItem>();
	private List<User> mUsers;
	/**
	 * Members checked in multiple-choice mode, in click order; the ChooseLockMembers confirm
	 * button reads them.
	 */
	private List<User> mDiscussionUsers = new ArrayList<User>();
	private boolean isMultipleChoice = true;
	/**
	 * masterId/masterName hold the last clicked member; reMasterId/reMasterName hold the current
	 * user's entry found while loading, and stay null if the current user is not in the list.
	 */
	private String masterId, masterName, reMasterId, reMasterName, type, groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kim_activity_choose_members);

		initView();
		initGirdView();
	}

	private void initGirdView() {
		initListView();
	}

	private void initView() {

		type = getIntent().getStringExtra("type");
		isMultipleChoice = getIntent().getBooleanExtra("isMultipleChoice", true);
		groupId = getIntent().getStringExtra("group_id");

		ActionBar bar = (ActionBar) findViewById(R.id.im_choose_members_bar);

		bar.setTitle("选择人员");

		bar.setRightTxt("确定");
		bar.setRightListenner(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				// Returns the checked names in click order, so checked [A, B] gives [A, B]; a
				// checked member with an empty id replaces the whole list with its name alone.
				if ("ChooseLockMembers".equals(type)) {
					ArrayList<String> list = new ArrayList<String>();
					for (User user : mDiscussionUsers) {
						if ("".equals(user.id)) {
							list.clear();
							list.add(user.getName());
							break;
						}
						list.add(user.getName());
					}
					it.putStringArrayListExtra("masterName", list);
					setResult(Activity.RESULT_OK, it);
					finish();
				} else if ("ChooseGanapati".equals(type)) {
					exitDiscussion(groupId, masterName, masterId, reMasterName, reMasterId);
				}
			}
		});
		bar.setLeftGongOrVisibility(View.VISIBLE);

		progress = (ProgressView) findViewById(R.id.choose_members_contact_progress);
		mLinkmanListView = (ListView) findViewById(R.id.choose_members_lv_user);
	}

	private void initListView() {

		mUsers = (List<User>) DataCache.getInstance().get("group_numbers");

		// For ChooseLockMembers the cache is skipped, so the list always comes from the fetch
		// path, which adds the empty-id "所有人" entry.
		if (mUsers != null && !"ChooseLockMembers".equals(type)) {

			for (User user : mUsers) {

				// The current user is recorded here for the update request, and the next check
				// keeps them out of the list.
				if (user.id.equals(LoginUtil.curUser.id)) {
					reMasterId = user.id;
					reMasterName = user.getName();
				}

				if (!"remove".equals(user.id) && !"add".equals(user.id) && !user.id.equals(LoginUtil.curUser.id)) {
					users.add(new ContactItem(user, false));
				}
			}

		} else {
			// Its callback uses linkManChatAdapter, which is only assigned below, so the result
			// has to arrive after this method returns.
			getmebers();
		}

		linkManChatAdapter = new ChooseMembersAdapter(ct, users, isMultipleChoice);

		mLinkmanListView.setAdapter(linkManChatAdapter);

		mLinkmanListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContactItem item = (ContactItem) parent.getItemAtPosition(position);
				masterName = item.user.getName();
				masterId = item.user.id;
				if (isMultipleChoice) {
					// An empty id marks the "所有人" entry, which ends the screen at once with that
					// single name instead of being toggled.
					if ("".equals(masterId)) {
						ArrayList<String> list = new ArrayList<String>();
						list.add("所有人");
						setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("masterName", list));
						finish();
					} else {
						item.isCheck = !item.isCheck;
						if (item.isCheck) {
							mDiscussionUsers.add(item.user);
						} else {
							mDiscussionUsers.remove(item.user);
						}
						updateSingleRow(mLinkmanListView, id);
					}
				} else {
					// In single-choice mode one click decides: ChooseGanapati sends the update for
					// the clicked member, and any other type returns that member's name alone.
					if ("ChooseGanapati".equals(type)) {
						exitDiscussion(groupId, masterName, masterId, reMasterName, reMasterId);
					} else {
						ArrayList<String> list = new ArrayList<String>();
						list.add(masterName);
						setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("masterName", list));
						finish();
					}
				}
			}
		});
	}

	private void getmebers() {
		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, true);
		dlg.show();
		IMMsgCenter.getGroupMembers(ct, getIntent().getStringExtra("group_id"), new MsgSyncCenter.RequstListener() {
			@Override
			public void success(JSONObject result) {
				dlg.dismiss();
				JSONArray arr = result.optJSONArray("list");
				List<User> list = new ArrayList<User>();
				for (int i = 0; arr != null && i < arr.length(); i++) {
					JSONObject emp = arr.optJSONObject(i);
					if (emp != null) {
						// Each entry is matched to the stored user by id, takes the server name
						// when present or keeps the stored one, and is saved back.
						User user = UserManager.getInstance(ct).getUserById(emp.optString("id", ""));
						user.setName(emp.optString("name", user.getName()));
						UserManager.getInstance(ct).saveUser(user);

						list.add(user);
					}
				}
				if ("ChooseLockMembers".equals(type)) {
					User user_all = new User("", "所有人", 1);
					list.add(0, user_all);
				}

				// mUsers is replaced, not merged; the loop below appends to users with the same
				// filter as the cached path.
				mUsers = new ArrayList<User>();
				mUsers.addAll(0, list);

				for (User user : mUsers) {

					if (user.id.equals(LoginUtil.curUser.id)) {
						reMasterId = user.id;
						reMasterName = user.getName();
					}

					if (!"remove".equals(user.id) && !"add".equals(user.id) && !user.id.equals(LoginUtil.curUser.id)) {
						users.add(new ContactItem(user, false));
					}
				}
				linkManChatAdapter.notifyDataSetChanged();
			}

			@Override
			public void faild(JSONObject result) {
				dlg.dismiss();
				Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void exitDiscussion(String groupId, String masterName, String masterId, String reMasterName,
			String reMasterId) {
		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, true);
		dlg.show();
		// Sends the clicked member as master and the current user as the second pair; only success
		// closes with RESULT_OK, while failure keeps the screen open and shows the raw JSON.
		IMMsgCenter.fixGroupUpdate(ct, groupId, masterName, masterId, reMasterName, reMasterId,
				new MsgSyncCenter.RequstListener() {
					@Override
					public void success(JSONObject result) {
						dlg.dismiss();
						Intent it = new Intent();
						setResult(Activity.RESULT_OK, it);
						finish();
					}

					@Override
					public void faild(JSONObject result) {
						dlg.dismiss();
						Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * The positive button sends the same update with the current field values; the caller supplies
	 * the message and button text.
	 */
	protected void emptyDialog(String message, String positiveBtn, final int start) {
		AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ChooseMembersActivity.this);
		builder.setMessage(message);
		builder.setTitle(getResources().getString(R.string.net_prompt_title));
		builder.setPositiveButton(positiveBtn, new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				exitDiscussion(groupId, masterName, masterId, reMasterName, reMasterId);
			}
		});

		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 更新单条记录
	 *
	 * @param listView
	 * @param id
	 */
	private void updateSingleRow(ListView listView, long id) {
		// Maps the row id to a visible child by subtracting the first visible position, so id 12
		// with row 10 at the top gives child 2; a row scrolled out of view gets a null child from
		// getChildAt.
		if (listView != null) {
			int start = listView.getFirstVisiblePosition();
			View view = listView.getChildAt((int) id - start);
			linkManChatAdapter.getSigleView((int) id, view, listView);
		}
	}

}
