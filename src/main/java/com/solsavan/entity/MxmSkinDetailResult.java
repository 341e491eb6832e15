/*
 * Holds one skin: its id, title, Android skin url and zip name, background and text colours, the
 * dates it is in effect and a count of guide pictures. All of these are read through getters only.
 */
package com.solsavan.entity;

/**
 * A skin of api/v4/skin/*; the dates are yyyy-MM-dd.
 */
public class MxmSkinDetailResult {

    private String id;
    private String title;
    private String androidSkinUrl;
    private String androidZipName;
    private String bgColor;
    private String textColor;
    /**
     * Kept as text, not parsed; strings in yyyy-MM-dd form compare in date order with
     * String.compareTo.
     */
    private String effectBeginDate;
    private String effectEndDate;
    /**
     * An int, so it is 0 unless filled.
     */
    private int guidePicNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAndroidSkinUrl() {
        return androidSkinUrl;
    }

    public String getAndroidZipName() {
        return androidZipName;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getEffectBeginDate() {
        return effectBeginDate;
    }

    public String getEffectEndDate() {
        return effectEndDate;
    }

    public int getGuidePicNum() {
        return guidePicNum;
    }
}
