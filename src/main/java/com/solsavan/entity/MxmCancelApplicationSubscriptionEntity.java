/*
 * Request body with an app ID and an app key, both fixed by the constructor.
 */
package com.solsavan.entity;

public class MxmCancelApplicationSubscriptionEntity {
    private String appId;
    private String appKey;
    public MxmCancelApplicationSubscriptionEntity(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
