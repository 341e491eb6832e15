/*
 * Collects a registration form through setters only: personal details, place in an organisation,
 * channel and user type, the SMS code and the chosen password twice. It has no getters, so its
 * values leave the object only through code that reads private fields directly, such as a
 * serializer.
 */
package com.solsavan.entity;

/**
 * Request of api/v4/register_apply and api/v4/registerClerk.
 */
public class JMRegisterApplyEntity {

    private String name;
    private String phone;
    private String sex;
    /**
     * The birthday is a long, so an unset birthday stays 0 rather than null; every other field is
     * a String that stays null until set.
     */
    private long birthday;
    private String cardId;
    private String email;
    private String address;
    /**
     * Ids and names are set separately, for example areaId and areaName or departId and
     * departName; nothing here keeps each pair in step.
     */
    private String areaId;
    private String areaName;
    private String orgId;
    private String departId;
    private String departName;
    private String position;
    private String handlerId;
    private String channel;
    private String userType;
    private String verifCode;
    /**
     * Both passwords are stored exactly as given; nothing in this class compares them.
     */
    private String newPassword;
    private String confirmPassword;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVerifCode(String verifCode) {
        this.verifCode = verifCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
