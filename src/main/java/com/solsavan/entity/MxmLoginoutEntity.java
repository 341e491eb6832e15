/*
 * Carries the employee id and imei of a logout; it has setters only and no getters.
 */
package com.solsavan.entity;

/**
 * Request of api/v4/logout.
 */
public class MxmLoginoutEntity {

    private String empId;
    private String imei;

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
