/*
 * Holds a classify label and two lists of product entries, pList and nList, whose elements are
 * NewList items with an id, name, cover fields, product id and SAP code. All accessors pass values
 * straight through, including null.
 */
package com.calnelor.home.msy.entity;

import java.util.List;

public class NewListBean {

    private String classify;
    /**
     * pList and nList share one element type; nothing here fills, copies or guards them, so the
     * getters hand back the stored list object itself, or null if none was set.
     */
    private List<NewList> pList;

    private List<NewList> nList;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public List<NewList> getpList() {
        return pList;
    }

    public void setpList(List<NewList> pList) {
        this.pList = pList;
    }

    public List<NewList> getnList() {
        return nList;
    }

    public void setnList(List<NewList> nList) {
        this.nList = nList;
    }


    /**
     * NewList is a non-static inner class, so each instance is bound to an enclosing NewListBean
     * and cannot be created without one. It repeats the product fields of FavoriteBean but has no
     * status flags.
     */
    public class NewList{
        private String id;
        private String productName;
        private String cover;
        private String coverPath;
        private String productId;
        private String sapCode;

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
}
