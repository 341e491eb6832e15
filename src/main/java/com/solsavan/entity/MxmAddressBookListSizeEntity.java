package com.solsavan.entity;

/**
 * Request of api/v4/address_book/list_size: how many contacts changed since lastUpdateTime.
 */
public class MxmAddressBookListSizeEntity {

    private long lastUpdateTime;
    private String empId;

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
