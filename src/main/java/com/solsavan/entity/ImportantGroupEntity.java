/*
 * Carries a request to flag a group as important: a long group id and an int flag, both with
 * getters and setters and both 0 until set.
 */
package com.solsavan.entity;

/**
 * Request to mark a group as important or not.
 */
public class ImportantGroupEntity {

    private long groupId;
    private int importantFlag;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setImportantFlag(int importantFlag) {
        this.importantFlag = importantFlag;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getImportantFlag() {
        return importantFlag;
    }
}
