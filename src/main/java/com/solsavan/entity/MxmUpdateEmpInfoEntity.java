/*
 * Turns a Member into an update request by copying its changeable fields once, at construction.
 * There are no setters or getters, so the values stay as they were when the object was built.
 */
package com.solsavan.entity;

import com.solsavan.database.table.Member;
import com.solsavan.database.table.MemberExtendField;
import java.util.List;

/**
 * Request of api/v4/emp/update_info: the fields of a member to change (null ones are not sent).
 */
public class MxmUpdateEmpInfoEntity {

    private String id;
    private String userName;
    private String sex;
    private String birthdate;
    private String positionName;
    private String email;
    private String phone;
    private String imageAddress;
    private List<MemberExtendField> netMemberExtendField;
    /**
     * Calls each getter of member once, so a null member throws NullPointerException. The
     * constructor makes no copy of the extension list of its own.
     */
    public MxmUpdateEmpInfoEntity(Member member) {
        id = member.getId();
        userName = member.getUserName();
        sex = member.getSex();
        birthdate = member.getBirthdate();
        positionName = member.getPositionName();
        email = member.getEmail();
        phone = member.getPhone();
        imageAddress = member.getImageAddress();
        netMemberExtendField = member.getNetMemberExtendField();
    }
}
