/*
 * Lists the function modules on the home tab from DataCache "function_key", keeping only modules
 * that have at least one function. A progress view follows LoginUtil.workFuncsOK: positive means
 * ready, negative means failed, zero means loading. A receiver repaints or reloads the list on
 * broadcasts. The action bar is kept in a static field so other code can read or set its right
 * text, which decides whether the right button opens the app center page or finishes an edit
 * marked "完成".
 */
package com.selvono.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.calnelor.mobile.R;

import com.selvono.activity.WebViewActivity;
import com.selvono.adapter.ModuleAdapter;
import com.selvono.data.DataCache;
import com.selvono.data.db.AccountDao;
import com.selvono.entity.Module;
import com.selvono.utils.AppManager;
import com.selvono.utils.FilePathUtils;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.selvono.widget.ActionBar;
import com.selvono.widget.ProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

	/**
	 * 功能列表
	 */
	private ListView mListView;
	/**
	 * 功能列表适配器
	 */
	private ModuleAdapter mModuleAdapter;
	/**
	 * 标题栏
	 */
	private static ActionBar bar;

	private List<Module> mModuleList = new ArrayList<Module>();
	private AccountDao mAccountDao = null;

	private ProgressView progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.activity_tab_work, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initData();
		initReceiver();
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (PubConstant.REFRESH_QIPAO.equals(action)) {
				// Repaints the existing rows without reloading the list.
				mModuleAdapter.notifyDataSetChanged();

			} else if (PubConstant.REFRESH_WORKSHOP.equals(action)) {
				// A missing extra becomes "", so the comparison below never sees null.
				String type = "";
				if (intent.hasExtra("type")) {
					type = intent.getStringExtra("type");
				}
				if (type.equals(PubConstant.TYPE_WORKSHOP)) {
					// Sets the state back to loading before asking LoginUtil to fetch the
					// functions again.
					LoginUtil.workFuncsOK = 0;
					LoginUtil.getWorkFuncs(HomeFragment.this.getActivity(),null);
				}
			} else if( PubConstant.LOGIN_STATE_UPDATE.equals(action) ){
				// The list is replaced only once the functions are loaded, but the progress view
				// is refreshed in every case.
				if (LoginUtil.workFuncsOK > 0) {
					// refreshList gets the cached list as it is, without the filtering done in
					// initData.
					List<Module> mModuleList = (List<Module>) DataCache.getInstance().get("function_key");
					mModuleAdapter.refreshList(mModuleList);
				}
				refreshProgrress();
			}
		}
	};

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(PubConstant.REFRESH_QIPAO);
		filter.addAction(PubConstant.REFRESH_WORKSHOP);
		filter.addAction(PubConstant.LOGIN_STATE_UPDATE);
		getActivity().registerReceiver(receiver, filter);
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		mAccountDao = new AccountDao(getActivity());
		List<Module> mModuleList2 = (List<Module>) DataCache.getInstance().get("function_key");
		mModuleList.clear();
		// The null check in the loop condition turns a missing cache entry into an empty list.
		for( int i=0;mModuleList2!=null&&i<mModuleList2.size();i++ ){
			Module mm = mModuleList2.get(i);
			if( mm != null && mm.getModuleFuncs() != null && mm.getModuleFuncs().size() > 0 ){
				mModuleList.add(mm);
			}
		}
		mModuleAdapter = new ModuleAdapter(mModuleList, getActivity());
		mListView.setAdapter(mModuleAdapter);
	}

	private void initView() {
		mListView = (ListView) getActivity().findViewById(R.id.main_tab_work_list);

		// 标题栏
		bar = (ActionBar) getActivity().findViewById(R.id.work_actionbar);
		bar.setLeftGongOrVisibility(View.GONE);
		bar.setTitle(R.string.main_worksop);
		bar.setRightImage(R.drawable.ic_naviber_zengjia);
		bar.setRightTxt("");

		bar.setRightListenner(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty right text means normal mode; "完成" means edit mode, set from outside
				// through setActionBarRightTxt.
				String data = bar.getRightTxt().toString();
				if (data.equals("")) {// 增加应用
					String htmlUrl = FilePathUtils.getDefaultUnzipFile() + "/app-center/index.html";
					File file = new File(htmlUrl);
					// The local app-center page opens only if the unzipped file exists; otherwise
					// the click does nothing.
					if (file.exists()) {
						Intent intent = new Intent(getActivity(), WebViewActivity.class);
						intent.putExtra("htmlPath", "file://" + htmlUrl);
						AppManager.getAppManager().startActivity(getActivity(), intent);
					}
					
				} else if (bar.getRightTxt().equals("完成")) {
					bar.setRightImage(R.drawable.ic_naviber_zengjia);
					bar.setRightTxt("");

					// findWorkModule is called before the cache is read again for the refreshed
					// list.
					mAccountDao.findWorkModule();
					List<Module> mModuleList = (List<Module>) DataCache.getInstance().get("function_key");
					mModuleAdapter.refreshList(mModuleList);

				}
			}
		});

		progress = (ProgressView) getActivity().findViewById(R.id.home_progress);
		progress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A negative state means the download failed; only then does a click restart it.
				if (progress.state < 0) {// 失败才可重新下载
					LoginUtil.startDownOtaFuncZip(getActivity());
				}
			}
		});
		refreshProgrress();
	}

	private void refreshProgrress() {
		// Maps workFuncsOK to the view: above 0 hides it, below 0 offers a retry, and 0 shows the
		// loading message.
		if (LoginUtil.workFuncsOK > 0) {
			progress.hide();
		} else if (LoginUtil.workFuncsOK < 0) {
			progress.showError("初始化失败，点击重试");
		} else {
			progress.show("初始化中，请稍候");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);// 注销广播
		// Comparing contexts keeps a newer fragment's bar in place when an older one is destroyed
		// later.
		if (bar != null && bar.getContext() == getActivity()) {
			bar = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public static ActionBar getActionBar() {
		return bar;
	}

	public static void setActionBarRightTxt(String str) {
		if (bar != null) {
			bar.setRightTxt(str);
		}
	}

	public static String getActionBarRightTxt() {
		return bar == null ? "" : bar.getRightTxt();
	}

}
