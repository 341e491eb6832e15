/*
 * Renders a location message as a static map thumbnail with the address below it. onSetContentView
 * takes the location record, builds a map image request with makeUrl from its longitude and
 * latitude, and loads it through ImageDisplayUtil. With no record it shows the plain text content
 * instead. Tapping opens PlaceShowActivity with the coordinates, address and name.
 */
package com.lanlatec.im.adpter.item.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMLocationInfo;
import com.lanlatec.im.db.datatable.IMMessage;

import xsimple.amap.android_place_choose.PlaceShowActivity;

/**
 * 位置信息
 */
public class ItemLocation extends ItemContent {
  /**
   * Sixty percent of the screen width, computed once at class load and passed to the image
   * transformation.
   */
  private static final int MAX = (int) (Util.getDisplayMetrics().widthPixels * 0.6f);
  private RelativeLayout mItemLocation;
  private ImageView mLocationThumbnail;//显示位置的大图
  private TextView mLocationAddress;//显示位置的详细地址
  private String GAODE_WEB_APPK="YOUR_AMAP_WEB_KEY";
  /**
   * makeUrl appends the location straight after this base, so the base has to end with the
   * location parameter name.
   */
  private String GAODE_BASE_URL = "http://restapi.amap.com/v3/staticmap?location=";

  public ItemLocation(IMChatHolder holder, int position, IMMessage imMessage) {
      super(holder, position, imMessage);
  }

    @Override
    protected void onBindView() {
        mLocationAddress = (TextView) mHolder.getView(R.id.message_chat_locaion_address);
        mItemLocation = (RelativeLayout) mHolder.getView(R.id.kim_chat_location_item);
        mLocationThumbnail = (ImageView) mHolder.getView(R.id.message_chat_location_thumbnail);
    }

    @Override
    public void onSetContentView() {

      IMLocationInfo locationInfo;
      // getLocationInfo is preferred; getIMLocationInfo is used only when it is null.
      if(mData.getLocationInfo() == null) {
          locationInfo = mData.getIMLocationInfo();
      } else {
          locationInfo = mData.getLocationInfo();
      }

      if(locationInfo == null) {
          mMessageContent.setVisibility(View.VISIBLE);
          mItemLocation.setVisibility(View.GONE);

          return;
      }

      mMessageContent.setVisibility(View.GONE);

        mItemLocation.setVisibility(View.VISIBLE);
        mLocationAddress.setVisibility(View.VISIBLE);
        mLocationAddress.setText(locationInfo.getAddress());
        mLocationThumbnail.setVisibility(View.VISIBLE);

        String longitude = locationInfo.getLongitude();
        String latitude = locationInfo.getLatitude();
        ImageDisplayUtil
            .setImgByUrl(mLocationThumbnail, makeUrl(longitude,latitude), null, ImageDisplayUtil.IMAGE_SIZE.S, new IMBitmapTransformation(mHolder.mContext, MAX, mData.getSendOrReceive() == 0));
    }

    @Override
    public void onClickContentView() {
      // The click reads only getIMLocationInfo and does nothing when it is null.
      IMLocationInfo locationInfo = mData.getIMLocationInfo();
      if(locationInfo == null) return;

      Intent intent = new Intent(mHolder.mContext, PlaceShowActivity.class);
      // Empty coordinates are replaced with fixed fallback strings, so the activity always
      // receives a value for each.
      intent.putExtra("latitude", TextUtils.isEmpty(locationInfo.getLatitude())? "39.993308" : locationInfo.getLatitude());
      intent.putExtra("longitude", TextUtils.isEmpty(locationInfo.getLongitude())? "116.473258" : locationInfo.getLongitude());
        intent.putExtra("address", locationInfo.getAddress());
        intent.putExtra("name", locationInfo.getName());
      mHolder.mContext.startActivity(intent);
    }
  /**
   * Builds the request as base plus longitude,latitude, zoom 16, a 300*180 image and a large
   * marker labelled A at the same point, then the key. For example, longitude "a" and latitude "b"
   * give location=a,b&zoom=16&size=300*180&markers=large,,A:a,b&key= after the base. Longitude
   * always comes first.
   */
  private String makeUrl( String longitude, String latitude) {
    StringBuffer url = new StringBuffer();
    int width =  300;
    int height = 180;
    int scale = 16;
    url.append(GAODE_BASE_URL);

    url.append(longitude);
    url.append(",");
    url.append(latitude);
    url.append("&zoom=");
    url.append(scale);
    url.append("&size=");
    url.append(width);
    url.append("*");
    url.append(height);

    url.append("&markers=large,,A:");
    url.append(longitude);
    url.append(",");
    url.append(latitude);

    url.append("&key=");
    url.append(GAODE_WEB_APPK);
    return url.toString();
  }

}
