/*
 * Routes scanned QR text to registered handlers and builds app QR images. decodeQRCode first
 * checks for a login link prefix, then for the APP_KEY marker. If the marker is present, it strips
 * it, decrypts the rest and parses a JSON wrapper holding "type" and "content". The content object
 * then goes to the handler registered for that type. Any failure or missing piece falls back to
 * otherHandle, which opens a web activity for URL-like text and a content screen for anything
 * else. createQRCode builds the same wrapper, encrypts it and adds the key prefix, so its images
 * decode through this path.
 */
package com.selvono.xsimple.qrcode;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;

import com.selvono.xsimple.qrcode.activity.QRCodeContentActivity;
import com.solsavan.PubConstant;
import com.solsavan.engine.LogicEngine;
import com.solsavan.httpApi.encrypt.EncryptCenter;
import com.solsavan.networkutil.util.QRCodeUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeHandleUtil {
	
	/**
	 * Registering a type a second time replaces its earlier handler.
	 */
	private HashMap<String, BaseQrCodeHandle> map = null;
	private static QRCodeHandleUtil instance = null;
	
	/**
	 * Created lazily; handlers registered on this shared instance are visible to every later
	 * caller.
	 */
	public static QRCodeHandleUtil getInstance(){
		if(instance==null){
			instance = new QRCodeHandleUtil();
		}
		return instance;
	}
	
	public QRCodeHandleUtil(){
		map =  new HashMap<String, BaseQrCodeHandle>();
	}

	public void regsiterMethod(String type,BaseQrCodeHandle qrCodeObj){
		map.put(type,qrCodeObj);
	}
	
	public BaseQrCodeHandle  getQrCodeHandler(String type){
		return map.get(type);
	}

	public void decodeQRCode(String contents, Context context)
	{
		try
		{
			// Text after the prefix becomes qrCodeNum, e.g. prefix + "abc" gives
			// {"qrCodeNum":"abc"}; with no "login" handler the scan is dropped without fallback.
			if(contents.startsWith(LogicEngine.getMxmUrl() + "pl/"))
			{
				String qrCodeNum = contents.replace(LogicEngine.getMxmUrl() + "pl/", "");
				BaseQrCodeHandle qrCodeHandler = getQrCodeHandler("login");
				JSONObject qrCodeContent = new JSONObject();
				qrCodeContent.put("qrCodeNum", qrCodeNum);
				
				if (qrCodeHandler != null) 
				{
					qrCodeHandler.handle(context, qrCodeContent);
				}
				return;
			}
			
			if(!contents.contains(PubConstant.APP_KEY)){
				otherHandle(contents, context);
				return;
			}
			String encrypted = contents.replace(PubConstant.APP_KEY, "");
			String decrypted;
			try
			{	
				// If decryption fails, the fallback gets the raw scanned text; the later fallbacks
				// get the decrypted string instead.
				decrypted = EncryptCenter.decrypt(encrypted, "AEM");
			}
			catch (Exception e)
			{
				otherHandle(contents, context);
				return;
			}
			
			JSONObject content = null;
			content = new JSONObject(decrypted);
			
			String type = content.optString("type");
			if(TextUtils.isEmpty(type)){
				otherHandle(decrypted, context);
				return;
			}
			if(!contents.contains(PubConstant.APP_KEY)){
				otherHandle(decrypted, context);
				return;
			}
			String qrCodeContentStr = content.optString("content");
			if(TextUtils.isEmpty(qrCodeContentStr)){
				otherHandle(decrypted, context);
				return;
			}
			// Throws if content is not a JSON object; the outer catch then falls back with the raw
			// scanned text.
			JSONObject qrCodeContent = new JSONObject(qrCodeContentStr);
			BaseQrCodeHandle qrCodeHandler = getQrCodeHandler(type);
			if(qrCodeHandler==null){
				otherHandle(decrypted, context);
				return;
			}
			qrCodeHandler.handle(context, qrCodeContent);
			return;
		}
		catch (Exception e)
		{
			// Also reached when contents is null, because startsWith throws; otherHandle then does
			// nothing.
			otherHandle(contents, context);
		}
	}

	private void otherHandle(String result, Context context) {
		if (!TextUtils.isEmpty(result)) 
		{
			SpannableString ss = new SpannableString(result);
			String content = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
			Pattern pattern = Pattern.compile(content);
			boolean flag = pattern.matcher(ss).find();
			if (flag) {
				Matcher matcher = pattern.matcher(ss);
				if (matcher.find()) {
					startWebBrowser(context, result);
				}
			} else {
				QRCodeContentActivity.startMe(context, result);
			}
		}
	}
	
	
	public Boolean createQRCode(Context context,JSONObject data,String type,String filePath){
		JSONObject content = null;
		try {
			content = new JSONObject();
			content.put("type", type);
			content.put("content", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Uses the same mode name that decodeQRCode decrypts with; the key prefix is what lets
		// decodeQRCode recognize the image.
		String contentEntry = EncryptCenter.encrtpy(content.toString(), "AEM");

		return QRCodeUtil.createQRImage((PubConstant.APP_KEY + contentEntry).toString(), 512, 512, null, filePath);
	}
	
	/**
	 * <br/>
	 * <b>功能：</b>打开Web浏览器<br/>
	 */
	private void startWebBrowser(Context mContext, String mHtmlUrl) {
		Intent intent = new Intent();
		// The action is built from the package name, so an activity in this app must declare it;
		// otherwise startActivity throws.
		intent.setAction(mContext.getPackageName() + ".WebActivity");
		intent.putExtra("HTML_URL", mHtmlUrl);
		intent.putExtra("toUrl", true);
		mContext.startActivity(intent);
	}
}
