/*
 * Activity that hosts AddressBookFragment for picking contacts. startMe stores the caller's
 * callback in a static field. It puts the flags and counts in Intent extras and the two lists in a
 * Bundle as Serializable values. init sets the layout and initContentView adds the fragment. A
 * back press reports a cancel result and closes the fragment.
 */
package com.selvono.module.address.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrilin.router.RouterCallback;
import com.selvono.module.address.R;
import com.selvono.module.address.fragment.AddressBookFragment;
import com.solsavan.entity.MemEntity;

import cor.com.module.ui.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 通讯录页面容器
 */
public class AddressBookActivity extends BaseActivity {
    /**
     * Set in initContentView; onKeyDown uses it to close the page.
     */
    private AddressBookFragment addressBookFragment;
	/**
	 * Static, so only one caller is served at a time. A second startMe replaces the first
	 * callback. It is cleared in onDestroy once the page that took it finishes.
	 */
	public static RouterCallback routerCallback;
	/**
	 * A field initializer runs when the instance is built, after startMe has set the static field.
	 * So it captures the callback meant for this page, and onDestroy compares against it.
	 */
	private final RouterCallback ownCallback = routerCallback;

	// 最小值
	public final static String EXTRA_MIN_COUNT = "minValue";
	// 最大值
	public final static String EXTRA_MAX_COUNT = "maxValue";
	// 排除人员
	public final static String EXTRA_EXCLUDE_LIST = "excludeUsers";
	// 初始化选中人员
	public final static String EXTRA_INIT_LIST = "initialUsers";
	// 是否常用联系人
	public final static String EXTRA_ONLY_FREQUENTLY_CONTACTS = "onlyFrequentlyContacts";
	// 是否显示左侧箭头
	public final static String EXTRA_SHOW_LEFTARROW = "showLeftArrow";


	/**
	 * showLeftArrow defaults to false in this form.
	 */
	public static void startMe(Context context, boolean onlyFrequentlyContacts, int minCount,
							   int maxCount, ArrayList<MemEntity> excludeUsers, ArrayList<MemEntity> initUsers, RouterCallback routerCallback){
		startMe(context, onlyFrequentlyContacts, false, minCount, maxCount, excludeUsers, initUsers, routerCallback);
	}

	public static void startMe(Context context, boolean onlyFrequentlyContacts, boolean showLeftArrow,   int minCount,
							   int maxCount, ArrayList<MemEntity> excludeUsers, ArrayList<MemEntity> initUsers, RouterCallback routerCallback) {
		// Set before startActivity, so the new instance's ownCallback captures this callback.
		AddressBookActivity.routerCallback = routerCallback;
		Intent intent = new Intent(context, AddressBookActivity.class);
		// Starting an activity from a non-Activity context, such as the application context, needs
		// FLAG_ACTIVITY_NEW_TASK.
		if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
		intent.putExtra(EXTRA_ONLY_FREQUENTLY_CONTACTS, onlyFrequentlyContacts);
		intent.putExtra(EXTRA_MIN_COUNT, minCount);
		intent.putExtra(EXTRA_MAX_COUNT, maxCount);
		intent.putExtra(EXTRA_SHOW_LEFTARROW, showLeftArrow);
		// ArrayList implements Serializable, so the lists travel as Serializable extras under
		// EXTRA_EXCLUDE_LIST and EXTRA_INIT_LIST.
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_EXCLUDE_LIST, excludeUsers);
		bundle.putSerializable(EXTRA_INIT_LIST, initUsers);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 丢弃已保存的 fragment 状态，避免被系统回收后重建时恢复旧的 fragment
		if (savedInstanceState != null){
			// This must come before super.onCreate, since saved fragments are restored there.
			savedInstanceState.putParcelable("android:support:fragments", null);
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		setContentView(R.layout.activity_contact_address_book);
	}

	@Override
	protected void initContentView() {
		// With ADJUST_PAN the window pans to keep the focused field visible instead of resizing
		// when the keyboard opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction trx = fm.beginTransaction();
		
		addressBookFragment = new AddressBookFragment();

		trx.add(R.id.fragment_container, addressBookFragment, "addressbook");
		trx.show(addressBookFragment).commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only BACK is handled here; any other key goes straight to super.
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				if (routerCallback != null) {
					// Cancel result: code -1, the localized cancel text, and "[]" as an empty
					// selection.
					routerCallback.callback(new RouterCallback.Result(-1,
							this.getString(R.string.cancel), "[]"));
				}
				addressBookFragment.close(false);
				break;
		}
		// super still runs for BACK, so the default back handling follows the cancel result.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// isFinishing skips destruction for a configuration change. The identity check leaves a
		// newer caller's callback in place.
		if (isFinishing() && routerCallback == ownCallback) {
			routerCallback = null;
		}
		super.onDestroy();
	}
}
