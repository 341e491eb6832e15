/*
 * Shows an AMap map screen in one of two modes chosen by the launching intent: it centres on the
 * device's current fix and draws a polyline of stored locations, or it places a marker at
 * coordinates passed as extras. onCreate sets window features, inflates the layout, forwards the
 * saved state to the MapView, then sets up the map with this activity as its LocationSource and
 * starts an AMapLocationClient. The map passes its OnLocationChangedListener in through activate.
 * Each fix handled by MyAMapLocationListener is forwarded there and kept in mAMapLocation for the
 * recentre button, and then location updates are stopped.
 */
package xsimple.amap.android_show_map;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.solsavan.R;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.StatusBarUtil;

import java.util.List;

import xsimple.amap.database.DbAdapter;

/**
 * 高德地图显示
 */

public class ShowMapActivity extends Activity implements View.OnClickListener, LocationSource {

    private MapView mMapView;
    private AMap aMap;//电子地图控制器类
    private MyAMapLocationListener mMapLocationListener;//定位监听
    private AMapLocationClient locationClient = null;
    private Context mContext;

    private Marker locationMarker;// 位置图表

    private OnLocationChangedListener mListener;
    private AMapLocation mAMapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before setContentView, so this runs before the
        // layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setColor(this, ColorChangeUtil.getThemeColor(), 0);
        super.onCreate(savedInstanceState);

        mContext = this;

        setContentView(R.layout.activity_map_show);

        initView();
        // The MapView needs onCreate before getMap is used, so this comes after initView has found
        // the view and before initMap.
        mMapView.onCreate(savedInstanceState);

        initMap();
        initLocation();
    }

    private void initMap() {
        // The null check makes the map setup run once. The location listener is created here, so
        // initLocation has to run after initMap or it would register a null listener.
        if (aMap == null) {
            aMap = mMapView.getMap();//获取地图操作器
            mMapLocationListener = new MyAMapLocationListener();

            setUpMap();
        }
    }

    private void setUpMap() {
        // Once my-location is enabled on the next line, the map calls activate on this activity to
        // hand over the listener that draws the location dot.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // 设置定位的类型为定位模式 ，可以由定位LOCATION_TYPE_LOCATE、跟随LOCATION_TYPE_MAP_FOLLOW , 地图根据面向方向旋转 LOCATION_TYPE_MAP_ROTATE
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        UiSettings settings = aMap.getUiSettings();//获取地图操作控制器
        settings.setTiltGesturesEnabled(false);
        settings.setScaleControlsEnabled(true);//通过设置setScaleControlsEnabled true|false来显示/隐藏比例尺
        settings.setZoomControlsEnabled(false);//缩放按钮
    }

    private void initView() {
        findViewById(R.id.map_custom_loc).setOnClickListener(this);
        // The title is the "name" extra, or the business_location string when that key is absent.
        String name = this.getIntent().getExtras().getString("name", getString(R.string.business_location));
        ((TextView) findViewById(R.id.tv_title)).setText(name);
        ((TextView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMapActivity.this.finish();
            }
        });
        mMapView = (MapView) findViewById(R.id.knd_map_gaode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.map_custom_loc) {
            // The view is recentred only after a fix has arrived, so taps before the first fix do
            // nothing. changeLatLng moves the centre and keeps the current zoom.
            if (aMap != null && mAMapLocation != null) {
                //移动到当前位置
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude())));
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The inner listener drops every fix while mListener is null, both before activate runs
        // and after deactivate clears it.
        this.mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * 添加标记
     * @param name      标记名
     * @param latLng    标记经纬度
     * @param address   标记地址
     */
    private void addMarker(String name, LatLng latLng, String address) {

        // Each call adds a new marker, and locationMarker refers to the most recent one. The
        // camera jumps to zoom 13 on the point before the marker is added.
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title(name);
        options.snippet(address);
        BitmapDescriptor pin = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.navi_map_gps_locked));
        options.icon(pin);

        //放大倍数
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));

        locationMarker = aMap.addMarker(options);
        // The info window is hidden only when both name and address are empty strings. For
        // example, name "A" with address "" still shows it.
        if (name.equals("") && address.equals("")) {
            locationMarker.hideInfoWindow();//名称和地址都为空时不显示infowindow
        } else {
            locationMarker.showInfoWindow();
        }
    }

    /**
     * 画圆形标记到地图
     * @param latLng    圆心经纬度
     */
    private void drawCircleOnMap(LatLng latLng){
        // The radius is 600 metres. The first fill colour is replaced after creation by argb(15,
        // 0, 0, 180), an alpha of 15 out of 255, which gives a mostly transparent blue.
        CircleOptions options = new CircleOptions();
        options.center(latLng);
        options.radius(600);
        options.strokeColor(Color.GREEN);
        options.fillColor(Color.BLUE);
        options.strokeWidth(1);

        Circle circle = aMap.addCircle(options);
        circle.setFillColor(Color.argb(15, 0, 0, 180));//设置圆形颜色
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Clearing the listener on pause means fixes that arrive while paused are ignored and do
        // not reach the stop at the end of the handler.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed, then the location client is destroyed and cleared. aMap is set to
        // null so that initMap would build the map again.
        super.onDestroy();
        mMapView.onDestroy();
        destroyLocation();
        aMap = null;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client

        try {
            // The constructor is declared to throw, so it is wrapped in try/catch.
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(mMapLocationListener);
        // 开始定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // These options request continuous fixes every 2000 ms with addresses, and a 30000 ms
        // network timeout. setLocationProtocol is static, so it sets the protocol for all clients
        // and not only for this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // This stops the updates but keeps the client until destroyLocation releases it.
        locationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check and reset let this run more than once without touching a destroyed
        // client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 高德定位监听
     */
    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (mListener == null || aMapLocation == null) {
                return;
            }

            mAMapLocation = aMapLocation;

            LatLng mLatLng = new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());

            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            // A "latitude" extra equal to "" selects own-location mode. Any other value is parsed
            // as a double, for example "31.2" becomes 31.2; text that is not numeric throws
            // NumberFormatException.
            String latitude = getIntent().getStringExtra("latitude");
            if (latitude.equals("")) {

                // Own-location mode zooms to 17 on the fix and draws the list from
                // queryRecordLocationAll as a 10-pixel, opaque, near-black line, argb(255, 1, 1,
                // 1).
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 17));

                DbAdapter dbAdapter = new DbAdapter(mContext);
                dbAdapter.open();
                List<LatLng> list = dbAdapter.queryRecordLocationAll();

                aMap.addPolyline((new PolylineOptions()).addAll(list).
                        width(10).color(Color.argb(255, 1, 1, 1)));
            } else {

                LatLng entLatLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")), Double.parseDouble(getIntent().getStringExtra("longitude")));
                addMarker(getIntent().getStringExtra("name"),
                        entLatLng,
                        getIntent().getStringExtra("address"));
            }

            //以下为日志输出
            Double geoLat = aMapLocation.getLatitude();
            Double geoLng = aMapLocation.getLongitude();
            String cityCode = "";
            String desc = "";
            // The extras can be null. In that case cityCode and desc stay "", and the string below
            // is only printed to standard output.
            Bundle bundle = aMapLocation.getExtras();
            if (bundle != null) {
                cityCode = bundle.getString("citycode");
                desc = bundle.getString("desc");
            }
            String str = ("定位成功:(" + geoLng + "," + geoLat + ")"
                    + "\n精    度    :" + aMapLocation.getAccuracy() + "米"
                    + "\n定位方式:" + aMapLocation.getProvider() + ""
                    + "\n定位时间:" + cityCode
                    + "\n位置描述:" + desc + ""
                    + "\n省:" + aMapLocation.getProvince()
                    + "\n市:" + aMapLocation.getCity()
                    + "\n区(县):" + aMapLocation.getDistrict()
                    + "\n区域编码:" + aMapLocation.getAdCode());
            System.out.println("--" + str);

            // Updates stop after the first fix that passes the guard above, so the polyline or
            // marker is added once even though the options ask for a fix every 2 seconds.
            stopLocation();
        }

        public void onProviderDisabled(String provider) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        public void onLocationChanged(Location location) {

        }
    }
}
