/*
 * Binds a list of Notice entries to recent-chat rows: each row gets a title and icon chosen by
 * notice type or id, a one-line preview from the draft or from the JSON content, a formatted time
 * and an unread badge. Rows also slide left to reveal a delete button. The touch listener built in
 * getView sets the adapter-wide flags move and offet and calls offetDistance. offetDistance finds
 * the row's views in the ListView by their "move"+id and "delete"+id tags and animates the row by
 * moveDistance. Clicks, deletes and open/closed changes go to the MoveListenner, which must be set
 * through setMoveListenner before rows are touched.
 */
package com.selvono.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.Group;
import com.selvono.im.entity.Notice;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.UserManager;
import cor.com.module.util.DateUtil;
import xsimple.moduleExpression.utils.ExpressionUtil;
import com.selvono.im.util.ImageUtil;
import com.selvono.access.util.Util;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatHisAdapter extends BaseAdapter {
	private Context mContext;
	private List<Notice> inviteUsers;
	private ListView mListView;
	/**
	 * True from the moment a drag starts a slide until that slide's animation ends; while it is
	 * true, down and up events on any row are swallowed.
	 */
	private boolean move = false;
	/**
	 * True once a row has finished sliding open; it is shared by every row, so a second row cannot
	 * open until this one is slid back.
	 */
	private boolean offet = false;
	private int moveDistance = 0; // 移动距离
	/**
	 * Id of the notice whose row was last slid, kept so a later touch anywhere can find that row's
	 * views by tag and slide it back.
	 */
	private String mMoveJid;
	private MoveListenner mMoveListenner;

	public ChatHisAdapter(Context context, List<Notice> inviteUsers,
			ListView mListView) {
		super();
		this.mContext = context;
		this.inviteUsers = inviteUsers;
		this.mListView = mListView;
		// The 60 dp distance is converted to pixels once here; the same value is used to open a
		// row (negated) and to close it again.
		moveDistance = Util.dip2px(mContext, 60);
	}

	@Override
	public int getCount() {
		// A null list is treated as empty instead of failing.
		return inviteUsers != null ? inviteUsers.size() : 0;
	}

	@Override
	public Notice getItem(int position) {
		return inviteUsers.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mContext, R.layout.kim_item_chat_his,
					null);
			holder.newTitle = (TextView) convertView
					.findViewById(R.id.new_title);
			holder.itemIcon = (ImageView) convertView
					.findViewById(R.id.new_icon);
			holder.newContent = (TextView) convertView
					.findViewById(R.id.new_content);
			holder.newDate = (TextView) convertView.findViewById(R.id.new_date);
			holder.paopao = (TextView) convertView.findViewById(R.id.paopao);
			holder.delete = (TextView) convertView
					.findViewById(R.id.recent_chat_item_delete);
			holder.chatLayout = (LinearLayout) convertView
					.findViewById(R.id.recent_chat_layout);
			holder.tvDraft = (TextView) convertView
					.findViewById(R.id.tv_draft);
			holder.ivContentIcon = (ImageView) convertView
					.findViewById(R.id.iv_content_icon);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		 // When the entry is null, the recycled view is returned without being rebound.
		 final Notice notice = inviteUsers.get(position);
		if (notice != null) {
			// Group (type 1) and discussion (type 2) rows look the title up by notice.id and
			// differ only in their icon; the checks for the current user's own id and for
			// "kingnode" are reached only for other types.
			if (1 == notice.type) {
				Group group = GroupManager.getInstance(mContext).getGroup(
						notice.id);
				holder.newTitle.setText(group != null ? group.name : "????");
				holder.itemIcon.setImageResource(R.drawable.ic_group);
				holder.itemIcon.setTag("");
			} else if (2 == notice.type) {
				Group group = GroupManager.getInstance(mContext).getGroup(
						notice.id);
				holder.newTitle.setText(group != null ? group.name : "????");
				holder.itemIcon.setImageResource(R.drawable.ic_discussion);
				holder.itemIcon
						.setTag("");
			} else if (notice.id.equals(LoginUtil.curUser.id)) {
				holder.newTitle.setText("文件助手");
				holder.itemIcon.setImageResource(R.drawable.ic_share_pc);
				holder.itemIcon.setTag("");
			} else if (notice.id.equalsIgnoreCase(("kingnode"))) {
				holder.itemIcon.setTag(
						 "");
				holder.itemIcon.setImageResource(R.drawable.ic_xx_mesege);
				holder.newTitle.setText("系统消息");
			} else {
				User user = UserManager.getInstance(mContext).getUserById(
						notice.id);
				holder.newTitle.setText(user.getName());
				
				// An id made only of digits (the pattern also matches an empty id) loads the
				// header image by user id; any other id loads the user's image URL with a
				// different placeholder.
				Pattern p = Pattern.compile("^[0-9]*$");
				if(p.matcher(notice.id).find()){
					ImageUtil
					.setImage(holder.itemIcon,
							User.getUserHeaderById(user.id),
							R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);
				}else{
				ImageUtil.setImage(holder.itemIcon, user.getImgUrl(),
						R.drawable.ic_app_load, ImageUtil.IMAGE_TYPE.BIG);
				}
			}
			// Both branches set a colour because the row view is recycled; a positive topWeight
			// gives the tinted background.
			if (notice.topWeight > 0) {
				holder.chatLayout.setBackgroundColor(Color
						.parseColor("#eeffee"));
			} else {
				holder.chatLayout.setBackgroundColor(Color
						.parseColor("#ffffff"));
			}
			try {
				String content;
				// A non-empty draft wins over the message, so notice.content is parsed only when
				// there is no draft; invalid JSON jumps to the catch below, which blanks the
				// preview.
				if (notice.draft.length() > 0) {
					holder.tvDraft.setVisibility(View.VISIBLE);
					content = notice.draft;
					holder.ivContentIcon.setVisibility(View.GONE);
				} else {
					JSONObject jsonContent = new JSONObject(notice.content);
					content = jsonContent.optString("content", "");
					// A content object without a type is handled as plain text.
					String type = jsonContent.optString("type", "IM_txt");
					if (type.equals("IM_txt") || type.equals("sys")) {
						holder.ivContentIcon.setVisibility(View.GONE);
					} else {
						// Image, file and audio messages show only an icon and no text, while
						// IM_share shows the text "[分享]" with the icon hidden.
						content = "";
						holder.ivContentIcon.setVisibility(View.VISIBLE);
						if (type.equals("IM_img")) {
							holder.ivContentIcon
									.setImageResource(R.drawable.ic_list_talk_state_pic);
						} else if (type.equals("IM_file")) {
							holder.ivContentIcon
									.setImageResource(R.drawable.ic_list_talk_state_file);
						} else if (type.equals("IM_audio")) {
							holder.ivContentIcon
									.setImageResource(R.drawable.ic_list_talk_state_mic);
						}else if (type.equals("IM_share")) {
							content= "[分享]";
							holder.ivContentIcon.setVisibility(View.GONE);
						}
					}
					// Group and discussion previews are prefixed with the sender: "我:" for the
					// current user, otherwise the sender's name, so sender A sending "hi" shows
					// "A:hi"; a name equal to "????" adds no prefix.
					if (1 == notice.type || 2 == notice.type) {
						String senderId = jsonContent.optString("senderId", "");
						if (senderId.equals(LoginUtil.curUser.id)) {
							content = "我:" + content;
						} else {
							User sender = UserManager.getInstance(mContext)
									.getUserById(senderId);
							if (!sender.getName().equals("????")) {
								content = sender.getName() + ":" + content;
							}
						}
					}
					holder.tvDraft.setVisibility(View.GONE);
				}
				// The pattern matches k_n_d_f000 to k_n_d_f099 and k_n_d_f100 to k_n_d_f107; on
				// any match the text plus a trailing space goes to txtToFace at 16 dp, and if that
				// throws, the view keeps whatever text it already had.
				String zhengze = "k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]"; // 正则表达
				Pattern p = Pattern.compile(zhengze);
				if (content != null && p.matcher(content).find()) {
					try {
						int px = Util.dip2px(mContext, 16);
						SpannableString spannableString = ExpressionUtil
								.txtToFace(mContext, content + " ", zhengze,
										px, px);
						holder.newContent.setText(spannableString);
					} catch (Exception e) {
						LogUtil.exception(e);
					}
				} else {
					holder.newContent.setText(content);
				}
			} catch (JSONException e) {
				holder.newContent.setText("");
			}
			holder.newDate.setText(DateUtil.getFormatTime(new Date(
					notice.time)));
			// The badge caps at "99+": 150 shows "99+", 5 shows "5", and 0 or less hides it.
			if (notice.msgCount > 99) {
				holder.paopao.setText("99+");
				holder.paopao.setVisibility(View.VISIBLE);
			} else if (notice.msgCount > 0) {
				holder.paopao.setText("" + notice.msgCount);
				holder.paopao.setVisibility(View.VISIBLE);
			} else {
				holder.paopao.setVisibility(View.GONE);
			}
			// The delete button is hidden on every bind because a recycled view may come from a
			// row that was slid open; its tag lets offetDistance find it.
			holder.delete.setVisibility(View.GONE);
			holder.delete.setTag("delete" + notice.id);
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mMoveListenner.deleteItem(notice);
				}
			});

			holder.chatLayout.setTag("move" + notice.id);

			holder.chatLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mMoveListenner.onclickItem(notice);
				}
			});

			try {
				// Clearing the animation drops any fill-after shift left on a recycled view, so
				// the row is drawn in its closed position.
				holder.chatLayout.clearAnimation();
				final Holder holder1 = holder;
				holder.chatLayout.setOnTouchListener(new View.OnTouchListener() {
					private int lastX = 0;

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// On down: while a slide runs, the event is swallowed; if a row is
							// open, that row is slid back and the event swallowed, so no click
							// fires; otherwise the start x is recorded.
							hindInput();
							if (!move) {
								if (offet) {
									setFlybackMove(mMoveJid);
									return true;
								} else {
									lastX = (int) event.getX();
								}
							} else {
								return true;
							}
							break;
						// Swallowing the up event while moving or open keeps the row's click
						// listener from firing at the end of a swipe.
						case MotionEvent.ACTION_UP:
							if (move) {
								return true;
							}
							if (offet) {
								return true;
							}
							break;
						case MotionEvent.ACTION_MOVE:
							if (!move && !offet) {
								int currentX = (int) event.getX();
								// Only a leftward drag of more than 30 px from the down point
								// starts a slide, e.g. down at x=200 and move to 165 gives 35.
								if (lastX - currentX > 30) {
									mMoveJid = notice.id;
									move = true;
									holder1.delete.setVisibility(View.GONE);
									offetDistance(mMoveJid, -moveDistance);
									return true;
								}
							}
							break;
						default:
							break;
						}
						// Returning false lets ordinary taps reach the click listener.
						return false;
					}
				});
			} catch (Exception e) {
				LogUtil.exception(e);
			}
		}
		return convertView;
	}

	public void setMoveListenner(MoveListenner listenner) {
		this.mMoveListenner = listenner;

	}

	/**
	 * @param jid
	 *            联系人id
	 * @param distance
	 *            移动距离
	 */
	public void offetDistance(String jid, int distance) {
		// A negative distance animates the row from 0 to that offset (open); a positive one
		// animates from -distance back to 0 (close).
		String deletaTag = "delete" + jid;
		String moveTag = "move" + jid;
		// Find "delete" View
		final TextView viewTxt = (TextView) mListView.findViewWithTag(deletaTag);
		LinearLayout layout = (LinearLayout) mListView.findViewWithTag(moveTag);
		// If either view is not on screen, nothing animates. A slide back then just clears offet,
		// since a rebound row starts closed; otherwise the flags stay as they are.
		if (viewTxt == null || layout == null) {
			if (distance > 0 && offet) {
				offet = false;
				mMoveListenner.showDeleteView(false);
			}
			return;
		}
		final int offset = distance;
		TranslateAnimation translateAnimation = null;
		if (distance < 0) {
			translateAnimation = new TranslateAnimation(0, distance, 0, 0);
		} else {
			translateAnimation = new TranslateAnimation(-distance, 0, 0, 0);
		}
		translateAnimation.setDuration(300);
		// Fill-after keeps the row drawn at its end offset, because the animation moves only the
		// drawing and not the layout.
		translateAnimation.setFillAfter(true);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only here, after the animation, are the flags settled and the delete button
				// shown or hidden; the listener is then told the new state.
				move = false;
				if (offset > 0) {
					offet = false;
					viewTxt.setVisibility(View.GONE);
					mMoveListenner.showDeleteView(false);
				} else {
					offet = true;
					viewTxt.setVisibility(View.VISIBLE);
					mMoveListenner.showDeleteView(true);
				}
			}
		});
		layout.startAnimation(translateAnimation);
	}

	/**
	 * 设置是否move 状态
	 * 
	 * @param move
	 */
	public void setMove(boolean move) {
		// The slide flags can be overridden from outside, e.g. to reset state when the list is
		// rebuilt.
		this.move = move;
	}

	public boolean isMove() {
		return move;
	}

	/**
	 * 设置偏移状态
	 * 
	 * @param offet
	 */
	public void setOffet(boolean offet) {
		this.offet = offet;
	}

	public boolean isOffet() {
		return offet;
	}

	public String getMoveJid() {
		return mMoveJid;
	}

	public void setFlybackMove(String jid) {
		// Slides the row with the given id back by moveDistance; this does nothing when no
		// ListView was supplied.
		if (mListView != null) {
			offetDistance(jid, moveDistance);
		}
	}

	/**
	 * Caches the views looked up once per inflated row, kept in the row's tag.
	 */
	class Holder {
		ImageView itemIcon;
		TextView newTitle;
		TextView newContent;
		TextView newDate;
		TextView paopao;
		TextView delete;
		LinearLayout chatLayout;
		TextView tvDraft;
		ImageView ivContentIcon;
	}

	public void hindInput() {
		try {
			InputMethodManager imm = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The context must be an Activity with a focused view; otherwise the resulting
			// exception is caught and logged.
			imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			LogUtil.exception(e);
		}
	}

	// 判断文件是否存在
	public boolean fileIsExists(String strFile) {
		// Returns false both for a missing path and when building the File or checking it throws,
		// e.g. a null path.
		try {
			File f = new File(strFile);
			if (f.exists()) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

}
