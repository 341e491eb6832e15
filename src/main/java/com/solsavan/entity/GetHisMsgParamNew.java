package com.solsavan.entity;

/**
 * Request for a page of a session's message history (type "sys", "funcNotice", ...; page numbers as text).
 */
public class GetHisMsgParamNew {

    private String sessionId;
    private String type;
    private String pageNo;
    private String pageSize;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
