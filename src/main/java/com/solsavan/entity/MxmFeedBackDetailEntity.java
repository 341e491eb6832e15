/*
 * Request body with one customer-service question ID, set by the constructor or by the setter.
 */
package com.solsavan.entity;

public class MxmFeedBackDetailEntity {
    /**
     * 客服问题ID
     */
    private String id;
    public MxmFeedBackDetailEntity(String id) {
        super();
        this.id = id;
    }
    public void setId(String id) {
        this.id = id;
    }
    
}
