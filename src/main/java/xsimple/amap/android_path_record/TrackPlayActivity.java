package xsimple.amap.android_path_record;

import android.os.Bundle;

import xsimple.amap.android_show_map.ShowMapActivity;

/**
 * 轨迹回放：the map screen in its track mode (an empty "latitude"), which draws the points the
 * location collection recorded.
 */
public class TrackPlayActivity extends ShowMapActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("latitude", "");
        super.onCreate(savedInstanceState);
    }
}
