/*
 * Links one organisation id to one member id as a row of ORG_MEMBER_JOIN, with a Long id that the
 * database assigns on insert.
 */
package com.solsavan.database.table;

/**
 * Links a member to an organisation it belongs to (the to-many relation between them).
 */
public class OrgMemberJoin {

    /**
     * Null until the row is inserted, when the DAO's updateKeyAfterInsert sets it.
     */
    private Long id;
    private String orgId;
    private String memberId;

    public OrgMemberJoin() {
    }

    public OrgMemberJoin(Long id, String orgId, String memberId) {
        this.id = id;
        this.orgId = orgId;
        this.memberId = memberId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
