/*
 * Hosts the five-tab main screen, swapping fragments inside one container and tracking the shown
 * tab in currentTabIndex. Tabs 2 and 4 start as LoadingFragment placeholders. They are replaced
 * once LoginUtil's static flags report loaded work functions or user info, either at creation or
 * when a LOGIN_STATE_UPDATE broadcast arrives. The same receiver refreshes the unread badge,
 * reveals the update marker and opens pending notification targets. If LoginUtil.mxmLoginOK is -1,
 * the activity finishes at creation without building views or registering the receiver.
 */
package com.selvono.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.activity.fragment.EmpInfoFragment;
import com.selvono.activity.fragment.HomeFragment;
import com.selvono.activity.fragment.LoadingFragment;
import com.selvono.activity.fragment.MeFragment;
import com.selvono.activity.fragment.WebViewFragment;
import com.selvono.data.DataCache;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.Notice;
import com.selvono.im.fragment.ContactFragment;
import com.selvono.im.fragment.KimFragment;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.NoticeManager;
import com.selvono.im.util.IMPubConstant;
import com.galdanex.service.KeepAliveService;
import com.selvono.utils.AlarmManager;
import com.selvono.utils.AppManager;
import com.selvono.utils.BadgeUtil;
import com.selvono.utils.FilePathUtils;
import com.selvono.utils.GuideUtil;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.selvono.utils.Upload;
import com.selvono.utils.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MainFragmentActivity extends BaseFragmentActivity {

	/**
	 * fragments and mTabs share indices: 0 messages, 1 contacts, 2 center, 3 work, 4 me. Only
	 * fragment 0 is added at start; currentTab adds the others the first time they are shown.
	 */
	private Fragment[] fragments;
	private Button[] mTabs;
	private int currentTabIndex;

	private ImageView mNewLogoImage;
	private TextView tvMsgCount;
	private Context mContext;
	/**
	 * These are kept so the receiver can compare them by identity with fragments[2] and
	 * fragments[4] and tell whether a placeholder is still in its slot.
	 */
	private LoadingFragment loadingFragment1, loadingFragment2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (LoginUtil.mxmLoginOK == -1) {
			finish();
		} else {
			mContext = this;
			// The static exist flag is true from here until onDestroy clears it.
			exist = true;
			setContentView(R.layout.activity_main_fragment);
			initView();
			initFragment();
			initReceiver();
			this.showUpdateDlg();
			AlarmManager.startService(this);
			this.notificationParam = getIntent().getStringExtra("param");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
				}
			}, 60000);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void addGuideImage(String type) {
		View view = getWindow().getDecorView().findViewById(R.id.fragment_main_layout);
		// The overlay goes on the FrameLayout parent of fragment_main_layout, and the guided flag
		// is stored before the image is added, so it is set even if the user never taps through.
		if (view != null && !GuideUtil.getGuided(this, type)) {
			GuideUtil.setGuided(getApplicationContext(), type);
			ViewParent viewParent = view.getParent();
			if (viewParent instanceof FrameLayout) {
				final FrameLayout frameLayout = (FrameLayout) viewParent;
				final ImageView guideImage = new ImageView(this);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				guideImage.setLayoutParams(params);
				guideImage.setScaleType(ImageView.ScaleType.FIT_XY);

				if ("MAIN_ACTIVITY".equals(type)) {
					guideImage.setImageResource(R.drawable.guide_img_message);
					guideImage.setTag(R.drawable.guide_img_message);
				} else if ("APP_FRAGMENT".equals(type)) {
					guideImage.setImageResource(R.drawable.guide_img_app_list);
					guideImage.setTag(R.drawable.guide_img_app_list);
				}

				guideImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The tag holds the shown drawable ID. Each tap moves from message to txl
						// to app to my. Any other tag, including the app-list image, removes the
						// overlay.
						switch ((Integer) v.getTag()) {
						case R.drawable.guide_img_message:
							guideImage.setImageResource(R.drawable.guide_img_txl);
							guideImage.setTag(R.drawable.guide_img_txl);
							break;
						case R.drawable.guide_img_txl:
							guideImage.setImageResource(R.drawable.guide_img_app);
							guideImage.setTag(R.drawable.guide_img_app);
							break;
						case R.drawable.guide_img_app:
							guideImage.setImageResource(R.drawable.guide_img_my);
							guideImage.setTag(R.drawable.guide_img_my);
							break;
						default:
							frameLayout.removeView(guideImage);
							break;
						}

					}
				});
				frameLayout.addView(guideImage);
			}
		}
	}

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(PubConstant.SHOW_UPDATA_SOFT);
		filter.addAction(IMPubConstant.ACTION_UPDATE_MSG_COUNT);
		filter.addAction(PubConstant.LOGIN_STATE_UPDATE);
		filter.addAction(PubConstant.NOTIFICATION_CLICK);
		// From API 33, a runtime receiver must state whether it is exported. RECEIVER_NOT_EXPORTED
		// keeps it to broadcasts from this app; older platforms have no such flag.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	public void initView() {
		mTabs = new Button[5];
		mTabs[0] = (Button) findViewById(R.id.main_btn_msg);
		mTabs[1] = (Button) findViewById(R.id.main_btn_contact);
		mTabs[2] = (Button) findViewById(R.id.main_btn_center);
		mTabs[3] = (Button) findViewById(R.id.main_btn_work);
		mTabs[4] = (Button) findViewById(R.id.main_btn_me);
		mTabs[0].setSelected(true);

		mNewLogoImage = (ImageView) findViewById(R.id.main_iv_new_logo);
		mNewLogoImage.setVisibility(View.INVISIBLE);

		tvMsgCount = (TextView) findViewById(R.id.main_tv_msg_count);
		tvMsgCount.setVisibility(View.GONE);
		updateMsgCount();
	}

	private void updateMsgCount() {
		List<Notice> listNotices = NoticeManager.getInstance(mContext).getNotices();
		int msgChatCount = 0;
		// A null list gives 0, and only positive per-notice counts are added.
		for (int i = 0; (listNotices != null) && (i < listNotices.size()); i++) {
			if (listNotices.get(i).msgCount > 0) {
				msgChatCount += listNotices.get(i).msgCount;
			}
		}

		// Example: 150 unread shows "99+", 7 shows "7", and 0 hides the label. The launcher badge
		// always gets the uncapped total, so 150 stays 150.
		if (msgChatCount > 99) {
			tvMsgCount.setText("99+");
			tvMsgCount.setVisibility(View.VISIBLE);
		} else if (msgChatCount > 0) {
			tvMsgCount.setText("" + msgChatCount);
			tvMsgCount.setVisibility(View.VISIBLE);
		} else {
			tvMsgCount.setVisibility(View.GONE);
		}

		BadgeUtil.setBadgeCount(ct, msgChatCount);
	}

	private void initFragment() {
		loadingFragment1 = new LoadingFragment();
		loadingFragment2 = new LoadingFragment();
		fragments = new Fragment[] { new KimFragment(), new ContactFragment(), loadingFragment1, new HomeFragment(),
				loadingFragment2 };
		// If work functions are already loaded, tab 2 gets its real fragment now. Otherwise the
		// receiver swaps it in later.
		if (LoginUtil.workFuncsOK > 0) {
			fragments[2] = new WebViewFragment();
		}
		if (LoginUtil.userInfoOK) {
			if (LoginUtil.isCalnelor) {
				fragments[4] = new EmpInfoFragment();
			} else {
				fragments[4] = new MeFragment();
			}
		}
		// Only tab 0 is added here. This matches the default currentTabIndex of 0 and mTabs[0]
		// being selected in initView.
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments[0])
				.show(fragments[0]).commit();
	}

	private void currentTab(int index) {
		FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
		// Choosing the tab already shown hides and then shows the same fragment, so nothing
		// changes. commitAllowingStateLoss lets this run after state is saved, for example when
		// called from the receiver.
		trx.hide(fragments[currentTabIndex]);
		if (!fragments[index].isAdded()) {
			trx.add(R.id.fragment_container, fragments[index]);
		}
		trx.show(fragments[index]).commitAllowingStateLoss();

		// 设置按钮选择状态
		mTabs[currentTabIndex].setSelected(false);
		mTabs[index].setSelected(true);
		currentTabIndex = index;

		// Only the me tab uses a different status-bar colour, and that colour depends on
		// LoginUtil.isCalnelor.
		if (currentTabIndex == 4) {
			if (LoginUtil.isCalnelor) {
				Util.setTranslucentStatus(this, Color.parseColor("#1cacfd"));
			} else {
				Util.setTranslucentStatus(this, Color.parseColor("#2d5b92"));
			}
		} else {
			Util.setTranslucentStatus(this, Color.parseColor("#00275e"));
		}
	}

	public void onTabClicked(View view) {
		// A view whose ID matches no tab keeps the current index, so currentTab just shows the
		// current tab again.
		int index = this.currentTabIndex;
		if (view.getId() == R.id.main_btn_msg) {
			index = 0;
		} else if (view.getId() == R.id.main_btn_contact) {
			index = 1;
		} else if (view.getId() == R.id.main_btn_center) {
			index = 2;
		} else if (view.getId() == R.id.main_btn_work) {
			index = 3;
		} else if (view.getId() == R.id.main_btn_me) {
			index = 4;
		}
		currentTab(index);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (PubConstant.SHOW_UPDATA_SOFT.equals(action)) {
				mNewLogoImage.setVisibility(View.VISIBLE);
			} else if (IMPubConstant.ACTION_UPDATE_MSG_COUNT.equals(action)) {
				if (fragments[0] instanceof KimFragment) {
					updateMsgCount();
				}
			} else if (PubConstant.LOGIN_STATE_UPDATE.equals(action)) {
				// The identity check makes the swap happen once, even if the broadcast repeats.
				// The placeholder is only hidden and stays added. If tab 4 is showing,
				// currentTab(4) adds and shows the new fragment; if not, it is added the next time
				// the tab is chosen.
				if (LoginUtil.userInfoOK == true && loadingFragment2 == fragments[4]) {
					getSupportFragmentManager().beginTransaction().hide(loadingFragment2).commitAllowingStateLoss();
					if (LoginUtil.isCalnelor) {
						fragments[4] = new EmpInfoFragment();
					} else {
						fragments[4] = new MeFragment();
					}
					if (currentTabIndex == 4) {
						currentTab(4);
					}
				}
				// Tab 2 follows the same placeholder swap, driven by workFuncsOK.
				if (LoginUtil.workFuncsOK > 0 && loadingFragment1 == fragments[2]) {
					getSupportFragmentManager().beginTransaction().hide(loadingFragment1).commitAllowingStateLoss();
					fragments[2] = new WebViewFragment();
					if (currentTabIndex == 2) {
						currentTab(2);
					}
				}
				// showUpdateDlg broadcasts SHOW_UPDATA_SOFT, which makes the marker visible. So a
				// still-invisible marker means no update prompt has been raised yet, and the
				// prompt is tried again.
				if (LoginUtil.userInfoOK == true && mNewLogoImage.getVisibility() == View.INVISIBLE) {
					MainFragmentActivity.this.showUpdateDlg();
				}
				// Each login-state change retries any notification still waiting for its flags.
				MainFragmentActivity.this.checkNotification();
			} else if (PubConstant.NOTIFICATION_CLICK.equals(action)) {
				// A newer notification tap replaces any earlier pending one.
				MainFragmentActivity.this.notificationParam = intent.getStringExtra("param");
				MainFragmentActivity.this.checkNotification();
			}
		}
	};

	private void showUpdateDlg() {
		String newUrl = (String) DataCache.getInstance().get("update_url");
		if (!Util.isNull(newUrl)) {
			sendBroadcast(new Intent(PubConstant.SHOW_UPDATA_SOFT));

			try {
				// If "update_vf" is missing or not numeric, the exception is logged and no dialog
				// appears, but the marker broadcast has already been sent.
				int type = Integer.parseInt((String) DataCache.getInstance().get("update_vf"));
				Util.showUpdateDialog(mContext, newUrl, getString(R.string.soft_update_prompt),
						getString(R.string.exit_prompt_title), type, false);
			} catch (Exception e) {
				LogUtil.exception(e);
			}
		}
	}

	/**
	 * 界面是否存在
	 */
	public static boolean exist = false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		exist = false;
		// mContext is only set when onCreate passed the login check. That makes it the sign that
		// the receiver was registered, and unregistering a receiver that was never registered
		// would throw.
		if (mContext != null) {
			unregisterReceiver(receiver);
		}
	}

	/**
	 * 返回键响应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back on the contacts tab goes to ContactFragment first. If it does not consume the
			// key, or on any other tab, the task moves to the background instead of finishing, and
			// back always counts as handled.
			Fragment fragment = fragments[currentTabIndex];
			if (fragment instanceof ContactFragment) {
				if (!((ContactFragment) fragment).onKeyDown(keyCode, event)) {
					moveTaskToBack(true);
				}
			} else {
				moveTaskToBack(true);
			}
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}

		return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (currentTabIndex != 4) {
			Util.setTranslucentStatus(this, Color.parseColor("#00275e"));
		}

		// An Intent left in DataCache under "alertIntent" is launched once, then cleared so later
		// resumes do not launch it again.
		Intent it = (Intent) DataCache.getInstance().get("alertIntent");
		if (it != null) {
			AppManager.getAppManager().startActivity(ct, it);
			DataCache.getInstance().put("alertIntent", null);
		}

		if (!uploading)
			new UploadThread().start();
		startService(new Intent(ct, KeepAliveService.class));
	}

	private boolean uploading = false;

	@SuppressLint("SimpleDateFormat")
	class UploadThread extends Thread {

		public void run() {
			uploading = true;

			try {
				// It waits 60,000 ms, one minute, before scanning the log directory.
				sleep(1 * 60 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			String path = FilePathUtils.getDefaultLogPath();
			File root = new File(path);
			File[] files = root.listFiles();
			// A file whose name contains today's date in yyMMdd form is skipped. Any other file is
			// uploaded, and deleted only when uploadFile returns non-null.
			String today = new SimpleDateFormat("yyMMdd").format(new Date());
			if (files != null) {
				for (File f : files) {
					String name = f.getName();
					if (!name.contains(today)) {
						String filePath = path + "/" + name;
						String RequestURL = "https://upload.example/cloud/client/mobileFileManager";
						if (Upload.uploadFile(filePath, RequestURL) != null) {
							f.delete();
						}
					}
				}
			}

			super.run();

			uploading = false;
		}
	}

	private String notificationParam;

	private void checkNotification() {
		// The param stays pending until mchlOK is set and workFuncsOK is positive, so a later
		// login-state broadcast can deliver it. Invalid JSON throws before the param is cleared,
		// so it stays pending.
		if (!TextUtils.isEmpty(notificationParam) && LoginUtil.mchlOK) {
			if (LoginUtil.workFuncsOK > 0) {
				// 功能列表已经加载完毕
				try {
					JSONObject jsonObject = new JSONObject(notificationParam);
					notificationParam = null;
					JSONObject msgContent = jsonObject.optJSONObject("msgContent");
					String type = msgContent.optString("type", "");
					// Types with IM, friend or group prefixes are parsed into an IMMessage, and
					// its target opens in ChatActivity.
					if (type.startsWith("IM_") || type.startsWith("FRIEND_") || type.startsWith("GROUP_")
							|| type.startsWith("FIXGROUP_")) {
						IMMessage msg = IMMsgCenter.parse(ct, jsonObject);
						Intent intent = new Intent(ct, ChatActivity.class);
						intent.putExtra("id", msg.targetId);
						intent.putExtra("type", msg.targetType);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					} else if ("dwline".equals(type) || "clearClient".equals(type) || "clearDevice".equals(type)
							|| "sys".equals(type) || type.startsWith("upgrade")) {
						// 系统类消息不打开功能
					} else {
						// For other types, "message" holds a JSON string of its own. The url read
						// from it, which is empty when "message" is missing, goes to Util.openFunc
						// along with the type.
						String message = msgContent.optString("message", "{}");
						String url = new JSONObject(message).optString("url");
						Util.openFunc(ct, type, url, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
