/*
 * Opens navigation to a point. It first targets the AMap app's route-planning URI, and if no
 * activity handles that intent, it falls back to AMap's web navigation page.
 */
package xsimple.amap.android_path_record;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

/**
 * 导航到某点：有高德地图 App 时用它规划路线，否则打开高德的网页导航。
 */
public class GoToMap {

    public void OpenGaodeMap(LatLng end, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + end.latitude
                + "&dlon=" + end.longitude + "&dev=0&t=0"));
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The web URL takes longitude before latitude, the reverse of the app URI above, so
            // swapping the two would point at another place.
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://uri.amap.com/navigation?to="
                    + end.longitude + "," + end.latitude + "&mode=car&src=" + context.getPackageName()));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
