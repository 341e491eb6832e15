/*
 * Shows the chat-session list of the IM screen. It loads Notice entries from NoticeManager into
 * listNotice, shows them through ChatHisAdapter, and keeps them current by handling broadcasts for
 * drafts, pinning, deletion, clearing, unread reset, withdrawals and login state, saving each
 * edited Notice back through NoticeManager. The receiver is registered in onActivityCreated once
 * the views and adapter exist, and is unregistered in onDestroy. Every broadcast also resets the
 * action-bar title from the current connectivity. A search box queries MessageManager on each
 * keystroke, and a pop-up menu plus a scan icon start group creation, own-file chat, feedback,
 * scanning and favorites.
 */
package com.selvono.im.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.access.AccessInstance;
import com.selvono.activity.CollectionActivity;
import com.selvono.activity.FeedbackActivity;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.activity.SysMsgActivity;
import com.selvono.im.adapter.ChatHisAdapter;
import com.selvono.im.adapter.MoveListenner;
import com.selvono.im.adapter.SearchResultAdapter;
import com.selvono.im.entity.Notice;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.MessageManager;
import com.selvono.im.manager.NoticeManager;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.IMPubConstant;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.xsimple.ClearEditText;
import com.selvono.widget.ProgressDialog;
import com.selvono.widget.ProgressView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class KimFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {
	/**
	 * Backing list of the session rows; the handlers treat it as pinned entries (topWeight above
	 * zero) first, then unpinned ones. The same instance is given to ChatHisAdapter in
	 * initListView and is changed in place, each change followed by notifyDataSetChanged.
	 */
	private List<Notice> listNotice = new ArrayList<Notice>();
	private ListView mListView;
	private ClearEditText mClearEditText;
	private ChatHisAdapter noticeAdapter;
	private ImageView ivSearchBg;
	private ListView lvSearch;
	/**
	 * Menu dialog built once in initView and reused; each menu action dismisses it after starting
	 * its work.
	 */
	private android.app.AlertDialog popMenu;
	/**
	 * Host activity, captured in onActivityCreated; every later method uses it, so none of them
	 * may run before that callback.
	 */
	private Context ct;
	private View popupView;
	private ProgressView  progress;
	private ActionBar mActionBar;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kim_fragment_main, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ct = getActivity();
		// Order matters: initView finds mListView, which initListView needs to build
		// noticeAdapter, and initListData then notifies that adapter. The receiver is registered
		// last, so no broadcast arrives before the adapter exists.
		initView();
		initListView();
		initListData();
		registMessageBrodcast();
	}
	
	private void registMessageBrodcast()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction(IMPubConstant.ACTION_EXIT);
		filter.addAction(IMPubConstant.ACTION_UPDATE_GROUPS);
		filter.addAction(IMPubConstant.ACTION_UPDATE_NOTICE);
		filter.addAction(IMPubConstant.ACTION_SAVE_DRAFT);
		
		filter.addAction(IMPubConstant.ACTION_TO_TOP);
		filter.addAction(IMPubConstant.ACTION_DELETE_HISTORY_MESSAGE);
		filter.addAction(IMPubConstant.ACTION_EMPTY_HISTORY_MESSAGE);
		filter.addAction(PubConstant.CLEAR_FUNC_NUM);
		// 前台撤回消息
		filter.addAction(IMPubConstant.ACTION_FOREGROUND_WITHDRAW_MESSAGE_KIM);
		filter.addAction(IMPubConstant.ACTION_BACKGROUND_WITHDRAW_MESSAGE_KIM);
		// 删除单条消息
		filter.addAction(IMPubConstant.ACTION_DELETE_MESSAGE_IN_HISTORY_KIM);
		// 登录状态通知
		filter.addAction(PubConstant.LOGIN_STATE_UPDATE);
		// 网络变化
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				
		// Registered on the host activity and removed in onDestroy; each action added above has a
		// branch in receiver.
		getActivity().registerReceiver(receiver, filter);
	}
	/**
	 * Dispatches on the intent action, changing listNotice and persisting the changed Notice where
	 * needed. It ends by resetting the title from connectivity for every action, not only network
	 * changes.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String action = intent.getAction();
			if(action.equals(IMPubConstant.ACTION_EXIT))
			{
				AlertDialogEx dlg = new AlertDialogEx.Builder(ct)
				.setTitle("账号异常")
				.setMessage("你的账号已在其它地方登录")
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						getActivity().finish();
					}
				})
				.create();
				// Neither back nor an outside tap closes this dialog, so the only way out is OK,
				// which finishes the host activity.
				dlg.setCancelable(false);
				dlg.setCanceledOnTouchOutside(false);		
				dlg.show();
			}
			else if(action.equals(IMPubConstant.ACTION_UPDATE_NOTICE))
			{
				initListData();
			}
			else if(action.equals(IMPubConstant.ACTION_SAVE_DRAFT))
			{
				String id = intent.getStringExtra("id");
				int type = intent.getIntExtra("type", 0);
				String draft = intent.getStringExtra("draft");
				Notice bean = null;
				// Set to the index of the first unpinned row, which is where an edited, unpinned
				// session with a draft moves to.
				int insertPos = -1;
				for(int i = 0; i < listNotice.size(); i++)
				{
					Notice item = listNotice.get(i);
					// Example: for [P pinned, A, B target] with draft "hi", i=1 gives insertPos=1;
					// at i=2, B is removed and the loop breaks, and B is re-added at 1, giving [P,
					// B, A].
					if(item.topWeight == 0 && -1 == insertPos)
					{
						insertPos = i;
					}
					if(item.id.equals(id) && item.type == type)
					{
						bean = item;
						listNotice.remove(i);
						// Pinned sessions, and sessions whose draft was cleared, go back to their
						// old index instead of moving up.
						if(item.topWeight > 0)
						{
							insertPos = i;
							break;
						}
						if(draft.length() == 0)
						{
							insertPos = i;
							break;
						}
					}
					if(bean != null && insertPos >= 0)
					{
						break;
					}
				}
				// No unpinned row was seen, so the entry goes to the end.
				if(-1 == insertPos)
				{
					insertPos = listNotice.size();
				}
				if(bean == null)
				{
					// No session for this id and type yet, so one is created with the server time
					// and no unread count, holding only the draft.
					bean = new Notice(id, type, 0, IMMsgCenter.getServerTime(), "", 0, draft);
				}
				bean.draft = draft;
				listNotice.add(insertPos, bean);
				NoticeManager.getInstance(ct).saveNotice(bean);
				noticeAdapter.notifyDataSetChanged();
			}
			else if(action.equals(IMPubConstant.ACTION_TO_TOP))
			{
				String id = intent.getStringExtra("id");
				int type = intent.getIntExtra("type", 0);
				// True pins the session and false unpins it; a missing extra counts as pin.
				boolean flag = intent.getBooleanExtra("flag", true);
				
				Notice bean = null;		
				int insertPos = -1;
				for(int i = 0; i < listNotice.size(); i++)
				{
					Notice item = listNotice.get(i);
					if(item.topWeight == 0 && -1 == insertPos)
					{
						insertPos = i;
					}
					if(item.id.equals(id) && item.type == type)
					{
						bean = item;
						// Pinning always pulls the row out so it can be re-added at the top;
						// unpinning pulls it out only if it is pinned. The i-- keeps the loop on
						// the row that shifted into this slot.
						if(item.topWeight > 0 || flag)
						{
							listNotice.remove(i);
							i--;
						}
					}
					if(bean != null && insertPos >= 0)
					{
						break;
					}
				}
				if(-1 == insertPos)
				{
					insertPos = listNotice.size();
				}
				if(flag)
				{
					// Pinned sessions always go to index 0. Unpinned ones use the first unpinned
					// index, found after the row was taken out. Example: [P1, P2 target, A]
					// unpinned yields [P1, P2, A].
					insertPos = 0;
				}
				// 不是置顶就不往置顶插入
				if(bean != null && bean.topWeight == 0 && !flag)
				{
					return;
				}
				// 没有这个notice就不能置顶
				if(bean == null)
				{
					if(!flag)
					{
						return;
					}
					else
					{
						// 置顶创建一个新的notice
						bean = new Notice(id, type, 0, IMMsgCenter.getServerTime(), "", 0, "");
					}
				}
				if(flag)
				{
					// The pin time in milliseconds is the new topWeight, so it is above zero and
					// marks the row as pinned.
					bean.topWeight = new Date().getTime();
				}
				else
				{
					bean.topWeight = 0;
				}
				listNotice.add(insertPos, bean);
				noticeAdapter.notifyDataSetChanged();
				NoticeManager.getInstance(ct).saveNotice(bean);
			}
			else if(action.equals(IMPubConstant.ACTION_DELETE_HISTORY_MESSAGE))
			{
				String id = intent.getStringExtra("id");
				int type = intent.getIntExtra("type", 0);
				// Only the in-memory row is removed here; this branch saves nothing through
				// NoticeManager.
				for(Notice bean : listNotice)
				{
					try 
					{
						if(bean.id.equals(id) && type == bean.type)
						{
							listNotice.remove(bean);
							break;
						}		
					} 
					catch (Exception e) 
					{
						LogUtil.exception(e);
					}					
				}
				noticeAdapter.notifyDataSetChanged();
			}
			else if(action.equals(IMPubConstant.ACTION_EMPTY_HISTORY_MESSAGE))
			{
				String id = intent.getStringExtra("id");
				int type = intent.getIntExtra("type", 0);
				for(Notice bean : listNotice)
				{
					try {
						if(bean.id.equals(id) && type == bean.type)
						{
							// Only the preview text is cleared; the row stays in the list and the
							// cleared Notice is saved.
							bean.content = "";
							NoticeManager.getInstance(ct).saveNotice(bean);
							break;
						}
					} catch (Exception e) {
						LogUtil.exception(e);
					}
				}
				noticeAdapter.notifyDataSetChanged();
			}
			else if(action.equals(PubConstant.CLEAR_FUNC_NUM))
			{
				String id = intent.getStringExtra("id");
				int type = intent.getIntExtra("type", 0);
				for(Notice notice : listNotice)
				{
					if(notice.id.equals(id) && type == notice.type)
					{
						// Resets the unread badge for the matching session and saves it.
						notice.msgCount = 0;
						NoticeManager.getInstance(ct).saveNotice(notice);
						break;
					}
				}
				noticeAdapter.notifyDataSetChanged();
			}
			else if(IMPubConstant.ACTION_BACKGROUND_WITHDRAW_MESSAGE_KIM.equals(action))
			{
				// Withdrawals and single-message deletes can change a row's last message, so the
				// whole list is reloaded from NoticeManager.
				initListData();
				
			}
			else if(IMPubConstant.ACTION_FOREGROUND_WITHDRAW_MESSAGE_KIM.equals(action))
			{
				initListData();
				
			}
			else if(IMPubConstant.ACTION_DELETE_MESSAGE_IN_HISTORY_KIM.equals(action))
			{
				initListData();
			}
			else if(PubConstant.LOGIN_STATE_UPDATE.equals(action))
			{
				// Only a successful login reloads and hides the progress view that initView showed
				// while logged out.
				if(LoginUtil.mchlOK)
				{
					initListData();
					progress.hide();
				}
			}
			else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
				
			}
			// Runs after every branch above, so any broadcast, not only a connectivity change,
			// refreshes the title. No active network counts as not connected.
			ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
			if(activeNetwork != null)
			{
				if(activeNetwork.isConnected())
				{
					mActionBar.setTitle("消息");
				}
				else
				{
					mActionBar.setTitle("消息(未连接)");
				}
			}
			else
			{
				mActionBar.setTitle("消息(未连接)");
			}
		}
	};
	
	private TextWatcher MyTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// The query is lowercased before matching, so the search does not depend on letter
			// case.
			matchDatas(s.toString().toLowerCase());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	private void initListView()
	{
		noticeAdapter = new ChatHisAdapter(ct,listNotice,mListView);
		mListView.setAdapter(noticeAdapter);
		// Handles row taps and swipe-deletes coming from the adapter.
		noticeAdapter.setMoveListenner(new MoveListenner() {
			
			@Override
			public void showDeleteView(boolean isShow) {
				
			}
			
			@Override
			public void onclickItem(Notice chatHisBean) {
				// Row taps are ignored while the search overlay is shown.
				if (ivSearchBg.getVisibility() != View.VISIBLE) {
					// This one id is the system-message session: its unread count is cleared and
					// saved before SysMsgActivity opens.
					if ("kingnode".equals(chatHisBean.id)) {
						chatHisBean.msgCount = 0;
						NoticeManager.getInstance(ct).saveNotice(chatHisBean);
						startActivity(new Intent(ct, SysMsgActivity.class));
					} else {
						String zhengze="^[0-9]*$";
						Pattern pattern = Pattern.compile(zhengze); 
						// Ids made only of digits open a chat with that id and type; any other id
						// is passed to Util.openFunc.
						if(pattern.matcher(chatHisBean.id).find()){
							Intent intent = new Intent(ct,ChatActivity.class);
							intent.putExtra("id", chatHisBean.id);
							intent.putExtra("type", chatHisBean.type);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							
						}else{
							Util.openFunc(ct,chatHisBean.id);
						}
					}
					noticeAdapter.notifyDataSetChanged();
				}
			}
			
			
			@Override
			public void deleteItem(Notice notice) {
				if(notice != null)
				{
					listNotice.remove(notice);
					noticeAdapter.notifyDataSetChanged();
					// The swipe state is reset before the persisted history for that session is
					// deleted.
					noticeAdapter.setMove(false);
					noticeAdapter.setOffet(false);
					NoticeManager.getInstance(getActivity()).delChatNoticeHisWithSb(notice.id,notice.type);
					if(listNotice != null && listNotice.size() == 0){
					}
					if(noticeAdapter.isOffet())
					{
						noticeAdapter.setFlybackMove(noticeAdapter.getMoveJid());
					}
				}
			}
		});
	}
	
	private void initListData()
	{
		// Cleared and refilled in place, so the adapter keeps its list and only needs a notify.
		listNotice.clear();
		listNotice.addAll(NoticeManager.getInstance(ct).getNotices());
		noticeAdapter.notifyDataSetChanged();
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initView()
	{
		mActionBar  = (ActionBar) getActivity().findViewById(R.id.im_actionbar);
		mActionBar.setLeftGongOrVisibility(View.GONE);
		mActionBar.setTitle(R.string.main_msg);
		mActionBar.setRightImage(R.drawable.ic_xx_nav_add);
		// The content view is set after show(), so the menu layout replaces the dialog's own
		// content, which AlertDialog sets up when it is first created.
		mActionBar.setRightListenner(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popMenu.show();
				popMenu.setContentView(popupView);
			}
		});
		getActivity().findViewById(R.id.iv_qrcode).setOnClickListener(this);
		popupView = LayoutInflater.from(ct).inflate(R.layout.kim_pop_main_menu, null);
		popMenu = new android.app.AlertDialog.Builder(ct, R.style.dialogBaseTheme).create();
		Window win = popMenu.getWindow();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// New LayoutParams start at x=0, so x becomes minus 10 dp. With y at 45 dp, both are
		// offsets from the top-right corner given by the gravity below.
		params.x -= com.selvono.access.util.Util.dip2px(ct, 10);
		params.y = com.selvono.access.util.Util.dip2px(ct, 45);
		win.setAttributes(params);
		win.setGravity(Gravity.TOP | Gravity.RIGHT);
		popupView.findViewById(R.id.btn_pop_group).setOnClickListener(this);
		popupView.findViewById(R.id.btn_pop_file).setOnClickListener(this);
		popupView.findViewById(R.id.btn_pop_feedback).setOnClickListener(this);
		popupView.findViewById(R.id.btn_pop_qrcode).setOnClickListener(this);
		popupView.findViewById(R.id.btn_pop_favorite).setOnClickListener(this);
		
		mClearEditText = (ClearEditText) getActivity().findViewById(R.id.im_contact_filter_edit);
		mClearEditText.addTextChangedListener(MyTextWatcher);
		mClearEditText.setOnClickListener(this);
		mListView = (ListView) getActivity().findViewById(R.id.communicate_listview);
		ivSearchBg = (ImageView) getActivity().findViewById(R.id.msg_iv_search_bg);
		ivSearchBg.setOnClickListener(this);
		lvSearch = (ListView) getActivity().findViewById(R.id.msg_lv_search_result);
		progress = (ProgressView) getActivity().findViewById(R.id.im_progress);
		// The progress view stays up until LOGIN_STATE_UPDATE reports a login, which hides it.
		if(LoginUtil.mchlOK){
			progress.hide();
		}else{
			progress.show();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		IMMsgCenter.initMainContext(ct);
		com.selvono.im.util.Util.cancelChatMsgNotify(getActivity());
		noticeAdapter.notifyDataSetChanged();
		// The cursor stays hidden until the search box is tapped; onClick turns it back on.
		mClearEditText.setCursorVisible(false);
	}
	
	private void matchDatas(String filterStr){
		// An empty query hides the result list, but the MessageManager query and the adapter swap
		// still run.
		if(filterStr.length() == 0){
			lvSearch.setVisibility(View.GONE);
		}else{
			lvSearch.setVisibility(View.VISIBLE);
		}
		List<JSONObject> list = MessageManager.getInstance(ct).matchDatas(filterStr);
		final SearchResultAdapter adapter  = new SearchResultAdapter(ct, list);
		lvSearch.setAdapter(adapter);
		lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				JSONObject json = (JSONObject)adapter.getItem(position);
				// A missing type or id falls back to 0 or an empty string before the chat opens.
				int type = json.optInt("type", 0);
				String id = json.optString("id", "");
				Intent intent = new Intent(ct,ChatActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("type", type);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}
	
	@Override
	public void onClick(View v) {
		if(R.id.im_contact_filter_edit == v.getId())// 搜索
		{
			mClearEditText.setCursorVisible(true);
			// The overlay both dims the list and blocks row taps in onclickItem; tapping it hides
			// it again along with the keyboard.
			ivSearchBg.setVisibility(View.VISIBLE);
		}
		else if(R.id.msg_iv_search_bg == v.getId())
		{
			ivSearchBg.setVisibility(View.GONE);
			hideInput();
		}
		else if (R.id.btn_pop_group == v.getId()) // 发起群聊
		{
			AccessInstance.getInstance(ct).goSelUsers(ct, null, 2, PubConstant.IM_MAX_GROUP_USER, new AccessInstance.SeleUsersCallBack() {
				
				@Override
				public void success(ArrayList<String> list) {
					// The selected user ids go straight to buildGroup, which names the group and
					// creates it.
					buildGroup(list);
				}
				
				@Override
				public void error(String error) {
					
				}
			});
			// The menu closes at once, without waiting for the selection callback.
			popMenu.dismiss();
		}
		else if(R.id.btn_pop_file == v.getId()) // 我的文件
		{
			Intent intent = new Intent(ct, ChatActivity.class);
			// Opens a one-to-one chat (type 0) with the logged-in user's own id.
			intent.putExtra("id", LoginUtil.curUser.id);
			intent.putExtra("type", 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ct.startActivity(intent);
			popMenu.dismiss();
		}
		else if(R.id.btn_pop_feedback == v.getId()) // 意见反馈
		{
			startActivity(new Intent(ct, FeedbackActivity.class));
			popMenu.dismiss();
		}		
		else if(R.id.iv_qrcode == v.getId()) // 扫一扫
		{
			// A scan result is shown in a dialog with a button that copies the text to the
			// clipboard.
			AccessInstance.getInstance(getActivity()).goScan("", new AccessInstance.AccessCallBack() {
				@Override
				public void success(final String result)
				{
					AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
					builder.setMessage(result);
					builder.setPositiveButton("复制到粘贴板", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 得到剪贴板管理器
							ClipboardManager clip = (ClipboardManager) ct.getSystemService(Context.CLIPBOARD_SERVICE); 
							clip.setText(result);
						}
					});
					builder.show();
				}
				@Override
				public void error(String msg)
				{
					
				}
			});
			popMenu.dismiss();
		}
		else if(R.id.btn_pop_favorite == v.getId()) //收藏
		{
			startActivity(new Intent(ct, CollectionActivity.class));
			popMenu.dismiss();
		}
	}
	
	public void hideInput()
	{
		InputMethodManager imm = (InputMethodManager) ct
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly
        // stays visible.
        imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), 2); 
	}
	
	
	private void buildGroup(List<String> list)
	{
		// The group name is the current user's name followed by every selected member's name,
		// separated by commas.
		StringBuffer buffer = new StringBuffer();
		buffer.append(LoginUtil.curUser.getName());
		UserManager manager = UserManager.getInstance(ct);
		for(String id : list)
		{
			User user = manager.getUserById(id);
			buffer.append("," + user.getName());
		}
		String bufferStr = buffer.toString();
		// With more than three members only the first three are named. For five picks the name is
		// "Me,A,B,C...等", built from the creator and list entries 0, 1 and 2.
		if(list.size() > 3)
		{
			bufferStr = LoginUtil.curUser.getName() + "," + manager.getUserById(list.get(0)).getName()
					+ "," + manager.getUserById(list.get(1)).getName() + "," +
					manager.getUserById(list.get(2)).getName() + "...等";
		}
		
		final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, false);
		dlg.show();
		List<User> members = new ArrayList<User>();
		for(String id : list)
		{
			members.add(UserManager.getInstance(ct).getUserById(id));
		}
		// 创建群组
		IMMsgCenter.createGroup(ct, bufferStr.toString(), members, new MsgSyncCenter.RequstListener() {
			
			@Override
			public void success(JSONObject result) {
				
				// 进入群聊界面
				Intent intent = new Intent(ct, ChatActivity.class);
				// The "result" field of the response is used as the new group id, opened as a type
				// 2 chat.
				intent.putExtra("id", result.optString("result", ""));
				intent.putExtra("type", 2);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				dlg.dismiss();
			}
			
			@Override
			public void faild(JSONObject result) {
				dlg.dismiss();
				// On failure the raw response JSON is shown in a toast after the progress dialog
				// closes.
				Toast.makeText(ct, result.toString(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Returning true consumes the event. An exception keeps whatever flag was set before it,
		// which starts out as true.
		boolean flag = true;
		try{
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				hideInput();
				boolean isMove = noticeAdapter.isMove();
				// On touch-down with no swipe in progress, a row left slid open is moved back and
				// the touch is consumed; otherwise the touch passes through.
				if (!isMove) {
					if (noticeAdapter.isOffet()) {
						String moveId = noticeAdapter.getMoveJid();
						noticeAdapter.setFlybackMove(moveId);
					} else {
						flag = false;
					}
				}
			} else if (2 == event.getAction()) {
				if (!noticeAdapter.isOffet()) {
					flag = false;
				}
			} else {
				flag = false;
			}
		}catch(Exception e){
			LogUtil.exception(e);
		}
		return flag;
	}

}
