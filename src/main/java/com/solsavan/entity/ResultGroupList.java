/*
 * Wraps a list of ResultGroupDetail entries, held by reference through its getter and setter.
 */
package com.solsavan.entity;

import java.util.List;

public class ResultGroupList  {
    private List<ResultGroupDetail> list;

    public List<ResultGroupDetail> getList() {
        return list;
    }

    public void setList(List<ResultGroupDetail> list) {
        this.list = list;
    }
}
