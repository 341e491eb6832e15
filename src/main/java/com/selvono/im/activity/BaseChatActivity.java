/*
 * Base screen for a chat conversation: it runs the bottom input bar as text, emoji, voice and
 * attachment input, and every outgoing item goes to the abstract sendMessage(type, content) that
 * subclasses implement. initActionBar runs from initView inside onCreate and fills mUser from the
 * intent's "id" and "type". The "@" member picker, the draft restore and the draft broadcast in
 * onDestroy all read that field. Voice recording runs through onTouch on the talk button:
 * ACTION_DOWN starts MediaRecordUtil, a Timer counts seconds and mPollTask updates the level icon,
 * and ACTION_UP stops the recorder and then sends or deletes the file. Camera, gallery, file and
 * member pickers return through onActivityResult by request code, and onClick with viewGone keeps
 * the emoji panel, the more panel and the keyboard from showing together.
 */
package com.selvono.im.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.activity.BaseActivity;
import com.selvono.activity.ChooseMembersActivity;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.Notice;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.NoticeManager;
import com.selvono.im.manager.UserManager;
import xsimple.moduleExpression.utils.ExpressionUtil;
import xsimple.moduleExpression.utils.Expressions;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.IMPubConstant;
import com.selvono.im.util.ImageUtil;
import com.lanlatec.im.utils.Luban;
import com.selvono.access.util.MediaRecordUtil;
import com.selvono.im.widget.XListView;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.AsyncTask;
import com.galdanex.access.util.CommonUtils;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;
import com.selvono.widget.ProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseChatActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Milliseconds between amplitude polls in mPollTask while a voice clip is recording.
	 */
	private static final int POLL_INTERVAL = 300;
	/**
	 * Character limit the input watcher uses when it works out a cut point that does not split an
	 * emoji token.
	 */
	private static final int MAX_INPUT = 500;
	/**
	 * Request codes that keep apart the four startActivityForResult flows handled in
	 * onActivityResult.
	 */
	private static final int CODE_TAKE_PHOTO = 0;
	private static final int CODE_CHOOSE_PHOTO = 1;
	private static final int CODE_CHOOSE_FILE = 2;
	private static final int CODE_CHOOSE_MEMBER = 3;

	/**
	 * True from ACTION_DOWN on the talk button until ACTION_UP. While it is set, onClick ignores
	 * every view and onTouch swallows touches from any view other than the talk button.
	 */
	private boolean isTalking = false;
	/**
	 * Seconds timer created for each recording in startRecord. It is cancelled there before a new
	 * one is made, and again on ACTION_UP.
	 */
	private Timer mTimer = null;
	/**
	 * Whole seconds recorded so far. The Timer thread advances it, mHandler and onTouch read it,
	 * and the audio payload uses it as the duration.
	 */
	private int timeCount = 0;
	/**
	 * Wall-clock time of ACTION_DOWN, used on ACTION_UP to reject clips shorter than 1000 ms.
	 */
	private long mFirstTime;

	/**
	 * Member count of the conversation. It is 2 for one-to-one chats and stays 2 for a group until
	 * a count is known. It then takes the group's memberCount or the server's "num", and is -1
	 * when that reply has no "num".
	 */
	public int groupMemberCount = 2;

	private EditText etInput;// 输入文字讯息
	private Button btnSend, btnTalk;// 发送讯息
	private XListView listView;// 聊天讯息内容
	private ImageView ivMore, ivAddFace;// 更多 , 添加表情
	private ImageView ivChange2Talk;// 更换 狂打 和 按住说话
	private Bitmap bitmap;
	private int screenHeight;
	private int mBtnRecordHeight;
	private TextView voice_text, voice_timer_text;
	private LinearLayout layoutVoice, layoutMore, layoutFace, layoutBottom,
			layoutMaybeImg;
	private RelativeLayout layoutVoiceBg, layoutVoiceMic;
	private String[] expressionImageNames1;
	private String[] expressionImageNames2;
	private String[] expressionImageNames3;
	private int[] expressionImages1;
	private int[] expressionImages2;
	private int[] expressionImages3;
	private ArrayList<GridView> listFaceGridView;
	private ImageView ivFacePage1, ivFacePage2, ivFacePage3, ivFacePage4;// 拼动页
	private boolean isRecordCancle;
	public User mUser;
	public String mCurrentPhotoPath;
	public String fileSavePath;
	/**
	 * Bound to the main looper. Each Timer tick sends a message here, and the text is rebuilt from
	 * timeCount rather than msg.obj, so 75 seconds shows as 01:15.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			voice_timer_text.setText(String.format("%02d:%02d", timeCount / 60,
					timeCount % 60));
		}
	};
	private Runnable mSleepTask = new Runnable() {
		public void run() {
			stopRecord();
		}
	};
	/**
	 * Reads the recorder amplitude, maps it to a mic icon and reposts itself every POLL_INTERVAL
	 * ms. The loop ends only when stopRecord removes its callbacks.
	 */
	private Runnable mPollTask = new Runnable() {
		public void run() {
			double amp = MediaRecordUtil.getIntance(BaseChatActivity.this).getAmplitude();
			updateDisplay(amp);
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
		}
	};

	public View layoutUnReadMsgAtMe;

	/**
	 * recordChecking is true while the test recording from checkRecord runs. recordChecked becomes
	 * true once stopRecordCheck has stopped that recording and opened the test file, and
	 * ACTION_DOWN refuses to record until then.
	 */
	private boolean recordChecking = false;
	private boolean recordChecked = false;

	/**
	 * Called on every ACTION_DOWN on the talk button, so a clip being played back stops before
	 * recording begins.
	 */
	public abstract void stopPlayRecord();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.kim_in_out_static,
				R.anim.kim_in_out_static);
		setContentView(R.layout.kim_activity_base_chat);

		// Uses background.png from the default image directory as the chat background when the
		// file exists, otherwise the activity_bg color.
		ImageView ivBackground = (ImageView) findViewById(R.id.iv_background);
		String path = FilePathUtils.getIntance(ct).getDefaultImageFilePath()
				+ "/background.png";
		File f = new File(path);
		if (f.exists()) {
			ImageUtil.setImage(ivBackground, path, null, ImageUtil.IMAGE_TYPE.BIG);
		} else {
			ivBackground.setBackgroundColor(getResources().getColor(
					R.color.activity_bg));
		}
		// initView must follow setContentView because it looks up every view. mCurrentPhotoPath is
		// restored afterwards, so a camera result that arrives after the activity is recreated can
		// still find the photo file.
		initView();
		if (savedInstanceState != null) {
			mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
		}

		// Forwarded content in the intent is sent 500 ms later on the main thread, after this
		// onCreate and any subclass code following super.onCreate have finished. Only the first
		// extra present is used, checked in the order content, imgUrl, shareInfo, shareFile.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (getIntent().hasExtra("content")) {
					String content = getIntent().getStringExtra("content");
					sendMessage("IM_txt", content);
				} else if (getIntent().hasExtra("imgUrl")) {
					String imgUrl = getIntent().getStringExtra("imgUrl");
					sendMessage("IM_img", imgUrl);
				} else if (getIntent().hasExtra("shareInfo")) {
					String shareInfo = getIntent().getStringExtra("shareInfo");
					sendMessage("IM_share", shareInfo);
				} else if (getIntent().hasExtra("shareFile")) {
					String shareFile = getIntent().getStringExtra("shareFile");
					try {
						// shareFile is a JSON array of file objects. An entry goes out as IM_img
						// when FilePathUtils.isPicture accepts a File named just "." plus its
						// "type" value, otherwise as IM_file. A parse error stops the remaining
						// entries and is only logged.
						JSONArray arr = new JSONArray(shareFile);
						for (int i = 0; i < arr.length(); i++) {
							JSONObject fileInfo = arr.optJSONObject(i);
							String type = "."
									+ fileInfo.optString("type", "");
							if (FilePathUtils.isPicture(new File(type))) {
								sendMessage("IM_img", fileInfo.toString());
							} else {
								sendMessage("IM_file", fileInfo.toString());
							}
						}
					} catch (Exception e) {
						LogUtil.exception(e);
					}
				}
			}
		}, 500);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	private void initView() {
		layoutUnReadMsgAtMe = findViewById(R.id.layout_unread_msg_atme);
		// Recording is kept only while the finger's raw y stays within the bottom quarter of the
		// screen; ACTION_MOVE and ACTION_UP in onTouch test this band.
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		mBtnRecordHeight = screenHeight / 4;
		listView = (XListView) findViewById(R.id.single_chat_listview);
		listView.setOnTouchListener(this);
		ivMore = (ImageView) findViewById(R.id.base_chat_ic_more);
		etInput = (EditText) findViewById(R.id.base_chat_et_msg);
		ivAddFace = (ImageView) findViewById(R.id.base_chat_add_face);
		btnTalk = (Button) findViewById(R.id.base_chat_input_amr);
		ivChange2Talk = (ImageView) findViewById(R.id.base_chat_ic_mic);
		btnSend = (Button) findViewById(R.id.base_chat_btn_send);

		ivMore.setOnClickListener(this);
		ivAddFace.setOnClickListener(this);
		btnTalk.setOnClickListener(this);
		btnTalk.setOnTouchListener(this);
		ivChange2Talk.setOnClickListener(this);
		btnSend.setOnClickListener(this);
		etInput.requestFocus();
		etInput.setOnTouchListener(this);
		// The watcher handles two cases: a typed "@" in a group opens the member picker, and text
		// past MAX_INPUT characters gets a cut length worked out.
		etInput.addTextChangedListener(new TextWatcher() {
			int formatLen;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Type 0 is a one-to-one chat. For any other type, inserting exactly the single
				// character "@" opens ChooseMembersActivity for multiple choice, and its result
				// comes back as CODE_CHOOSE_MEMBER.
				if (mUser.type != 0) {
					String inserted = s.subSequence(start, start + count)
							.toString();
					if ("@".equals(inserted)) {
						Intent it = new Intent(ct, ChooseMembersActivity.class);
						it.putExtra("group_id", mUser.id);
						it.putExtra("type", "ChooseLockMembers");
						it.putExtra("isMultipleChoice", true);
						startActivityForResult(it, CODE_CHOOSE_MEMBER);
					}
				}

				// Past 500 characters the cut length defaults to 500. An emoji token that starts
				// between 491 and 499 would cross that limit, so the cut moves to the token's
				// start: with a 10-character token at 495, the length becomes 495.
				if (start + count > MAX_INPUT) {// 输入的长度过大
					formatLen = MAX_INPUT;
					String str = s.toString();
					// 避免出现表情图片id被截掉一部分
					int pos = str.indexOf("k_n_d_f", 491);
					if (pos > 0 && pos < MAX_INPUT) {
						if (pos + 10 <= str.length()) {
							boolean isFace = isFaceImg(str.substring(pos), 10);
							if (isFace) {
								formatLen = pos;
							}
						}
					}
				} else {
					formatLen = start + count;
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Applies only in text mode, when the talk button is gone: a non-empty input shows the
			// send button in place of the more icon, and an empty one does the reverse.
			public void afterTextChanged(Editable s) {

				if (View.GONE == btnTalk.getVisibility()) {
					if (s.length() > 0) {
						btnSend.setVisibility(View.VISIBLE);
						ivMore.setVisibility(View.GONE);
					} else {
						btnSend.setVisibility(View.GONE);
						ivMore.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		layoutMore = (LinearLayout) findViewById(R.id.more_layout);
		layoutMore.setOnClickListener(this);
		findViewById(R.id.more_window_camera).setOnClickListener(this);
		findViewById(R.id.more_window_pic).setOnClickListener(this);
		findViewById(R.id.more_window_file).setOnClickListener(this);
		findViewById(R.id.more_window_espace).setOnClickListener(this);
		// The face and voice panels must be wired before viewGone or onTouch can run, since both
		// use layoutFace and the voice views.
		initFaceView();
		initVoiceView();
		// layoutBottom has to be assigned before initActionBar, which hides it for chat types
		// other than 0, 1 and 2.
		layoutBottom = (LinearLayout) findViewById(R.id.base_chat_bottom);
		layoutMaybeImg = (LinearLayout) findViewById(R.id.llayout_maybe_img);
		ivMaybeImg = (ImageView) findViewById(R.id.iv_maybe);
		layoutMaybeImg.setVisibility(View.GONE);
		layoutMaybeImg.setOnClickListener(this);
		// initActionBar sets mUser. The draft restore below and the text watcher both read it, so
		// this call has to stay ahead of them.
		initActionBar();
		// 恢复草稿
		Notice notice = NoticeManager.getInstance(ct).getNotice(mUser.id,
				mUser.type);
		// A saved draft is passed back through ExpressionUtil with the emoji token pattern, and
		// the cursor is then moved to the end of the draft.
		if (notice != null) {
			if (notice.draft != null) {
				// Matches exactly 10 characters: the 7-character prefix plus three digits from 000
				// to 107.
				String zhengze = "k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]";
				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(this, notice.draft, zhengze);
					etInput.setText(spannableString);
				} catch (Exception e) {
					LogUtil.exception(e);
				}
				etInput.setSelection(notice.draft.length());
			}
		}
	}

	private void initVoiceView() {
		layoutVoice = (LinearLayout) findViewById(R.id.voice_layout);
		layoutVoiceBg = (RelativeLayout) findViewById(R.id.voice_bg);
		layoutVoiceMic = (RelativeLayout) findViewById(R.id.voice_mic);
		voice_text = (TextView) findViewById(R.id.voice_text);
		voice_timer_text = (TextView) findViewById(R.id.voice_timer);
	}

	/**
	 * The four indicator dots match the four grid pages built in pottingBrow. The first dot starts
	 * highlighted because the pager opens on page 0.
	 */
	private void initFaceView() {
		layoutFace = (LinearLayout) findViewById(R.id.base_chat_face);
		layoutFace.setVisibility(View.GONE);
		ViewPager vpFace = (ViewPager) findViewById(R.id.base_chat_face_viewpager);
		ivFacePage1 = (ImageView) findViewById(R.id.page0_select);
		ivFacePage2 = (ImageView) findViewById(R.id.page1_select);
		ivFacePage3 = (ImageView) findViewById(R.id.page2_select);
		ivFacePage4 = (ImageView) findViewById(R.id.page3_select);
		ivFacePage1.setImageDrawable(getResources().getDrawable(
				R.drawable.page_focused));
		ivFacePage2.setImageDrawable(getResources().getDrawable(
				R.drawable.page_unfocused));
		ivFacePage3.setImageDrawable(getResources().getDrawable(
				R.drawable.page_unfocused));
		ivFacePage4.setImageDrawable(getResources().getDrawable(
				R.drawable.page_unfocused));
		// 获取表情
		int[] expressionImages = Expressions.expressionImgs;
		// The unnumbered set becomes page 0, and sets 1, 2 and 3 become pages 1 to 3.
		String[] expressionImageNames = Expressions.expressionImgNames;
		expressionImages1 = Expressions.expressionImgs1;
		expressionImageNames1 = Expressions.expressionImgNames1;

		expressionImages2 = Expressions.expressionImgs2;
		expressionImageNames2 = Expressions.expressionImgNames2;

		expressionImages3 = Expressions.expressionImgs3;
		expressionImageNames3 = Expressions.expressionImgNames3;

		pottingBrow(expressionImages, expressionImageNames);
		PagerAdapter mPagerAdapter = pagerFill(listFaceGridView);
		vpFace.setAdapter(mPagerAdapter);
		vpFace.setOnPageChangeListener(new GuidePageChangeListener());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved because the activity may be recreated while the camera app is in front, and
		// onActivityResult needs the path to compress or delete the photo.
		outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// On success, Luban compresses the photo at mCurrentPhotoPath off the main thread behind a
		// progress dialog, and the compressed file's path is sent as IM_img. On cancel, the file
		// prepared by createImageFile is removed.
		if (requestCode == CODE_TAKE_PHOTO) {
			if (resultCode == RESULT_OK) {
				new AsyncTask<String, Void, String>() {
					ProgressDialog dlg;

					@Override
					protected void onPreExecute() {
						dlg = ProgressDialog.createDialog(ct, this, false);
						dlg.show();
					};

					@Override
					protected String doInBackground(String... params) {
						return Luban.get(ct).thirdCompress(new File(params[0]))
								.getAbsolutePath();
					}

					@Override
					protected void onPostExecute(String result) {
						dlg.dismiss();
						sendMessage("IM_img", result);
						super.onPostExecute(result);
					};

				}.execute(mCurrentPhotoPath);
			} else {
				File file = new File(mCurrentPhotoPath);
				if (file.exists()) {
					file.delete();
				}
			}
		} else if (requestCode == CODE_CHOOSE_PHOTO) {
			// The image picker returns a "path" string list, and each entry is sent as its own
			// IM_img. The maybe-image prompt reuses this request code, so its result comes through
			// here too.
			if (resultCode == RESULT_OK) {
				List<String> listPhotos = intent
						.getStringArrayListExtra("path");
				for (String path : listPhotos) {
					sendMessage("IM_img", path);
				}
			}
		} else if (requestCode == CODE_CHOOSE_FILE) {
			// The file chooser returns a "files" list, and each path goes out as a separate
			// IM_file.
			if (resultCode == RESULT_OK) {
				ArrayList<String> files = intent
						.getStringArrayListExtra("files");
				for (String path : files) {
					sendMessage("IM_file", path);
				}
			}
		} else if (requestCode == CODE_CHOOSE_MEMBER) {
			// The first chosen name is inserted without "@" because the user has just typed one
			// before the cursor; each later name gets its own "@". Picking A and B after the typed
			// "@" gives "@A @B ".
			if (resultCode == RESULT_OK) {
				ArrayList<String> list = intent
						.getStringArrayListExtra("masterName");
				for (int i = 0; i < list.size(); i++) {
					if (i == 0) {
						editInsert(list.get(i));
					} else {
						editInsert("@" + list.get(i));
					}
				}
			}
		}
	}

	/**
	 * Inserts tx plus a trailing space at the cursor, unless the input already contains tx
	 * anywhere, so choosing a member who is already mentioned adds nothing.
	 */
	public void editInsert(String tx) {
		// 判断字符串是否包含某个字符串
		if (etInput.getText().toString().contains(tx)) {
		} else {
			int index = etInput.getSelectionStart(); // 获取光标所在位置
			Editable editable = etInput.getText();
			editable.insert(index, tx + " "); // 光标所在位置插入文字
		}
	}

	private void callPhoto() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// The camera writes straight into the file named by createImageFile. If an IOException
			// is thrown, it is logged and no camera starts.
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
			startActivityForResult(takePictureIntent, CODE_TAKE_PHOTO);
		} catch (IOException e) {
			LogUtil.exception(e);
		}

	}

	private void chooseFile() {
		startActivityForResult(new Intent(ct,FileChooserActivity.class),CODE_CHOOSE_FILE);
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		// Named by the current second, so two photos taken within the same second share one file
		// name in the album directory.
		String imageFileName = "image_" + timeStamp + ".jpg";
		File image = new File(FilePathUtils.getAlbumDir(), imageFileName);

		// Stored before the camera starts, so onActivityResult and onSaveInstanceState can reach
		// the file.
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}

	/**
	 * 绑定表情数据
	 */
	private void pottingBrow(int[] expressionImages, String[] expressionImageNames) {
		// Builds one GridView page per emoji set, each with its own click listener bound to that
		// set's image ids and names. The order of the add calls is the page order in the ViewPager
		// and the dot order in GuidePageChangeListener.
		LayoutInflater inflater = LayoutInflater.from(this);
		listFaceGridView = new ArrayList<GridView>();
		SimpleAdapter simpleAdapter = new SimpleAdapter(ct, initFaceList(expressionImages),
				R.layout.kim_item_face, new String[] { "image" },
				new int[] { R.id.image });
		GridView gridView = (GridView) inflater.inflate(
				R.layout.kim_item_face_page, null);
		gridView.setAdapter(simpleAdapter);
		gridView.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages,
				expressionImageNames));
		listFaceGridView.add(gridView);
		SimpleAdapter simpleAdapter1 = new SimpleAdapter(ct,
				initFaceList(expressionImages1), R.layout.kim_item_face,
				new String[] { "image" }, new int[] { R.id.image });
		GridView gridView1 = (GridView) inflater.inflate(
				R.layout.kim_item_face_page, null);
		gridView1.setAdapter(simpleAdapter1);
		gridView1.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages1,
				expressionImageNames1));
		listFaceGridView.add(gridView1);
		SimpleAdapter simpleAdapter2 = new SimpleAdapter(ct,
				initFaceList(expressionImages2), R.layout.kim_item_face,
				new String[] { "image" }, new int[] { R.id.image });
		GridView gridView2 = (GridView) inflater.inflate(
				R.layout.kim_item_face_page, null);
		gridView2.setAdapter(simpleAdapter2);
		gridView2.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages2,
				expressionImageNames2));
		listFaceGridView.add(gridView2);
		SimpleAdapter simpleAdapter3 = new SimpleAdapter(ct,
				initFaceList(expressionImages3), R.layout.kim_item_face,
				new String[] { "image" }, new int[] { R.id.image });
		GridView gridView3 = (GridView) inflater.inflate(
				R.layout.kim_item_face_page, null);
		gridView3.setAdapter(simpleAdapter3);
		gridView3.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages3,
				expressionImageNames3));
		listFaceGridView.add(gridView3);
	}

	/**
	 * Wraps each drawable id in a map under "image", the key that SimpleAdapter binds to
	 * R.id.image in each cell.
	 */
	private List<Map<String, Object>> initFaceList(int[] expressionImages) {
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		for (int faceImageId : expressionImages) {
			Map<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("image", faceImageId);
			listItems.add(listItem);
		}
		return listItems;
	}

	/**
	 * Handles a tap on an emoji cell: the last cell of a set deletes, and any other cell inserts
	 * its emoji as an image span at the cursor.
	 */
	class mFaceViewItemlistenner implements AdapterView.OnItemClickListener {
		private int[] mImages;
		private String[] mImageNames;

		mFaceViewItemlistenner(int[] faceImagesIds, String[] faceImagesNames) {
			mImages = faceImagesIds;
			mImageNames = faceImagesNames;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			int iCursorStart = etInput.getSelectionStart();
			Editable editable = etInput.getText();
			if (position == mImages.length - 1) {
				// 删除按钮
				if (iCursorStart > 0) {
					// Removes the whole 10-character token when the text just before the cursor is
					// one, otherwise a single character. With "ab" plus a token and the cursor at
					// 12, characters 2 to 12 are removed.
					boolean isFace = isFaceImg(editable.toString(), iCursorStart);
					if (isFace) {
						editable.delete(iCursorStart - 10, iCursorStart);
					} else {
						editable.delete(iCursorStart - 1, iCursorStart);
					}
				}
			} else {
				// The name loses its first and last characters, and the image span covers the
				// remaining length-2 characters. A 12-character name therefore puts a 10-character
				// token into the text under one image.
				bitmap = BitmapFactory.decodeResource(getResources(),
						mImages[position % mImages.length]);
				ImageSpan imageSpan = new ImageSpan(ct, bitmap);
				String str = mImageNames[position].substring(1,
						mImageNames[position].length() - 1);
				SpannableString spannableString = new SpannableString(str);
				spannableString.setSpan(imageSpan, 0, mImageNames[position]
						.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// A cursor inside the text inserts there. A cursor at the end, or -1 with no
				// selection, appends the span.
				if (iCursorStart >= 0 && iCursorStart < editable.length()) {
					editable.insert(iCursorStart, spannableString);
				} else {
					editable.append(spannableString);
				}
			}
		}
	}

	/**
	 * Checks whether the 10 characters ending at iCursorStart form an emoji token. With fewer than
	 * 10 characters before that index, the test string stays empty and the result is false. It is
	 * static, and both the text watcher and the delete cell call it.
	 */
	public static boolean isFaceImg(String mobiles, int iCursorStart) {
		String string = mobiles.substring(0, iCursorStart);
		String str = "";
		if (string.length() > 9) {
			str = string.substring(string.length() - 10, string.length());
		}
		Pattern p = Pattern.compile("k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			switch (arg0) {
			case 0:
				ivFacePage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_focused));
				ivFacePage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				break;
			case 1:
				ivFacePage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_focused));
				ivFacePage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				break;
			case 2:
				ivFacePage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_focused));
				ivFacePage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				break;
			case 3:
				ivFacePage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_unfocused));
				ivFacePage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_focused));
				break;

			default:
				break;
			}
		}
	}

	// 设置适配器
	private PagerAdapter pagerFill(final List<GridView> gridViews) {
		// The pages are the prebuilt GridViews themselves, so instantiateItem returns the view as
		// its key and isViewFromObject compares by identity. destroyItem detaches a view but keeps
		// it in the list for reuse.
		PagerAdapter mPagerAdapter = new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public int getCount() {
				return gridViews.size();
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(gridViews.get(position));
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(gridViews.get(position));
				return gridViews.get(position);
			}

		};
		return mPagerAdapter;
	}

	/**
	 * Returns the bar to text mode and hides both panels, the maybe-image prompt and the soft
	 * keyboard. Whether the send button or the more icon shows depends on whether the input has
	 * text.
	 */
	public void viewGone() {
		ivChange2Talk.setImageResource(R.drawable.ic_bottom_mic);
		btnTalk.setVisibility(View.GONE);
		etInput.setVisibility(View.VISIBLE);
		ivAddFace.setImageResource(R.drawable.ic_bottom_face);
		if (etInput.getText().length() > 0) {
			btnSend.setVisibility(View.VISIBLE);
			ivMore.setVisibility(View.GONE);
		} else {
			btnSend.setVisibility(View.GONE);
			ivMore.setVisibility(View.VISIBLE);
		}
		layoutFace.setVisibility(View.GONE);
		layoutMore.setVisibility(View.GONE);
		layoutMaybeImg.setVisibility(View.GONE);
		hideInput();
	}

	public void onClick(View arg0) {
		if (!isTalking) {
			boolean isSd = Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState());
			if (R.id.base_chat_ic_more == arg0.getId()) {// 加号
				// The panel's visibility is read before viewGone, because viewGone hides it. This
				// makes one tap open the panel and the next tap close it and bring back the
				// keyboard.
				boolean visible = View.GONE == layoutMore.getVisibility();
				viewGone();
				if (visible) {
					hideInput();
					layoutMore.setVisibility(View.VISIBLE);
					// Opening the more panel also checks for a photo taken within the last minute
					// to offer.
					checkMaybeImage();
				} else {
					showInput(etInput);
				}
			} else if (R.id.more_window_camera == arg0.getId()) {// 拍照
				viewGone();
				callPhoto();
			} else if (R.id.more_window_pic == arg0.getId()) {// 添加图片
				viewGone();
				Intent intent = new Intent(ct, ImageChooserActivity.class);
				// The image chooser is limited to 5 pictures per pick.
				intent.putExtra("maxCount", 5);
				startActivityForResult(intent, CODE_CHOOSE_PHOTO);
			} else if (R.id.more_window_file == arg0.getId()) {// 添加文件
				viewGone();
				if (isSd) {
					chooseFile();
				} else {
					Toast.makeText(this,getResources().getString(R.string.txt_sdcard_mount),Toast.LENGTH_SHORT).show();
				}
			} else if (R.id.more_window_espace == arg0.getId()) {// 云视频
				viewGone();
				// Launches an external app by package name when it is installed, otherwise shows a
				// toast.
				if (Util.isAvilible(ct, "com.huawei.espacev2")) {
					Util.doStartApplicationWithPackageName(ct, "com.huawei.espacev2");
				} else {
					ToastUtil.showToast(ct, "请先到应用商店下载eSpace");
				}
			} else if (R.id.base_chat_add_face == arg0.getId()) {// 表情
				boolean visible = View.GONE == layoutFace.getVisibility();
				viewGone();
				if (visible) {
					hideInput();
					ivAddFace.setImageResource(R.drawable.ic_bottom_write_big);
					layoutFace.setVisibility(View.VISIBLE);
				} else {
					showInput(etInput);
					ivAddFace.setImageResource(R.drawable.ic_bottom_face);
				}
			} else if (R.id.base_chat_ic_mic == arg0.getId()) {// 切换语音输入
				// Switching to voice mode starts the record test in checkRecord. stopRecordCheck
				// finishes that test on the next press of the talk button.
				boolean visible = View.GONE == btnTalk.getVisibility();
				viewGone();
				if (visible) {
					checkRecord();
					change2Talk();
				} else {
					showInput(etInput);
				}
			} else if (R.id.base_chat_btn_send == arg0.getId()) {// 发送讯息
				sendMessage();
				setInputClear();
			} else if (R.id.base_chat_input_amr == arg0.getId()) {
				noTimeCancelRecord();
				deleteRecordFile();
			} else if (R.id.llayout_maybe_img == arg0.getId()) {
				// Opening the prompted photo cancels its 5-second auto-hide. The viewer's result
				// returns under CODE_CHOOSE_PHOTO, like the picker's.
				layoutMaybeImg.setVisibility(View.GONE);
				mHandler.removeCallbacks(runnableMaybeImg);
				Intent intent = new Intent(ct, ImageViewerActivity.class);
				intent.putExtra("path", lastMaybeImg);
				startActivityForResult(intent, CODE_CHOOSE_PHOTO);
			}
		}
	}

	/**
	 * 说话
	 */
	private void change2Talk() {
		// Hides the text input, shows the hold-to-talk button and forces the more icon in place of
		// send, since there is no typed text to send in this mode.
		etInput.setVisibility(View.GONE);
		btnTalk.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.GONE);
		ivMore.setVisibility(View.VISIBLE);
		ivChange2Talk.setImageResource(R.drawable.ic_bottom_write_big);
	}

	protected void initActionBar() {
		ActionBar bar = (ActionBar) findViewById(R.id.im_actionbar);
		// type comes from the intent, defaulting to 0. Type 0 loads a single user, 1 and 2 build a
		// group User, and any other value loads a user but hides the right button and the whole
		// input bar.
		String id = getIntent().getStringExtra("id");
		int type = getIntent().getIntExtra("type", 0);
		// 讯息type=0,群type=1或type=2,其他类型隐藏右上角按钮和输入栏
		if (type == 0) {
			mUser = UserManager.getInstance(this).getUserById(id);
			bar.setRightImage(R.drawable.ic_navbar_onechat);// 一个人讯息人图片
			bar.setTitle(mUser.getName());
			groupMemberCount = 2;
			// A chat with the signed-in user's own id gets a fixed title and no right button.
			if (id.equals(LoginUtil.curUser.id)) {
				bar.setTitle("文件助手");
				bar.setRightGongOrVisibility(View.GONE);
			}
		} else if (1 == type || 2 == type) {
			Group g = GroupManager.getInstance(ct).getGroup(id);
			// A group missing from GroupManager gets "????" as its name. A memberCount of -1 means
			// unknown, and the count is then left out of the title.
			mUser = new User(id, g != null ? g.name : "????", type);
			bar.setRightImage(R.drawable.ic_navbar_gourdchat);// 群组讯息图片
			if (g == null || g.memberCount == -1) {
				bar.setTitle(mUser.getName());
			} else {
				bar.setTitle(mUser.getName() + "(" + g.memberCount + ")");
				groupMemberCount = g.memberCount;
			}
			// On success, the server count replaces both the title count and groupMemberCount; a
			// reply without "num" gives "(-1)" and -1. On failure, the local values stay.
			IMMsgCenter.getGroupMembersNub(ct, id, new MsgSyncCenter.RequstListener() {

				@Override
				public void success(JSONObject result) {
					bar.setTitle(mUser.getName() + "(" + result.optInt("num", -1) + ")");
					groupMemberCount = result.optInt("num", -1);
				}

				@Override
				public void faild(JSONObject result) {

				}
			});
		} else {
			bar.setRightGongOrVisibility(View.GONE);
			mUser = UserManager.getInstance(this).getUserById(id);
			layoutBottom.setVisibility(View.GONE);
			bar.setTitle(mUser.getName());
		}
		// 跳转到群人员页面去
		bar.setRightListenner(new View.OnClickListener() {

			// Opens GroupInfoActivity with the current chat's id and type.
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ct, GroupInfoActivity.class);
				it.putExtra("id", mUser.id);
				it.putExtra("type", mUser.type);
				startActivity(it);
			}
		});
	}

	/**
	 * 正在录音
	 */
	private void recordIng() {
		// Shown while the finger is in the bottom band, where releasing sends the clip.
		voice_text.setText(getResources().getString(R.string.voice_recor));
		layoutVoiceBg.setBackgroundResource(R.drawable.bg_con_talking);
		btnTalk.setText(getResources().getString(R.string.txt_up_stop));
	}

	/**
	 * 取消录音
	 */
	private void recordCancel() {
		// Shown once the finger moves above the bottom band, where releasing discards the clip.
		voice_text.setText(getResources().getString(R.string.voice_recor_cancel));
		layoutVoiceBg.setBackgroundResource(R.drawable.bg_con_talking_delete);
		layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking_delete01);
		btnTalk.setText(getResources().getString(R.string.voice_recor_cancel));
	}

	/**
	 * 无效时间录音状态
	 */
	private void recordNullity(String recordTypeStr) {
		// Error state with a message chosen by the caller; startRecord passes an empty one at the
		// 60-second limit.
		layoutVoiceBg.setBackgroundResource(R.drawable.bg_con_talking_delete);
		layoutVoiceMic.setBackgroundResource(R.drawable.voice_to_short);
		voice_text.setText(recordTypeStr);// 无效的录音时间
	}

	@SuppressWarnings("deprecation")
	public boolean onTouch(View v, MotionEvent event) {
		// While recording, touches on any other view are consumed so that nothing else reacts.
		if (isTalking && v.getId() != R.id.base_chat_input_amr) {
			// 正在录音不响应别的点击事件
			return true;
		}
		if (v.getId() == R.id.base_chat_et_msg) {// 点击文字输入框
			if (layoutFace.getVisibility() == View.VISIBLE) {
				layoutFace.setVisibility(View.GONE);
				ivAddFace.setImageResource(R.drawable.ic_bottom_face);
			}
			if (layoutMore.getVisibility() == View.VISIBLE) {
				layoutMore.setVisibility(View.GONE);
			}
			// Returning false lets the EditText still take the touch for focus, cursor and
			// keyboard after the panels close.
			return false;

		} else if (v.getId() == R.id.single_chat_listview) {// 列表
			listView.setTranscriptMode(LinearLayout.VERTICAL);
			viewGone();
		} else if (v.getId() == R.id.base_chat_input_amr) { // 点击录音按钮
			int action = event.getAction();
			boolean isSd = Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState());
			float y = event.getRawY();
			// Any pending record test is finished and playback is stopped first. Recording starts
			// only if the test file could be opened, with the file named by the current
			// millisecond plus ".amr".
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (!isSd) {
					Toast.makeText(this,
							getResources().getString(R.string.txt_sdcard_mount),
							Toast.LENGTH_SHORT).show();
					return true;
				}
				stopRecordCheck();
				stopPlayRecord();
				if (recordChecked) {
					// fileSavePath is cleared before startRecord sets it, so ACTION_MOVE can tell
					// whether this press actually started a clip.
					fileSavePath = "";
					isTalking = true;
					mFirstTime = System.currentTimeMillis();
					startRecord(System.currentTimeMillis() + ".amr");
					voice_timer_text.setText(String.format("%02d:%02d", 0, 0));
					btnTalk.setBackgroundResource(R.drawable.btn_bottom_talking);
					layoutVoice.setVisibility(View.VISIBLE);
					recordIng();
				} else {
					Toast.makeText(ct, "请允许录音操作", Toast.LENGTH_SHORT).show();
				}

			} else if (action == MotionEvent.ACTION_MOVE) {
				if (!isSd) {
					return true;
				}
				if (!isTalking) {
					return false;
				}
				if (fileSavePath == null || "".equals(fileSavePath)) {
					return false;
				}
				// On a 2000-pixel screen the band is 500 pixels. Raw y 1600, which is 400 from the
				// bottom, keeps recording; raw y 1200, which is 800 from the bottom, switches to
				// the cancel state.
				if (screenHeight - y < mBtnRecordHeight) {
					recordIng();
				} else {
					recordCancel();
				}
			} else if (action == MotionEvent.ACTION_UP) {
				if (!isSd) {
					return true;
				}
				if (!isTalking) {
					return true;
				}
				if (mTimer != null) {
					mTimer.cancel();
				}
				isTalking = false;
				btnTalk.setBackgroundResource(R.drawable.btn_bottom_talk);
				btnTalk.setText(getResources().getString(R.string.down_record));
				layoutVoice.setVisibility(View.GONE);
				// The timer sets this flag when it has already sent a 60-second clip, so the
				// release only resets the UI and clears the flag.
				if (isRecordCancle) {
					isRecordCancle = false;
					return true;
				}
				stopRecord();
				// A clip held under 1000 ms, or released before the first timer tick, is discarded
				// with the error state. A longer clip is sent as seconds, "#" and the path, such
				// as "12#" plus the file path, but only if released inside the bottom band;
				// otherwise it is deleted.
				if ((System.currentTimeMillis() - mFirstTime < 1000)
						|| (timeCount < 1)) {
					noTimeCancelRecord();
					deleteRecordFile();
				} else {
					if (screenHeight - y < mBtnRecordHeight) {
						// 正常录制
						try {
							bitmap = BitmapFactory.decodeResource(
									getResources(),
									R.drawable.ic_playvoice_me);
							sendMessage("IM_audio", timeCount + "#"
									+ fileSavePath);
						} catch (Exception e) {
							LogUtil.exception(e);
						}
					} else {
						deleteRecordFile();
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 录音时间无效时
	 */
	private void noTimeCancelRecord() {
		// Shows the error state for 500 ms, then restores the talk button and hides the overlay.
		btnTalk.setBackgroundResource(R.drawable.btn_bottom_talking);
		voice_timer_text.setText(String.format("%02d:%02d", 0, 0));
		recordNullity(getResources().getString(R.string.voice_recor_error));
		layoutVoice.setVisibility(View.VISIBLE);
		mHandler.postDelayed(new Runnable() {
			public void run() {
				btnTalk.setBackgroundResource(R.drawable.btn_bottom_talk);
				layoutVoice.setVisibility(View.GONE);
			}
		}, 500);
	}

	/**
	 * 删除录音片段
	 */
	private void deleteRecordFile() {
		// An empty or null fileSavePath means there is no clip to delete, and a failure is only
		// logged.
		try {
			if (fileSavePath != null && !"".equals(fileSavePath)) {
				File file = new File(fileSavePath);
				if (file.exists()) {
					file.delete();
				}
			}
		} catch (Exception e) {
			LogUtil.exception(e);
		}
	}

	/**
	 * 更新话筒状态
	 */
	private void updateDisplay(double signalEMA) {
		// The amplitude is truncated to an int and bucketed into five icons: 0–1, 2–4, 5–7, 8–10,
		// and every other value. For example, 6.8 becomes 6 and shows the third icon.
		switch ((int) signalEMA) {
		case 0:
		case 1:
			layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking01);
			break;
		case 2:
		case 3:
		case 4:
			layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking02);
			break;
		case 5:
		case 6:
		case 7:
			layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking03);
			break;
		case 8:
		case 9:
		case 10:
			layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking04);
			break;
		default:
			layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking05);
			break;
		}
	}

	/**
	 * 录音完毕
	 */
	private void stopRecord() {
		// Resets the overlay, stops the amplitude loop and stops the recorder. It does not cancel
		// mTimer; onTouch and the timer task do that.
		btnTalk.setBackgroundResource(R.drawable.btn_bottom_talk);
		btnTalk.setText(getResources().getString(R.string.down_record));
		layoutVoice.setVisibility(View.GONE);
		layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking01);
		mHandler.removeCallbacks(mSleepTask);
		mHandler.removeCallbacks(mPollTask);
		MediaRecordUtil.getIntance(BaseChatActivity.this).stop();
	}

	private void checkRecord() {
		// When recording has not yet been confirmed, records a throwaway test.amr in the record
		// directory for stopRecordCheck to stop and inspect.
		if (!recordChecked) {
			MediaRecordUtil.getIntance(BaseChatActivity.this).start(
					FilePathUtils.getIntance(this).getDefaultRecordPath()
							+ "/test.amr");
			recordChecking = true;
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

				}
			}, 1000);
		}
	}

	private void stopRecordCheck() {
		// Stops the test recording and counts the check as passed, unless opening test.amr throws;
		// in that case recordChecked stays false and ACTION_DOWN will not record.
		if (recordChecking) {
			MediaRecordUtil.getIntance(BaseChatActivity.this).stop();
			recordChecking = false;
			recordChecked = true;
			try {
				new FileInputStream(
						new File(FilePathUtils.getIntance(this)
								.getDefaultRecordPath() + "/test.amr"));
			} catch (Exception e) {
				recordChecked = false;
				LogUtil.exception(e);
			}
		}
	}

	/** 创建录音保存路径 */
	private void startRecord(String name) {
		// Starts the recorder on a file in the record directory, begins the amplitude loop, and
		// starts a fresh one-second timer with timeCount reset to 0.
		fileSavePath = FilePathUtils.getIntance(this).getDefaultRecordPath()
				+ "/" + name;
		MediaRecordUtil.getIntance(BaseChatActivity.this).start(fileSavePath);
		layoutVoiceMic.setBackgroundResource(R.drawable.ic_con_talking01);
		mHandler.postDelayed(mPollTask, POLL_INTERVAL);
		timeCount = 0;
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		// Runs on a Timer thread every second after a one-second delay. Each tick posts a message
		// so that mHandler refreshes the clock on the UI thread.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The 60th tick still sees 59 before the increment. It sets isRecordCancle so the
				// coming ACTION_UP does nothing more, and posts to the main thread a stop that
				// sends the clip with a fixed duration of 60.
				if (timeCount == 59) {
					isRecordCancle = true;
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							recordNullity("");
							stopRecord();// 停止
							btnTalk.setBackgroundResource(R.drawable.btn_bottom_talk);
							layoutVoice.setVisibility(View.GONE);
							try {
								sendMessage("IM_audio", "60" + "#"
										+ fileSavePath);
							} catch (Exception e) {
								LogUtil.exception(e);
							}
							mTimer.cancel();
						}
					});
				}
				Message msg = mHandler.obtainMessage();
				timeCount += 1;
				msg.obj = timeCount;
				mHandler.sendMessage(msg);
			}

		}, 1000, 1000);

	}

	private void sendMessage() {
		// Ignores the tap when CommonUtils.isFastDoubleClick reports a repeat, and refuses empty
		// text with a toast.
		if (CommonUtils.isFastDoubleClick()) {
			// 防止快速点击
			return;
		}
		String content = etInput.getText().toString();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(ct, getResources().getString(R.string.txt_not_send_empty_msg), Toast.LENGTH_LONG).show();
			return;
		}
		// 发送消息
		sendMessage("IM_txt", content);
	}

	/**
	 * Implemented by subclasses. The types used here are IM_txt, IM_img, IM_share, IM_file and
	 * IM_audio; audio content is the duration in seconds, "#", then the file path.
	 */
	public abstract void sendMessage(String type, String content);

	/**
	 * 讯息数量大的时候截取数据
	 */
	private void incisionStr(String content) {
		if (content.length() > MAX_INPUT) {
			sendMessage("IM_txt", content.substring(0, MAX_INPUT));
			incisionStr(content.substring(MAX_INPUT, content.length()));
		} else {
			sendMessage("IM_txt", content);
			return;
		}
	}

	public void setInputClear(){
		etInput.setText("");
	}

	/**
	 * Path of the photo last offered, so the same photo is not offered twice in a row.
	 */
	private String lastMaybeImg;
	private ImageView ivMaybeImg;
	private Runnable runnableMaybeImg = new Runnable() {

		@Override
		public void run() {
			layoutMaybeImg.setVisibility(View.GONE);
		}
	};

	/**
	 * Reads the newest image row by descending _ID. It offers that image only if the path is new,
	 * the file exists and DATE_TAKEN is under 60 seconds old, so a photo taken 30 seconds ago is
	 * shown and one taken 2 minutes ago is not.
	 */
	private void checkMaybeImage() {
		String[] largeFileProjection = { MediaStore.Images.ImageColumns._ID,
				MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.ImageColumns.ORIENTATION,
				MediaStore.Images.ImageColumns.DATE_TAKEN };
		String largeFileSort = MediaStore.Images.ImageColumns._ID + " DESC";
		Cursor cursor = ct.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, largeFileProjection, null, null,
				largeFileSort);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToNext();
				int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
				int takeTime = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
				String data = cursor.getString(dataColumn);
				long time = cursor.getLong(takeTime);
				File f = new File(data);
				if (!data.equals(lastMaybeImg) && f.exists()
						&& new Date().getTime() - time < 60 * 1000) {
					lastMaybeImg = data;
					ImageUtil.setImage(ivMaybeImg, data, R.drawable.ic_emp,
							ImageUtil.IMAGE_TYPE.HEAD);
					layoutMaybeImg.setVisibility(View.VISIBLE);
					// Any earlier hide is removed so that the new prompt gets its full 5 seconds.
					mHandler.removeCallbacks(runnableMaybeImg);
					// 5秒隐藏
					mHandler.postDelayed(runnableMaybeImg, 5 * 1000);
				}
			}
			cursor.close();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open emoji or more panel instead of leaving. super.onKeyDown is skipped
		// in that case, so the activity stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (layoutFace.getVisibility() == View.VISIBLE
					|| layoutMore.getVisibility() == View.VISIBLE) {
				viewGone();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Broadcasts ACTION_SAVE_DRAFT when the input differs from the stored draft. Text "hi" with no
	 * notice saves "hi", a stored draft "hi" with empty input sends an empty draft, and equal text
	 * or an empty input with no notice sends nothing.
	 */
	protected void onDestroy() {
		super.onDestroy();
		hideInput();
		String text = etInput.getText().toString();
		Notice notice = NoticeManager.getInstance(ct).getNotice(mUser.id, mUser.type);
		if ((notice == null && text.length() > 0)
				|| (notice != null && ((notice.draft == null && text.length() > 0) || !text
						.equals(notice.draft)))) {
			Intent it = new Intent(IMPubConstant.ACTION_SAVE_DRAFT);
			it.putExtra("id", mUser.id);
			it.putExtra("draft", text);
			it.putExtra("type", mUser.type);
			it.putExtra("name", mUser.getName());
			sendBroadcast(it);
		}
	}
}
