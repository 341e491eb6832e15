/*
 * Carries one nullable Long, stored as maxUpdateTime but taken and returned as lastUpdateTime, so
 * field-based and bean-based tools see different names.
 */
package com.solsavan.entity;

public class RequestSyncChatParam {
    private Long maxUpdateTime;

    public RequestSyncChatParam(Long lastUpdateTime) {
        this.maxUpdateTime = lastUpdateTime;
    }

    public Long getLastUpdateTime() {
        return maxUpdateTime;
    }

    public void setLastUpdateTime(Long maxUpdateTime) {
        this.maxUpdateTime = maxUpdateTime;
    }
}
