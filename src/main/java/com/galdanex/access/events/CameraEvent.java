/*
 * Holds the outcome of a camera action as a mutable value: a success flag, a cancel flag and an
 * image path, all set through the constructor or the setters and read back through the getters.
 */
package com.galdanex.access.events;

public class CameraEvent {
    private boolean isSuccess;
    private boolean isCancel;
    private String imgPath;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public CameraEvent(boolean isSuccess, boolean isCancel, String imgPath) {
        this.isSuccess = isSuccess;
        this.isCancel = isCancel;
        this.imgPath = imgPath;
    }
}
