/*
 * Paging request for loading members of one organization; it adds the org ID and an optional
 * login-or-real-name search filter to MxmPagingEntity's fields.
 */
package com.solsavan.entity;

public class MxmLoadMemberEntity extends MxmPagingEntity{

    /**
     *  组ID
     */
    private String orgId ;
    /**
     * 根据登录名或者员工姓名模糊搜索，可以为空
     */
    private String loginNameOrRealName;
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    public void setLoginNameOrRealName(String loginNameOrRealName) {
        this.loginNameOrRealName = loginNameOrRealName;
    }
    
    
}
