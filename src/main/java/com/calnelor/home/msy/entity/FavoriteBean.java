/*
 * Plain data holder for one favorited product: its name, cover image fields, record and product
 * ids, a SAP code and two status flags. Every field is a String with a matching getter and setter
 * that do no checking or conversion, so null or empty values are stored and returned exactly as
 * given.
 */
package com.calnelor.home.msy.entity;

public class FavoriteBean {
    private String onlineStatus;
    /**
     * The flags isNew and onlineStatus are Strings rather than booleans, so whatever text the
     * source supplies is kept unchanged and callers must compare the text themselves.
     */
    private String isNew;
    private String productStyle;
    /**
     * id and productId are separate fields; nothing here links them, validates them or keeps them
     * in step.
     */
    private String id;
    private String productName;
    private String cover;
    private String coverPath;
    private String productId;
    private String sapCode;

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getProductStyle() {
        return productStyle;
    }

    public void setProductStyle(String productStyle) {
        this.productStyle = productStyle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }
}
