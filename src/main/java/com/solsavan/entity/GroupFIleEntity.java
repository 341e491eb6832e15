package com.solsavan.entity;

/**
 * Request for a page of a group's or chat's files, optionally filtered by a key word.
 */
public class GroupFIleEntity {

    private int groupId;
    private Long chatId;
    private String keyWord;
    private String type;
    private int pageNo;
    private int pageSize;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
