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

    public long getSize() {
        return size;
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
