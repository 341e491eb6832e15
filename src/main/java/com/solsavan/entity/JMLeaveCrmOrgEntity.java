/*
 * Request body pairing an employee ID with a custom group path, both fixed at construction.
 */
package com.solsavan.entity;

public class JMLeaveCrmOrgEntity {

    private String empId;
    /** 自定义组路径 */
    private String path;

    public JMLeaveCrmOrgEntity(String empId, String path) {
        this.empId = empId;
        this.path = path;
    }
}
