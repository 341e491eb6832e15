/*
 * Holds a notice-list reply in three nested levels: the outer reply carries a status code and
 * message, its DataBean wraps the list, and each AfficheListBean is one notice. All fields are
 * private with getters only, so the class's own code never writes them. They stay null until
 * something fills them from outside, for example a reflective JSON reader.
 */
package com.solsavan.entity;

import java.util.List;

/**
 * Reply listing a group's notices (code "0" is success).
 */
public class AfficheListResult {

    /**
     * This is a String, so compare it with equals rather than ==.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }
    /**
     * One page of notices.
     */
    public static class DataBean {

        private List<AfficheListBean> afficheList;

        public List<AfficheListBean> getAfficheList() {
            return afficheList;
        }
        /**
         * One notice.
         */
        public static class AfficheListBean {

            private String id;
            private String title;
            private String content;
            private String createDatetime;
            private String createName;
            private String useId;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }

            public String getCreateName() {
                return createName;
            }

            public String getUseId() {
                return useId;
            }
        }
    }
}
