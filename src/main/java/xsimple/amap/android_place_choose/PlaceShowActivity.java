package xsimple.amap.android_place_choose;

import xsimple.amap.android_show_map.ShowMapActivity;

/**
 * The map screen that shows a place sent in chat or kept in the favourites: ShowMapActivity under
 * the name the IM module opens it by, with the same extras (latitude, longitude, name, address).
 */
public class PlaceShowActivity extends ShowMapActivity {
}
