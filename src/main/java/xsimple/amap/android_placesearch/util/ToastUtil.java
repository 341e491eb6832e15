/*
 * Shows long toasts built from plain text, a string resource or a numeric AMap service error code.
 * showerror matches each listed code to a fixed message and throws an AMapException carrying that
 * message. Its own catch block turns that exception into a toast of the message. Any code not in
 * the chain instead shows the business_query_failed string with the code appended, so each call
 * ends in one long toast and no exception leaves the method.
 */
package xsimple.amap.android_placesearch.util;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.solsavan.R;

public class ToastUtil {
	public static void show(Context mContext, String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * The int overload resolves resId as a string resource, so it must name a string and not any
	 * other resource type.
	 */
	public static void show(Context mContext, int resId) {
		Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * Each branch compares against one distinct value, so the order of the chain does not change
	 * the result; 1001 sits after 1203 and still matches. For example, errorCode 1003 throws, the
	 * catch below shows that branch's message, and nothing else runs. An unlisted code such as
	 * 5000 falls to the else branch and shows the business_query_failed text followed by "5000".
	 */
	public static void showerror(Context mContext, int errorCode) {
		try {
			// The throw serves only to jump to the shared catch, where the message given to the
			// exception's constructor becomes the toast text.
			if (errorCode == 1002) {
				throw new AMapException("用户key不正确或过期");
			}else if (errorCode == 1003) {
				throw new AMapException("请求服务不存在");
			}else if (errorCode == 1004) {
				throw new AMapException("访问已超出日访问量");
			}else if (errorCode == 1005) {
				throw new AMapException("用户访问过于频繁");
			}else if (errorCode == 1006) {
				throw new AMapException("用户IP无效");
			}else if (errorCode == 1007) {
				throw new AMapException("用户域名无效");
			}else if (errorCode == 1008) {
				throw new AMapException("用户MD5安全码未通过");
			}else if (errorCode == 1009) {
				throw new AMapException("请求key与绑定平台不符");
			}else if (errorCode == 1010) {
				throw new AMapException("IP访问超限");
			}else if (errorCode == 1011) {
				throw new AMapException("服务不支持https请求");
			}else if (errorCode == 1012) {
				throw new AMapException("权限不足，服务请求被拒绝");
			}else if (errorCode == 1013) {
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
			}else if (errorCode == 1100) {
				throw new AMapException("请求服务响应错误");
			}else if (errorCode == 1101) {
				throw new AMapException("引擎返回数据异常");
			}else if (errorCode == 1102) {
				throw new AMapException("服务端请求链接超时");
			}else if (errorCode == 1103) {
				throw new AMapException("读取服务结果超时");
			}else if (errorCode == 1200) {
				throw new AMapException("请求参数非法");
			}else if (errorCode == 1201) {
				throw new AMapException("缺少必填参数");
			}else if (errorCode == 1202) {
				throw new AMapException("请求协议非法");
			}else if (errorCode == 1203) {
				throw new AMapException("其他未知错误");
			}else if (errorCode == 1001) {
				throw new AMapException("用户签名未通过");
			}else if (errorCode == 1800) {
				throw new AMapException("没有对应的错误");
			}else if (errorCode == 1801) {
				throw new AMapException("协议解析错误 - ProtocolException");
			}else if (errorCode == 1802) {
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			}else if (errorCode == 1803) {
				throw new AMapException("url异常 - MalformedURLException");
			}else if (errorCode == 1804) {
				throw new AMapException("未知主机 - UnKnowHostException");
			}else if (errorCode == 1806) {
				throw new AMapException("http或socket连接失败 - ConnectionException");
			}else if (errorCode == 1900) {
				throw new AMapException("未知错误");
			}else if (errorCode == 1901) {
				throw new AMapException("无效的参数 - IllegalArgumentException");
			}else if (errorCode == 1902) {
				throw new AMapException("IO 操作异常 - IOException");
			}else if (errorCode == 1903) {
				throw new AMapException("空指针异常 - NullPointException");
			}else if (errorCode == 2000) {
				throw new AMapException("tableID格式不正确不存在");
			}else if (errorCode == 2001) {
				throw new AMapException("ID不存在");
			}else if (errorCode == 2002) {
				throw new AMapException("服务器维护中");
			}else if (errorCode == 2003) {
				throw new AMapException("key对应的tableID不存在");
			}else if (errorCode == 2100) {
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			}else if (errorCode == 2101) {
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			}else if (errorCode == 2200) {
				throw new AMapException("已开启自动上传");
			}else if (errorCode == 2201) {
				throw new AMapException("USERID非法");
			}else if (errorCode == 2202) {
				throw new AMapException("NearbyInfo对象为空");
			}else if (errorCode == 2203) {
				throw new AMapException("两次单次上传的间隔低于7秒");
			}else if (errorCode == 2204) {
				throw new AMapException("Point为空，或与前次上传的相同");
			}else if (errorCode == 3000) {
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
			}else if (errorCode == 3001) {
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			}else if (errorCode == 3002) {
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			}else if (errorCode == 3003) {
				throw new AMapException("起点终点距离过长");
			}else if (errorCode == 4000) {
				throw new AMapException("短串分享认证失败");
			}else if (errorCode == 4001) {
				throw new AMapException("短串请求失败");
			}else {
				// Reached only for codes with no branch above. The code is appended straight after
				// the resource text, with no separator.
				Toast.makeText(mContext, mContext.getString(R.string.business_query_failed) + errorCode,
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// The catch takes any Exception, so a failure inside the else branch's own toast call
			// also lands here and is shown as a toast of its message.
			Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();

		}
	}
}
