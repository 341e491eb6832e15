/*
 * Wraps a single id string given to the constructor, with no accessors.
 */
package com.solsavan.entity;

public class RequestDeleteGroupParam {

    private String id;

    public RequestDeleteGroupParam(String id) {
        this.id = id;
    }
}
