/*
 * Static helpers that read device, app, network and location details from Android system services
 * and return them as strings. When a service, permission or value is missing, they fall back to an
 * empty string or a placeholder. In the shown code, StorageBehavior's device report calls
 * getLocation and getDeviceResolution. The helpers share no state.
 */
package com.selvono.coragent.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

public class Utils {

	/**
	 * Returns an empty string when the package lookup fails; otherwise it returns the package
	 * manager's versionName.
	 */
	public static String getVersionName(Context context) {
		String version = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (NameNotFoundException e) {
		}
		return version;
	}

	public static String getDeviceBrand() {
		return Build.BRAND;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	@SuppressLint("MissingPermission")
	public static String getDeviceID(Context context) {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				deviceId = tm.getDeviceId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Secure.getString(context.getApplicationContext().getContentResolver(), Secure.ANDROID_ID);
		}
		return deviceId;
	}

	@SuppressLint("MissingPermission")
	public static String getMacAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				String macAddress = wifiInfo.getMacAddress();
				return macAddress != null ? macAddress : "";
			} else {
				return "";
			}
		} else {
			return "";
		}
	}


	/**
	 * Walks every interface and address and keeps the last one that is neither loopback nor
	 * link-local. With several candidates, the result is whichever the enumeration lists last,
	 * IPv4 or IPv6. Any Throwable, or no match, leaves the empty string.
	 */
	public static String getLocalIP() {
		String res = "";
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
						String hostAddr = inetAddress.getHostAddress();
						if (hostAddr != null) {
							res = hostAddr;
						}
					}
				}
			}
		} catch (Throwable e) {
		}
		return res;
	}

	/**
	 * Returns an empty string when the phone state permission is missing, the manager or operator
	 * is null, or the SIM operator code is not one of the listed codes. Each listed code maps to
	 * the fixed name below it.
	 */
	public static String getDeviceOperator(Context context) {
		String networkOperatorName = "";
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			try {
				TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (manager != null) {
					String operatorName = manager.getSimOperator();
					if (operatorName != null) {
						if (operatorName.equals("46000") || operatorName.equals("46002") || operatorName.equals("46007")) {
							networkOperatorName = "中国移动";
						} else if (operatorName.equals("46001")) {
							networkOperatorName = "中国联通";
						} else if (operatorName.equals("46003")) {
							networkOperatorName = "中国电信";
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return networkOperatorName;
	}

	/**
	 * Returns a fresh random UUID string on each call, so callers must keep the value to reuse a
	 * session.
	 */
	public static String generateSessionID() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Height comes before width, joined by the given delimiter.
	 */
	public static String getDeviceResolution(Context context, String delimiter) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return String.format("%d%s%d", metrics.heightPixels, delimiter, metrics.widthPixels);
	}

	@SuppressLint("MissingPermission")
	public static LocationInfo getLocation(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = locationManager.getProviders(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 权限组不能用于权限检查，需检查具体的定位权限
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				Location l = null;
				String location_provider = null;
				if (providers.contains(LocationManager.GPS_PROVIDER)) {
					location_provider = LocationManager.GPS_PROVIDER;
					l = locationManager.getLastKnownLocation(location_provider);
				}

				if (l == null) {
					if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
						location_provider = LocationManager.NETWORK_PROVIDER;
						l = locationManager.getLastKnownLocation(location_provider);
					}
				}
				if (l != null) {
					// The arguments are latitude, longitude and an empty region, each as text from
					// String.valueOf.
					return new LocationInfo(String.valueOf(l.getLatitude()), String.valueOf(l.getLongitude()), "");
				}
			}
		}else{
			Location l = null;
			String location_provider = null;
			if (providers.contains(LocationManager.GPS_PROVIDER)) {
				location_provider = LocationManager.GPS_PROVIDER;
				l = locationManager.getLastKnownLocation(location_provider);
			}
			if (l == null) {
				if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
					location_provider = LocationManager.NETWORK_PROVIDER;
					l = locationManager.getLastKnownLocation(location_provider);
				}
			}
			if (l != null) {
				return new LocationInfo(String.valueOf(l.getLatitude()), String.valueOf(l.getLongitude()), "");
			}

		}

		return new LocationInfo("0.0", "0.0", "");
	}

	/**
	 * Only an Activity can show the permission prompt, so other contexts do nothing. Of the fine
	 * location and phone state permissions, only those not yet granted are requested, together in
	 * one call. The result arrives in the Activity's permission callback with request code 1280.
	 */
	public static void requesr(Context context){
		if (context instanceof Activity){
			List<String> permissions = new ArrayList<>();
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
				permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
			}
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
				permissions.add(Manifest.permission.READ_PHONE_STATE);
			}
			if (!permissions.isEmpty()){
				ActivityCompat.requestPermissions((Activity)context,permissions.toArray(new String[permissions.size()]), 1280);
			}
		}

	}

	public static String getPlatform(){
		return "android";
	}
}
