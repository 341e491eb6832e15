/*
 * Holds the reply's message text together with lists of Member and Organization rows. The getters
 * hand back the lists themselves, so changes a caller makes to them show in this object.
 */
package com.solsavan.entity;

import com.solsavan.database.table.Member;
import com.solsavan.database.table.Organization;
import java.util.List;

/**
 * Reply of api/v4/address_book/cloud_list.
 */
public class MxmLoadCloudMemberResult {

    private String message;
    private List<Member> list;
    private List<Organization> orgList;

    public String getMessage() {
        return message;
    }

    public List<Member> getList() {
        return list;
    }

    public List<Organization> getOrgList() {
        return orgList;
    }
}
