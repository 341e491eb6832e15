/*
 * Wraps a list of MyFileFavorite entries, and the getter and setter hand the list reference
 * through directly.
 */
package com.solsavan.entity;

import java.util.List;

public class ResultFavoriteData {

    private List<MyFileFavorite> list;

    public List<MyFileFavorite> getList() {
        return list;
    }

    public void setList(List<MyFileFavorite> list) {
        this.list = list;
    }
}
