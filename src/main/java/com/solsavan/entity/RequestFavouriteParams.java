package com.solsavan.entity;

/**
 * Request for a page of the user's favourites of one type.
 */
public class RequestFavouriteParams {

    private String favoriteType;
    private int pageNo;
    private int pageSize;

    public void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
