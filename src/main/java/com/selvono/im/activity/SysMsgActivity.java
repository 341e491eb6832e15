/*
 * Shows system messages, those with target id "kingnode", loaded from MessageManager and prepended
 * live by a broadcast receiver. Rows can be deleted by swiping, or all cleared from the action
 * bar. Deleting also keeps the stored "kingnode" Notice in step. When the top row goes, the notice
 * takes the next row's content. When no rows remain, the notice history is deleted and
 * ACTION_DELETE_HISTORY_MESSAGE is broadcast with id "kingnode" and type 0. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.selvono.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import cn.calnelor.mobile.R;

import com.selvono.activity.BaseActivity;
import com.selvono.im.adapter.SysMsgAdapter;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.Notice;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.MessageManager;
import com.selvono.im.manager.NoticeManager;
import com.selvono.im.util.IMPubConstant;
import com.selvono.access.util.Util;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.swipemenulistview.SwipeMenu;
import com.selvono.widget.swipemenulistview.SwipeMenuCreator;
import com.selvono.widget.swipemenulistview.SwipeMenuItem;
import com.selvono.widget.swipemenulistview.SwipeMenuListView;

import java.util.List;

/**
 * 系统消息
 */
public class SysMsgActivity extends BaseActivity implements View.OnClickListener {
	private SwipeMenuListView mListView;
	private SysMsgAdapter mAdapter;
	private List<IMMessage> listData;
	private ActionBar bar;
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (IMPubConstant.ACTION_NEW_MESSAGE.equals(action)) {
				IMMessage mMessage = intent.getParcelableExtra("immessage.key");
				// Other targets on the same action are ignored. The new message goes to index 0,
				// the top of the list, and the clear button is shown again.
				if (mMessage != null && mMessage.targetId.equals("kingnode")) {
					listData.add(0, mMessage);
					mAdapter.notifyDataSetChanged();
					bar.setRightTxt("清空");
					IMMsgCenter.noticeList(ct, 0, 0,
							new User("kingnode", "系统消息", 0).type,mMessage);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kim_activity_sys_msg);
		initView();
		initReceiver();
	}

	private void initReceiver() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction(IMPubConstant.ACTION_NEW_MESSAGE);
		registerReceiver(receiver, filter);
	}

	private void initView() {
		mListView = (SwipeMenuListView) findViewById(R.id.im_sys_msg_listview);
		// This list is shared with the adapter, so every later add, remove or clear is followed by
		// notifyDataSetChanged.
		listData = MessageManager.getInstance(ct).getMessageListById("kingnode", 0, Long.MAX_VALUE, 10000);
		mAdapter = new SysMsgAdapter(ct, listData);
		mListView.setAdapter(mAdapter);
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu,int position) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(ct);
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
				deleteItem.setWidth(Util.dip2px(ct,80));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(14);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		mListView.setMenuCreator(creator);
		mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu,int index) {
				IMMessage msg = listData.get(position);
				listData.remove(msg);
				mAdapter.notifyDataSetChanged();
				// The message is removed from the list first and then deleted from storage by its
				// server id.
				MessageManager.getInstance(ct).delMessageByserverId(String.valueOf(msg.serviceId));
				// Only deleting the first row changes the notice. Deleting any other row leaves it
				// as it was.
				if (position == 0) {
					if (listData.size() > 0) {
						 msg = listData.get(0);
						Notice notice = NoticeManager.getInstance(ct)
								.getNotice("kingnode", 0);
						notice.content = msg.content.toString();
						NoticeManager.getInstance(ct).saveNotice(notice);
						IMMsgCenter.noticeList(SysMsgActivity.this, 0, 0,
								0, msg);
					}else{
						NoticeManager.getInstance(ct).delChatNoticeHisWithSb("kingnode",0);
						Intent intent = new Intent(IMPubConstant.ACTION_DELETE_HISTORY_MESSAGE);
						intent.putExtra("id", "kingnode");
						intent.putExtra("type", 0);
						sendBroadcast(intent);
					}
				}

			}
		});
		
		bar = (ActionBar) findViewById(R.id.im_actionbar);
		bar.setTitle("系统消息");
		if (listData.size() > 0) {
			bar.setRightTxt("清空");
		} else {
			// An empty label is set when there are no messages. The receiver and the clear dialog
			// also toggle this label.
			bar.setRightTxt("");
		}
		bar.setRightListenner(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new AlertDialogEx.Builder(ct)
						.setTitle("温馨提示")
						.setMessage("你确定要清空所有系统消息吗？")
						.setNegativeButton("取消", null)
						.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					@Override
							public void onClick(DialogInterface arg0,
									int arg1) {
								// Clears the list, the stored messages and the notice history,
								// then broadcasts the same deletion as emptying the list by swipe.
								bar.setRightTxt("");
								listData.clear();
								mAdapter.notifyDataSetChanged();
								MessageManager.getInstance(ct).delMessageById("kingnode", 0);
								NoticeManager.getInstance(ct).delChatNoticeHisWithSb("kingnode",0);
								Intent intent = new Intent(IMPubConstant.ACTION_DELETE_HISTORY_MESSAGE);
								intent.putExtra("id", "kingnode");
								intent.putExtra("type", 0);
								sendBroadcast(intent);
							}
						}).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver in initReceiver.
		unregisterReceiver(receiver);
	}
}
