/*
 * Binds a list of IMMessage objects to chat rows, placing each message in a left or right bubble
 * and showing it as text, image, voice, file, share card or system notice. getView reuses one
 * inflated layout per row through Holder and stores the chosen ChatItem in msg.param, so the
 * transfer callbacks in handleFile can update that row's progress views directly. Per-bind
 * ClickListener and LongClickListener objects drive read receipts, file open, pause and resume,
 * retries, and voice playback. Playback pairs a MediaPlayer with a frame animation that a pool
 * thread feeds through recordHandler. The long-press popup records longClickPosition, and
 * mPopupItemClickListener then acts on the message at that index.
 */
package com.selvono.im.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.activity.DefaultFragmentActivity;
import com.selvono.activity.WebViewActivity;
import com.selvono.activity.fragment.EmpInfoFragment;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.activity.ImageViewPagerActivity;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.IMFileManager;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.MessageManager;
import com.selvono.im.manager.UserManager;
import cor.com.module.util.DateUtil;
import xsimple.moduleExpression.utils.ExpressionUtil;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.IMPubConstant;
import com.selvono.im.util.ImageUtil;
import com.selvono.im.util.LinkMovementClickMethod;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.network.manager.DownloadFileManager;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.AppManager;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息的适配器
 * 
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ChatMsgAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The message list passed in by the activity; it is not copied, so the retry path in
	 * ClickListener reorders the same list the activity holds.
	 */
	private List<IMMessage> mIMMessage;
	private IMFileManager fileManager;
	private User mUser;
	/**
	 * The hosting activity, used both as Context and for callbacks such as sendToServer, sendFail,
	 * reSend, sendTranspondMessage and toBottom.
	 */
	private ChatActivity ct;
	/**
	 * Runs a second, delayed refresh after each notifyDataSetChanged call; see the constructor and
	 * notifyDataSetChanged.
	 */
	private Handler refreshHandler;
	/**
	 * Receives animation ticks for the voice message in curPlayMsg: each what value picks a frame,
	 * and 500 and 501 reset to the final frame.
	 */
	private Handler recordHandler;
	/**
	 * Frame resources for received voice bubbles; recordHandler indexes them by what % 3, and
	 * index 2 is the resting frame.
	 */
	private int[] anim_left = { R.drawable.ic_playvoice_01,R.drawable.ic_playvoice_02,R.drawable.ic_playvoice_03 };// 录音播放动画
	private int[] anim_right = { R.drawable.ic_playvoice_me01,R.drawable.ic_playvoice_me02,R.drawable.ic_playvoice_me03 };// 录音播放动画
	private MediaPlayer mediaPlayer;// 音频播放器
	/**
	 * Position of the row whose voice playback was last started; ClickListener compares it with
	 * its own position to decide between stop and play.
	 */
	private int selectedposition;// 选中位置
	/**
	 * True from a successful start in playMusic until stopPlay, stopPlayClick, a second playMusic
	 * call or the completion listener clears it.
	 */
	private boolean playState = false;
	/**
	 * Message whose record views recordHandler animates; ClickListener sets it before any tick can
	 * arrive.
	 */
	private IMMessage curPlayMsg;
	/**
	 * True while recordHandler is drawing animation frames; tick 500 clears it, and ClickListener
	 * uses it to stop a running animation before starting another.
	 */
	private boolean isPlay = false;
	/**
	 * Index into mIMMessage of the message last long-pressed; mPopupItemClickListener reads it
	 * when a menu item is tapped.
	 */
	private int longClickPosition;

	private PopupWindow popupWindow;
	private int popupWidth;
	private int popupHeight;
	/**
	 * Reused buffer that receives the window coordinates of the long-pressed view.
	 */
	private int[] location = new int[2];

	/**
	 * Runs the animation tick loop; stopPlay and ClickListener replace a shut-down pool with a new
	 * single-thread one.
	 */
	private ExecutorService pool = Executors.newFixedThreadPool(2);
	private long lastTime = 0;
	/**
	 * sendType value meaning a normal send; handleFile sends any other value through
	 * sendTranspondMessage instead of sendToServer.
	 */
	private final int SEND = 111;

	public int getHisCount() {
		return hisMsgCount;
	}

	/**
	 * Count of history messages at the end of the list; getView draws the history divider on row
	 * size - 1 - hisMsgCount, so with 10 messages and a count of 3 the divider sits on row 6.
	 */
	private int hisMsgCount = 0;

	public void setHisCount(int msgc) {
		hisMsgCount = msgc;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param chats
	 * @param user
	 */
	public ChatMsgAdapter(ChatActivity context, List<IMMessage> chats, User user) {
		inflater = LayoutInflater.from(context);
		ct = context;
		mIMMessage = chats;
		fileManager = IMFileManager.getInstance(ct);
		mUser = user;
		initRecordHanlder();
		// This handler calls the superclass notifyDataSetChanged directly, because the override
		// below would post yet another delayed message and the refresh would repeat without end.
		refreshHandler = new Handler() {
			@Override
			public void dispatchMessage(Message msg) {
				ChatMsgAdapter.super.notifyDataSetChanged();
			}
		};
		initPopupWindow(context);
	}

	/**
	 * Builds the long-press menu once: its width matches the parent, its height is 55dp in pixels,
	 * and every item shares mPopupItemClickListener. LongClickListener later shows or hides items
	 * and places the window for each press.
	 */
	private void initPopupWindow(Context context) {
		View popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu_item, null);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, com.selvono.access.util.Util.dip2px(ct, 55.0F), true);
		// Measuring with zero (unspecified) specs yields the layout's natural size before the view
		// is attached anywhere.
		popupView.measure(0, 0);
		popupWidth = popupView.getMeasuredWidth();
		popupHeight = popupView.getMeasuredHeight() - popupView.getPaddingBottom() - popupView.getPaddingTop();
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Giving the window a non-null background lets touches outside it dismiss it, together
		// with setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupView.findViewById(R.id.llayout_copy).setOnClickListener(mPopupItemClickListener);
		popupView.findViewById(R.id.llayout_relay).setOnClickListener(mPopupItemClickListener);
		popupView.findViewById(R.id.llayout_task).setOnClickListener(mPopupItemClickListener);
		popupView.findViewById(R.id.llayout_collection).setOnClickListener(mPopupItemClickListener);
		popupView.findViewById(R.id.llayout_share).setOnClickListener(mPopupItemClickListener);
		popupView.findViewById(R.id.llayout_recall).setOnClickListener(mPopupItemClickListener);
		popupView.findViewById(R.id.llayout_redelete).setOnClickListener(mPopupItemClickListener);

	}

	/**
	 * Handles a popup item for the message at longClickPosition, whose type defaults to IM_txt
	 * when the content has no type field. The popup is dismissed after every item, including
	 * unknown ids.
	 */
	protected View.OnClickListener mPopupItemClickListener = new View.OnClickListener() {

		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			final IMMessage msg = mIMMessage.get(longClickPosition);
			String type = msg.content.optString("type", "IM_txt");
			switch (v.getId()) {
				case R.id.llayout_copy: {// 复制
					ClipboardManager myClipboard = (ClipboardManager) ct.getSystemService(Context.CLIPBOARD_SERVICE);
					// Copies only the content field as plain text, so any expression tokens stay
					// in their raw form.
					ClipData myClip = ClipData.newPlainText("text", msg.content.optString("content"));
					myClipboard.setPrimaryClip(myClip);
					break;
				}
				case R.id.llayout_collection: {
					// Collecting applies only to file and image messages; other types fall through
					// with no action.
					if ("IM_file".equals(type) || "IM_img".equals(type)) {
						collectSumit(msg);
					}
					break;
				}
				case R.id.llayout_relay: {// 转发
					// Forwarding is done elsewhere: the adapter only broadcasts the parcelled
					// message under the transpond action.
					Intent transpondIntent = new Intent(IMPubConstant.ACTION_TRANSPOND_MESSAGE);
					Bundle data = new Bundle();
					data.putParcelable("immessage_entity", msg);
					transpondIntent.putExtras(data);
					ct.sendBroadcast(transpondIntent);

					break;
				}
				case R.id.llayout_task: {
					JSONObject jsonTask = new JSONObject();
					try {
						// Expression tokens are removed before the text goes to the task page; for
						// example "meet k_n_d_f012 at 3" becomes "meet  at 3", and k_n_d_f107 is
						// matched by the second alternative.
						jsonTask.put("content", msg.content.optString("content").replaceAll("k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]", ""));
						jsonTask.put("fromNative", true);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Util.openFunc(ct, "task", "/index.html#!/add", jsonTask);
					break;
				}
				case R.id.llayout_share: {
					final JSONObject jsonShare = new JSONObject();
					try {
						jsonShare.put("fromNative", true);
						// For an image, the share page gets the local cache file of the image. If
						// that file is missing, the image is first loaded into a throwaway
						// ImageView and the page opens only after loading completes, with a
						// progress dialog shown meanwhile.
						if ("IM_img".equals(type)) {
							IMFileManager.FileBean bean = fileManager.getFileBeanById(msg.fileId);
							jsonShare.put("img", ImageUtil.getImageLocPath(bean.path));
							jsonShare.put("content", "分享图片");
							if (!ImageUtil.getImageLocPath(bean.path).exists()) {
								final ImageView iv = new ImageView(ct);
								ImageUtil.setImage(iv, bean.path, R.drawable.img_default_pic, ImageUtil.IMAGE_TYPE.DEFAULT, new ImageLoadingListener() {
									ProgressDialog dlg;

									@Override
									public void onLoadingStarted(String arg0, View arg1) {
										dlg = ProgressDialog.createDialog(ct, null, false);
										dlg.show();
									}

									@Override
									public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
										dlg.dismiss();
										ToastUtil.showToast(ct, "分享失败");
									}

									@Override
									public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
										dlg.dismiss();
										Util.openFunc(ct, "JMSQ", "/index.html#!/add-weibo", jsonShare);
									}

									@Override
									public void onLoadingCancelled(String arg0, View arg1) {
										dlg.dismiss();
									}
								}, null);
							} else {
								Util.openFunc(ct, "JMSQ", "/index.html#!/add-weibo", jsonShare);
							}
						} else {
							// A non-image share carries the message text with expression tokens
							// removed, the same as the task action.
							jsonShare.put("content", msg.content.optString("content").replaceAll("k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]", ""));
							Util.openFunc(ct, "JMSQ", "/index.html#!/add-weibo", jsonShare);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					break;
				}
				case R.id.llayout_redelete: {
					// Deletes the stored copy by server id, then broadcasts the server and target
					// ids so that open history views can drop the row.
					MessageManager.getInstance(ct).delMessageByserverId(String.valueOf(msg.serviceId));
					Intent deleteIntent = new Intent(IMPubConstant.ACTION_DELETE_MESSAGE_IN_HISTORY);
					deleteIntent.putExtra("service_id", msg.serviceId);
					deleteIntent.putExtra("target_id", msg.targetId);
					ct.sendBroadcast(deleteIntent);
					break;
				}
				case R.id.llayout_recall: {
					JSONObject json = new JSONObject();
					// The target is sent as groupId when it resolves to a known group and as
					// userId otherwise, with the local id as the virtual message id the server
					// matches on.
					final Group group = GroupManager.getInstance(ct).getGroup(msg.targetId);
					try {
						if (group != null && !group.equals("")) {
							json.put("groupId", msg.targetId);
						} else {
							json.put("userId", msg.targetId);
						}
						json.put("virtualMsgId", msg.localId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					IMMsgCenter.requst(ct, "/api/msgWithdraw", json, new MsgSyncCenter.RequstListener() {
						@Override
						public void success(JSONObject result) {
							// A missing errorCode counts as "0", that is success; the broadcast
							// action again depends on whether the target was a group.
							String errorCode = result.optString("errorCode", "0");
							if ("0".equals(errorCode)) {
								Intent intent;
								if (group != null && !"".equals(group)) {
									intent = new Intent(IMPubConstant.ACTION_GROUP_WITHDRAW_MESSAGE);
								} else {
									intent = new Intent(IMPubConstant.ACTION_SINGLE_WITHDRAW_MESSAGE);
								}
								intent.putExtra("immessage.id", msg.localId);
								intent.putExtra("sender", "ME");
								ct.sendBroadcast(intent);
							}
						}

						@Override
						public void faild(JSONObject result) {
							ToastUtil.showToast(ct, result.optString("msg", "操作失败"));
							Log.d("withdraw", result.toString());
						}
					});
					break;
				}
				default:
					break;
			}

			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	};

	/**
	 * Opens a share card: type "local", compared without case, opens the in-app function named by
	 * funcKey at url; any other type loads url in WebViewActivity. Missing fields become empty
	 * strings.
	 */
	private void shareMsg(JSONObject shareInfo) {
		Intent intent = new Intent(ct, WebViewActivity.class);
		String url = shareInfo.optString("url", "");
		String type = shareInfo.optString("type", "");
		String key = shareInfo.optString("funcKey", "");
		if ("local".equalsIgnoreCase(type)) {
			Util.openFunc(ct, key, url, new JSONObject());
		} else {
			intent.putExtra("htmlPath", url);
			ct.startActivity(intent);
		}
	}

	/**
	 * Submits a file or image message to the collection service. The name is the last path segment
	 * of tmpName, and the URL is bean.path when that is already an http address; otherwise it is
	 * the default download path followed by the sha, so path "/sdcard/a.pdf" with sha "abc"
	 * becomes the download path plus "abc".
	 */
	private void collectSumit(IMMessage msg) {

		IMFileManager.FileBean bean = fileManager.getFileBeanById(msg.fileId);
		RequestConfig.CollectSubmit req = new RequestConfig.CollectSubmit();
		req.param.put("fileName", new File(bean.tmpName).getName());
		req.param.put("fileSize", bean.size + "");
		if (bean.path.startsWith("http")) {
			req.param.put("fileUrl", bean.path);
		} else {
			req.param.put("fileUrl", IMFileManager.getInstance(ct).getDefaultDownloadPath() + bean.sha);
		}
		new RequestTask(ct, new RequestTask.RequestListener() {

			@Override
			public void responseResult(JSONObject jsonObject) {
				ToastUtil.showToast(ct, "收藏成功");

			}

			@Override
			public void responseException(String message) {
				ToastUtil.showToast(ct, message);
			}

		}, true, null, "").execute(req);
	}

	/**
	 * 获取数据集个数
	 */
	@Override
	public int getCount() {
		// A null list is shown as empty rather than failing.
		return mIMMessage == null ? 0 : mIMMessage.size();
	}

	/**
	 * 获取指定列表项
	 */
	@Override
	public Object getItem(int position) {
		return mIMMessage.get(position);
	}

	/**
	 * 获取指定列表项的ID
	 */
	@Override
	public long getItemId(int position) {
		// The id is the row position, so ids shift whenever messages are inserted or moved.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row inflates the same layout and switches between left and right bubbles inside
		// it, so one view type serves all rows.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Refreshes at once and then once more one second later. removeMessages(0) collapses bursts:
	 * calls at 0, 0.3 and 0.6 s each refresh immediately but leave a single delayed refresh at 1.6
	 * s.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		refreshHandler.removeMessages(0);
		refreshHandler.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * Starts the transfer for a message's file: upload when the message was sent by this side,
	 * download otherwise; nothing happens when fileId has no bean. sendType matters only after a
	 * successful upload.
	 */
	public void handleFile(final IMMessage imMessage, final int sendType) {
		IMFileManager.FileBean bean = fileManager.getFileBeanById(imMessage.fileId);
		if (bean != null) {
			if (imMessage.sendFlag) {
				fileManager.upload(bean.id, new IMFileManager.FileTransCallback() {
					IMMessage msg = imMessage;

					@Override
					public void onSucess(String info) {
						try {
							// The server's upload reply is stored as fileInfo in the message
							// content before sending, so the outgoing message carries the uploaded
							// file's details.
							JSONObject json = new JSONObject(info);
							msg.content.put("fileInfo", json);
							if (sendType != SEND) {
								ct.sendTranspondMessage(msg, sendType);
							} else {
								ct.sendToServer(msg);
							}
						} catch (JSONException e) {
							LogUtil.exception(e);
						}
					}

					@Override
					public void onProgress(int pos) {
						// msg.param is the ChatItem that getView last bound to this message; when
						// it is null only the completion refresh below runs. The status label
						// reads "pause" while the transfer is running and "queued" otherwise.
						if (msg.param != null) {
							FileView fv = ((ChatItem) msg.param).content.file;
							fv.pgb.setProgress(pos);
							if (fileManager.isRunning(msg.fileId)) {
								fv.tvStatus.setText(ct.getResources().getString(R.string.txt_pause));
							} else {
								fv.tvStatus.setText(ct.getResources().getString(R.string.txt_line_up));
							}
							fv.tvSize.setText(fileManager.getSizeStr(msg.fileId));
						}
						// At 100 percent the whole list is rebound, so the row switches to its
						// finished labels.
						if (100 == pos) {
							notifyDataSetChanged();
						}
					}

					@Override
					public void onFaild(String err) {
						// A failed upload marks the message as failed (-1) and lets the activity
						// record the failure.
						msg.sendStatus = -1;
						ct.sendFail(msg.localId);
					}
				});
			} else {
				fileManager.download(bean.id, new IMFileManager.FileTransCallback() {
					IMMessage msg = imMessage;

					@Override
					public void onSucess(String info) {
						// A finished download marks the message complete (1), stores it and asks
						// the chat list to refresh through a broadcast.
						msg.sendStatus = 1;
						MessageManager.getInstance(ct).saveIMMessage(msg);
						ct.sendBroadcast(new Intent(IMPubConstant.ACTION_REFRESH_CHAT_MSG_LIST));
					}

					@Override
					public void onProgress(int pos) {
						if (msg.param != null) {
							FileView fv = ((ChatItem) msg.param).content.file;
							fv.pgb.setProgress(pos);
							if (fileManager.isRunning(msg.fileId)) {
								fv.tvStatus.setText(ct.getResources().getString(R.string.txt_pause));
							} else {
								fv.tvStatus.setText(ct.getResources().getString(R.string.txt_line_up));
							}
							fv.tvSize.setText(fileManager.getSizeStr(msg.fileId));
						}
						if (100 == pos) {
							notifyDataSetChanged();
						}
					}

					@Override
					public void onFaild(String err) {
						// A failed download is stored as failed (-1), so the row shows the retry
						// label and the error icon on the next bind.
						msg.sendStatus = -1;
						MessageManager.getInstance(ct).saveIMMessage(msg);
						ct.sendBroadcast(new Intent(IMPubConstant.ACTION_REFRESH_CHAT_MSG_LIST));
					}
				});
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private void initRecordHanlder() {
		recordHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				RecordView rv = ((ChatItem) curPlayMsg.param).content.record;
				isPlay = true;
				if (curPlayMsg.sendFlag) {
					rv.ivPlay.setImageResource(anim_right[msg.what % anim_right.length]);
				} else {
					rv.ivPlay.setImageResource(anim_left[msg.what % anim_left.length]);
				}
				// 500 ends the animation: isPlay is cleared and the resting frame is shown. 501
				// also shows the resting frame, but isPlay stays true as set above.
				if (msg.what == 500) {
					isPlay = false;
					if (curPlayMsg.sendFlag) {
						rv.ivPlay.setImageResource(anim_right[2]);
					} else {
						rv.ivPlay.setImageResource(anim_left[2]);
					}
				} else if (msg.what == 501) {
					if (curPlayMsg.sendFlag) {
						rv.ivPlay.setImageResource(anim_right[2]);
					} else {
						rv.ivPlay.setImageResource(anim_left[2]);
					}
				}

			}

		};
	}

	/**
	 * Stops and releases a playing MediaPlayer, then posts tick 6 (6 % 3 gives frame 0) and 501
	 * (resting frame), and interrupts the tick loop by shutting the pool down. playState ends
	 * false whether or not audio was playing.
	 */
	public void stopPlayClick() {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					mediaPlayer.release();
					if (recordHandler != null) {
						final int STOP_ANIM = 6;
						// Both messages go to the same handler in order, so 501 is drawn last and
						// the bubble ends on its resting frame.
						recordHandler.sendEmptyMessage(STOP_ANIM);
						recordHandler.sendEmptyMessage(501);
						pool.shutdownNow();
					}
					playState = false;
				} else {
					playState = false;
				}
			}
		} catch (IllegalStateException e) {
			LogUtil.exception(e);
		}
	}

	/**
	 * 停止播放
	 */
	public void stopPlay() {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					mediaPlayer.release();
					if (!pool.isShutdown()) {
						pool.shutdownNow();
						pool = Executors.newFixedThreadPool(1);
						if (recordHandler != null) {
							final int STOP_ANIM = 6;
							recordHandler.sendEmptyMessage(STOP_ANIM);
						}
					} else {
						if (recordHandler != null) {
							final int STOP_ANIM = 6;
							recordHandler.sendEmptyMessage(STOP_ANIM);
						}
					}
					playState = false;
				} else {
					playState = false;
				}
			}
		} catch (IllegalStateException e) {
			LogUtil.exception(e);
		}
	}

	/**
	 * 播放方法
	 */
	private synchronized void playMusic(String path) {
		if (!playState) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(path);
				mediaPlayer.prepare();
				mediaPlayer.start();
				// playState becomes true only after start succeeds; any caught exception leaves it
				// false, so the next call tries a fresh player again.
				playState = true;
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						if (playState) {
							playState = false;
						}
					}
				});
			} catch (IllegalArgumentException e) {
				LogUtil.exception(e);
			} catch (IllegalStateException e) {
				LogUtil.exception(e);
			} catch (IOException e) {
				LogUtil.exception(e);
			}
		} else {
			// When playState is already true, the player is stopped but not released; the release
			// happens on the next start.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					playState = false;
				} else {
					playState = false;
				}
			}
		}
	}

	/**
	 * 获取指定列表项显示的视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IMMessage msg = (IMMessage) getItem(position);
		if (msg != null) {
			Holder holder;
			// The first inflation builds both a left and a right ChatItem from the same layout;
			// after that the holder comes back from the view tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.kim_item_chat_msg, null);
				holder = new Holder();
				holder.tvNotice = (TextView) convertView.findViewById(R.id.notice);
				holder.vHisCut = convertView.findViewById(R.id.his_cut);
				holder.leftItem = new ChatItem();
				holder.rightItem = new ChatItem();
				holder.leftItem.vBase = convertView.findViewById(R.id.chatL);
				holder.rightItem.vBase = convertView.findViewById(R.id.chatR);
				// Both bubble layouts use the same child ids, so one loop fills both sub-holders.
				ChatItem[] items = new ChatItem[] { holder.leftItem, holder.rightItem };
				for (int i = 0; i < items.length; i++) {
					items[i].tvTime = (TextView) items[i].vBase.findViewById(R.id.message_chat_time);
					items[i].ivHead = (ImageView) items[i].vBase.findViewById(R.id.message_chat_head);
					items[i].tvName = (TextView) items[i].vBase.findViewById(R.id.message_chat_name);
					items[i].content = new ContentView();
					items[i].status = new StatusView();
					items[i].content.vBase = items[i].vBase.findViewById(R.id.message_chat_content);
					items[i].content.text = (TextView) items[i].content.vBase.findViewById(R.id.message_chat_text);
					items[i].content.image = (ImageView) items[i].content.vBase.findViewById(R.id.message_chat_image);
					items[i].content.record = new RecordView();
					items[i].content.file = new FileView();
					items[i].content.share = new ShareView();
					items[i].content.record.vBase = items[i].content.vBase.findViewById(R.id.message_chat_record);
					items[i].content.record.tvTime = (TextView) items[i].content.record.vBase.findViewById(R.id.message_chat_record_time);
					items[i].content.record.tvSize = (TextView) items[i].content.record.vBase.findViewById(R.id.message_chat_recode_size);
					items[i].content.record.ivPlay = (ImageView) items[i].content.record.vBase.findViewById(R.id.message_chat_recode_icon);
					items[i].content.file.vBase = items[i].content.vBase.findViewById(R.id.message_chat_file);
					items[i].content.file.ivIcon = (ImageView) items[i].content.file.vBase.findViewById(R.id.message_chat_file_icon);
					items[i].content.file.tvName = (TextView) items[i].content.file.vBase.findViewById(R.id.message_chat_file_name);
					items[i].content.file.tvSize = (TextView) items[i].content.file.vBase.findViewById(R.id.message_chat_file_size);
					items[i].content.file.tvStatus = (TextView) items[i].content.file.vBase.findViewById(R.id.message_chat_file_status);
					items[i].content.file.pgb = (ProgressBar) items[i].content.file.vBase.findViewById(R.id.message_chat_file_pgb);
					items[i].content.share.vBase = items[i].content.vBase.findViewById(R.id.message_chat_share);
					items[i].content.share.ivIcon = (ImageView) items[i].content.share.vBase.findViewById(R.id.message_chat_share_icon);
					items[i].content.share.tvTitle = (TextView) items[i].content.share.vBase.findViewById(R.id.message_chat_share_title);
					items[i].content.share.tvContent = (TextView) items[i].content.share.vBase.findViewById(R.id.message_chat_share_content);
					items[i].status.vBase = items[i].vBase.findViewById(R.id.message_chat_status);
					items[i].status.pgb = (ProgressBar) items[i].status.vBase.findViewById(R.id.message_chat_status_pgb);
					items[i].status.ivErr = (ImageView) items[i].status.vBase.findViewById(R.id.message_chat_status_err);
					items[i].status.unRead = (TextView) items[i].status.vBase.findViewById(R.id.message_chat_status_unread);
				}
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			// Rows are reused, so the divider is hidden on every bind and shown again only on the
			// matching row.
			holder.vHisCut.setVisibility(View.GONE);
			if (hisMsgCount > 0 && position == mIMMessage.size() - 1 - hisMsgCount) {
				holder.vHisCut.setVisibility(View.VISIBLE);
			}
			try {
				String type = msg.content.optString("type", "IM_txt");
				// System messages show only the centred notice; both bubbles are hidden.
				if ("sys".equals(type)) {
					holder.tvNotice.setVisibility(View.VISIBLE);
					holder.leftItem.vBase.setVisibility(View.GONE);
					holder.rightItem.vBase.setVisibility(View.GONE);
					holder.tvNotice.setText(msg.content.optString("content", ""));
				} else {
					holder.tvNotice.setVisibility(View.GONE);
					ChatItem item = holder.leftItem;
					// A message goes on the right when this side sent it, or when its sender is
					// the logged-in user, which covers messages the same account sent from another
					// device.
					if ((msg.sendFlag || msg.senderId.equals(LoginUtil.curUser.id))) {
						item = holder.rightItem;
						holder.leftItem.vBase.setVisibility(View.GONE);
						holder.rightItem.vBase.setVisibility(View.VISIBLE);
					} else {
						holder.leftItem.vBase.setVisibility(View.VISIBLE);
						holder.rightItem.vBase.setVisibility(View.GONE);

					}
					msg.param = item;// keeps the views for transfer progress updates
					// Names show only for others' messages in a chat whose type is not 0; per the
					// comment in the unread branch below, type 0 is a single chat, where names are
					// always hidden.
					if (mUser.type == 0) {
						item.tvName.setVisibility(View.GONE);
					} else if (item == holder.leftItem) {
						item.tvName.setVisibility(View.VISIBLE);
					} else {
						item.tvName.setVisibility(View.GONE);
					}
					if ("IM_img".equals(type)) {
						// Image bubbles get a transparent background so the picture shows without
						// the speech-bubble frame.
						item.content.vBase.setBackgroundColor(Color.parseColor("#00000000"));
					} else if (item == holder.leftItem) {
						item.content.vBase.setBackgroundResource(R.drawable.bg_chat_left);
					} else {
						item.content.vBase.setBackgroundResource(R.drawable.bg_chat_right);
					}
					String time = DateUtil.getFormatTime(new Date(msg.time));
					item.content.record.tvSize.setVisibility(View.GONE);
					User user = UserManager.getInstance(ct).getUserById(msg.senderId);
					// When the target is the logged-in user himself, fixed phone and PC icons take
					// the place of the avatar, and the name is cleared.
					if (msg.targetId.equals(LoginUtil.curUser.id)) {
						if (msg.sendFlag) {
							item.ivHead.setImageResource(R.drawable.ic_chat_phone);
						} else {
							item.ivHead.setImageResource(R.drawable.ic_share_pc);
						}
						item.tvName.setText("");
					} else {
						ImageUtil.setImage(item.ivHead, User.getUserHeaderById(user.id), R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);
						item.tvName.setText(user.getName());
					}
					// A timestamp shows on the first row and wherever the gap from the previous
					// message exceeds 180000 ms (3 minutes): 10:00:00 then 10:02:59 hides it,
					// 10:03:01 shows it.
					if (position > 0) {
						IMMessage msg_last = (IMMessage) getItem(position - 1);
						if (msg_last != null) {
							if (msg.time - msg_last.time > 180000) {
								item.tvTime.setVisibility(View.VISIBLE);
							} else {
								item.tvTime.setVisibility(View.GONE);
							}
						}
					} else {
						item.tvTime.setVisibility(View.VISIBLE);
					}
					item.tvTime.setText(time);
					IMFileManager.FileBean bean = null;
					// Image, voice, file and other non-text types have a file bean. A received
					// message with fileId -1 has not been registered yet, so it is registered from
					// its fileInfo and saved, which lets later binds skip this step.
					if (!"IM_txt".equals(type) && !"IM_share".equals(type)) {
						if (!msg.sendFlag && -1 == msg.fileId) {// receive message
							JSONObject fileInfo = msg.content.optJSONObject("fileInfo");
							if (fileInfo != null) {
								if ("IM_audio".equals(type)) {
									msg.fileId = fileManager.addDownloadItem(fileInfo.toString(), FilePathUtils.getIntance(ct).getDefaultRecordPath());
								} else if ("IM_img".equals(type)) {
									// Received images are recorded as already complete (pos equals
									// size, status 1), since they are shown from the sha path or
									// URL rather than through a tracked transfer.
									msg.fileId = fileManager.addDownloadItem(fileInfo.toString(), FilePathUtils.getIntance(ct).getDefaultImageFilePath());
									bean = fileManager.getFileBeanById(msg.fileId);
									bean.pos = bean.size;
									// The bean path becomes the default download directory plus
									// the sha, unless the sha is itself an http URL, in which case
									// it is used as is.
									bean.path = fileManager.getDefaultDownloadPath() + bean.sha;
									if (bean.sha.startsWith("http")) {
										bean.path = bean.sha;
									}
									fileManager.save(bean);
									msg.sendStatus = 1;
								} else {
									msg.fileId = fileManager.addDownloadItem(fileInfo.toString(), null);
								}
								MessageManager.getInstance(ct).saveIMMessage(msg);
							}
						}
						bean = fileManager.getFileBeanById(msg.fileId);
						if (bean != null) {
							// Transfer percentage from the file manager; 100 means complete and
							// drives the finished labels below.
							int progress = fileManager.getTransPercentage(bean.id);
							if ("IM_file".equals(type)) {
								item.content.text.setVisibility(View.GONE);
								item.content.image.setVisibility(View.GONE);
								item.content.record.vBase.setVisibility(View.GONE);
								item.content.share.vBase.setVisibility(View.GONE);
								item.content.file.vBase.setVisibility(View.VISIBLE);
								item.content.file.pgb.setVisibility(View.VISIBLE);
								item.content.file.pgb.setProgress(progress);
								File f = new File(bean.path);
								if (msg.sendFlag) {
									item.content.file.tvName.setText(bean.tmpName);
								} else {
									item.content.file.tvName.setText(f.getName());
								}
								item.content.file.ivIcon.setImageResource(com.selvono.xsimple.FileUtils.getFileIcon(bean.tmpName));
								item.content.file.tvSize.setText(fileManager.getSizeStr(bean.id));
								item.content.file.vBase.setOnLongClickListener(new LongClickListener(msg));
								// A complete file shows its formatted size with no progress bar.
								// If the local file is gone and the path is not a URL it reads
								// "file not exist"; otherwise "sent" for outgoing and "open" for
								// incoming.
								if (100 == progress) {
									item.content.file.tvSize.setText(cor.com.module.util.FilePathUtils.formatFileLen(bean.size));
									item.content.file.pgb.setVisibility(View.GONE);
									if (!f.exists() && !bean.path.startsWith("http")) {
										item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_file_not_exit));
									} else {
										if (msg.sendFlag) {
											item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_send_ok));
										} else {
											item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_open));
										}
									}
								} else if (-2 == msg.sendStatus) {
									item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_continue));
									if (progress == 0 && !msg.sendFlag) {
										item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_receive));
									}
								} else if (-1 == msg.sendStatus) {
									item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_tautology));
								} else {
									if (fileManager.isTransfering(bean.id)) {
										if (fileManager.isRunning(bean.id)) {
											item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_pause));
										} else {
											item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_line_up));
										}
									} else {
										msg.sendStatus = -2;
										MessageManager.getInstance(ct).saveIMMessage(msg);
										item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_continue));
										if (progress == 0) {// 0进度
											if (msg.sendFlag) {
												handleFile(msg, SEND);
											} else {
												item.content.file.tvStatus.setText(ct.getResources().getString(R.string.txt_receive));
											}
										}
									}
								}
								item.content.file.pgb.setProgress(progress);
							} else if ("IM_img".equals(type)) {
								item.content.text.setVisibility(View.GONE);
								item.content.image.setVisibility(View.VISIBLE);
								item.content.record.vBase.setVisibility(View.GONE);
								item.content.file.vBase.setVisibility(View.GONE);
								item.content.share.vBase.setVisibility(View.GONE);
								// A bean path starting with "{" holds JSON, and its sha field is
								// the image source given to the loader.
								if (bean.path.startsWith("{")) {
									JSONObject json = new JSONObject(bean.path);
									ImageUtil.setImage(item.content.image, json.optString("sha"), R.drawable.img_default_pic, ImageUtil.IMAGE_TYPE.DEFAULT);
								} else {
									String path = bean.path;
									if (bean.sha.startsWith("http")) {
										path = bean.sha;
									}
									// For a remote image whose full-size copy is not cached, the
									// cached "&size=m" variant is used if present, otherwise
									// "&size=s" is requested. The status area is hidden for these
									// images.
									if (path.startsWith("http")) {
										if (!ImageUtil.getImageLocPath(path).exists()) {
											if (ImageUtil.getImageLocPath(path + "&size=m").exists()) {
												path = path + "&size=m";
											} else {
												path = path + "&size=s";
											}
										}
										item.status.vBase.setVisibility(View.GONE);// file receive
									}
									ImageUtil.setImage(item.content.image, path, R.drawable.img_default_pic, ImageUtil.IMAGE_TYPE.DEFAULT);
								}

							} else {
								if ("IM_audio".equals(type)) {
									item.content.text.setVisibility(View.GONE);
									item.content.image.setVisibility(View.GONE);
									item.content.record.vBase.setVisibility(View.VISIBLE);
									item.content.file.vBase.setVisibility(View.GONE);
									item.content.share.vBase.setVisibility(View.GONE);
									if (msg.sendFlag) {
										item.content.record.ivPlay.setImageResource(anim_right[2]);
									} else {
										item.content.record.ivPlay.setImageResource(anim_left[2]);
									}
									try {
										// The voice length comes from the "time" field, default
										// "1", and is shown as for example 12". The spacer width
										// grows 5 px per second up to 250: 10 s gives 50, and
										// anything over 40 s gives 250.
										String sLen = msg.content.optString("time", "1");
										int nLen = Integer.parseInt(sLen);
										item.content.record.tvTime.setText(sLen + "\"");
										if (nLen > 40) {
											item.content.record.tvSize.setWidth(250);
										} else {
											item.content.record.tvSize.setWidth(nLen * 5);
										}
									} catch (NumberFormatException e) {
										LogUtil.exception(e);
									}
								}
								// For voice and other non-file types, zero progress at status 0
								// starts handleFile, a download for received messages, and
								// reaching 100 at status 0 marks the message complete. If the file
								// is missing, or an incoming one is not complete, the row falls
								// back to showing the content field as text.
								if (progress == 0 && msg.sendStatus == 0) {
									handleFile(msg, SEND);
								} else if (100 == progress && msg.sendStatus == 0) {
									msg.sendStatus = 1;
									MessageManager.getInstance(ct).saveIMMessage(msg);
								} else if (!new File(bean.path).exists() || (1 != msg.sendStatus && !msg.sendFlag)) {
									type = "IM_txt";
								}
							}
						}
					}
					// Share cards show an icon, a title (default "分享") and a body from shareInfo;
					// without shareInfo the card keeps the values of the earlier row that used
					// this view.
					if ("IM_share".equals(type)) {
						item.content.text.setVisibility(View.GONE);
						item.content.image.setVisibility(View.GONE);
						item.content.record.vBase.setVisibility(View.GONE);
						item.content.file.vBase.setVisibility(View.GONE);
						item.content.share.vBase.setVisibility(View.VISIBLE);
						JSONObject shareInfo = msg.content.optJSONObject("shareInfo");
						if (shareInfo != null) {
							ImageUtil.setImage(item.content.share.ivIcon, shareInfo.optString("imgUrl", ""), R.drawable.ic_launcher, ImageUtil.IMAGE_TYPE.DEFAULT);
							item.content.share.tvTitle.setText(shareInfo.optString("title", "分享"));
							item.content.share.tvContent.setText(shareInfo.optString("content", ""));
						}
					}
					if ("IM_txt".equals(type)) {
						item.content.text.setVisibility(View.VISIBLE);
						item.content.image.setVisibility(View.GONE);
						item.content.record.vBase.setVisibility(View.GONE);
						item.content.file.vBase.setVisibility(View.GONE);
						item.content.share.vBase.setVisibility(View.GONE);

						// The first pattern finds expression tokens, k_n_d_f000 to k_n_d_f099 and
						// k_n_d_f100 to k_n_d_f107; the second finds URL-like runs with an
						// optional scheme and at least one dot.
						String zhengze = "k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]";
						Pattern p = Pattern.compile(zhengze);
						Pattern p2 = Pattern
								.compile("((https?|ftp|file)://)?[-A-Za-z0-9+]+[.][-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]+");
						String contentMsg = msg.content.optString("content", "");
						SpannableString content = new SpannableString(contentMsg);
						if (p.matcher(content).find()) {
							try {
								// Tokens are replaced through ExpressionUtil.txtToFace before
								// links are found; a conversion failure is logged and the raw text
								// is kept.
								content = ExpressionUtil.txtToFace(ct, content, zhengze);
							} catch (Exception e) {
								LogUtil.exception(e);
							}
						}
						if (p2.matcher(content).find()) {
							Matcher m = p2.matcher(content);
							while (m.find()) {
								int start = m.start();
								int end = m.end();
								String url = contentMsg.substring(start, end);
								Intent intent = new Intent(ct, WebViewActivity.class);
								if (!url.startsWith("http:") && !url.startsWith("https:")) {
									url = "http://" + url;
								}
								intent.putExtra("htmlPath", url);
								content.setSpan(new IntentSpan(intent), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
							}
						}
						item.content.text.setText(content);
						// LinkMovementClickMethod makes the IntentSpans react to taps; the
						// spannable is also kept as the view tag.
						item.content.text.setMovementMethod(LinkMovementClickMethod.getInstance());
						item.content.text.setTag(content);
					}
					// An outgoing message still at status 0 that neither the message centre nor
					// the file manager is working on is marked failed and reported to the
					// activity.
					if (msg.sendStatus == 0 && msg.sendFlag && !IMMsgCenter.isSending(msg.localId) && !fileManager.isTransfering(msg.fileId)) {
						msg.sendStatus = -1;
						ct.sendFail(msg.localId);
					}
					// -1 shows the error icon; 0 and -2 hide the status area; 1 may show an unread
					// count on the user's own messages, unless the chat partner is the user
					// himself.
					switch (msg.sendStatus) {
						case -1:
							item.status.vBase.setVisibility(View.VISIBLE);
							item.status.pgb.setVisibility(View.GONE);
							item.status.ivErr.setVisibility(View.VISIBLE);
							item.status.unRead.setVisibility(View.GONE);
							break;
						case 0:
							item.status.vBase.setVisibility(View.GONE);
							item.status.pgb.setVisibility(View.VISIBLE);
							item.status.ivErr.setVisibility(View.GONE);
							item.status.unRead.setVisibility(View.GONE);
							break;
						case -2:
							item.status.vBase.setVisibility(View.GONE);
							break;
						case 1:
							item.status.vBase.setVisibility(View.GONE);
							if (!mUser.id.equals(LoginUtil.curUser.id)) {
								if ((msg.senderId.equals(LoginUtil.curUser.id)) && msg.getUnReadNumber() > 0) {
									if (mUser.type != 0) {
										//群(只对自己信息显示未读)
										item.status.vBase.setVisibility(View.VISIBLE);
										// In a group the count reads "N人未读" from getUnReadNumber;
										// in a single chat a plain "未读" label is shown.
										item.status.unRead.setText(msg.getUnReadNumber() + "人未读");
										item.status.unRead.setVisibility(View.VISIBLE);
										item.status.ivErr.setVisibility(View.GONE);
										item.status.pgb.setVisibility(View.GONE);
									} else {
										item.status.vBase.setVisibility(View.VISIBLE);
										item.status.unRead.setText("未读");
										item.status.unRead.setVisibility(View.VISIBLE);
										item.status.ivErr.setVisibility(View.GONE);
										item.status.pgb.setVisibility(View.GONE);
									}
								}
							}
							break;
					}
					// Listeners are created on every bind so that they capture this message, not
					// one from an earlier use of the recycled row.
					item.content.vBase.setOnClickListener(new ClickListener(msg, item));
					item.content.file.vBase.setOnClickListener(new ClickListener(msg, item));
					item.status.vBase.setOnClickListener(new ClickListener(msg, item));
					// Only received messages make the avatar open a profile.
					if (!msg.sendFlag) {
						item.ivHead.setOnClickListener(new ClickListener(msg, item));
					}
					item.content.vBase.setOnLongClickListener(new LongClickListener(msg));
					item.content.text.setOnLongClickListener(new LongClickListener(msg));
					item.content.file.vBase.setOnLongClickListener(new LongClickListener(msg));
					if (item.status.unRead != null) {
						item.status.unRead.setOnClickListener(new ClickListener(msg, item));
					}
				}

			} catch (Exception e) {
				// Catching everything here keeps one malformed message from stopping the list from
				// drawing; the row may stay half-bound.
				LogUtil.w("Exception", "", e);
			}
		}
		return convertView;
	}

	/**
	 * 缓存
	 */
	class Holder {
		private View vHisCut;
		private TextView tvNotice;
		private ChatItem leftItem;
		private ChatItem rightItem;
	}

	/**
	 * One bubble side with its header, content and status views. It is public because transfer
	 * callbacks reach it by casting msg.param.
	 */
	public class ChatItem {
		private View vBase;
		private TextView tvTime;
		private ImageView ivHead;
		private TextView tvName;
		private ContentView content;
		private StatusView status;
	}

	/**
	 * Content variants of a bubble; getView shows exactly one of them for each message type.
	 */
	class ContentView {
		private View vBase;
		private TextView text;
		private ImageView image;
		private RecordView record;
		private FileView file;
		private ShareView share;
	}

	/**
	 * File row views, updated both by getView and by the progress callbacks in handleFile.
	 */
	public class FileView {
		public View vBase;
		public ImageView ivIcon;
		public TextView tvName;
		public TextView tvSize;
		public TextView tvStatus;
		public ProgressBar pgb;
	}

	public class ShareView {
		public View vBase;
		public ImageView ivIcon;
		public TextView tvTitle;
		public TextView tvContent;
	}

	class RecordView {
		private View vBase;
		private ImageView ivPlay;
		private TextView tvTime;
		private TextView tvSize;
	}

	class StatusView {
		private View vBase;
		private ProgressBar pgb;
		private ImageView ivErr;
		private TextView unRead;
	}

	/**
	 * Clickable link span that starts the stored intent through AppManager and draws in blue with
	 * no underline and a transparent background.
	 */
	public class IntentSpan extends ClickableSpan {
		private Intent mIntent;

		public IntentSpan(Intent intent) {
			mIntent = intent;
		}

		@Override
		public void onClick(View widget) {
			AppManager.getAppManager().startActivity(ct, mIntent);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(Color.BLUE);
			ds.setUnderlineText(false);
			ds.bgColor = Color.TRANSPARENT;
		}
	}

	/**
	 * Click handler for one bound message; it records the message's list index at creation time,
	 * -1 if the message is not in the list.
	 */
	class ClickListener implements View.OnClickListener {
		JSONObject jsonContent;
		IMMessage immesssage;
		ChatItem chatItem;
		int position;

		public ClickListener(IMMessage msg, ChatItem item) {
			this.immesssage = msg;
			this.chatItem = item;
			this.jsonContent = msg.content;
			position = mIMMessage.indexOf(msg);
		}

		@Override
		public void onClick(View arg0) {
			int id = arg0.getId();
			// The first tap on an unread incoming message marks it read on the object, in storage
			// and on the server before the tap is handled.
			if (this.immesssage.readFlag == 0 && (!this.immesssage.sendFlag && !this.immesssage.senderId.equals(LoginUtil.curUser.id))) {
				this.immesssage.setReadFlag(1);
				MessageManager.getInstance(ct).isRead(this.immesssage.localId);
				List<String> ids = new ArrayList<String>();
				ids.add(this.immesssage.localId);
				IMMsgCenter.updateReadFlag(ct, ids, mUser, null);
			}
			// File bubble tap. A complete file opens, or, when its path is a URL, downloads after
			// confirmation into the receive folder under its tmpName file name, re-points
			// bean.path to the saved file and then opens it. An incomplete file toggles: a running
			// transfer is paused (-2) and cancelled, and a stopped one restarts at status 0.
			if (id == R.id.message_chat_file) {
				final IMFileManager.FileBean bean = fileManager.getFileBeanById(this.immesssage.fileId);
				if (bean != null) {
					if (100 == fileManager.getTransPercentage(this.immesssage.fileId)) {
						if (bean.path.startsWith("http")) {
							AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
							builder.setTitle("温馨提示");
							builder.setMessage("该文件来自云盘，是否现在下载并打开？");
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									DownloadFileManager.downloadFile(ct,
											FilePathUtils.getIntance(ct).getRecvFilePath() + "/" + new File(bean.tmpName).getName(), bean.path,
											new DownloadFileManager.DownloadListenner() {

												@Override
												public void downloadError(String url) {
													ToastUtil.showToast(ct, "下载失败");

												}

												@Override
												public void downloadFinish(String url, File savedFile) {
													bean.path = savedFile.getAbsolutePath();
													IMFileManager.getInstance(ct).save(bean);
													FilePathUtils.getIntance(ct).openFile(savedFile);
												}

												@Override
												public void downloadProgress(String url, int progress) {
												}

												@Override
												public void downloadBegin(String url, int allSize) {
												}
											});
								}
							});
							builder.setNegativeButton("取消", null);
							builder.show();
						} else {
							FilePathUtils.getIntance(ct).openFile(new File(bean.path));
						}
					} else {
						if (fileManager.isTransfering(this.immesssage.fileId)) {
							this.immesssage.sendStatus = -2;
							MessageManager.getInstance(ct).saveIMMessage(this.immesssage);
							fileManager.cancel(this.immesssage.fileId);
						} else {
							this.immesssage.sendStatus = 0;
							MessageManager.getInstance(ct).saveIMMessage(this.immesssage);
							handleFile(this.immesssage, SEND);
						}
					}
				}
			} else if (id == R.id.message_chat_head) {
				if (!this.immesssage.senderId.equals(LoginUtil.curUser.id)) {
					Intent it = new Intent(ct, DefaultFragmentActivity.class);
					it.putExtra("fragment", EmpInfoFragment.class.getName());
					it.putExtra("id", this.immesssage.senderId);
					ct.startActivity(it);
				}
			} else if (id == R.id.message_chat_status) {
				// Error-icon tap retries. A file message that is not yet complete restarts its
				// transfer; an outgoing non-file one is re-stamped with server time, given
				// serviceId -1 and moved to the end of the list. Every other failed message goes
				// to the activity's reSend.
				if (-1 == this.immesssage.sendStatus) {
					if (-1 != this.immesssage.fileId) {
						if (100 != fileManager.getTransPercentage(this.immesssage.fileId)) {
							this.immesssage.sendStatus = 0;
							handleFile(this.immesssage, SEND);
							String type = this.immesssage.content.optString("type", "IM_txt");
							if (this.immesssage.sendFlag && !"IM_file".equals(type)) {
								this.immesssage.time = IMMsgCenter.getServerTime();
								this.immesssage.serviceId = -1L;
								mIMMessage.remove(this.immesssage);
								mIMMessage.add(this.immesssage);
								ct.toBottom();
							}
							ChatMsgAdapter.this.notifyDataSetChanged();
							MessageManager.getInstance(ct).saveIMMessage(this.immesssage);
						} else {
							ct.reSend(this.immesssage);
						}
					} else {
						ct.reSend(this.immesssage);
					}
				}
			} else if (id == R.id.message_chat_status_unread) {
				if (mUser.type != 0) {
					// The read/unread member list of the IM module, by name: it joins the build with that module.
					Intent it = new Intent().setClassName(ct, "com.lanlatec.im.activity.IMReadMemberListActivity");
					it.putExtra("virtualMsgId", this.immesssage.localId);
					ct.startActivity(it);
				}
			} else if (id == R.id.message_chat_content) {
				String type = jsonContent.optString("type", "IM_txt");
				// Gathers the path of every image message (IM_img or ORIGINAL_IMAGE) in list order
				// and opens the pager at the tapped one: with images on rows 2, 5 and 9, tapping
				// row 5 gives cur 1.
				if ("IM_img".equals(type)) {
					List<String> imagesPath = new ArrayList<String>();
					int cur = 0;
					for (IMMessage msg : mIMMessage) {
						String type2 = msg.content.optString("type", "IM_txt");
						if ("IM_img".equals(type2) || "ORIGINAL_IMAGE".equals(type2)) {
							IMFileManager.FileBean bean = fileManager.getFileBeanById(msg.fileId);
							if (bean != null) {
								if (bean.path.startsWith("{")) {
									try {
										JSONObject json = new JSONObject(bean.path);
										imagesPath.add(json.optString("sha"));
									} catch (JSONException e) {
										e.printStackTrace();
									}
								} else {
									imagesPath.add(bean.path);
								}
								if (msg == this.immesssage) {
									cur = imagesPath.size() - 1;
								}
							}
						}
					}
					Intent intent = new Intent(ct, ImageViewPagerActivity.class);
					intent.putStringArrayListExtra("path", (ArrayList<String>) imagesPath);
					intent.putExtra("cur", cur);
					ct.startActivity(intent);
				} else if ("IM_audio".equals(type)) {
					// A second tap on the row that is playing stops it; otherwise playback starts
					// for this message.
					if (selectedposition == position && playState) {
						stopPlayClick();
						selectedposition = 0;
					} else {
						final String sLen = jsonContent.optString("time", "1");
						curPlayMsg = this.immesssage;
						initRecordHanlder();
						int parsedTime = 1;
						try {
							parsedTime = Integer.parseInt(sLen);
						} catch (NumberFormatException e) {
							LogUtil.exception(e);
						}
						final int time = parsedTime;
						// A running animation is stopped first, and the pool is recreated so that
						// the old tick loop is interrupted before a new one starts.
						if (isPlay) {
							stopPlay();
							pool.shutdownNow();
							pool = Executors.newFixedThreadPool(1);
							recordHandler.sendEmptyMessage(500);
						}
						if (!pool.isShutdown()) {
							pool.execute(new Runnable() {
								@Override
								public void run() {
									try {
										// The loop sends ticks 1 to 2 × time, one every 500 ms,
										// then 500. For time 3 that is six ticks over 3 s showing
										// frames 1, 2, 0, 1, 2, 0, and then the resting frame.
										for (int i = 0; i < time * 2; i++) {
											Thread.sleep(500);
											recordHandler.sendEmptyMessage(i + 1);
										}
										recordHandler.sendEmptyMessage(500);
									} catch (InterruptedException e) {
										LogUtil.exception(e);
									}
								}
							});
						}

						// Playback runs on its own thread because playMusic prepares the player
						// synchronously.
						new Thread(new Runnable() {
							@Override
							public void run() {
								IMFileManager.FileBean bean = fileManager.getFileBeanById(immesssage.fileId);
								if (bean != null) {
									playMusic(bean.path);
								}
							}

						}).start();
						selectedposition = position;
					}
				} else if ("IM_share".equals(type)) {
					JSONObject shareInfo = jsonContent.optJSONObject("shareInfo");
					if (shareInfo == null) {
						ToastUtil.showToast(ct, "缺少必要的参数");
					} else {
						shareMsg(shareInfo);
					}
				}
			}
			// Every tap ends with a refresh, so state changes made above show up at once.
			ChatMsgAdapter.this.notifyDataSetChanged();
		}
	}

	class LongClickListener implements View.OnLongClickListener {
		IMMessage immesssage;

		public LongClickListener(IMMessage msg) {
			this.immesssage = msg;
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onLongClick(View paramView) {
			// Reads the pressed view's window position into the shared location buffer for placing
			// the menu.
			paramView.getLocationInWindow(location);
			View v = popupWindow.getContentView();
			// Delete is never hidden here, so it always shows. The other items stay hidden unless
			// the message's status is 1 and its type or age allows them.
			v.findViewById(R.id.llayout_copy).setVisibility(View.GONE);
			v.findViewById(R.id.llayout_relay).setVisibility(View.GONE);
			v.findViewById(R.id.llayout_task).setVisibility(View.GONE);
			v.findViewById(R.id.llayout_share).setVisibility(View.GONE);
			v.findViewById(R.id.llayout_collection).setVisibility(View.GONE);
			v.findViewById(R.id.llayout_recall).setVisibility(View.GONE);
			String type = this.immesssage.content.optString("type", "IM_txt");
			// n starts at 7 and drops by one for each item shown, and wider side margins centre
			// the shorter menu. A recallable text message shows copy, relay and recall, so n = 4
			// and each margin is 48dp in pixels.
			int n = 7;
			if (this.immesssage.sendStatus == 1) {
				if ("IM_txt".equals(type)) {
					v.findViewById(R.id.llayout_copy).setVisibility(View.VISIBLE);
					v.findViewById(R.id.llayout_relay).setVisibility(View.VISIBLE);
					n = n - 2;
				} else if ("IM_img".equals(type)) {
					v.findViewById(R.id.llayout_relay).setVisibility(View.VISIBLE);
					v.findViewById(R.id.llayout_collection).setVisibility(View.VISIBLE);
					n = n - 2;
				} else if ("IM_audio".equals(type)) {
					// voice messages get no extra menu items
				} else if ("IM_file".equals(type)) {
					v.findViewById(R.id.llayout_relay).setVisibility(View.VISIBLE);
					v.findViewById(R.id.llayout_collection).setVisibility(View.VISIBLE);
					n = n - 2;
				}
				// Recall is offered only for the user's own message within 120000 ms (2 minutes)
				// of server time, and not in a chat whose target is the user himself.
				long t = IMMsgCenter.getServerTime() - this.immesssage.time;
				if (t > 0 && t < 120000 && immesssage.senderId.equals(LoginUtil.curUser.id) && !immesssage.targetId.equals(LoginUtil.curUser.id)) {
					v.findViewById(R.id.llayout_recall).setVisibility(View.VISIBLE);
					n = n - 1;
				}
			}

			final View menu = v.findViewById(R.id.llayout_menu);
			final View arraw = v.findViewById(R.id.iv_arraw);
			RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) menu.getLayoutParams();
			RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) arraw.getLayoutParams();
			// The menu and its arrow align right for the user's own messages and return to the
			// left for others.
			if (this.immesssage.senderId.equals(LoginUtil.curUser.id)) {
				lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				lp1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			int margins = com.selvono.access.util.Util.dip2px(ct, 12.0F) * n;
			lp1.setMargins(margins, 0, margins, 0);
			menu.setLayoutParams(lp1);
			arraw.setLayoutParams(lp2);

			// The menu sits one popup height above the pressed view, and y is never less than 100
			// px, so it stays below the top of the window.
			int y = location[1] - popupWindow.getHeight();
			if (y < 100) {
				y = 100;
			}
			popupWindow.showAtLocation(paramView, Gravity.NO_GRAVITY, 0, y);
			// The index is stored for mPopupItemClickListener, which reads the message from the
			// list by this index.
			longClickPosition = mIMMessage.indexOf(this.immesssage);
			// Returning true consumes the long press, so the view does not deliver a click on
			// release.
			return true;
		}
	}

}
