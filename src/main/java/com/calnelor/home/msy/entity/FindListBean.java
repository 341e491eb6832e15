package com.calnelor.home.msy.entity;

import java.util.List;

/**
 * One page of a find category's articles (special/list).
 */
public class FindListBean {
    private List<SpecialList> specialDtoList;

    public List<SpecialList> getSpecialDtoList() {
        return specialDtoList;
    }

    /**
     * An article: its title and cover picture, opened by id.
     */
    public static class SpecialList {
        private String id;
        private String title;
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
