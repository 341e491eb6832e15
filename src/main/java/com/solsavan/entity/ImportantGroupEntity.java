package com.solsavan.entity;

/**
 * Request to mark a group as important or not.
 */
public class ImportantGroupEntity {

    private String groupId;
    private int importantFlag;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImportantFlag(int importantFlag) {
        this.importantFlag = importantFlag;
    }
}
