/*
 * Shows and edits a user's profile. It reads a user id and a JSON profile string from the host
 * activity's intent, then fills the views from that JSON and from the stored User. The avatar,
 * sex, birth date and email can be changed, and each change ends in update(). That method sends
 * one key/value pair to the server and, on success, patches the local User and the JSON copy,
 * broadcasts the new JSON and refills the views. A new avatar passes through three activity
 * results: the camera or image chooser, then a crop writing to mCurrentPhotoPath, then upload(),
 * whose returned "sha" is sent as "imageAddress".
 */
package com.selvono.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.activity.InputActivity;
import com.selvono.im.activity.ImageChooserActivity;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMFileManager;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.ImageUtil;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import cor.com.module.widget.DateTimePickerDialog;
import com.selvono.widget.ProgressDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料页面
 */
public class GysInfoFragment extends Fragment implements View.OnClickListener{
	private ImageView ivHead;
	private TextView tvName, tvCompany, tvChannel, tvRegion, tvCode, tvSex, tvPhone, tvMail,
			tvBirth;
	/**
	 * Shared by the avatar steps: createImageFile sets it, and it then serves as the camera
	 * output, the crop output and the upload source.
	 */
	private String mCurrentPhotoPath;// 当前保存照片的文件

	/**
	 * Request codes given to startActivityForResult and matched again in onActivityResult.
	 */
	private final static int CODE_TAKE_PHOTO = 0, CODE_CHOOSE_PHOTO = 1, CODE_ZOOM = 2,
			CODE_MAIL = 3;
	private User user;
	/**
	 * Holds the profile fields from the intent extra "json"; fillData and the edit dialogs read
	 * it, and each successful update() writes its key back into it.
	 */
	private JSONObject json;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_gys_info, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The photo path outlives a recreation while the camera or crop app is in front; the
		// result then reads it.
		if (savedInstanceState != null) {
			mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
		}
		// With no "id" extra the logged-in user's profile is shown.
		String id = getActivity().getIntent().getStringExtra("id");
		try {
			json = new JSONObject(getActivity().getIntent().getStringExtra("json"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (id == null) {
			id = LoginUtil.curUser.id;
		}
		user = UserManager.getInstance(getActivity()).getUserById(id);
		initView();
		initReceiver();
	}

	private void initView() {
		ActionBar actionBar = (ActionBar) getActivity().findViewById(R.id.set_actionbar);
		actionBar.setLeftGongOrVisibility(View.GONE);
		actionBar.setTitle("个人资料");

		ivHead = (ImageView) getActivity().findViewById(R.id.iv_head);
		tvName = (TextView) getActivity().findViewById(R.id.tv_name);
		tvCompany = (TextView) getActivity().findViewById(R.id.tv_company);
		tvChannel = (TextView) getActivity().findViewById(R.id.tv_channel);
		tvRegion = (TextView) getActivity().findViewById(R.id.tv_region);
		tvCode = (TextView) getActivity().findViewById(R.id.tv_code);
		tvSex = (TextView) getActivity().findViewById(R.id.tv_sex);
		tvPhone = (TextView) getActivity().findViewById(R.id.tv_phone);
		tvMail = (TextView) getActivity().findViewById(R.id.tv_mail);
		tvBirth = (TextView) getActivity().findViewById(R.id.tv_birth);
		// The code row is hidden unless LoginUtil.isAgency is set.
		if( !LoginUtil.isAgency ){
			getActivity().findViewById(R.id.llayout_code).setVisibility(View.GONE);
		}
		// Views are filled before the row click listeners are attached, so no edit can start on
		// empty views.
		fillData();

		getActivity().findViewById(R.id.llayout_header).setOnClickListener(this);
		getActivity().findViewById(R.id.llayout_sex).setOnClickListener(this);
		getActivity().findViewById(R.id.llayout_mail).setOnClickListener(this);
		getActivity().findViewById(R.id.llayout_birth).setOnClickListener(this);
	}
	
	/**
	 * Draws the view into a new ARGB_8888 bitmap of its current size, e.g. a 120x120 view gives a
	 * 120x120 bitmap; returns null while the width is 0, as before the first layout.
	 */
	public static Bitmap getViewBitmap(View v) {  
        Bitmap cacheBitmap = null;
        if( v.getWidth() > 0 ){
        	cacheBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        	Canvas canvas = new Canvas(cacheBitmap);
        	v.draw(canvas);
        }
        return cacheBitmap;  
   } 

	private void fillData() {
	 
		// On the first fill the view is not laid out, so the default drawable is the placeholder;
		// on refills after update() a snapshot of the shown image is the placeholder instead.
		Bitmap bmp = getViewBitmap(ivHead);
		if( bmp == null){
			ImageUtil.setImage(ivHead, User.getUserHeaderById(user.id), R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);
		}else{
			ImageUtil.setImage(ivHead, User.getUserHeaderById(user.id), getViewBitmap(ivHead), ImageUtil.IMAGE_TYPE.HEAD);
		}
		
		tvName.setText(user.getName());
		tvCode.setText(user.code);
		// optString yields an empty string for a missing key, so absent fields show blank rather
		// than failing.
		tvCompany.setText(json.optString("companyName"));
		tvChannel.setText(json.optString("channel"));

		tvRegion.setText(json.optString("region"));

		tvSex.setText(json.optString("sex"));

		tvPhone.setText(json.optString("phone"));

		tvMail.setText(json.optString("email"));

		tvBirth.setText(json.optString("userBirth"));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Index 0 opens the camera; any other index opens the image chooser, limited to one
		// picture.
		case R.id.llayout_header:
			new AlertDialogEx.Builder(getActivity()).setTitle("请选择")
					.setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case 0:
								callPhoto();
								break;
							default:
								Intent it = new Intent(getActivity(), ImageChooserActivity.class);
								it.putExtra("maxCount", 1);
								startActivityForResult(it, CODE_CHOOSE_PHOTO);
								break;
							}

						}
					}).setNegativeButton("取消", null).show();
			break;
		case R.id.llayout_sex:
			new AlertDialogEx.Builder(getActivity()).setTitle("请选择")
					.setItems(new String[] { "男", "女" }, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Any index other than 0 gives "女"; the new value reaches the view
							// only after the server accepts it in update().
							String sex = "女";
							switch (which) {
							case 0:
								sex = "男";
								break;
							default:
								break;
							}
							update("sex", sex);

						}
					}).setNegativeButton("取消", null).show();
			break;
		case R.id.llayout_birth:
			// The picker opens on the stored birth date in yyyy-MM-dd, with today's date and
			// 1900-01-01 passed alongside it.
			new DateTimePickerDialog(getActivity(), "yyyy-MM-dd", json.optString("userBirth"),new SimpleDateFormat("yyyy-MM-dd").format(new Date()),"1900-01-01", 1,
					new DateTimePickerDialog.OnDateTimeSetListener() {
						public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
							// The fields are zero-padded as given, e.g. 1990, 5, 3 becomes
							// "1990-05-03"; monthOfYear is used without adjustment.
							update("userBirth", String.format("%04d-%02d-%02d", year, monthOfYear, dayOfMonth));
						}

						public void onCancleClick() {
						}
					}).show();
			break;
		case R.id.llayout_mail:
			// Email editing is handed to InputActivity with the current value, max 50 and
			// notBlank; its "result" extra comes back under CODE_MAIL.
			Intent it = new Intent(getActivity(), InputActivity.class);
			it.putExtra("title", "邮箱地址");
			it.putExtra("data", json.optString("email"));
			it.putExtra("max", 50);
			it.putExtra("notBlank", true);
			startActivityForResult(it, CODE_MAIL);
			break;
		default:
			break;
		}

	}
 
 
	@SuppressLint("SimpleDateFormat")
	private File createImageFile()  {
		// The name only changes once per second, so two calls within one second give the same
		// file.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "image_" + timeStamp + ".jpg";
		File image = new File(FilePathUtils.getAlbumDir(), imageFileName);
		// Callers rely on this side effect: later steps read the path from mCurrentPhotoPath, not
		// from the returned File.
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}

	private void callPhoto() {
		final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// With EXTRA_OUTPUT the camera writes the full image to this file rather than returning a
		// thumbnail in the result.
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
		startActivityForResult(takePictureIntent, CODE_TAKE_PHOTO);
	}

	/**
	 * Asks a crop activity for a square size by size JPEG, e.g. 150 gives 150x150, written to
	 * mCurrentPhotoPath so the result intent need not be read.
	 */
	private void startPhotoZoom(Uri uri, int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX,aspectY是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX,outputY是剪裁图片的宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		// The crop output is whatever path the last createImageFile call set, so that call must
		// come first.
		Uri uriTempFile = Uri.parse("file://" + mCurrentPhotoPath);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 图片格式

		startActivityForResult(intent, CODE_ZOOM);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled step simply ends the avatar flow at that point.
		switch (resultCode) {
		case Activity.RESULT_OK:
			File tempFile;
			switch (requestCode) {
			case CODE_TAKE_PHOTO:
				tempFile = new File(mCurrentPhotoPath);
				// The camera picture is cropped onto its own file, since input and output are both
				// mCurrentPhotoPath.
				startPhotoZoom(Uri.fromFile(tempFile), 150);
				break;
			case CODE_CHOOSE_PHOTO:
				// Only the first path is used because the chooser was started with maxCount 1.
				List<String> listPhotos = data.getStringArrayListExtra("path");
				createImageFile();// 提前需要构建出URI,否则系统内部不会自动转成该路径

				// The chosen picture stays as it is; the crop goes to the fresh album file created
				// just above.
				startPhotoZoom(Uri.fromFile(new File(listPhotos.get(0))), 150);
				break;
			case CODE_ZOOM:
				// By now the crop has written mCurrentPhotoPath, which is what gets uploaded.
				upload();
				break;
			case CODE_MAIL:
				update("email", data.getStringExtra("result"));
			}

			break;
		}
	}

	/**
	 * Shows the new_iv marker when the update-available broadcast arrives.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (PubConstant.SHOW_UPDATA_SOFT.equals(action)) {
				getActivity().findViewById(R.id.new_iv).setVisibility(View.VISIBLE);
			}
		}
	};

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(PubConstant.SHOW_UPDATA_SOFT);
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in initReceiver.
		getActivity().unregisterReceiver(receiver);
	}

	private void upload() {
		// fileId ties the cancel listener and the upload call to the same queued item.
		final int fileId = IMFileManager.getInstance(getActivity()).addUploadItem(mCurrentPhotoPath);
		final ProgressDialog dlg = ProgressDialog.createDialog(getActivity(), null, false);
		dlg.show();
		// Cancelling the progress dialog also cancels the transfer.
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				IMFileManager.getInstance(getActivity()).cancel(fileId);

			}
		});
		IMFileManager.getInstance(getActivity()).upload(fileId, new IMFileManager.FileTransCallback() {
			@Override
			public void onSucess(String info) {
				try {
					JSONObject json = new JSONObject(info);
					// The reply's "sha" becomes the new imageAddress; if parsing fails the error
					// is printed and the dialog is still dismissed.
					update("imageAddress", json.optString("sha"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				dlg.dismiss();
			}

			@Override
			public void onFaild(String err) {
				dlg.dismiss();
				ToastUtil.showToast(getActivity(), err);

			}

			@Override
			public void onProgress(int pos) {
			}
		});

	}

	/**
	 * Sends a single field change with the user id; local state changes only in responseResult, so
	 * a failed request only shows its message and leaves the views as they were.
	 */
	private void update(final String key, final String value) {
		RequestConfig.UpdateEmpInfo req = new RequestConfig.UpdateEmpInfo();
		req.param.put("id", user.id);
		req.param.put(key, value);
		new RequestTask(getActivity(), new RequestTask.RequestListener() {

			@Override
			public void responseResult(JSONObject jsonObject) {
				// Only phone, signature and email are copied into User; imageAddress instead drops
				// the cached header image so the next load fetches the new one, and keys like sex
				// live only in json.
				if ("phone".equals(key)) {
					user.phone = value;
				} else if ("signature".equals(key)) {
					user.sign = value;
				} else if ("imageAddress".equals(key)) {
					String pathHead = User.getUserHeaderById(user.id);
					ImageUtil.remove(pathHead);// 清除缓存
				}else if( "email".equals(key)){
					user.mail = value;
				}
				UserManager.getInstance(getActivity()).saveUser(user);
				try {
					json.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The broadcast is limited to this app's package and carries the whole updated
				// JSON.
				getActivity().sendBroadcast(new Intent(PubConstant.UPDATE_HEAD).setPackage(getActivity().getPackageName()).putExtra("json", json.toString()));
				fillData();
			}

			@Override
			public void responseException(String message) {
				ToastUtil.showToast(getActivity(), message);

			}
		}, true, "", "").execute(req);
	}
}
