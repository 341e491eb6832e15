package com.solsavan.entity;

/**
 * Request of api/v4/address_book/list: the changes since lastUpdateTime, one page at a time.
 */
public class MxmAddressBookListEntity extends MxmPagingEntity {

    private long lastUpdateTime;

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
