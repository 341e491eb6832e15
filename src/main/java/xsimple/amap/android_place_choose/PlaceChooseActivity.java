/*
 * Lets the user pick a place on an AMap map and hands the choice back as JSON to a static
 * callback, or as an activity result. The map camera drives everything: when a move ends, the
 * screen-centre point is reverse-geocoded, and the reply seeds a head item for a paged nearby-POI
 * search that fills the result list. Keyword typing fetches input tips into a second list, and
 * picking a tip moves the map and runs the same geocode-then-search chain. Two boolean flags stop
 * camera moves made by code from triggering a fresh geocode, and `intentPoi` holds the tapped item
 * until confirm reads it.
 */
package xsimple.amap.android_place_choose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.feng.skin.manager.entity.DynamicAttr;
import cn.feng.skin.manager.listener.IDynamicNewView;
import cn.feng.skin.manager.listener.ISkinUpdate;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.solsavan.R;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.LogUtil;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.RecycleViewDivider;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own location source, camera, map-load, location, geocode, skin and click listener,
 * so all of these callbacks share the fields below.
 */
public class PlaceChooseActivity extends Activity implements LocationSource,
        AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, ISkinUpdate, IDynamicNewView, View.OnClickListener {
    private static final String TAG = "PlaceChooseActivity";
    private AMap aMap;
    private MapView mMapView;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private GeocodeSearch mGeocoderSearch;
    private ProgressDialog mProgressDialog = null;
    /**
     * The next POI page to request; it is reset to 0 on a clearing search and advanced only after
     * a full page arrives.
     */
    private int mCurrentPage = 0;
    /**
     * Both the requested page size and the threshold for "more pages may exist": a page of exactly
     * 20 results turns load-more on.
     */
    private int mPagerSize = 20;
    /**
     * Set by `searchPoi` so that the camera move it makes does not reverse-geocode and replace the
     * list; `onCameraChangeFinish` clears it.
     */
    private boolean isInputKeySearch;//for input
    private boolean isItemClickAction;// for poiitem
    /**
     * The synthetic head item pinned at index 0 of the result list, either a "regeo" item for the
     * map centre or a "tip" item for a chosen tip.
     */
    private PoiItem firstItem;
    private Marker mLocationMarker;
    private List<PoiItem> poiItems;
    private PoiSearch poiSearch;
    private LatLonPoint searchLatlonPoint;
    private AutoCompleteTextView mAutoCompleteTextView;
    private RecyclerView mSearchListView;
    private RecyclerView mSearchRecyclerView;
    private SearchPoiItemAdapter mSearchResultAdapter;
    private SearchTipAdapter mSearchListAdapter;
    private LinearLayout mLLMapLayout, mToolBar;
    private RelativeLayout mSearchFlag, mRlSearchPar;
    /**
     * Makes `showDropDown` run only on the first tip reply.
     */
    private boolean isfirstinput = true;
    /**
     * Holds the extras for the user's tapped result; `updatemSearchListView` replaces it with an
     * empty intent, so a missing "poiTitle" extra means nothing was tapped since the last list
     * refresh.
     */
    private Intent intentPoi = new Intent();
    /**
     * Counts tip requests so that only the reply to the newest keystroke is shown.
     */
    private int mTipSeq;
    /**
     * Static and rebuilt on each confirm before it is passed to `sCallback`.
     */
    private static JSONObject jsonObject;
    /**
     * Fed with a key into `makeUrl` to build a static map image address.
     */
    private String GAODE_BASE_URL = "http://restapi.amap.com/v3/staticmap?location=";
    private String GAODE_WEB_APPK = "YOUR_AMAP_WEB_API_KEY";

    /**
     * The receiver of the chosen place; the JSON carries lat, lon, title, address, url, province,
     * city and district.
     */
    public interface LocationCallback {
        void onSelect(JSONObject result);
    }

    /**
     * Static, so it outlives the activity instance; confirm reads it, and `clearCallback` is the
     * only place that resets it.
     */
    private static LocationCallback sCallback;

    /**
     * Stores the callback for the confirm handler to use later; without a callback, confirm falls
     * back to `setResult`.
     */
    public static void startMe(Context context, LocationCallback callback) {
        Intent intent = new Intent(context, PlaceChooseActivity.class);
        context.startActivity(intent);
        sCallback = callback;
    }

    public static void clearCallback(){
        sCallback = null;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setDefault(this);
        setContentView(R.layout.activity_gaode_choose_place);
        initView(savedInstanceState);
    }

    /**
     * Wires the map first, because `setUpMap` registers this activity as the location source,
     * which starts locating, and the camera listener then drives the geocode and search chain.
     */
    private void initView(Bundle savedInstanceState) {
        mMapView = findViewById(R.id.gaode_map_view_chooseplace);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // The map and its UI settings are configured only once, while `aMap` is still unset.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();//设置地图UI
        }
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        mToolBar = findViewById(R.id.ll_tool_bar);
        mSearchFlag = findViewById(R.id.layout_search_bar_flag);
        mSearchFlag.setOnClickListener(this);
        mRlSearchPar = findViewById(R.id.layout_search_bar);
        findViewById(R.id.tv_search_cancel).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        mSearchListView = findViewById(R.id.listview_search_result);
        mSearchListView.setLayoutManager(new LinearLayoutManager(this));
        mSearchListView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mSearchResultAdapter = new SearchPoiItemAdapter();
        mSearchListView.setAdapter(mSearchResultAdapter);
        // A tap selects a POI and moves the map to it; see `onItemClickListener`.
        mSearchResultAdapter.setOnItemClickListener(onItemClickListener);
        mSearchResultAdapter.bindToRecyclerView(mSearchListView);
        // Scrolling to the end asks for the next page without clearing, so results are appended
        // after the existing ones.
        mSearchResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                doSearchQuery(false);
            }
        });
        // Keeps the load-more footer from firing while the first page does not fill the screen.
        mSearchResultAdapter.disableLoadMoreIfNotFullPage();
        mAutoCompleteTextView = findViewById(R.id.et_search_filter);
        // One listener class serves both the text watcher and the IME action, but two separate
        // instances are created.
        mAutoCompleteTextView.addTextChangedListener(new AutoCompleteTextViewLintener());
        mAutoCompleteTextView.setOnEditorActionListener(new AutoCompleteTextViewLintener());
        mLLMapLayout = findViewById(R.id.ll_content_map_layout);
        mSearchRecyclerView = findViewById(R.id.recycle_search_list);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchListAdapter = new SearchTipAdapter();
        mSearchListAdapter.bindToRecyclerView(mSearchRecyclerView);
        // Shown when a failed tip request empties the list.
        mSearchListAdapter.setEmptyView(R.layout.layout_gaode_search_empty_view);
        mSearchRecyclerView.setAdapter(mSearchListAdapter);
        mSearchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a tip runs `searchPoi`, which moves the camera and reverse-geocodes the
                // tip's point, then restores the map layout, clears the box and hides the
                // keyboard.
                Tip tip = mSearchListAdapter.getData().get(position);
                searchPoi(tip);
                mSearchRecyclerView.setVisibility(View.GONE);
                mLLMapLayout.setVisibility(View.VISIBLE);
                mToolBar.setVisibility(View.VISIBLE);
                mSearchFlag.setVisibility(View.VISIBLE);
                mRlSearchPar.setVisibility(View.GONE);
                mAutoCompleteTextView.setText("");
                hindInput();
            }
        });
        // The geocoder is created once and reused by both `geoAddress` and `searchPoi`; its
        // replies arrive in `onRegeocodeSearched`.
        try {
            mGeocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        // Keeps the soft keyboard from opening on entry, since the search box only appears after
        // the search flag is tapped.
        hideSoftKey(mAutoCompleteTextView);
    }

    @Override
    public void onClick(View v) {
        // Each branch toggles between map mode (toolbar and flag shown, search bar hidden) and
        // search mode, or finishes the activity.
        int i = v.getId();
        if (i == R.id.tv_back) {
            finish();
        } else if (i == R.id.layout_search_bar_flag) {
            mToolBar.setVisibility(View.GONE);
            mSearchFlag.setVisibility(View.GONE);
            mRlSearchPar.setVisibility(View.VISIBLE);
            showInput();
        } else if (i == R.id.iv_clear) {
            mAutoCompleteTextView.setText("");
        } else if (i == R.id.tv_search_cancel) {
            mSearchRecyclerView.setVisibility(View.GONE);
            mLLMapLayout.setVisibility(View.VISIBLE);
            mToolBar.setVisibility(View.VISIBLE);
            mSearchFlag.setVisibility(View.VISIBLE);
            mRlSearchPar.setVisibility(View.GONE);
            mAutoCompleteTextView.setText("");
            hindInput();
        } else if (i == R.id.tv_confirm) {
            // An empty result list means neither the geocode nor the POI search produced anything,
            // so a failure toast is shown instead.
            if (mSearchResultAdapter.getItemCount() > 0) {
                // With no tapped item since the last refresh, confirm falls back to item 0, which
                // is normally `firstItem`, the current map-centre or tip place.
                if (intentPoi.getStringExtra("poiTitle") == null) {
                    PoiItem poiItem = mSearchResultAdapter.getItem(0);
                    if (poiItem != null) {
                        String title = poiItem.getTitle();
                        String address = poiItem.getSnippet();
                        String lat = poiItem.getLatLonPoint().getLatitude() + "";
                        String lon = poiItem.getLatLonPoint().getLongitude() + "";
                        // With a callback set, the JSON is delivered and the activity ends right
                        // away; the extras below are filled only when no callback is set or JSON
                        // building throws.
                        if (sCallback != null) {
                            jsonObject = new JSONObject();
                            try {
                                jsonObject.put("lat", lat);
                                jsonObject.put("lon", lon);
                                jsonObject.put("title", title);
                                jsonObject.put("address", address);
                                jsonObject.put("url", makeUrl(lon, lat));
                                jsonObject.put("province", poiItem.getProvinceName());
                                jsonObject.put("city", poiItem.getCityName());
                                jsonObject.put("district", poiItem.getAdName());
                                sCallback.onSelect(jsonObject);
                                finish();
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // In this fallback branch only title, address and coordinates go into the
                        // extras, while the province, city and district keys stay unset.
                        intentPoi.putExtra("poiTitle", title);
                        intentPoi.putExtra("poiAddrise", address);
                        intentPoi.putExtra("lat", lat);
                        intentPoi.putExtra("lon", lon);
                    }
                } else {
                    // Builds the JSON from the extras stored by `onItemClickListener`, so the
                    // address here includes the city and district prefix.
                    if (sCallback != null) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("lat", intentPoi.getStringExtra("lat"));
                            jsonObject.put("lon", intentPoi.getStringExtra("lon"));
                            jsonObject.put("title", intentPoi.getStringExtra("poiTitle"));
                            jsonObject.put("address", intentPoi.getStringExtra("poiAddrise"));
                            jsonObject.put("url", makeUrl(intentPoi.getStringExtra("lon"), intentPoi.getStringExtra("lat")));
                            jsonObject.put("province", intentPoi.getStringExtra("province"));
                            jsonObject.put("city", intentPoi.getStringExtra("city"));
                            jsonObject.put("district", intentPoi.getStringExtra("district"));
                            sCallback.onSelect(jsonObject);
                            finish();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.e("poiItem", intentPoi.getStringExtra("poiTitle") + intentPoi.getStringExtra("poiAddrise") + intentPoi.getStringExtra("lat") + intentPoi.getStringExtra("lon"));
                // Result code 111 carries `intentPoi` back to a caller that started this activity
                // for a result.
                setResult(111, intentPoi);
                finish();
            } else {
                Toast.makeText(PlaceChooseActivity.this, "地址获取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Longitude comes before latitude in both the centre and the marker. For example, lon "116.4"
     * and lat "39.9" give base +
     * "116.4,39.9&zoom=16&size=300*180&markers=large,,A:116.4,39.9&key=" + key.
     */
    private String makeUrl(String longitude, String latitude) {
        return new StringBuffer().append(GAODE_BASE_URL)
                .append(longitude)
                .append(",")
                .append(latitude)
                .append("&zoom=")
                .append(16)
                .append("&size=")
                .append(300)
                .append("*")
                .append(180)
                .append("&markers=large,,A:")
                .append(longitude)
                .append(",")
                .append(latitude)
                .append("&key=")
                .append(GAODE_WEB_APPK).toString();
    }

    /**
     * Used for the keyboard search action: instead of listing tips, it jumps straight to the first
     * tip.
     */
    class SearchInputtipsListener implements Inputtips.InputtipsListener {

        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (tipList == null || tipList.isEmpty()) {
                    return;
                }
                // Only the first tip is used; an empty or null list leaves the map and result list
                // unchanged.
                Tip tip = tipList.get(0);
                searchPoi(tip);
            } else {
                Toast.makeText(PlaceChooseActivity.this, "erroCode " + rCode, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Flag 2 is `InputMethodManager.HIDE_NOT_ALWAYS`; the hide runs only while the input method is
     * active.
     */
    private void hindInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            // The window token of the text box identifies which window's keyboard to hide.
            inputMethodManager.hideSoftInputFromWindow(mAutoCompleteTextView.getWindowToken(), 2);
        }
    }

    /**
     * Focus is made possible and requested before `showSoftInput`, since the keyboard attaches to
     * the focused view.
     */
    private void showInput() {
        mAutoCompleteTextView.setFocusable(true);
        mAutoCompleteTextView.setFocusableInTouchMode(true);
        mAutoCompleteTextView.requestFocus();
        mAutoCompleteTextView.findFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mAutoCompleteTextView, 0);
    }

    /**
     * Reads optional "latitude" and "longitude" string extras; it runs once, from the first
     * finished camera move.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {

            String latitudeStr = intent.getStringExtra("latitude");
            String longitudeStr = intent.getStringExtra("longitude");
            // Both values must be non-empty, or the intent is ignored and the map stays at the
            // device location; `parseDouble` throws on text that is not a number.
            if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
                double targetLatitude = Double.parseDouble(latitudeStr);
                double targetLongitude = Double.parseDouble(longitudeStr);
                searchLatlonPoint = new LatLonPoint(targetLatitude, targetLongitude);
                //中心点偏移
                LatLng latLng = new LatLng(targetLatitude, targetLongitude);
                // Animating the camera triggers another `onCameraChangeFinish`, which
                // reverse-geocodes the given point, because neither suppression flag is set.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置是否能显示缩放控件
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops and destroys the location client whenever the activity pauses.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // `deactivate` already sets the client to null on pause, so this covers a client that
        // still exists when destroy arrives.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 对地图事件的回调
     */

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 对地图事件的回调
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The point of every later geocode and POI search is the camera target, which is the
        // screen centre where the marker sits.
        searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // A finished move caused by the user or by GPS reverse-geocodes the new centre and bounces
        // the marker; a move made after a tip choice or a list tap does not, so that the list it
        // produced stays.
        if (!isItemClickAction && !isInputKeySearch) {
            geoAddress();
            startJumpAnimation();
        }
        // `inten` starts true, so the first finished move (often the one from locating) also
        // applies the target point from the intent.
        if (inten) {
            getIntentData();
            inten = false;
        }
        // Both flags cover exactly one camera move and are cleared here, whichever branch ran.
        isInputKeySearch = false;
        isItemClickAction = false;
    }

    /**
     * 对地图事件的回调
     */
    @Override
    public void onMapLoaded() {
        // The centre marker can be added only after the map has loaded, because it is placed by
        // pixel position.
        addMarkerInScreenCenter(null);
    }

    /**
     * True until the first camera move ends; after that, the intent coordinates are never read
     * again.
     */
    private boolean inten = true;

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        LogUtil.d("onLocationChanged >>> " + amapLocation.toString());
        // Fixes that arrive after `deactivate` cleared the listener are ignored.
        if (mListener != null) {
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Moving the camera ends in `onCameraChangeFinish`, which reverse-geocodes this
                // fix and fills the list.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                searchLatlonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                isInputKeySearch = false;
                // Clears any typed text; the empty string sends no tip request.
                mAutoCompleteTextView.setText("");
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this when the my-location layer is enabled; the listener it passes draws
        // the location dot.
        mListener = listener;
        // A single high-accuracy fix is requested, and only when no client exists yet.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 单次定位，高精度定位模式
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes `onLocationChanged` drop any late fix, and nulling the
        // client lets a later `activate` build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * 响应地理编码
     * 把坐标点变成地址
     */
    private void geoAddress() {
        // The progress dialog stays up until `onRegeocodeSearched` dismisses it.
        showDialog();
        // With `firstItem` cleared, the geocode reply builds a fresh "regeo" head item instead of
        // updating a tip item.
        firstItem = null;
        // Clears the search box so that a new map position starts with no keyword.
        mAutoCompleteTextView.setText("");
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三個参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200,
                GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 地址转坐标响应
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Log.e("PlaceChooseActivity", "onRegeocodeSearched code is " + rCode);
        dismissDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A formatted address is required, though the label is built from its parts; if the
            // check fails, the list is left unchanged.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Builds the label by joining province, city, district and township with no
                // separator, and uses it as both title and snippet.
                String address = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity()
                        + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                // An item from a tip choice, set in `searchPoi`, keeps its title and snippet and
                // only gains the region names below.
                if (firstItem == null) {
                    firstItem = new PoiItem("regeo", searchLatlonPoint, address, address);
                }
                firstItem.setProvinceName(result.getRegeocodeAddress().getProvince());
                firstItem.setCityName(result.getRegeocodeAddress().getCity());
                firstItem.setAdName(result.getRegeocodeAddress().getDistrict());
                // A clearing search makes the nearby POIs replace the old list, below the head
                // item.
                doSearchQuery(true);
            }
        } else {
            showToast(getString(R.string.business_get_location_failed));
            updatemSearchListView(true, null);
        }
    }

    /**
     * 显示Toast
     */
    private void showToast(String msg) {
        Toast.makeText(PlaceChooseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(boolean isClear) {
        // Without a point there is nothing to search around, so the list is rebuilt from
        // `firstItem` alone.
        if (searchLatlonPoint == null) {
            updatemSearchListView(isClear, null);
            return;
        }
        // Paging calls pass false, so the page counter is kept and results are appended.
        if (isClear) {
            mCurrentPage = 0;
        }
        // Empty keyword, type and city, so the search is bounded only by the circle set below.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        // keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码，码表可以参考下方（而非文字）
        // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setCityLimit(true);
        // Together with `setPageNum`, this selects the slice of results; the counter only moves
        // forward in `onPoiSearched`.
        query.setPageSize(mPagerSize);
        query.setPageNum(mCurrentPage);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Each listener carries its own clear flag, so a reply knows whether to replace or append
        // the list.
        poiSearch.setOnPoiSearchListener(new SearchOnPoiSearchListener(isClear));
        // 设置搜索区域为以lp点为圆心，其周围1000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000,
                true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * Handles a POI page reply: it updates paging state on the adapter and merges the page into
     * the list.
     */
    class SearchOnPoiSearchListener implements PoiSearch.OnPoiSearchListener {

        boolean clear;

        SearchOnPoiSearchListener(boolean isClear) {
            clear = isClear;
        }

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            boolean isOk = false;
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    poiItems = result.getPois();// 取得当前页的poiitem数据
                    if (poiItems != null && poiItems.size() > 0) {
                        isOk = true;
                        // A full page suggests more exist: the counter advances for the next
                        // load-more and the footer stays enabled. A short page, such as 7 of 20,
                        // ends loading.
                        if (poiItems.size() == mPagerSize) {
                            mCurrentPage++;
                            mSearchResultAdapter.setEnableLoadMore(true);
                            mSearchResultAdapter.loadMoreComplete();
                        } else {
                            mSearchResultAdapter.loadMoreEnd(true);
                        }
                        updatemSearchListView(clear, poiItems);
                    }
                }
            }
            // A failed or empty reply marks load-more as failed and toasts, yet still refreshes
            // the list, so `firstItem` stays visible.
            if (!isOk) {
                mSearchResultAdapter.loadMoreFail();
                showToast(getString(R.string.business_get_location_failed));
                updatemSearchListView(clear, null);
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {

        }
    }

    /**
     * A tap records the chosen POI in `intentPoi` and centres the map on it, without starting a
     * new search.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Tapping the row that is already selected does nothing.
            if (position != mSearchResultAdapter.getSelectedPosition()) {
                PoiItem poiItem = mSearchResultAdapter.getItem(position);
                String poiTitle = poiItem.getTitle();
                // Unlike the JSON built from item 0, this address starts with the city and
                // district names.
                String poiAddrise = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();

                String latitude = poiItem.getLatLonPoint().getLatitude() + "";
                String longitude = poiItem.getLatLonPoint().getLongitude() + "";
                intentPoi.putExtra("poiTitle", poiTitle);
                intentPoi.putExtra("poiAddrise", poiAddrise);
                intentPoi.putExtra("lat", latitude);
                intentPoi.putExtra("lon", longitude);
                intentPoi.putExtra("province", poiItem.getProvinceName());
                intentPoi.putExtra("city", poiItem.getCityName());
                intentPoi.putExtra("district", poiItem.getAdName());
                LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                // Set before moving the camera, so `onCameraChangeFinish` skips the geocode and
                // the list keeps its contents and this selection.
                isItemClickAction = true;
                // 设置当前地图显示为当前位置
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                mSearchResultAdapter.setSelectedPosition(position);
                mSearchResultAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Watches the search box: each edit starts a live tip request for the tip list, and the
     * keyboard's search key jumps straight to the first tip.
     */
    class AutoCompleteTextViewLintener implements TextWatcher, TextView.OnEditorActionListener {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming means whitespace-only text sends no request.
            String newText = s.toString().trim();
            if (newText.length() > 0) {
                // Each request captures its own sequence number. If "a" and then "ab" are typed,
                // the requests get 1 and 2, so a reply for 1 that arrives after 2 was sent is
                // dropped, because `mTipSeq` is already 2.
                final int seq = ++mTipSeq;
                InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                Inputtips inputTips = new Inputtips(PlaceChooseActivity.this, inputquery);
                inputquery.setCityLimit(true);
                inputquery.getCity();
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> tipList, int rCode) {
                        if (seq == mTipSeq) inputtipsListener.onGetInputtips(tipList, rCode);
                    }
                });
                inputTips.requestInputtipsAsyn();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; returning false for other actions or empty text
            // leaves the default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String newText = v.getText().toString();
                if (TextUtils.isEmpty(newText)) {
                    return false;
                }
                InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                Inputtips inputTips = new Inputtips(PlaceChooseActivity.this, inputquery);
                inputquery.setCityLimit(true);
                inputquery.getCity();
                inputTips.setInputtipsListener(new SearchInputtipsListener());
                inputTips.requestInputtipsAsyn();
                return true;
            }
            return false;
        }
    }

    /**
     * Shows a live tip reply: the tip list replaces the map, and its contents are either the new
     * tips or empty on failure.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {

        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mLLMapLayout.setVisibility(View.GONE);
            // `setNewData` replaces the adapter list; on failure or null, the existing list is
            // emptied in place so the empty view appears.
            if (rCode == AMapException.CODE_AMAP_SUCCESS && tipList != null) {
                mSearchListAdapter.setNewData(tipList);
            } else {
                mSearchListAdapter.getData().clear();
            }
            mSearchListAdapter.notifyDataSetChanged();

            // Runs once per activity, on the first reply.
            if (isfirstinput) {
                isfirstinput = false;
                mAutoCompleteTextView.showDropDown();
            }
        }
    };


    /**
     * 更新搜索列表
     */
    private void updatemSearchListView(boolean clear, List<PoiItem> list) {
        // Rebuilds the result list as `firstItem` first, followed by any new POIs; without
        // clearing, it only appends.
        if (clear) {
            mSearchResultAdapter.getData().clear();
        }
        // The `contains` check stops a second copy of the head item on paging calls, when the list
        // is not cleared.
        if (firstItem != null && !mSearchResultAdapter.getData().contains(firstItem)) {
            mSearchResultAdapter.getData().add(firstItem);
        }
        if (list != null && !list.isEmpty()) {
            mSearchResultAdapter.getData().addAll(list);
        }
        // Every refresh, paging included, moves the check mark back to row 0.
        mSearchResultAdapter.setSelectedPosition(0);
        // Resetting the extras drops any earlier tap, so confirm falls back to item 0 until the
        // user taps again.
        intentPoi = new Intent();
        mSearchResultAdapter.notifyDataSetChanged();
    }

    /**
     * Shows POIs with one row checked; the check mark follows `selectedPosition`, which the list
     * click and refresh code set.
     */
    class SearchPoiItemAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
        /**
         * An adapter position, 0 by default, which matches the head item.
         */
        private int selectedPosition = 0;

        public SearchPoiItemAdapter() {
            super(R.layout.item_gaode_poi_search_layout);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            // Joins city, district and snippet, skipping empty parts; city "X" with an empty
            // district and snippet "Y" gives "XY".
            StringBuffer address = new StringBuffer();
            if (!TextUtils.isEmpty(item.getCityName())) {
                address.append(item.getCityName());
            }
            if (!TextUtils.isEmpty(item.getAdName())) {
                address.append(item.getAdName());
            }
            if (!TextUtils.isEmpty(item.getSnippet())) {
                address.append(item.getSnippet());
            }
            helper.setText(R.id.text_title, item.getTitle())
                    .setText(R.id.text_title_sub, address.toString());
            // The adapter position is compared with `selectedPosition`, so only the selected row
            // shows the check icon, tinted with the theme colour.
            int position = helper.getAdapterPosition();
            helper.setVisible(R.id.image_check, position == selectedPosition);
            ImageView view = helper.getView(R.id.image_check);
            view.setColorFilter(ColorChangeUtil.getThemeColor());
            // The map-centre head item shows a fixed "current place" label instead of its built
            // address.
            if (item.getPoiId().equals("regeo")) {
                helper.setText(R.id.text_title, getString(R.string.business_current_place));
            }
        }

    }

    /**
     * 搜索推荐列表
     */

    class SearchTipAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

        public SearchTipAdapter() {
            super(R.layout.item_gaode_tip_search_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, Tip item) {
            TextView mTipTextView, mTipAdressTextView;
            mTipTextView = (TextView) helper.getView(R.id.tb_tip_title);
            mTipAdressTextView = (TextView) helper.getView(R.id.tb_tip_address);
            if (TextUtils.isEmpty(item.getName())) {
                mTipTextView.setText("");
            } else {
                String title = item.getName();
                setText(title, mTipTextView);
            }
            if (TextUtils.isEmpty(item.getAddress())) {
                mTipAdressTextView.setText("");
            } else {
                String address = item.getAddress();
                setText(address, mTipAdressTextView);
            }
        }

        /**
         * Colours characters, not substrings: every character of the address that equals any
         * character of the keyword gets the highlight.
         */
        private void setText(String address, TextView view) {
            String keyWord = mAutoCompleteTextView.getText().toString();
            if (TextUtils.isEmpty(keyWord)) {
                view.setText(address);
                return;
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(address);
            //文字搜索的关键字变色
            char[] keys = keyWord.toCharArray();
            char[] chars = address.toCharArray();
            // 通过SpannableStringBuilder对象设置指定字符颜色
            for (char key : keys) {
                for (int i = 0; i < chars.length; i++) {
                    if (key == chars[i]) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2F9636")), i, i + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            view.setText(spannableString);
        }
    }


    /**
     * 当前地图显示，并显示marker
     */
    private void addMarkerInScreenCenter(LatLng lc) {
        // The marker is placed at the pixel position of the camera target, which is the screen
        // centre.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        // Anchor 0.5, 0.5 centres the pin image on that point, and pinning it by pixels keeps it
        // fixed on screen while the map pans underneath.
        mLocationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        mLocationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }



    /**
     * The dialog is created on first use and reused, and touches outside it do not cancel it.
     */
    public void showDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.createDialog(this, null, false);
        }
        mProgressDialog.show();
        // 设置外部点击无效
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 屏幕中心marker 跳动
     */
    public void startJumpAnimation() {
        // The marker only exists after `onMapLoaded`; a move that ends earlier just logs.
        if (mLocationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mLocationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // The target is 125 dp above the marker on screen, turned back into a map coordinate
            // for the animation.
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The fraction runs 0 to 0.5 and back to 0, so the marker rises halfway to the target
            // and falls back to rest.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // At input 0 this gives 0.5 - 2*0.25 = 0, and at 0.5 it gives 0.5. The
                        // second half drops to 0 at input 1, and input 0.75 gives 0.5 -
                        // sqrt(0.1875), about 0.067.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            mLocationMarker.setAnimation(animation);
            //开始动画
            mLocationMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 makes the cast round: 125 dp at density 2.0 gives 250.5, which becomes
        // 250, and at density 3.0 it becomes 375.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Moves the map to a chosen tip and reverse-geocodes its point; the reply then fills in region
     * names and runs the nearby search.
     */
    private void searchPoi(Tip tip) {
        searchLatlonPoint = tip.getPoint();
        // A tip with no point, such as a bus line, cannot be placed, so the list is emptied and
        // the map stays where it is.
        if (searchLatlonPoint == null) {
            firstItem = null;
            updatemSearchListView(true, null);
            return;
        }
        // Stops the camera move below from calling `geoAddress`, which would clear `firstItem` and
        // the text.
        isInputKeySearch = true;
        // The "tip" id keeps this row from being shown with the "current place" label.
        firstItem = new PoiItem("tip", searchLatlonPoint, tip.getName(),
                tip.getAddress());
        final LatLng target = new LatLng(searchLatlonPoint.getLatitude(), searchLatlonPoint.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16f));
        hideSoftKey(mAutoCompleteTextView);
        RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200,
                GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
     */
    private void hideSoftKey(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onThemeUpdate() {
    }

    @Override
    public void dynamicAddView(View view, List<DynamicAttr> pDAttrs) {

    }
}
