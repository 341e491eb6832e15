/*
 * Shows and edits the details of one chat, picked by the "id" and "type" extras of the starting
 * intent: type 0 is a one-to-one chat, 1 a fixed group and 2 an invited group. initView must run
 * first in onCreate because it builds mUser, which every later step reads. initGirdView fills the
 * shared mUsers list behind the member grid with real members plus synthetic "add" and "remove"
 * entries, and for groups it loads members from the server. Taps go through onClick either to
 * confirmation dialogs in showAlert or to other activities whose results come back in
 * onActivityResult. Each server call shows a progress dialog that its callbacks dismiss.
 */
package com.selvono.im.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.access.AccessInstance;
import com.selvono.activity.BaseActivity;
import com.selvono.activity.ChooseMembersActivity;
import com.selvono.activity.DefaultFragmentActivity;
import com.selvono.activity.InputActivity;
import com.selvono.activity.fragment.EmpInfoFragment;
import com.selvono.data.DataCache;
import com.selvono.im.adapter.GroupInfoMemberAdapter;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.MessageManager;
import com.selvono.im.manager.NoticeManager;
import com.selvono.im.manager.RemoveMemberLisner;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.IMPubConstant;
import com.selvono.access.util.Util;
import com.selvono.im.widget.SwitchButton;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import cor.com.moduleShare.widget.ShareGirdView;
import com.selvono.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组聊天信息
 */
public class GroupInfoActivity  extends BaseActivity implements View.OnClickListener{

	/**
	 * Row that opens owner transfer; visible only to the owner of an invited group, and hidden
	 * again once the grid holds three or fewer entries.
	 */
	private RelativeLayout groupManage;
	/**
	 * Set from the member whose "job" is "1"; stays null until loadGroupMembers succeeds, so
	 * owner-only actions are unavailable before then.
	 */
	private String groupMan_id; //群主id
	private ShareGirdView mGridView;
	/**
	 * Flipped each time the "remove" entry is tapped and passed to the adapter to show or hide
	 * delete marks.
	 */
	private boolean showDel = false;
	/**
	 * Backs the grid: real members plus synthetic users with id "add" or "remove". The adapter
	 * holds this same list, so changes show after notifyDataSetChanged; initGirdView replaces it
	 * together with the adapter.
	 */
	private List<User> mUsers = new ArrayList<User>();
	private GroupInfoMemberAdapter mAdapter;
	private static final int CODE_NAME = 1;
	private static final int CODE_CHOOSEMEMBERS = 3;
	private TextView mTxtPhole; //手机号
	private TextView mTxtTelePhone;// 电话
	private TextView mTxtEmail;//邮箱
	private TextView mTxtChatName;//群名称   
	private ActionBar bar;
	/**
	 * The chat being shown; for groups it is a User built from the group id, cached name and type,
	 * and its type selects most branches below.
	 */
	private User mUser;
	private Button base_exit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kim_activity_group_info);

		initView();
		initGirdView();
		initMsgSwitch();
		initDistrubSwitch();//初始化消息免打扰开关
		initReceiver();
	} 

	@Override
	protected void onResume() {
		// Redraws the grid from mUsers each time the activity returns to the front.
		mAdapter.notifyDataSetChanged();
		super.onResume();
	}

	private void initView() {
		bar = ((ActionBar)findViewById(R.id.im_actionbar));
		bar.setTitle(R.string.group_chat_details_txt);
		mGridView = ((ShareGirdView) findViewById(R.id.group_chat_gridview));
		mTxtPhole = ((TextView) findViewById(R.id.group_chat_user_phone));
		mTxtTelePhone = ((TextView) findViewById(R.id.group_chat_user_telephone));
		mTxtEmail = ((TextView) findViewById(R.id.group_chat_user_email));
		groupManage = (RelativeLayout) findViewById(R.id.group_chat_manage_relalayout);
		groupManage.setOnClickListener(this);
		mTxtPhole.setOnClickListener(this);
		mTxtTelePhone.setOnClickListener(this);
		mTxtEmail.setOnClickListener(this);
		mTxtChatName = (TextView) findViewById(R.id.group_chat_name); //群名称
		findViewById(R.id.emptyMsg).setOnClickListener(this);
		base_exit = (Button) findViewById(R.id.base_exit);
		base_exit.setOnClickListener(this);
		RelativeLayout chatThemeRelayout = (RelativeLayout) findViewById(R.id.group_chat_name_relalayout);
		findViewById(R.id.group_chat_name).setOnClickListener(this);

		String id = getIntent().getStringExtra("id");
		int type = getIntent().getIntExtra("type", 0);

		// For groups the name comes from the locally cached Group, or "????" if none is cached;
		// the count is shown only when positive, e.g. 5 gives "聊天信息(5)".
		if(type != 0){
			Group g = GroupManager.getInstance(ct).getGroup(id);
			mUser = new User(id, g != null ? g.name : "????", type);
			bar.setTitle("聊天信息"+(g != null && g.memberCount > 0 ? "("+g.memberCount+")" : ""));
		}else{
			mUser = UserManager.getInstance(this).getUserById(id);
		}

		// A one-to-one chat has no group name, user info or exit button.
		if(mUser.type == 0){//个体用户
			findViewById(R.id.group_chat_name_view).setVisibility(View.GONE);
			findViewById(R.id.group_chat_user_info).setVisibility(View.GONE);
			chatThemeRelayout.setVisibility(View.GONE);
			base_exit.setVisibility(View.GONE);
		}else{//群组
			mTxtChatName.setText(mUser.getName());
			findViewById(R.id.group_chat_user_info).setVisibility(View.GONE);

			// Fixed groups keep the exit button hidden; only invited groups show it.
			if(mUser.type == 1){
				base_exit.setVisibility(View.GONE);
				base_exit.setText(getResources().getString(R.string.exit_group_chat));	
			}else{
				base_exit.setText(getResources().getString(R.string.txt_exit_groupchat));	
			}
		} 
	}
	/**
	 * Requests the group's info; neither callback does anything, so the screen does not change on
	 * the reply.
	 */
	private void loadGroupInfo() {
		IMMsgCenter.loadGroupInfo(ct, mUser.id, new MsgSyncCenter.RequstListener(){

			@Override
			public void success(JSONObject result) {
			}

			@Override
			public void faild(JSONObject result) {
				
			}
			
		});
		
	}
	/**
	 * Builds the grid's member list from the server: creator first, then the others, ahead of any
	 * synthetic entries.
	 */
	private void loadGroupMembers() {
		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, true);

		dlg.show();
		IMMsgCenter.getGroupMembers(ct, mUser.id, new MsgSyncCenter.RequstListener(){
			@Override
			public void success(JSONObject result) {
				// A reply without "list" leaves arr null, so the loop ends at once and only
				// synthetic entries remain.
				JSONArray arr = result.optJSONArray("list");

				User creater = null;
				List<User> list = new ArrayList<User>();

				for(int i = 0; arr != null && i < arr.length(); i++){
					JSONObject emp = arr.optJSONObject(i);

					if(emp == null){
						continue;
					}

					// Each member is looked up locally by id, renamed with the server's name and
					// saved back, so the local cache follows the server.
					User user = UserManager.getInstance(ct).getUserById(emp.optString("id", ""));//id
					user.setName(emp.optString("name", ""));  //name
					UserManager.getInstance(ct).saveUser(user);

					// A missing "job" counts as "2", so such a member is treated as ordinary.
					if("1".equals(emp.optString("job","2"))){// job 1是创建者
						groupMan_id  = user.id; 
						mAdapter.showGanapatiView(groupMan_id); //显示群主图标
						creater = user;
					}else{
						list.add(user);
					}

					// Only when the current user is the creator are the edit entries added: "add"
					// for fixed groups (invited groups got theirs in initGirdView), then "remove".
					if("1".equals(emp.optString("job","2")) && user.id.equals(LoginUtil.curUser.id)){//如果是群主 才显示加人与减人的功能
						if(mUser.type == 1){
							mUsers.add(new User("add", "", 0));
						}

						mUsers.add(new User("remove", "", 0));
					}
				}

				if(creater != null){
					list.add(0, creater);
				}

				// Inserting at index 0 keeps synthetic entries last. Example: creator A, members B
				// and C, current user A in an invited group: mUsers was ["add"], the loop appends
				// "remove", and the result is [A, B, C, "add", "remove"].
				mUsers.addAll(0, list);
				DataCache.getInstance().put("group_numbers",mUsers);
				mAdapter.notifyDataSetChanged();
				// The size includes the two synthetic entries the owner always has here, so more
				// than three means at least two real members.
				if(mUser.type == 2 &&
						LoginUtil.curUser.id.equals(groupMan_id) && mUsers.size() > 3){
					groupManage.setVisibility(View.VISIBLE);
				}else{
					groupManage.setVisibility(View.GONE);
				}

				// The title count comes from the cached Group, not from the length of mUsers.
				Group g = GroupManager.getInstance(ct).getGroup(mUser.id);
				if(g != null){
					bar.setTitle("聊天信息("+g.memberCount+")");
				}
				
				dlg.dismiss();
			}

			@Override
			public void faild(JSONObject result) {
				// On failure the raw JSON reply is shown as the message.
				ToastUtil.showToast(ct, result.toString());
				dlg.dismiss();
			}
		});
	}

	/**
	 * 初始化头像GridView
	 */
	private void initGirdView(){
		// A fresh list each call, so a rerun from onActivityResult drops old entries before
		// members are reloaded.
		mUsers = new ArrayList<User>();
		mAdapter = new GroupInfoMemberAdapter(this, mUsers,new RemoveMemberLisner(){

			//点击'-'的item id
			@Override
			public void removeId(int id) { 
				// The position indexes mUsers; the captured object is removed on success, so the
				// removal stays correct even if the list has shifted meanwhile.
				final User user = mUsers.get(id);
				List<User> list = new ArrayList<User>();
				list.add(user);
				Group g = GroupManager.getInstance(ct).getGroup(mUser.id);

				final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, true);
				dlg.show();

				MsgSyncCenter.RequstListener l = new MsgSyncCenter.RequstListener(){
					@Override
					public void success(JSONObject result) {
						dlg.dismiss();
						mUsers.remove(user);
						mAdapter.notifyDataSetChanged();

						// Size counts synthetic entries, matching the threshold used in
						// loadGroupMembers.
						if(mUsers.size() <= 3){//群成员不超过3个此按钮消失
							groupManage.setVisibility(View.GONE);
						}
					}

					@Override
					public void faild(JSONObject result) {
						dlg.dismiss();
						Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
					}};

					// Fixed and invited groups use different kick requests.
					if(mUser.type == 1){
						IMMsgCenter.kickFixGroupMembers(ct, g, list, l);
					}else{
						IMMsgCenter.kickGroupMembers(ct, g, list, l);
					}
			} 
		});

		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			//点击已有成员
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int index, long arg3) {
				User user = mUsers.get(index);

				if("add".equals(user.id)){//点击+号
					// Ids of every grid entry, synthetic ones included, are handed to the member
					// selector.
					ArrayList<String> list = new ArrayList<String>();

					for(User u: mUsers){
						list.add(u.id);
					}

					// The list still holds the "add" entry, so one slot is given back, and a
					// trailing "remove" entry gives back another. With 10 members plus both
					// entries, 500 - 12 + 1 = 489, then 490, which is the group size limit of 500
					// minus the 10 real members.
					int max = PubConstant.IM_MAX_GROUP_USER - list.size() + 1;

					// Only the last entry is checked; "remove" sits there after loadGroupMembers.
					if("remove".equals(mUsers.get(mUsers.size()-1).id)){
						max++;
					}              

					// Selected ids come back and are mapped to User objects before creating a
					// group or adding members.
					AccessInstance.getInstance(ct).goSelUsers(ct, list, 1, max, new AccessInstance.SeleUsersCallBack(){
						@Override
						public void success(ArrayList<String> list) {
							List<User> members = new ArrayList<User>();

							for(String id : list){
								members.add(UserManager.getInstance(ct).getUserById(id));
							}

							if(mUser.type == 0){   //单聊时新建群组                           0是单聊,1固定，2是邀请
								// Adding people to a one-to-one chat starts a new group rather
								// than changing this chat.
								createGroup(members);
							}else{//原有群组加人
								addMember(members);
							}
						}

						@Override
						public void error(String error){

						}});
				} else if("remove".equals(user.id)){ //点击'-'号
					// Tapping "remove" only toggles delete marks; the actual removal runs in the
					// adapter's removeId callback.
					showDel =  showDel  ? false : true;
					mAdapter.showDeleteView(showDel); //删除群成员
				}else{//显示用户信息
					// Tapping one's own entry does nothing; any other member opens their profile.
					if(!user.id.equals(LoginUtil.curUser.id)){ 
						Intent it = new Intent(ct, DefaultFragmentActivity.class);
						it.putExtra("fragment", EmpInfoFragment.class.getName());
						it.putExtra("id", user.id);
						ct.startActivity(it);
					}
				}
			}});

		// A one-to-one chat shows the partner and an "add" entry and loads nothing from the
		// server.
		if(mUser.type == 0){
			mUsers.add(mUser);
			mUsers.add(new User("add", "", 0));
			mAdapter.notifyDataSetChanged();
		}else{
			// Invited groups get "add" before members load; a fixed group gets one only in
			// loadGroupMembers, when the current user is its creator.
			if(mUser.type == 2){//显示+号
				mUsers.add(new User("add", "", 0));
				mAdapter.notifyDataSetChanged();
			}

			loadGroupInfo();//加载群信息
			loadGroupMembers();//加载群成员
		}
	}

	private void createGroup(List<User> list){
		// The caller's list is changed in place: the chat partner goes first.
		list.add(0, mUser);
		// Name is the current user followed by every member, comma-separated, e.g. me, A, B gives
		// "me,A,B".
		StringBuffer buffer = new StringBuffer();
		buffer.append(LoginUtil.curUser.getName());
		UserManager.getInstance(ct);

		for(User user : list){
			buffer.append("," + user.getName());
		}

		String bufferStr = buffer.toString();

		// With more than three entries the name is cut to the current user and the first three,
		// e.g. me with A, B, C, D gives "me,A,B,C...等".
		if(list.size() > 3) {
			bufferStr = LoginUtil.curUser.getName() + ","
					+ list.get(0).getName() + "," + list.get(1).getName()
					+ "," + list.get(2).getName() + "...等";
		}

		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, false);
		dlg.show();
		List<User> members = new ArrayList<User>();

		for(User user : list){
			members.add(UserManager.getInstance(ct).getUserById(user.id));
		}

		IMMsgCenter.createGroup(ct, bufferStr, members, new MsgSyncCenter.RequstListener(){
			@Override
			public void success(JSONObject result) {
				// The new group's id is read from "result" and its chat opens as type 2, with
				// CLEAR_TOP removing activities above an existing ChatActivity.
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

	private void addMember(final List<User> members){
		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, false);
		dlg.show();
		Group g = GroupManager.getInstance(ct).getGroup(mUser.id);
		MsgSyncCenter.RequstListener l = new MsgSyncCenter.RequstListener(){
			@Override
			public void success(JSONObject result) {
				// New members are appended and mUsers is re-sorted with User's own ordering.
				mUsers.addAll(members);
				Collections.sort(mUsers);
				mAdapter.notifyDataSetChanged();
				dlg.dismiss();

				// After adding members the owner of an invited group sees the manage row
				// regardless of count.
				if(mUser.type == 2 && LoginUtil.curUser.id.equals(groupMan_id)){
					groupManage.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void faild(JSONObject result) {
				dlg.dismiss();
				Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
			}
		};

		if(mUser.type == 1){//固定群成员添加
			IMMsgCenter.addFixGroupMember(ct, g, members, l);
		}else{
			IMMsgCenter.addGroupMembers(ct, g, members, l);//邀请群成员
		}
	}

	/**
	 * 是否置顶开关
	 */
	private void initMsgSwitch() {
		// Initial state comes from NoticeManager; a change is only broadcast with id, type and
		// flag, and this activity keeps nothing itself.
		SwitchButton chatTopBT = (SwitchButton) findViewById(R.id.switch_chat_top_btn);
		chatTopBT.setChecked(NoticeManager.getInstance(ct).isToTop(mUser.id, mUser.type));
		chatTopBT.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void checkedChange(boolean isChecked) {
				Intent it = new Intent(IMPubConstant.ACTION_TO_TOP);
				it.putExtra("id", mUser.id);
				it.putExtra("type", mUser.type);
				it.putExtra("flag", isChecked);
				ct.sendBroadcast(it);
			}});
	}

	private void initDistrubSwitch(){
		final SwitchButton switchButton = (SwitchButton) findViewById(R.id.switch_chat_no_disturb);
		switchButton.setChecked(IMMsgCenter.isNoDisturb(mUser.id, mUser.type));
		switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void checkedChange(final boolean isChecked) {
				// A request is sent only when the switch differs from the stored no-disturb
				// setting.
				if(Boolean.compare(isChecked, IMMsgCenter.isNoDisturb(mUser.id, mUser.type)) != 0){
					JSONObject json = new JSONObject();

					try {
						// One-to-one chats are keyed by userId, groups by groupId.
						if(mUser.type == 0){
							json.put("userId", mUser.id);
						}else{
							json.put("groupId", mUser.id);
						}

						// Switch on sends isSilent "0", off sends "1".
						json.put("isSilent", isChecked ? "0" : "1");
					} catch (JSONException e) {
						LogUtil.exception(e);
					}

					final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, false);
					dlg.show();	
					IMMsgCenter.requst(ct, "/mchl/setHobby", json, new MsgSyncCenter.RequstListener(){
						@Override
						public void faild(JSONObject arg0) {
							dlg.dismiss();
							// On failure the switch is flipped back and the stored setting is left
							// unchanged.
							switchButton.setChecked(!isChecked);
						}

						@Override
						public void success(JSONObject arg0) {
							dlg.dismiss();
							// The local setting is written only after the server accepts it.
							IMMsgCenter.setNoDisturb(mUser.id, mUser.type, isChecked);
						}});
				}
			}});
	}

	/**
	 * Registered from onCreate and unregistered in onDestroy; the two must stay paired.
	 */
	private void initReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(IMPubConstant.ACTION_EXIT_GROUP);
		registerReceiver(receiver, filter);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Closes this screen when a group-exit broadcast names this group; one-to-one chats
			// ignore it.
			if(IMPubConstant.ACTION_EXIT_GROUP.equals(action)){
				if(mUser.type == 0){
					return;
				}

				if(mUser.id.equals(intent.getStringExtra("id"))){
					finish();
				}
			}
		}};

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * 此方法只监听一些事件,并不负责业务逻辑
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		if(R.id.emptyMsg == id){//清除聊天记录
			showAlert(getResources().getString(R.string.txt_del_chat_history), getResources().getString(R.string.txt_clear), 1);
		} else if(R.id.base_exit == id){
			// An owner whose grid holds more than three entries must first transfer ownership
			// (action 4); everyone else gets the plain exit (action 2).
			if(LoginUtil.curUser.id.equals(groupMan_id) && mUsers.size() > 3){//退群
				showAlert(getResources().getString(R.string.txt_exit_del_groupchat_make_groupMan), getString(R.string.txt_transfer), 4);
			}else{
				showAlert(getResources().getString(R.string.txt_exit_del_groupchat_make), getString(android.R.string.ok), 2);
			}
		} else if(R.id.group_chat_user_phone == id){
			Util.goCallPhone(ct, mTxtPhole.getText().toString());

		} else if(R.id.group_chat_user_telephone == id){  //电话
			Util.goCallPhone(ct, mTxtTelePhone.getText().toString());

		} else if(R.id.group_chat_user_email == id){
			Util.openEmail(ct, mTxtEmail.getText().toString(), "", "");

		} else if(R.id.group_chat_name == id){
			// Only invited groups can be renamed; the new name returns through onActivityResult
			// with CODE_NAME, capped at 50 characters and not blank.
			if(mUser.type == 2){ //修改群名
				Intent it = new Intent(ct, InputActivity.class);
				it.putExtra("title", "修改群组名称");
				it.putExtra("data", mUser.getName());
				it.putExtra("max", 50);
				it.putExtra("notBlank", true);
				startActivityForResult(it, CODE_NAME);

			}else{//固定群不能修改群名
				new AlertDialogEx.Builder(ct).setMessage("固定群组不允许修改名字").setPositiveButton("确定", null).show();
			}

		} else if(R.id.group_chat_manage_relalayout == id){
			// Opens single-choice owner selection; the result returns as CODE_CHOOSEMEMBERS.
			if(LoginUtil.curUser.id.equals(groupMan_id)){
				Intent it = new Intent(ct, ChooseMembersActivity.class);
				it.putExtra("group_id", mUser.id);
				it.putExtra("type", "ChooseGanapati");
				it.putExtra("isMultipleChoice", false);  //选择群主是否为多选
				startActivityForResult(it, CODE_CHOOSEMEMBERS);
			}else{
				ToastUtil.showToast(ct, "您不是管理员");
			}
		}
	} 

	/**
	 * Leaves by kicking the current user with the invited-group request; on success the cached
	 * group is removed and the screen closes.
	 */
	private void exitDiscusstion() {
		User user = UserManager.getInstance(ct).getUserById(LoginUtil.curUser.id);
		List<User> list = new ArrayList<User>();
		list.add(user);
		Group g = GroupManager.getInstance(ct).getGroup(mUser.id);

		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, true);
		dlg.show();
		IMMsgCenter.kickGroupMembers(ct, g, list, new MsgSyncCenter.RequstListener(){
			@Override
			public void success(JSONObject result) {
				GroupManager.getInstance(ct).removeGroup(mUser.id);
				dlg.dismiss();
				finish();
			}
			@Override
			public void faild(JSONObject result) {
				dlg.dismiss();
				Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
			}});
	}

	/**
	 * Dissolves the group; on success the cached group is removed and the screen closes.
	 */
	private void dissolveDiscusstion(){
		Group g = GroupManager.getInstance(ct).getGroup(mUser.id);
		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, true);
		dlg.show();

		IMMsgCenter.dissolveDiscusstion(ct, g, new MsgSyncCenter.RequstListener(){
			@Override
			public void success(JSONObject result) {
				GroupManager.getInstance(ct).removeGroup(mUser.id);
				dlg.dismiss();  
				finish();
			}
			@Override
			public void faild(JSONObject result) {
				dlg.dismiss();
				Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
			}});
	}

	//修改群名
	private void modifyGroupName(final String name){
		Group g = GroupManager.getInstance(ct).getGroup(mUser.id);

		// Skips the request when the name equals the cached one; with no cached group the request
		// is always sent.
		if(g == null || !name.equals(g.name)){
			final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, true);
			dlg.show();		 

			Group group = new Group(mUser.id, name, mUser.type);
			IMMsgCenter.updateGroupInfo(ct, group, new MsgSyncCenter.RequstListener(){
				@Override
				public void success(JSONObject result) {
					// The label and mUser change only after the server accepts the new name.
					mTxtChatName.setText(name);
					mUser.setName(name);
					dlg.dismiss();
				}
				@Override
				public void faild(JSONObject result) {
					Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
					dlg.dismiss();
				}});
		}
	}

	/**
	 * start selects the confirmed action: 1 clears history, 2 leaves, 3 dissolves, 4 opens owner
	 * transfer.
	 */
	protected void showAlert(String message, String positiveBtn, final int start){
		AlertDialogEx.Builder builder = new AlertDialogEx.Builder(this);
		builder.setMessage(message);
		builder.setTitle(getResources().getString(R.string.net_prompt_title));
		builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(start == 1){//清空聊天记录
					// Local messages are deleted, then a broadcast carries id and type so other
					// screens can react.
					MessageManager.getInstance(ct).delMessageById(mUser.id, mUser.type);
					Toast.makeText(ct, "已经完成清空", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(IMPubConstant.ACTION_EMPTY_HISTORY_MESSAGE);
					intent.putExtra("id", mUser.id);
					intent.putExtra("type", mUser.type);
					sendBroadcast(intent);
				}else if(start == 2){ //退出群
					exitDiscusstion();
				}else if(start == 3){//解散群
					dissolveDiscusstion();
				}else if(start == 4){//退群时转让群主
					Intent it = new Intent(ct, ChooseMembersActivity.class);
					it.putExtra("group_id", mUser.id);
					it.putExtra("type", "ChooseGanapati");
					it.putExtra("isMultipleChoice", true); //选择群主是否为多选
					startActivityForResult(it, CODE_CHOOSEMEMBERS);
				}
			}
		});

		builder.setNegativeButton(android.R.string.cancel, null);
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK; canceled results do nothing.
		if (-1 == resultCode) {
			if (requestCode == CODE_NAME) {
				modifyGroupName(data.getStringExtra("result"));
			}else if (requestCode == CODE_CHOOSEMEMBERS) {//选择了新的群主
				Toast.makeText(ct, "您已将群主转让", Toast.LENGTH_SHORT).show();
				// After a transfer the grid is rebuilt from the server, while groupMan_id keeps
				// the old owner until loadGroupMembers replaces it.
				initGirdView();
			} 
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
