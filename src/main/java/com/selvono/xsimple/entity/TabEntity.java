package com.selvono.xsimple.entity;

/**
 * One tab of res/xml/tab_config: its place and the TabFragment class it shows.
 */
public class TabEntity {

    private int index;
    private String clazzName;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }
}
