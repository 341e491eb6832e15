/*
 * Wraps a GroupMemberDetail list, exposed only through a getter.
 */
package com.solsavan.entity;

import java.util.List;

public class ResultGroupMembers {

    private List<GroupMemberDetail> list;

    public List<GroupMemberDetail> getList() {
        return list;
    }

}
