/*
 * Mutable bean for one photo directory: id, name, cover path, date added, a check flag and its
 * photos. Photos enter only through setPhotos or addPhoto, and both drop entries whose original
 * file does not exist on disk. Equality and hashing are built from id and name together.
 */
package com.lanlatec.im.bean;

import android.text.TextUtils;

import com.lanlatec.im.utils.FilePathUtils;

import xsimple.modulepictureedit.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class DirectoryModel {
    private String id;
    private String coverPath;
    private String name;
    private long dateAdded;
    private boolean isChcek;
    /**
     * Starts as an empty list, so getPhotos and getPhotoPaths never see null before setPhotos is
     * called.
     */
    private List<PhotoModel> photos = new ArrayList<>();

    public DirectoryModel() {

    }

    public DirectoryModel(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DirectoryModel)) {
            return false;
        }

        DirectoryModel m = (DirectoryModel) o;
        // Distinct instances are equal only when both ids are non-empty and both id and name
        // match. If either id is null or empty the result is false, so a model without an id
        // equals only itself.
        boolean id1 = !TextUtils.isEmpty(this.id);
        boolean id2 = !TextUtils.isEmpty(m.id);
        if (id1 && id2) {
            if (!TextUtils.equals(this.id, m.id)) {
                return false;
            }
            return TextUtils.equals(this.name, m.name);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines only the non-empty parts, so equal models hash alike; id "a" with name "b"
        // gives 97 * 31 + 98 = 3105.
        if (TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(name)) {
                return 0;
            } else {
                return name.hashCode();
            }
        } else {
            int i = id.hashCode();
            if (TextUtils.isEmpty(name)) {
                return i;
            } else {
                return i * 31 + name.hashCode();
            }
        }
    }

    /**
     * The check flag takes no part in equals, hashCode or toString.
     */
    public boolean isChcek() {
        return isChcek;
    }

    public void setChcek(boolean chcek) {
        isChcek = chcek;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoModel> photos) {
        // A null list is ignored and the current photos stay.
        if (photos == null) {
            return;
        }
        // Filters in place: i advances only past a kept photo, because remove(i) shifts later
        // items down, and the loop runs once per original element. For [ok, missing, ok], index 1
        // is removed and the old third item is then checked at index 1.
        int i = 0;
        int size = photos.size();
        for (int j = 0; j < size; j++) {
            PhotoModel photo = photos.get(i);
            if (photo != null && FilePathUtils.fileIsExists(photo.getOriginalPath())) {
                i++;
            } else {
                photos.remove(i);
            }
        }

        // Stores the caller's now-filtered list itself, not a copy.
        this.photos = photos;
    }

    public List<String> getPhotoPaths() {
        List<String> paths = new ArrayList<>(photos.size());
        for (PhotoModel photo : photos) {
            paths.add(photo.getOriginalPath());
        }
        return paths;
    }

    public void addPhoto(PhotoModel photoModel) {
        // photoModel must be non-null; a photo whose original file is missing is silently not
        // added.
        if (FilePathUtils.fileIsExists(photoModel.getOriginalPath())) {
            photos.add(photoModel);
        }
    }


    @Override
    public String toString() {
        return "DirectoryModel{" +
                "id='" + id + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", name='" + name + '\'' +
                ", dateAdded=" + dateAdded +
                ", photos=" + photos +
                '}';
    }
}
