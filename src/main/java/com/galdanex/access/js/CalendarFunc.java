/*
 * Exposes setKndTime to web content. It reads JSON options and shows a TimePickerView limited to a
 * minimum and maximum time and starting at an initial time. On selection it sends the chosen time
 * and the tagID back to the page through the named success callback. The single format option is
 * the SimpleDateFormat pattern used to parse the bounds and the initial time and to format the
 * result. The tagID waits in a field between the call and the selection, and any parse failure is
 * logged and shown as a parameter-error toast.
 */
package com.galdanex.access.js;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.util.CommonUtils;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.agent.UserCollection;
import com.galdanex.widget.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日期事件处理
 */
public class CalendarFunc extends BaseModule {
	/**
	 * Written on every setKndTime call and read only when a time is selected, so the reply carries
	 * the tagID of the most recent call.
	 */
	private String mTagID;

	public CalendarFunc(Context pContext, Handler pHandler, WebEngineCallBack pCallBack) {
		mEngineCallBack = pCallBack;
		mHandler = pHandler;
		mContext = pContext;
	}

	/**
	 * 弹出日期或时间选择视图，选中后回调结果
	 * {var sCallback,fCallback,format,initDTime,kndMinTime,kndMaxTime,minInterval;}
	 * sCallback:sCallback是成功后的回调方法
	 * fCallback:fCallback是失败后的回调方法（未使用）
	 * format:format表示选择的时间格式
	 * initDTime:initDTime是初始化时间，为空时取当前时间
	 * kndMinTime时间最小值，为空时取1970-01-01 00:00:00
	 * kndMaxTime时间最大值，为空时取当前时间之后50年
	 * minInterval:minInterval是时间最小粒度（未使用）
	 * */
    @JavascriptInterface
    public void setKndTime(String options) {
		LogUtil.d("HTML5", "calendarfunc.setKndTime(" + options + ")");
		UserCollection.nativeEnable(mContext, "setKndTime", "日期控件");
		// When isFastDoubleClick reports true the call returns at once, before parsing, so no
		// picker opens and no callback fires.
		if (CommonUtils.isFastDoubleClick()) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(options);
			mTagID = obj.optString("tagID");
			final String sCallback = obj.optString("sCallback");
			final String fCallBack = obj.optString("fCallback");
			final String format = obj.optString("format");
			String initialTime = obj.optString("initDTime");//获得初始化时间
			String strKndMaxTime = obj.optString("kndMaxTime");
			String strKndMinTime = obj.optString("kndMinTime");
			int minInterval = obj.optInt("minInterval", 0);
			// The order check runs only when both bounds are given; each is parsed with the
			// caller's format, and a parse failure jumps to the catch block.
			if (!TextUtils.isEmpty(strKndMaxTime) && !TextUtils.isEmpty(strKndMinTime)) {
				Date maxTime = new SimpleDateFormat(format).parse(strKndMaxTime);
				Date minTime = new SimpleDateFormat(format).parse(strKndMinTime);
				if (maxTime.before(minTime)) {
					ToastUtil.showToast(mContext, "格式错误,时间最大值小于最小值,已取消最大最小限制!");
					// Nulled bounds count as empty below, so both fall back to their defaults: a
					// maximum earlier than the minimum yields a range from the epoch to fifty
					// years after now.
					strKndMaxTime = null;
					strKndMinTime = null;
				}
			}
			// This one formatter builds the defaults and parses them back, so each default
			// round-trips through the same pattern; with a year-only pattern, the initial time
			// becomes the first instant of the current year.
			final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
			if (TextUtils.isEmpty(initialTime)) {
				initialTime = simpleDateFormat.format(new Date());
			}
			if (TextUtils.isEmpty(strKndMinTime)) {
				// Date(0L) is the epoch, formatted in the device's default time zone.
				strKndMinTime = simpleDateFormat.format(new Date(0L));
			}
			if (TextUtils.isEmpty(strKndMaxTime)) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis());
				// The default maximum is the current moment plus fifty calendar years.
				calendar.add(Calendar.YEAR, 50);
				strKndMaxTime = simpleDateFormat.format(calendar.getTime());
			}
			final TimePickerView pvTime = new TimePickerView(mContext, format);
			pvTime.setRange(simpleDateFormat.parse(strKndMinTime), simpleDateFormat.parse(strKndMaxTime));
			Date initTime = simpleDateFormat.parse(initialTime);
			pvTime.setTime(initTime);
			pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

				@Override
				public void onTimeSelect(Date time) {
					JSONObject jsonObject = new JSONObject();
					try {
						// The result uses the same pattern as the input, so fields missing from
						// the pattern are missing from the result.
						jsonObject.put("result", simpleDateFormat.format(time));
						jsonObject.put("tagID", mTagID);
					} catch (JSONException e) {
						LogUtil.exception(e);
					}
					// A JSONException above is only logged, and callBackHtml still receives
					// whatever was put, under the sCallback name.
					callBackHtml(sCallback, jsonObject.toString());
				}
			});
			pvTime.show();
		} catch (Exception e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
		}
    }

	/**根据format格式特殊获得类型*/
	private int getDateType(String format) {
		// Maps five known patterns to the codes 1 to 5 and ignores case, so "YYYY" also gives 5;
		// any other pattern, such as one with seconds, gives 0.
		if ("yyyy-MM-dd".equalsIgnoreCase(format)) {
			return 1;
		} else if ("yyyy-MM".equalsIgnoreCase(format)) {
			return 2;
		} else if ("MM-dd".equalsIgnoreCase(format)) {
			return 3;
		}else if ("HH-mm".equalsIgnoreCase(format)) {
			return 4;
		}else if ("yyyy".equalsIgnoreCase(format)) {
			return 5;
		}
		return 0;
	}
}
