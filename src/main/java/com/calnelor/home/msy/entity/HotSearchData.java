package com.calnelor.home.msy.entity;

/**
 * A hot search keyword (home/getProductSearchDicKeyList).
 */
public class HotSearchData {
    private String dicName;

    public String getDicName() {
        return dicName;
    }
}
