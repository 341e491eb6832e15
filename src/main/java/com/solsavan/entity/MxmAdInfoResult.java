/*
 * Ad info result with an image address, a URL and an openUrl flag, each with a getter and setter.
 */
package com.solsavan.entity;

public class MxmAdInfoResult {
    private String imageAddress;
    private boolean openUrl;
    private String url;
    public String getImageAddress() {
        return imageAddress;
    }
    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }
    /**
     * Reports the openUrl flag, which is false until set.
     */
    public boolean isOpenUrl() {
        return openUrl;
    }
    public void setOpenUrl(boolean openUrl) {
        this.openUrl = openUrl;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    
    
}
