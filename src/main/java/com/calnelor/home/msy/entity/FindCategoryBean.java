/*
 * Holds one find category: the id that a tap on it reports, and the name shown in its row.
 */
package com.calnelor.home.msy.entity;

/**
 * A find (special) category.
 */
public class FindCategoryBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
