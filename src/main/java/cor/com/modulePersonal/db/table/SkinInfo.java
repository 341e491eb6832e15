/*
 * Holds one skin's id, zip name and download url. SkinInfoDao stores these as the ID,
 * ANDROID_ZIP_NAME and ANDROID_SKIN_URL columns, with id as the primary key.
 */
package cor.com.modulePersonal.db.table;

/**
 * A common (non-holiday) skin the user can pick; getSkin looks it up by the id saved under
 * "selected_skin_id".
 */
public class SkinInfo {
    private String id;
    private String androidZipName;
    private String androidSkinUrl;

    /**
     * The argument order must match SkinInfoDao.readEntity, which passes id, zip name and url by
     * position.
     */
    public SkinInfo(String id, String androidZipName, String androidSkinUrl) {
        this.id = id;
        this.androidZipName = androidZipName;
        this.androidSkinUrl = androidSkinUrl;
    }

    public SkinInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAndroidZipName() {
        return androidZipName;
    }

    public void setAndroidZipName(String androidZipName) {
        this.androidZipName = androidZipName;
    }

    public String getAndroidSkinUrl() {
        return androidSkinUrl;
    }

    public void setAndroidSkinUrl(String androidSkinUrl) {
        this.androidSkinUrl = androidSkinUrl;
    }
}
