/*
 * Lists stored log entries and appends new ones that arrive by broadcast while the screen is open.
 * A minimum level and a tag filter are both kept in preferences and passed to LogDao.load. The
 * broadcast receiver applies the same two checks itself before adding an entry. Tapping a row
 * shows its message, formatted as JSON, in an overlay text view, and back hides that overlay
 * before it closes the screen. The stored log can be cleared, or uploaded: a background task
 * copies the log database to a per-user, per-device file and mails it by SMTP along with device
 * info.
 */
package com.selvono.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.selvono.adapter.LogAdapter;
import com.selvono.data.PreferenceUtils;
import com.selvono.data.db.LogDao;
import com.selvono.data.db.UserDao;
import com.selvono.entity.UASel;
import com.selvono.utils.AsyncTask;
import com.selvono.utils.FilePathUtils;
import com.selvono.utils.JsonFormatUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class LogActivity extends BaseActivity {
	private ActionBar bar;
	/**
	 * The list is shared with the adapter; refresh, clear and the receiver change it in place and
	 * then call notifyDataSetChanged.
	 */
	private List<LogDao.LogItem> datas;
	private LogAdapter adapter;
	private TextView tv;
	private ListView lv;
	/**
	 * Minimum Android log priority. The Log constants rise from VERBOSE to ERROR, so the
	 * receiver's "l < level" check drops lower priorities.
	 */
	private int level;
	/**
	 * Tag substring; an empty value lets every tag through, because contains("") is always true.
	 */
	private String filter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log);

		// Both values are read before initActionbar because the title shows the filter.
		level = PreferenceUtils.getInstance().getInt("log_level", Log.VERBOSE);
		filter = PreferenceUtils.getInstance().getString("log_filter", "");

		initActionbar();
		initView();

		// This local IntentFilter hides the filter field only inside this method.
		IntentFilter filter = new IntentFilter();
		filter.addAction(PubConstant.ACTION_NEW_LOG);
		registerReceiver(receiver, filter);
	}

	@SuppressLint("NewApi")
	private void initActionbar() {
		bar = (ActionBar) findViewById(R.id.actionbar);
		bar.setLeftListenner(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				goBack();
			}
		});

		if (!filter.isEmpty()) {
			bar.setTitle("日志(" + filter + ")");
		} else {
			bar.setTitle("日志");
		}

		bar.setRightImage(R.drawable.ic_navbar_side);
		bar.setRightListenner(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				showLevelDlg();
			}
		});

		// Tapping the title opens an editor for the tag filter. Confirming trims the text, saves
		// it, updates the title and reloads the list.
		findViewById(R.id.actionbar_title).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				final EditText edt = new EditText(ct);
				edt.setText(filter);
				new AlertDialogEx.Builder(ct).setTitle("过滤器").setView(edt).setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						// The keyboard is hidden explicitly here, before the dialog closes.
						imm.hideSoftInputFromWindow(edt.getWindowToken(), 0); // 强制隐藏键盘
						filter = edt.getText().toString().trim();
						if (!filter.isEmpty()) {
							bar.setTitle("日志(" + filter + ")");
						} else {
							bar.setTitle("日志");
						}
						PreferenceUtils.getInstance().putString("log_filter", filter);
						refresh();
					}
					
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(edt.getWindowToken(), 0); // 强制隐藏键盘
					}
				}).show();
			}
		});
	}

	private void showLevelDlg() {
		switch (level) {
		case Log.VERBOSE:
			break;
		}
		// The item positions 0 to 4 match the switch cases below, from VERBOSE to ERROR.
		new AlertDialogEx.Builder(ct).setTitle("选择日志级别").setItems(new String[] { "v", "d", "i", "w", "e" }, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int which) {
				switch (which) {
				case 0:
					level = Log.VERBOSE;
					break;
				case 1:
					level = Log.DEBUG;
					break;
				case 2:
					level = Log.INFO;
					break;
				case 3:
					level = Log.WARN;
					break;
				case 4:
					level = Log.ERROR;
					break;

				default:
					break;
				}
				// The choice is saved so the next visit starts at the same level.
				PreferenceUtils.getInstance().putInt("log_level", level);
				refresh();
			}
		}).show();
	}

	private void initView() {
		lv = (ListView) findViewById(R.id.lv_log);
		datas = new ArrayList<LogDao.LogItem>();
		adapter = new LogAdapter(ct, datas);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tv.setVisibility(View.VISIBLE);
				// tv is assigned later in initView, but this listener only runs on a tap after
				// initView has finished, so tv is set by then.
				tv.setText(JsonFormatUtil.formatJson(datas.get(position).msg));
				tv.scrollTo(0, 0);// 滚动到左上角
			}
		});

		tv = (TextView) findViewById(R.id.tv_log);
		tv.setMovementMethod(new ScrollingMovementMethod());
		findViewById(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialogEx.Builder(ct).setTitle("提示").setMessage("日志将上传到服务器").setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						uploadLog();
					}
				}).setNegativeButton("取消", null).show();
			}
		});

		findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialogEx.Builder(ct).setTitle("提示").setMessage("日志将清空").setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						clear();
					}
				}).setNegativeButton("取消", null).show();
			}
		});

		refresh();
	}

	private void refresh() {
		// Each refresh reloads the whole list from the database with the current level and filter,
		// rather than patching the list in place.
		datas.clear();
		datas.addAll(new LogDao(ct).load(level, filter));
		adapter.notifyDataSetChanged();
		// The jump to the last row is posted 100 ms after the adapter change instead of being made
		// at once.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				lv.setSelection(adapter.getCount() - 1);
			}
		}, 100);
	}

	private void uploadLog() {
		new AsyncTask<Void, Void, Boolean>() {
			ProgressDialog dlg;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog is built and shown on the UI thread before doInBackground starts, and
				// it is dismissed in onPostExecute.
				dlg = ProgressDialog.createDialog(ct, this, false);
				dlg.show();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					// The source is the app's "log.db" database; if copy returns null, the task
					// reports failure without opening any mail connection.
					final String path = ct.getDatabasePath("log.db").getPath();
					final String sourceDir = copy(path);
					if (sourceDir == null) {
						return false;
					}
					// Port 25 with authentication, and STARTTLS is required, not just offered.
					Properties props = new Properties();
					props.put("mail.smtp.host", "smtp.163.com");// 存储发送邮件服务器的信息
					props.put("mail.smtp.port", String.valueOf(25));// 同上
					props.put("mail.smtp.auth", "true");// 同上
					props.put("mail.smtp.starttls.enable", "true");
					props.put("mail.smtp.starttls.required", "true");
					Session session = Session.getDefaultInstance(props, null);
					final MimeMessage msg = new MimeMessage(session);
					Transport transport = session.getTransport("smtp");
					// The connection is opened before the message is built; the inner finally
					// closes the transport whether or not sending throws.
					transport.connect("smtp.163.com", "log-sender@mail.example", "YOUR_SMTP_PASSWORD");
					try {

					msg.setSentDate(new Date());// 设置邮件头内容
					InternetAddress fromAddress = new InternetAddress("log-sender@mail.example");
					msg.setFrom(fromAddress);// 设发信人
					InternetAddress[] toAddress = { new InternetAddress("log-receiver@mail.example") };

					msg.setRecipients(Message.RecipientType.TO, toAddress);// 设置收件人，并设置其接收类型为TO

					msg.setSubject("来自\"" + getString(R.string.app_name) + "\"项目的日志", "UTF-8");
					// The message has two parts: device info as plain text, then the copied
					// database as an attachment.
					MimeMultipart multi = new MimeMultipart();
					BodyPart textBodyPart = new MimeBodyPart();
					String taskDetail = Util.collectDeviceInfo(ct);
					textBodyPart.setText(taskDetail);
					multi.addBodyPart(textBodyPart);

					FileDataSource fds = new FileDataSource(sourceDir);
					BodyPart fileBodyPart = new MimeBodyPart();
					fileBodyPart.setDataHandler(new DataHandler(fds));
					// MimeUtility.encodeText encodes a non-ASCII file name in RFC 2047 form and
					// leaves an ASCII name as it is.
					final String fileNameNew = MimeUtility.encodeText(fds.getName(), "utf-8", null);
					fileBodyPart.setFileName(fileNameNew);
					multi.addBodyPart(fileBodyPart);

					msg.setContent(multi);
					msg.saveChanges();// 存储邮件信息

					transport.sendMessage(msg, msg.getAllRecipients());// 发送邮件,其中第二个参数是所有已设好的收件人地址
					} finally {
						transport.close();
					}
				} catch (MessagingException | UnsupportedEncodingException e) {
					e.printStackTrace();
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean status) {
				super.onPostExecute(status);
				dlg.dismiss();
				ToastUtil.showToast(ct, "上传" + (status ? "成功" : "失败"));
			}

		}.execute();
	}

	private void clear() {
		// Clears the stored entries and empties the shown list directly, without reloading from
		// the database.
		new LogDao(ct).clear();
		datas.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Live entries go straight into the list without passing through LogDao.load, so only the
	 * level and tag checks below decide what is shown.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (PubConstant.ACTION_NEW_LOG.equals(action)) {
				int l = intent.getIntExtra("level", Log.VERBOSE);
				String tag = intent.getStringExtra("tag");
				// For example, with the level set to WARN, an incoming DEBUG entry is dropped
				// because DEBUG is lower.
				if (l < level || !tag.contains(filter))
					return;
				// The current time is used when the broadcast carries no "time" extra.
				long dt = intent.getLongExtra("time", new Date().getTime());
				String msg = intent.getStringExtra("msg");
				datas.add(new LogDao.LogItem(l, dt, tag, msg));
				adapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * Returns the target path, or null when copying fails; errors are logged.
	 */
	private String copy(final String oldPath) {
		File saveFile = new File(oldPath);
		if (!saveFile.exists()) {
			saveFile.getParentFile().mkdirs();
		}

		UASel cur = new UserDao(AppContext.getInstance()).getLast();
		// The name joins the package name, the last stored user's login, the device id and
		// ".log.db", so every upload from the same user and device reuses one path.
		String fileName = ct.getPackageName()+"-"+cur.loginName+"-"+Util.getDevId(ct)+".log.db";
		String newPath = FilePathUtils.getDefaultFilePath()+"/"+fileName;
		
		File newFile = new File(newPath);
		// Any earlier copy is deleted first, so opening the file in append mode below starts from
		// an empty file.
		if (newFile.exists()) {
			newFile.delete();
		}
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			newFile.createNewFile();

			File oldSaveFile = new File(oldPath);
			inStream = new FileInputStream(oldSaveFile); // 读入原文件
			fs = new FileOutputStream(newFile, true);
			// Copies in chunks of up to 400,000 bytes until read returns -1 at the end of the
			// file.
			byte[] buffer = new byte[400000];
			int length;
			while ((length = inStream.read(buffer)) > 0) {
				fs.write(buffer, 0, length);
			}
			// The streams are closed here on success; the extra close in finally does nothing for
			// file streams that are already closed.
			fs.close();
			inStream.close();
		} catch (Exception e) {
			Log.w("Exception", "", e);
			return null;
		} finally {
			if (inStream != null)
				try {
					inStream.close();
				} catch (IOException e) {
				}
			if (fs != null)
				try {
					fs.close();
				} catch (IOException e) {
				}
		}

		return newPath;
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered before super.onDestroy, matching its registration in
		// onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@SuppressLint({ "NewApi", "Override" })
	private void goBack() {
		// The overlay works as a detail view: the first back press hides it, and the next one
		// finishes the activity.
		if (tv.getVisibility() == View.VISIBLE) {
			tv.setVisibility(View.GONE);
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed and sent through goBack, so the default finish never
		// runs here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
}
