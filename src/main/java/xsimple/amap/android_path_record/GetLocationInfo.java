/*
 * Wraps an AMap location client in one of two modes, chosen by the constructor. The callback
 * constructor asks for a single high-accuracy fix with address and reports it, or the failure, to
 * LocationCallBack as a JSONObject. The interval constructor asks for repeated fixes and, when
 * collect is true, writes each successful one into a DbAdapter with the current time. Both
 * constructors build an option and pass it to start, which creates the client, registers this
 * object as listener and starts locating. onLocationChanged routes each fix by which of the
 * callback and the database is set; with collect false, neither is set and fixes are dropped.
 */
package xsimple.amap.android_path_record;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.json.JSONException;
import org.json.JSONObject;

import xsimple.amap.database.DbAdapter;

/**
 * 定位：一次定位，把结果交给 LocationCallBack；或者每隔 interval 毫秒定位一次，把每个点记进 DbAdapter（轨迹）。
 */
public class GetLocationInfo implements AMapLocationListener {

    /**
     * Assigned in start and still null if creating the client threw, so outside readers must check
     * it for null.
     */
    public AMapLocationClient mLocationClient;
    private LocationCallBack mCallBack;
    private DbAdapter mDbAdapter;

    public interface LocationCallBack {
        /**
         * b: whether a fix was had; locationInfo: {"recode":0|errorCode, "locationInfo":{...}} or the
         * error's message.
         */
        void result(boolean b, JSONObject locationInfo);
    }

    /**
     * Only this constructor sets mCallBack, so only this mode reports results; the one-shot option
     * ends locating after the first report in onLocationChanged.
     */
    public GetLocationInfo(Context context, LocationCallBack callBack) {
        mCallBack = callBack;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        start(context, option);
    }

    /**
     * interval goes straight to the option in milliseconds. No callback exists in this mode, so a
     * failure in start is only printed.
     */
    public GetLocationInfo(Context context, int interval, boolean collect) {
        // The database is opened before start, so it is ready when the first fix arrives.
        if (collect) mDbAdapter = new DbAdapter(context).open();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(interval);
        start(context, option);
    }

    private void start(Context context, AMapLocationClientOption option) {
        try {
            // Passing the application context keeps the client from referencing a short-lived
            // Activity given by the caller.
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // A creation failure is reported as code -1 with the exception's message, in the same
            // shape as an AMap error. The method then returns before any listener is set, so no
            // fix follows.
            if (mCallBack != null) mCallBack.result(false, error(-1, e.getMessage()));
            return;
        }
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) return;
        if (mDbAdapter != null) {
            // A failed fix is skipped without a row, and collection mode returns here, leaving the
            // client running so that it keeps sampling at the interval.
            if (location.getErrorCode() == 0)
                mDbAdapter.createRecord(location.getLatitude(), location.getLongitude(), System.currentTimeMillis());
            return;
        }
        if (mCallBack == null) return;
        // A non-zero error code reaches the callback with b false as {"recode": code, "msg":
        // info}.
        if (location.getErrorCode() != 0) {
            mCallBack.result(false, error(location.getErrorCode(), location.getErrorInfo()));
        } else {
            JSONObject result = new JSONObject();
            JSONObject info = new JSONObject();
            try {
                result.put("recode", 0);
                result.put("locationInfo", info);
                // Concatenation stores the coordinates as text, so 31.2 arrives as "31.2" rather
                // than a JSON number. The address fields below go in as returned, and org.json
                // drops a key whose value is null.
                info.put("latitude", "" + location.getLatitude());
                info.put("longitude", "" + location.getLongitude());
                info.put("province", location.getProvince());
                info.put("city", location.getCity());
                info.put("citycode", location.getCityCode());
                info.put("district", location.getDistrict());
                info.put("adcode", location.getAdCode());
                info.put("address", location.getAddress());
                info.put("country", location.getCountry());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent even if a put failed, carrying whatever keys were added before the failure.
            mCallBack.result(true, result);
        }
        // Reached after each callback report, success or failure, which ends the one-shot client;
        // a null location returned earlier without stopping it.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * Builds the failure shape shared by start and onLocationChanged: recode holds the code and
     * msg the text.
     */
    private static JSONObject error(int code, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("recode", code);
            result.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
