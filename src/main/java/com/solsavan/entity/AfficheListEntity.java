package com.solsavan.entity;

/**
 * Request for a page of a group's notices.
 */
public class AfficheListEntity {

    private long groupId;
    private int pageNo;
    private int pageSize;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
