/*
 * Result of a registration audit, holding the name and phone number of the auditing person as
 * strings, each with a getter and setter.
 */
package com.solsavan.entity;

public class JMRegisterAuditResult {

    private String auditPersonName;
    private String auditPersonPhone;

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public void setAuditPersonName(String auditPersonName) {
        this.auditPersonName = auditPersonName;
    }

    public String getAuditPersonPhone() {
        return auditPersonPhone;
    }

    public void setAuditPersonPhone(String auditPersonPhone) {
        this.auditPersonPhone = auditPersonPhone;
    }

}
