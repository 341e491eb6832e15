/*
 * Wraps one ResultGroupDetail, readable through its getter but with no setter.
 */
package com.solsavan.entity;

public class ResultGroupDetailObject {

    private ResultGroupDetail groupDetail;

    public ResultGroupDetail getGroupDetail() {
        return groupDetail;
    }

}
