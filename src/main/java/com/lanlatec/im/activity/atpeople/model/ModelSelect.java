package com.lanlatec.im.activity.atpeople.model;

import cor.com.module.widget.recycleview.adapter.entity.SectionEntity;

/**
 * One row of the select screen (IMSelectActivity): a section header (isHeader, header), or an
 * item t (with m, what the contacts know of it) that can be checked. Subclasses tell how the item
 * is shown.
 */
public abstract class ModelSelect<T, M> extends SectionEntity<T> {
    private M m;
    private String id;
    private int type;
    private boolean check;

    public ModelSelect(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ModelSelect(T t, M m) {
        super(t);
        this.m = m;
    }

    public T getT() {
        return t;
    }

    public M getM() {
        return m;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public abstract String getName();

    public abstract String getIcon();

    public abstract int getIconId();

    public abstract String getPosition();

    public abstract boolean getIsWner();
}
