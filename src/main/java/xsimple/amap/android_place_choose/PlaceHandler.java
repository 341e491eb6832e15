package xsimple.amap.android_place_choose;

import com.amap.api.services.core.PoiItem;

/**
 * Receives the place the user picks on the map, or hears that the choice was given up.
 */
public interface PlaceHandler {
    void onCropped(PoiItem poiItem);

    void onCancled();
}
