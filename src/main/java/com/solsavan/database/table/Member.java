/*
 * Holds a contact or the logged-in user. Only the 14 fields set by the long constructor make up
 * the stored row; the fields after type are filled by other means. Once __setDaoSession has given
 * the object a DaoSession, getOrganizations loads the member's organisations through the join
 * table on first access and keeps them. compareTo orders members by pinyinName, with a null name
 * treated as the empty string.
 */
package com.solsavan.database.table;

import com.solsavan.database.greendao.DaoSession;
import com.solsavan.entity.OrgListResult;

import java.util.List;

/**
 * A contact (table MEMBER), also the logged-in user as api/v4/login returns it. The fields after
 * type are not stored in the table. Sorts by pinyinName.
 */
public class Member implements Comparable<Member> {

    /**
     * Key of the member; getOrganizations passes it to the relation query.
     */
    private String id;
    private String userId;
    private String userName;
    private String loginName;
    private String imageAddress;
    private String phone;
    private String telephone;
    private String email;
    private String sex;
    private String birthdate;
    private String positionName;
    private String orgName;
    private String pinyinName;
    /**
     * LogicEngine.isCalnelor compares this with "emp", ignoring case.
     */
    private String type;
    /**
     * After login LogicEngine copies this into the engine parameter gwAgent.
     */
    private String userToken;
    private String userSystem;
    private String orgType;
    private String organization;
    private String code;
    private String collectionFlag;
    private String companyName;
    private String hidePhone;
    private String leaderName;
    private String storeAddress;
    private String supName;
    private String orgId;
    private List<MemberForSup> bukrs;
    private List<OrgListResult> orgList;
    private List<MemberExtendField> netMemberExtendField;

    /**
     * Null until getOrganizations loads it, and it stays null while no DaoSession is set.
     */
    private List<Organization> organizations;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Leaves every field null and the session unset, so getOrganizations returns null until a
     * session is given.
     */
    public Member() {
    }

    /**
     * Sets only the stored columns. The token, organisation, list and other later fields stay
     * null.
     */
    public Member(String id, String userId, String userName, String loginName, String imageAddress, String phone, String telephone, String email, String sex, String birthdate, String positionName, String orgName, String pinyinName, String type) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.loginName = loginName;
        this.imageAddress = imageAddress;
        this.phone = phone;
        this.telephone = telephone;
        this.email = email;
        this.sex = sex;
        this.birthdate = birthdate;
        this.positionName = positionName;
        this.orgName = orgName;
        this.pinyinName = pinyinName;
        this.type = type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Without this call the lazy relation below never queries and returns null.
        this.daoSession = daoSession;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserSystem() {
        return userSystem;
    }

    public void setUserSystem(String userSystem) {
        this.userSystem = userSystem;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHidePhone() {
        return hidePhone;
    }

    public void setHidePhone(String hidePhone) {
        this.hidePhone = hidePhone;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }

    /** The user's own organisation, as the login reply gives it. */
    public String getOrgId() {
        // No setter exists here, so the value comes only from however the object is filled.
        return orgId;
    }

    public List<MemberForSup> getBukrs() {
        return bukrs;
    }

    public List<OrgListResult> getOrgList() {
        return orgList;
    }

    public List<MemberExtendField> getNetMemberExtendField() {
        return netMemberExtendField;
    }

    public void setNetMemberExtendField(List<MemberExtendField> netMemberExtendField) {
        this.netMemberExtendField = netMemberExtendField;
    }

    /** To-many relationship through ORG_MEMBER_JOIN, resolved on first access. */
    public List<Organization> getOrganizations() {
        // The query runs outside the lock, so two threads may both query. The second null check
        // inside synchronized keeps whichever list arrived first, and later calls reuse it without
        // querying again.
        if (organizations == null && daoSession != null) {
            // Queries by this member's id. A list, once loaded, is not refreshed when join rows
            // change later.
            List<Organization> organizationsNew = daoSession.getOrganizationDao()._queryMember_Organizations(id);
            synchronized (this) {
                if (organizations == null) {
                    organizations = organizationsNew;
                }
            }
        }
        // Null when no session was set and nothing was loaded.
        return organizations;
    }

    @Override
    public int compareTo(Member other) {
        // A null pinyinName counts as "", so such members sort before any named one; for example
        // "" against "li" gives a negative result.
        String mine = pinyinName == null ? "" : pinyinName;
        String theirs = other.pinyinName == null ? "" : other.pinyinName;
        // String.compareTo compares UTF-16 code units and is case-sensitive, so "Zhang" sorts
        // before "li" because 'Z' (90) is less than 'l' (108).
        return mine.compareTo(theirs);
    }
}
