/*
 * Holds the list of the reply; each Expression carries an id, an icon path and a zip value, which
 * are read through getters and have no setters.
 */
package com.solsavan.entity;

import java.util.List;

/**
 * Reply of api/v4/emoticon/get_emoticon_list.
 */
public class MxmFindEmoticonResult {

    /**
     * Stays null unless filled from outside; getList returns this list itself, so a caller's
     * changes to it show here.
     */
    private List<Expression> list;

    public List<Expression> getList() {
        return list;
    }
    /**
     * One downloadable emoticon; icon is its path.
     */
    public static class Expression {

        private String id;
        private String icon;
        private String zip;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getZip() {
            return zip;
        }
    }
}
