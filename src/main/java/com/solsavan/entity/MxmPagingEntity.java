package com.solsavan.entity;

/**
 * Paging fields of the api/v4 list requests; pages start at 1.
 */
public class MxmPagingEntity {

    private int page;
    private int limit;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
