/*
 * Holds one holiday skin, built either in one call with the full constructor or empty and then
 * filled through setters. Nothing here checks that the begin date precedes the end date, or that
 * the colour strings are valid. Values are stored as given, null included. The Date fields keep
 * the caller's object by reference, so changing a Date after passing it in, or after reading it
 * back, changes this skin too.
 */
package cor.com.modulePersonal.db.table;

import java.util.Date;

/**
 * A holiday skin from the server's list, in effect between its begin and end dates.
 */
public class HolidaySkinInfo {
    private String id;
    /**
     * Neither bound is ever compared with the current time inside this class.
     */
    private Date effectBeginDate;
    private Date effectEndDate;
    private String title;
    /**
     * Colours stay raw strings; no parsing happens here.
     */
    private String bgColor;
    private String textColor;
    /**
     * Starts at 0 after the empty constructor, while the String and Date fields start as null.
     */
    private int guidePicNum;
    private String androidSkinUrl;
    private String androidZipName;

    /**
     * Five of the nine arguments are Strings, so swapping two of them, such as bgColor and
     * textColor, still compiles and silently stores the wrong values.
     */
    public HolidaySkinInfo(String id, Date effectBeginDate, Date effectEndDate, String title, String bgColor,
                           String textColor, int guidePicNum, String androidSkinUrl, String androidZipName) {
        this.id = id;
        this.effectBeginDate = effectBeginDate;
        this.effectEndDate = effectEndDate;
        this.title = title;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.guidePicNum = guidePicNum;
        this.androidSkinUrl = androidSkinUrl;
        this.androidZipName = androidZipName;
    }

    public HolidaySkinInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getEffectBeginDate() {
        return effectBeginDate;
    }

    public void setEffectBeginDate(Date effectBeginDate) {
        this.effectBeginDate = effectBeginDate;
    }

    public Date getEffectEndDate() {
        return effectEndDate;
    }

    public void setEffectEndDate(Date effectEndDate) {
        this.effectEndDate = effectEndDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getGuidePicNum() {
        return guidePicNum;
    }

    public void setGuidePicNum(int guidePicNum) {
        this.guidePicNum = guidePicNum;
    }

    public String getAndroidSkinUrl() {
        return androidSkinUrl;
    }

    public void setAndroidSkinUrl(String androidSkinUrl) {
        this.androidSkinUrl = androidSkinUrl;
    }

    public String getAndroidZipName() {
        return androidZipName;
    }

    public void setAndroidZipName(String androidZipName) {
        this.androidZipName = androidZipName;
    }
}
