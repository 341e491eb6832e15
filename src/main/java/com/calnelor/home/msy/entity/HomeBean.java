package com.calnelor.home.msy.entity;

import java.util.List;

/**
 * The home page (homePage/getHomeList): the banner pictures and the notices.
 */
public class HomeBean {
    private List<HomeList> homePictureDtoList;
    private List<NoticeList> noticeDtoList;

    public List<HomeList> getHomePictureDtoList() {
        return homePictureDtoList;
    }

    public List<NoticeList> getNoticeDtoList() {
        return noticeDtoList;
    }

    /**
     * A banner picture; it opens its product when productId is set, else its url.
     */
    public static class HomeList {
        private String path;
        private String productId;
        private String url;

        public String getPath() {
            return path;
        }

        public String getProductId() {
            return productId;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class NoticeList {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
