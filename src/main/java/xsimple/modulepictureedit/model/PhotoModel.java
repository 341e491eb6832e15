package xsimple.modulepictureedit.model;

import java.io.Serializable;

/**
 * One picture or video of the device's media store, as the selectors list it; Serializable so a
 * list of them travels to the preview screen in an extra.
 */
public class PhotoModel implements Serializable {

    private int id;
    private String originalPath;
    private String thumbnailsPath;
    private String name;
    private long size;
    private long duration;
    private boolean isChecked;
    private long dateTime;
    /** MediaStore.Files.FileColumns.MEDIA_TYPE: 1 picture, 3 video. */
    private int mediaType;
    private String parent;

    public PhotoModel() {
    }

    /** One row of the IM picker's media query (com.lanlatec.im.manager.photo.MediaStoreHelper). */
    public PhotoModel(String originalPath, String name, long dateTime, int mediaType, long size, int id, String parent) {
        this.originalPath = originalPath;
        this.name = name;
        this.dateTime = dateTime;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parent = parent;
    }

    public long getSize() {
        return size;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setThumbnailsPath(String thumbnailsPath) {
        this.thumbnailsPath = thumbnailsPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
