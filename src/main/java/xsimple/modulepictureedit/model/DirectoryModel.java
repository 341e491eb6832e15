package xsimple.modulepictureedit.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder (media store bucket) of pictures or videos, with the items found in it. Two models
 * are the same folder when their bucket ids are equal, which MediaStoreHelper relies on to group
 * the rows of a cursor.
 */
public class DirectoryModel {
    private String id;
    private String coverPath;
    private String name;
    private long dateAdded;
    private List<PhotoModel> photos = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DirectoryModel)) {
            return false;
        }
        DirectoryModel m = (DirectoryModel) o;
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, m.id);
    }

    @Override
    public int hashCode() {
        return TextUtils.isEmpty(id) ? 0 : id.hashCode();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void addPhoto(PhotoModel photo) {
        photos.add(photo);
    }
}
