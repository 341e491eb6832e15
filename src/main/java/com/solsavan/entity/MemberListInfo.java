package com.solsavan.entity;

import com.solsavan.database.table.Member;
import java.util.List;

/**
 * All contacts, as held locally after a sync.
 */
public class MemberListInfo {

    private List<Member> allMember;

    public List<Member> getAllMember() {
        return allMember;
    }

    public void setAllMember(List<Member> allMember) {
        this.allMember = allMember;
    }
}
