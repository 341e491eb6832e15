/*
 * Holds a listed group's id, name, int type and importantFlag, read through getters; both ints are
 * 0 unless filled.
 */
package com.solsavan.entity;

/**
 * A group as the server lists it.
 */
public class ResultGroupDetail {

    private String id;
    private String name;
    private int type;
    private int importantFlag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getImportantFlag() {
        return importantFlag;
    }
}
