package com.solsavan.entity;

import com.solsavan.database.table.Member;

/**
 * Request of api/v4/emp/update_info: the changed fields of a member.
 */
public class MxmUpdateEmpInfoEntity {

    private Member member;
    public MxmUpdateEmpInfoEntity(Member member) {
        this.member = member;
    }
}
