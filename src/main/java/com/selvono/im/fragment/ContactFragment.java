/*
 * Shows the signed-in user's contacts and either opens a contact's detail page or, when the
 * launching intent carries a nonzero selectModel, lets the user pick members. The selection is
 * kept in two places that change together: mapAdded holds the chosen ids and mDiscussionUsers
 * holds the User objects behind the bottom grid. List taps, grid taps and results from the company
 * screens all update both, then refreshScroll redraws. Search asks the server and points the list
 * adapter at a separate search list, and clearing the text or pressing back restores the full
 * list. Confirming checks the minValue/maxValue extras, then returns the ids through setResult
 * and, when the "access" extra is present, through the AccessInstance callback.
 */
package com.selvono.im.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.access.AccessInstance;
import com.selvono.activity.DefaultFragmentActivity;
import com.selvono.activity.fragment.EmpInfoFragment;
import com.selvono.im.activity.CompanyActivity;
import com.selvono.im.activity.DiscussionGroupListActivity;
import com.selvono.im.adapter.AddMemberGalleryAdapter;
import com.selvono.im.adapter.AddressBookAdapter;
import com.selvono.im.adapter.AddressBookAdapter.ContactItem;
import com.selvono.im.entity.User;
import com.selvono.im.manager.UserManager;
import com.selvono.access.util.Util;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.access.util.IMPubUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.ClearEditText;
import com.selvono.widget.ProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactFragment extends Fragment implements OnClickListener {
	private ClearEditText mClearEditText;
	private LinearLayout layoutHeader;
	private ListView mLinkmanListView;
	/**
	 * users holds every listed contact and search holds the latest server results; the list
	 * adapter is pointed at one or the other.
	 */
	private List<ContactItem> users = new ArrayList<ContactItem>();
	private List<ContactItem> search = new ArrayList<ContactItem>();

	private AddressBookAdapter linkManChatAdapter;
	private ImageView ivSearchBg;
	private FragmentActivity ct;
	
	// 已选择人员
	private LinearLayout mSelectLayout;
	private HorizontalScrollView mHorizontalScrollView;
	private GridView mGridView;
	/**
	 * Selected users in the order they were picked; it backs the grid and is edited only alongside
	 * mapAdded.
	 */
	private List<User> mDiscussionUsers = new ArrayList<User>();
	private Button mOkBt;
	private AddMemberGalleryAdapter mAddMemberGalleryAdapter;
	
	/**
	 * 0 means browse mode and any positive value means selection mode; 2 also hides the contact
	 * list and search bar, leaving only the company entries.
	 */
	private int selectModel;
	/**
	 * Both maps act as id sets whose values are always empty strings.
	 */
	private Map<String, String> mapExclude = new HashMap<String, String>();
	private Map<String, String> mapAdded = new HashMap<String, String>();

	private ProgressView progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kim_activity_address_book, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ct = this.getActivity();
		selectModel = ct.getIntent().getIntExtra("selectModel", 0);
		
		List<String>list;
		list = ct.getIntent().getStringArrayListExtra("excludeList");
		for (int i = 0; list != null && i < list.size(); i++) {
			mapExclude.put(list.get(i), "");
		}
		list = ct.getIntent().getStringArrayListExtra("addedList");
		for (int i = 0; list != null && i < list.size(); i++) {
			mapAdded.put(list.get(i), "");
			// Preselected users are looked up through UserManager so the grid can show them before
			// any list data exists.
			mDiscussionUsers.add(UserManager.getInstance(ct).getUserById(list.get(i)));
		}
		
		// Order matters: initListView needs the list view found by initView, and initGridView's
		// refreshScroll calls the list adapter created by initListView.
		initView();
		initListView();
		// When login data isn't ready yet, the login-state receiver fills the list later.
		if (LoginUtil.userInfoOK)
			initListData();
		initGridView();
		initReceiver();
	}
	
	@Override
	public void onResume() {
		// Redraws both adapters so check marks and the grid match the shared selection when the
		// fragment returns.
		linkManChatAdapter.notifyDataSetChanged();
		mAddMemberGalleryAdapter.notifyDataSetChanged();
		super.onResume();
	}

	private void initView() {
		mLinkmanListView = (ListView) ct.findViewById(R.id.lv_user);
		
		ActionBar bar = (ActionBar)ct.findViewById(R.id.im_actionbar_contact);
		
		// In selection mode the discussion-group entry is hidden, since opening a group there
		// makes no sense for picking members.
		if(selectModel != 0){
			bar.setTitle("选择成员");
			getActivity().findViewById(R.id.llayout_group).setVisibility(View.GONE);
		}else{
			bar.setTitle(R.string.contact);
			bar.setLeftGongOrVisibility(View.GONE);
		}
		
		// Only the presence of the extra counts; it turns the left button back on even in browse
		// mode.
		if (ct.getIntent().hasExtra("showLeftBtn")) {
			bar.setLeftGongOrVisibility(View.VISIBLE);
		}
		progress = (ProgressView) ct.findViewById(R.id.contact_progress);
		// The spinner stays up until both the top org list and the contacts exist, and the
		// receiver hides it once they do.
		if (LoginUtil.listTopOrg==null || LoginUtil.listContacts==null) progress.show();
		else progress.hide();
		initOrgView();
		ivSearchBg = (ImageView)ct.findViewById(R.id.contact_iv_search_bg);
		ivSearchBg.setOnClickListener(this);
		layoutHeader = (LinearLayout)ct.findViewById(R.id.llayout_header);
		mClearEditText = (ClearEditText) ct.findViewById(R.id.filter_edit);
		mClearEditText.addTextChangedListener(MyTextWatcher);
		mClearEditText.setOnClickListener(this);
		ct.findViewById(R.id.tv_search).setOnClickListener(this);
		getActivity().findViewById(R.id.llayout_org).setOnClickListener(this);
		getActivity().findViewById(R.id.llayout_sup).setOnClickListener(this);
		getActivity().findViewById(R.id.llayout_crm).setOnClickListener(this);
		getActivity().findViewById(R.id.llayout_group).setOnClickListener(this);
		
		// Mode 2 limits selection to the company entries, so the flat list and search box are
		// removed.
		if (selectModel==2){
			mLinkmanListView.setVisibility(View.GONE);
			getActivity().findViewById(R.id.layout_search).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Each company entry is shown only when its top-level list is non-null and non-empty.
	 */
	private void initOrgView(){
		if (LoginUtil.listTopOrg != null && LoginUtil.listTopOrg.size() > 0)
			getActivity().findViewById(R.id.llayout_org).setVisibility(View.VISIBLE);
		else getActivity().findViewById(R.id.llayout_org).setVisibility(View.GONE);
		
		if (LoginUtil.listTopSup != null && LoginUtil.listTopSup.size() > 0)
			getActivity().findViewById(R.id.llayout_sup).setVisibility(View.VISIBLE);
		else getActivity().findViewById(R.id.llayout_sup).setVisibility(View.GONE);
		
		if (LoginUtil.listTopCrm != null && LoginUtil.listTopCrm.size() > 0)
			getActivity().findViewById(R.id.llayout_crm).setVisibility(View.VISIBLE);
		else getActivity().findViewById(R.id.llayout_crm).setVisibility(View.GONE);
	}
	
	private void initGridView(){
		mSelectLayout = (LinearLayout) ct.findViewById(R.id.images_layout);
		mOkBt = (Button) ct.findViewById(R.id.create_group_confirm);
		mHorizontalScrollView = (HorizontalScrollView) ct.findViewById(R.id.discussion_h_scrollview);
		mGridView = (GridView) ct.findViewById(R.id.discussion_group_gridview);
		mAddMemberGalleryAdapter = new AddMemberGalleryAdapter(ct, mDiscussionUsers);
		mGridView.setAdapter(mAddMemberGalleryAdapter);
		mGridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a grid cell deselects that user: it is dropped from both selection
				// stores, and its check is cleared in both the full and search lists because the
				// same User can appear in each.
				User user = mDiscussionUsers.get(position);
				mapAdded.remove(user.id);
				mDiscussionUsers.remove(position);
				refreshScroll();
				for(ContactItem item: users){
					if (item.user.equals(user))
						item.isCheck = false;
				}
				for(ContactItem item: search){
					if (item.user.equals(user))
						item.isCheck = false;
				}
				linkManChatAdapter.notifyDataSetChanged();
			}
		});
		
		// Sizes the grid for any users preselected through addedList.
		refreshScroll();
		mOkBt.setOnClickListener(this);
	}
	
	/**
	 * The grid is one row of 55dp cells, one column per selected user. For example, 3 users give a
	 * width of 3 × 55dp and a button label of the ok string followed by "(3)". The layout is
	 * hidden at 0 and set visible at any count above 0.
	 */
	private void refreshScroll(){
		int len = mDiscussionUsers.size();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				Util.dip2px(ct, 55) * len, LinearLayout.LayoutParams.WRAP_CONTENT);
		mGridView.setLayoutParams(params);
		mGridView.setNumColumns(len);
		// The list adapter is refreshed too, so its check boxes track every change to the
		// selection.
		linkManChatAdapter.notifyDataSetChanged();
		mAddMemberGalleryAdapter.refreshList(mDiscussionUsers);
		if (len == 0) {
			mSelectLayout.setVisibility(View.GONE);
		} else {
			if (len > 0) {
				mSelectLayout.setVisibility(View.VISIBLE);
			}
			mOkBt.setText(getResources().getString(R.string.ok) + "(" + len + ")");
			// 控件大小重置后，滚到最右边
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
				}
			});
		}		
	}
	
	private void initListView(){
		
		linkManChatAdapter = new AddressBookAdapter(ct, users, 
				selectModel>0);
		mLinkmanListView.setAdapter(linkManChatAdapter);
		
		mLinkmanListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps are ignored while the search hint overlay covers the list.
				if (ivSearchBg.getVisibility() != View.VISIBLE) {
					ContactItem item = (ContactItem)parent.getItemAtPosition(position);
					if (selectModel > 0) {
						// With maxValue 1 a tap returns that user alone at once instead of toggling
						// a check.
						if (1 == ct.getIntent().getIntExtra("maxValue", Integer.MAX_VALUE)) {
							mDiscussionUsers.clear();
							mDiscussionUsers.add(item.user);
							callback();
						}
						else {
							// The new state comes from mapAdded rather than the item's own flag,
							// so an item whose flag is stale still toggles correctly: if the id is
							// already selected, the item is unchecked and removed.
							item.isCheck = !mapAdded.containsKey(item.user.id);
							if (item.isCheck) {
								mDiscussionUsers.add(item.user);
								mapAdded.put(item.user.id, "");
							} else {
								// Removal by object relies on User.equals matching the instance
								// that was added.
								mDiscussionUsers.remove(item.user);
								mapAdded.remove(item.user.id);
							}
							refreshScroll();
						}
					}
					else {
						// In browse mode a tap opens the employee detail fragment inside
						// DefaultFragmentActivity, keyed by user id.
						Intent it = new Intent(ct, DefaultFragmentActivity.class);
						it.putExtra("fragment", EmpInfoFragment.class.getName());
						it.putExtra("id", item.user.id);
						ct.startActivity(it);
					}
				}
			}
		});
	}
	
	private void initListData(){
		// Adding the current user to the exclude set keeps them out of both the contact list and
		// the search results.
		mapExclude.put(LoginUtil.curUser.id, "");
		if (LoginUtil.listContacts != null){
			for (User user : LoginUtil.listContacts) {
				if (!mapExclude.containsKey(user.id)) {
					// Users already in mapAdded start checked.
					users.add(new ContactItem(user, mapAdded.containsKey(user.id)));
				}
			}

			linkManChatAdapter.setShowDept(false);
			linkManChatAdapter.refreshList(users);
			layoutHeader.setVisibility(View.VISIBLE);
			// The list height is recomputed after each data swap so every row is measured.
			IMPubUtil.setListViewHeightBasedOnChildren(mLinkmanListView);
		}
	}
		
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.tv_search == id) {
			search();
		} else if (R.id.create_group_confirm == id) {
			callback();
		} else if (R.id.filter_edit== id) {
			// Tapping the empty search box shows the overlay that stops list taps.
			if (mClearEditText.getText().toString().length() == 0) {
				ivSearchBg.setVisibility(View.VISIBLE);
			}
		} else if (R.id.contact_iv_search_bg== id) {
			// Tapping the overlay leaves search mode: it clears the query, shows the header again
			// and hides the keyboard.
			mClearEditText.setText("");
			ivSearchBg.setVisibility(View.GONE);
			layoutHeader.setVisibility(View.VISIBLE);
			hideInput();
		} else if (R.id.llayout_org== id || R.id.llayout_sup == id || R.id.llayout_crm==id) {
			Intent it = new Intent(ct, CompanyActivity.class);
			if (R.id.llayout_org== id) {
				it.putExtra("type", "org");
				it.putExtra("name", "集团通讯录");
			}
			else if (R.id.llayout_sup == id) {
				it.putExtra("type", "sup");
				it.putExtra("name", "供应商");
			}
			else {
				it.putExtra("type", "crm");
				it.putExtra("name", "经销商");
			}
			// The selection limits and the current picks are forwarded, so the company screen
			// starts from the same selection and sends back the full list in onActivityResult.
			if (selectModel > 0) {
				it.putExtra("selectModel", selectModel);
				it.putExtra("maxValue", ct.getIntent().getIntExtra("maxValue", Integer.MAX_VALUE));
				it.putExtra("minValue", ct.getIntent().getIntExtra("minValue", 1));
				it.putExtra("excludeList", ct.getIntent().getStringArrayListExtra("excludeList"));
				ArrayList<String> list = new ArrayList<String>();
				for(User user: mDiscussionUsers){
					list.add(user.id);
				}
				it.putStringArrayListExtra("addedList", list);
			}
			// Request code 0 is not checked when the result comes back.
			startActivityForResult(it, 0);
		} else if (R.id.llayout_group== id) {
			Intent it = new Intent(getActivity(), DiscussionGroupListActivity.class);
			it.putExtra("type", 2);
			startActivity(it);
		} 

	}
	public void hideInput() {
		InputMethodManager imm = (InputMethodManager) ct
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private void callback() {
		// minValue defaults to 1 and maxValue to no limit. A Toast duration of 0 equals
		// Toast.LENGTH_SHORT.
		int count = ct.getIntent().getIntExtra("minValue", 1);
		int max = ct.getIntent().getIntExtra("maxValue", Integer.MAX_VALUE);
		// For example, with minValue 2 and one user selected, the at-least toast is shown and
		// nothing is returned.
		if (mDiscussionUsers.size() < count) {
			Toast.makeText(ct, String.format(getString(R.string.txt_at_least_member), count), Toast.LENGTH_SHORT).show();
		} else if (mDiscussionUsers.size() > max) {
			ToastUtil.showToast(ct, "最多选择" + max + "人");
		} else {
			ArrayList<String> list = new ArrayList<String>();
			for (User user : mDiscussionUsers) {
				list.add(user.id);
			}
			// The access callback gets the ids before the activity finishes with the same list as
			// its result.
			if (ct.getIntent().hasExtra("access")) {
				AccessInstance.SeleUsersCallBack callback = AccessInstance.getInstance(ct).getSeleUsersCallBack();
				callback.success(list);
			}

			Intent it = new Intent();
			it.putStringArrayListExtra("users", list);
			ct.setResult(FragmentActivity.RESULT_OK, it);
			ct.finish();
		}
	}

	/**
	 *公司通讯录返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A "finish" flag means the company screen already confirmed, so its list is passed
		// straight back; otherwise its list replaces the local selection.
		if (FragmentActivity.RESULT_OK == resultCode) {
			ArrayList<String> list = data.getStringArrayListExtra("users");
			if (data.getBooleanExtra("finish", false)) {
				if (ct.getIntent().hasExtra("access")) {
					AccessInstance.SeleUsersCallBack callback = AccessInstance.getInstance(ct).getSeleUsersCallBack();
					callback.success(list);
				}
				Intent it = new Intent();
				it.putStringArrayListExtra("users", list);
				ct.setResult(FragmentActivity.RESULT_OK, it);
				ct.finish();
			}
			else {
				mapAdded.clear();
				mDiscussionUsers.clear();
				// The selection is rebuilt from the returned ids, and the full list's checks are
				// reset to match.
				for (int i = 0; list != null && i < list.size(); i++) {
					mapAdded.put(list.get(i), "");
					mDiscussionUsers.add(UserManager.getInstance(ct).getUserById(list.get(i)));
				}
				refreshScroll();
				for (ContactItem item : users) {
					item.isCheck = mapAdded.containsKey(item.user.id);
				}
				linkManChatAdapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 文本框监听
	 */
	private TextWatcher MyTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Emptying the text goes back to the full list without department labels and shows the
			// overlay again.
			if (s.toString().length() == 0 && linkManChatAdapter != null) {
				linkManChatAdapter.setShowDept(false);
				linkManChatAdapter.refreshList(users);
				IMPubUtil.setListViewHeightBasedOnChildren(mLinkmanListView);
				ivSearchBg.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	public void onDestroy() {
		// Pairs with the registration made in initReceiver during onActivityCreated.
		ct.unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void search(){
		// A blank or whitespace-only query sends no request.
		String key = mClearEditText.getText().toString().trim();
		if ("".equals(key)) {
			return;
		}
		progress.show();
		RequestConfig.SearchEmp pubURL = new RequestConfig.SearchEmp();
		pubURL.param.put("name", mClearEditText.getText().toString().trim());

		new RequestTask(getActivity(), new RequestTask.RequestListener() {
			@Override
			public void responseResult(JSONObject jsonObject) {
				progress.hide();
				JSONArray listArray = jsonObject.optJSONArray("list");
				List<User> users = new ArrayList<User>();
				for (int i = 0; listArray != null && i < listArray.length(); i++) {
					JSONObject emp = listArray.optJSONObject(i);
					if (emp != null) {
						String id = emp.optString("id");
						// For each returned employee, the server's fields overwrite the cached
						// User, falling back to the cached value when a key is missing. The merged
						// user is then saved back to UserManager.
						User user = UserManager.getInstance(ct).getUserById(id);
						user.setName(emp.optString("userName", user.getName()).trim());
						user.mail = emp.optString("email", user.mail);
						user.phone = emp.optString("phone", user.phone);
						user.telPhone = emp.optString("telephone", user.telPhone);
						user.dept = emp.optString("deptName", user.dept);
						UserManager.getInstance(ct).saveUser(user);
						users.add(user);
					}
				}
				// Sorting uses the User class's natural ordering.
				Collections.sort(users);
				// A new list replaces the previous results. Excluded ids are dropped and checks
				// are set from mapAdded.
				search = new ArrayList<ContactItem>();
				for(User user: users){
					if (!mapExclude.containsKey(user.id)) {
						search.add(new ContactItem(user, mapAdded.containsKey(user.id)));
					}
				}
				// Search results show department names, since matches can come from anywhere in
				// the company.
				linkManChatAdapter.setShowDept(true);
				linkManChatAdapter.refreshList(search);
				ivSearchBg.setVisibility(View.GONE);
				layoutHeader.setVisibility(View.GONE);
				IMPubUtil.setListViewHeightBasedOnChildren(mLinkmanListView);
				// The empty toast depends on the server's count before exclusion, so results made
				// up only of excluded users show an empty list with no toast.
				if (users.size() == 0) {
					ToastUtil.showToast(ct, "没有搜索到符合的员工");
				}
			}

			@Override
			public void responseException(String errorMessage) {
				progress.hide();
				Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
			}

		}).execute(pubURL);
	}
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(PubConstant.LOGIN_STATE_UPDATE);
		ct.registerReceiver(receiver, filter);
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (PubConstant.LOGIN_STATE_UPDATE.equals(action)) {
				// The list is filled only while it is still empty, so repeated broadcasts don't
				// add duplicate rows.
				if (users.isEmpty() && LoginUtil.userInfoOK)
					initListData();
				// The company entries and spinner update once both the org and contact data are
				// present.
				if (LoginUtil.listTopOrg!=null && LoginUtil.listContacts!=null) {
					initOrgView();
					progress.hide();
				}
			}
		}
	};
	
	/**
	 * Returns true when the back press was used to leave search mode, and false to let the host
	 * handle it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		// 监听按键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String key = mClearEditText.getText().toString().trim();
			// Back counts as leaving search whenever the overlay is visible or a query is typed;
			// it restores the full list and header.
			if (ivSearchBg.getVisibility() == View.VISIBLE || !TextUtils.isEmpty(key)) {
				mClearEditText.setText("");
				linkManChatAdapter.setShowDept(false);
				linkManChatAdapter.refreshList(users);
				IMPubUtil.setListViewHeightBasedOnChildren(mLinkmanListView);
				ivSearchBg.setVisibility(View.GONE);
				layoutHeader.setVisibility(View.VISIBLE);
				res = true;
			}
			else if(ct.getIntent().hasExtra("access")){
				// Outside search, an access caller is told the pick was cancelled, and false is
				// returned so the back press goes ahead.
				AccessInstance.getInstance(ct).getSeleUsersCallBack().error("cancel");
			}
		}
		return res;
	}
}
