/*
 * Bridges a web page to map and location screens. Each method marked as callable from JavaScript
 * parses a JSON string and then starts an activity, starts or stops a location helper, or answers
 * the page through callBackHtml with a callback name the page supplied. Two static fields are
 * shared by all instances. cor_callback is written by getLocationInfo and read later by onCropped,
 * and locationInfo holds the location collector between StartCollectLocation and
 * StopCollectLocation. Parcelable support carries no data.
 */
package xsimple.amap.api;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.selvono.js.BaseModule;

import org.json.JSONException;
import org.json.JSONObject;

import xsimple.amap.android_path_record.GetLocationInfo;
import xsimple.amap.android_path_record.GoToMap;
import xsimple.amap.android_path_record.TrackPlayActivity;
import xsimple.amap.android_place_choose.PlaceChooseActivity;
import xsimple.amap.android_place_choose.PlaceHandler;
import xsimple.amap.android_placesearch.InputTipsActivity;
import xsimple.amap.android_show_map.ShowMapActivity;

public class APIUtil extends BaseModule implements PlaceHandler, Parcelable {
    @Override
    public void init() {

    }

    public static final String INTENT_FLAG_PLACEHANDLER = "PlaceHandler";

    /**
     * Static, so the name from the most recent getLocationInfo call is the one that onCropped
     * answers, whichever instance made that call.
     */
    private static String cor_callback ;
    /**
     * Null until the first StartCollectLocation call. After a stop it still points to the stopped
     * collector, so a second stop reaches the same client again.
     */
    private static GetLocationInfo locationInfo;

    public APIUtil() {

    }

    /**
     * A missing type counts as "0", which gives a one-shot location fix. "1" opens the map picker,
     * for example {"type":"1","callback":"f"}. Any other type only overwrites cor_callback.
     */
    @JavascriptInterface
    public void getLocationInfo(String data){
        try {
            JSONObject corinfo = new JSONObject(data);
            String type = corinfo.optString("type","0");
            final String callback = corinfo.optString("callback","");
            // Stored before the type check, so even a call whose type matches neither branch
            // replaces the callback that a picker result will use.
            cor_callback = callback;
            if(type.equals("0")){
                new GetLocationInfo(mContext, new GetLocationInfo.LocationCallBack() {
                    @Override
                    public void result(boolean b, JSONObject locationInfo) {
                        // Uses the callback given when the request was made.
                        callBackHtml(callback,locationInfo.toString());
                    }
                });
            }else if(type.equals("1")){
                //选点: the map picker answers this module itself, which holds the page's handler.
                PlaceChooseActivity.startMe(mContext, new PlaceChooseActivity.LocationCallback() {
                    @Override
                    public void onSelect(JSONObject result) {
                        // The picker keeps its callback in a static: let the next caller have it.
                        PlaceChooseActivity.clearCallback();
                        // A missing lat or lon gives "", and parseDouble throws
                        // NumberFormatException on it. The catch below only handles JSONException.
                        // The empty first argument leaves the POI without an id.
                        PoiItem poiItem = new PoiItem("", new LatLonPoint(Double.parseDouble(result.optString("lat")),
                                Double.parseDouble(result.optString("lon"))), result.optString("title"), result.optString("address"));
                        poiItem.setProvinceName(result.optString("province"));
                        poiItem.setCityName(result.optString("city"));
                        poiItem.setAdName(result.optString("district"));
                        // The picked place is passed to onCropped, which reports it to the stored
                        // cor_callback.
                        onCropped(poiItem);
                    }
                });
            }
        } catch (JSONException e) {
            // On malformed input only a stack trace is printed, and the page's callback is never
            // called.
            e.printStackTrace();

        }
    }

    /**
     * Coordinates are passed on as strings exactly as given. Absent keys become empty strings.
     */
    @JavascriptInterface
    public void showLocation(String data){
        try {
            JSONObject corinfo = new JSONObject(data);
            Intent mapInt = new Intent(mContext, ShowMapActivity.class);
            mapInt.putExtra("latitude", corinfo.optString("latitude",""));
            mapInt.putExtra("longitude", corinfo.optString("longitude",""));
            mapInt.putExtra("address", corinfo.optString("address",""));
            mapInt.putExtra("name", corinfo.optString("name",""));
            mContext.startActivity(mapInt);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * A latitude and longitude of both 0, or both absent, mean that no destination was given. For
     * example, {"keyword":"park"} opens the keyword search screen, while
     * {"latitude":31.2,"longitude":121.5} hands the point to GoToMap. A real point at exactly 0,0
     * also goes to the search screen.
     */
    @JavascriptInterface
    public void startNavigation(String data){
        try {
            JSONObject corinfo = new JSONObject(data);
            Double latitude = corinfo.optDouble("latitude",0);
            Double longitude = corinfo.optDouble("longitude",0);
            String keyword = corinfo.optString("keyword","");
            if(latitude == 0&&longitude == 0){
                Intent inputIntent = new Intent(mContext, InputTipsActivity.class);
                inputIntent.putExtra("keyword", keyword);
                mContext.startActivity(inputIntent);
            }else {
                LatLng end = new LatLng(latitude,longitude);
                GoToMap goToMap = new GoToMap();
                goToMap.OpenGaodeMap(end,mContext);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * The data argument is not read.
     */
    @JavascriptInterface
    public void trackPlay(String data){
        Intent playIntent = new Intent(mContext,TrackPlayActivity.class);
        mContext.startActivity(playIntent);
    }

    @JavascriptInterface
    public void StartCollectLocation(String data){
        try {
            JSONObject corinfo = new JSONObject(data);
            // A missing "cillectTime" key gives 60000, which is passed to the collector as its
            // interval.
            int cillectTime = corinfo.optInt("cillectTime",60000);
            // Only the latest collector is kept, so a running one is stopped first.
            StopCollectLocation(data);
            // The third argument is true here, unlike the one-shot request in getLocationInfo,
            // which passes a callback instead.
            locationInfo = new GetLocationInfo(mContext,cillectTime,true);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @JavascriptInterface
    public void StopCollectLocation(String data){
        // The location client is stopped and then destroyed, in that order. The field is not
        // cleared afterward.
        if(locationInfo != null){
            locationInfo.mLocationClient.stopLocation();
            locationInfo.mLocationClient.onDestroy();
        }
    }

    @JavascriptInterface
    public void ShowCollectLocation(String data){
        try {
            JSONObject corinfo = new JSONObject(data);
            corinfo.optInt("startTime",0);
            corinfo.optInt("stopTime",0);
            // Only an empty latitude is passed, so the map screen gets no coordinates, address or
            // name.
            Intent mapInt = new Intent(mContext, ShowMapActivity.class);
            mapInt.putExtra("latitude", "");
            mContext.startActivity(mapInt);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }



    /**
     * Builds {"recode":0,"locationInfo":{...}}. Latitude and longitude are concatenated into
     * strings. Postcode, pcode and country are always empty. locationJob is added before it is
     * filled, and it still appears filled because resultJob holds the same object.
     */
    @Override
    public void onCropped(PoiItem poiItem) {
        JSONObject resultJob = new JSONObject();
        JSONObject locationJob = new JSONObject();
        try {
            resultJob.put("recode",0);
            resultJob.put("locationInfo",locationJob);
            locationJob.put("latitude",""+poiItem.getLatLonPoint().getLatitude());
            locationJob.put("longitude",""+poiItem.getLatLonPoint().getLongitude());
            locationJob.put("name",poiItem.getTitle());
            locationJob.put("postcode","");
            locationJob.put("province",poiItem.getProvinceName());
            locationJob.put("pcode","");
            locationJob.put("city",poiItem.getCityName());
            locationJob.put("citycode",poiItem.getCityCode());
            locationJob.put("district",poiItem.getAdName());
            locationJob.put("adcode",poiItem.getAdCode());
            locationJob.put("country","");
            locationJob.put("address",poiItem.getSnippet());
            callBackHtml(cor_callback,resultJob.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing, so when the picker is cancelled the page receives no reply.
     */
    @Override
    public void onCancled() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so createFromParcel rebuilds an empty instance. The static callback and
     * collector live outside the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected APIUtil(Parcel in) {

    }

    public static final Creator<APIUtil> CREATOR = new Creator<APIUtil>() {
        @Override
        public APIUtil createFromParcel(Parcel in) {
            return new APIUtil(in);
        }

        @Override
        public APIUtil[] newArray(int size) {
            return new APIUtil[size];
        }
    };
}
