package com.solsavan.entity;

/**
 * Request for a page of a group's or chat's files, optionally filtered by a key word.
 */
public class GroupFIleEntity {

    private String groupId;
    private String chatId;
    private String keyWord;
    private int type;
    private int pageNo;
    private int pageSize;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
