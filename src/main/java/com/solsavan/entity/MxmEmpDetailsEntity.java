/*
 * Request body carrying one employee ID, set only through its setter.
 */
package com.solsavan.entity;

public class MxmEmpDetailsEntity {
    /**
     * empId
     */
    private String empId;

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
