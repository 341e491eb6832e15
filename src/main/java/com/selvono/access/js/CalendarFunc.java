/*
 * Gives page JavaScript a native date/time picker through setKndTime. It parses the JSON arguments
 * and checks that the min and max limits are in order. Missing initial, minimum and maximum values
 * default to now, the epoch and fifty years ahead. It then shows a TimePickerView limited to that
 * range. A chosen time is formatted with the caller's pattern and passed to the success callback
 * through callBackHtml, which posts the JavaScript call onto the handler.
 */
package com.selvono.access.js;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.selvono.activity.WebViewActivity;
import com.selvono.msgsync.util.UserCollection;
import com.galdanex.access.util.CommonUtils;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.widget.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时间控件.
 */
public class CalendarFunc {
  private Context mContext = null;

  private Handler mHandler = null;

  private WebViewActivity.IfWebview mWebView = null;

  /**
   * Holds the tagID of the latest setKndTime call; the select listener reads this field when the
   * user picks, so it reports the most recent call's tag.
   */
  private String mTagID = null;

  /**
   * 构造函数.
   * @param context Context
   * @param handler Handler
   * @param webView IfWebview
   */
  public CalendarFunc(Context context, Handler handler, WebViewActivity.IfWebview webView) {
    this.mContext = context;
    mHandler = handler;
    mWebView = webView;
  }

  /**
   * 对话框日期.
   * @param params String(json)
   * <li>sCallback 回调函数JS全路径名(成功时的回调);</li>
   * <li>fCallback 回调函数JS全路径名(失败时的回调);</li>
   * <li>tagID : 触发该事件的标签ID</li>
   * <li>format : 格式</li>
   * <li>kndMaxTime : 格式和format一致; 最大时间限制;
   * 		若出现最小值大于最大值的错误格式,则取消限制</li>
   * <li>kndMinTime :  格式和format一致;最小时间限制;
   * 		若出现最小值大于最大值的错误格式,则取消限制</li>
   * <li>initDTime : 格式和format一致;选择器中显示的时间</li>
   */
  @JavascriptInterface
  public void setKndTime(String params) {
    LogUtil.d("HTML5", "calendarfunc.setKndTime(" + params + ")");
    //原生功能调用——日期控件
    UserCollection.nativeEnable(mContext, "setKndTime","日期控件");
    // 防止多次点击两次弹出Dialog
    if (CommonUtils.isFastDoubleClick()) {
      return;
    }
    try {
      JSONObject paramsJson = new JSONObject(params);
      mTagID = paramsJson.optString("tagID");
      final String sCallback = paramsJson.optString("sCallback");
      final String fCallback = paramsJson.optString("fCallback");
      final String format = paramsJson.optString("format");
      String initDTime = paramsJson.optString("initDTime");
      String kndMaxTime = paramsJson.optString("kndMaxTime");
      String kndMinTime = paramsJson.optString("kndMinTime");
      int minInterval = paramsJson.optInt("minInterval", 0);
      if (!TextUtils.isEmpty(kndMaxTime) && !TextUtils.isEmpty(kndMinTime)) {
        // Limits are compared by stripping every non-digit and reading the rest as a number, e.g.
        // max "09:45" gives 945 and min "10:30" gives 1030, so 945 < 1030 triggers the reset. This
        // ordering holds only if the format lists fields from largest to smallest unit. A limit
        // with no digits makes Long.valueOf throw, which the outer catch turns into the
        // parameter-error toast.
        long lMax = Long.valueOf(kndMaxTime.replaceAll("\\D", ""));
        long lMin = Long.valueOf(kndMinTime.replaceAll("\\D", ""));
        if (lMax < lMin) {
          ToastUtil.showToast(mContext, "格式错误,时间最大值小于最小值,已取消最大最小限制!");
          // Setting both to null sends them into the empty-value defaults below, so the range
          // becomes epoch to fifty years ahead.
          kndMaxTime = null;
          kndMinTime = null;
        }
      }
      // Every date string (initDTime and both limits) must match this caller-supplied pattern, or
      // parse below throws and the catch shows the parameter-error toast.
      final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
      if (TextUtils.isEmpty(initDTime)) {
        initDTime = simpleDateFormat.format(new Date());
      }
      if (TextUtils.isEmpty(kndMinTime)) {
        // The minimum defaults to the epoch instant, formatted in the device's default time zone.
        kndMinTime = simpleDateFormat.format(new Date(0L));
      }
      if (TextUtils.isEmpty(kndMaxTime)) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Default maximum is fifty years from the current time, rounded to whatever the pattern
        // keeps.
        calendar.add(Calendar.YEAR, 50);
        kndMaxTime = simpleDateFormat.format(calendar.getTime());
      }

      TimePickerView pvTime = new TimePickerView(mContext, format);
      
      pvTime.setRange(simpleDateFormat.parse(kndMinTime),
          simpleDateFormat.parse(kndMaxTime));
      pvTime.setTime(simpleDateFormat.parse(initDTime));
      pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

        @Override
        public void onTimeSelect(Date date) {
          JSONObject resultJson = new JSONObject();
          try {
            // The selection is formatted with the same pattern used to parse the limits, so the
            // page gets back a string in the format it sent.
            resultJson.put("result", simpleDateFormat.format(date));
            resultJson.put("tagID", mTagID);
          } catch (JSONException e) {
            LogUtil.exception(e);
          }
          callBackHtml(sCallback, resultJson.toString());
        }
      });
      pvTime.show();
    } catch (Exception e) {
      LogUtil.exception(e);
      ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
    }
  }

  /**
   * 进行跳转HTML.
   * @param url String
   * @param jsonString String
   * */
  private void callBackHtml(final String url, final String jsonString) {
    // Posts to the handler, so loadUrl runs on the handler's thread rather than on the thread that
    // called the JavaScript interface.
    mHandler.post(new Runnable() {

      @Override
      public void run() {
        if (mWebView != null) {
          // Builds "javascript:cb({...})" with the JSON passed as an object literal. org.json
          // escapes "/" as "\/", so the replace turns a value such as "10\/30" back into "10/30".
          String callBackJs = "javascript:" + url + "(" + jsonString.replaceAll("\\\\/", "/") + ")";
          mWebView.loadUrl(callBackJs);
          LogUtil.d("HTML5", callBackJs);
        }
      }
    });
  }

  /**
   * 获取日期类型.
   * @param formatTime String
   * @return int
   * */
  private int getDateType(String formatTime) {
    // Maps a pattern string, ignoring case, to a code: "yyyy-MM-dd" → 1, "yyyy-MM" → 2, "MM-dd" →
    // 3, "HH-mm" → 4, "yyyy" → 5. So "YYYY-MM-DD" also gives 1, and any other pattern gives 0.
    if ("yyyy-MM-dd".equalsIgnoreCase(formatTime)) {
      return 1;
    } else if ("yyyy-MM".equalsIgnoreCase(formatTime)) {
      return 2;
    } else if ("MM-dd".equalsIgnoreCase(formatTime)) {
      return 3;
    } else if ("HH-mm".equalsIgnoreCase(formatTime)) {
      return 4;
    } else if ("yyyy".equalsIgnoreCase(formatTime)) {
      return 5;
    }
    return 0;
  }
}
