/*
 * Holds a status flag and a Detail with the start picture's url, target flag and target url, all
 * read through getters.
 */
package com.solsavan.entity;

/**
 * Reply of api/v1/app/splashScreen/getStartImg.
 */
public class StartImgResult {

    private boolean status;
    private Detail detail;

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns null unless the field was filled, so check it before reading the picture.
     */
    public Detail getDetail() {
        return detail;
    }
    /**
     * The start picture; a click opens targetUrl when isTarget is 1.
     */
    public static class Detail {

        private String imgUrl;
        /**
         * An int, so test it with == 1; it is 0 when unset.
         */
        private int isTarget;
        private String targetUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsTarget() {
            return isTarget;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }
}
