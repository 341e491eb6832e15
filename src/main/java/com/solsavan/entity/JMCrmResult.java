/*
 * Result of a CRM query: an employee count, a manager flag, and lists of CRM organizations and
 * employees, each with a getter and setter. The lists stay null until set, and empSize is stored
 * on its own rather than computed from empList.
 */
package com.solsavan.entity;

import java.util.List;

public class JMCrmResult {
    private int empSize;
    private boolean isManager;
    private List<JMCrmOrg> orgList;
    private List<JMCrmEmp> empList;
    
    public int getEmpSize() {
        return empSize;
    }
    public void setEmpSize(int empSize) {
        this.empSize = empSize;
    }
    public boolean isManager() {
        return isManager;
    }
    public void setManager(boolean isManager) {
        this.isManager = isManager;
    }
    public List<JMCrmOrg> getOrgList() {
        return orgList;
    }
    public void setOrgList(List<JMCrmOrg> orgList) {
        this.orgList = orgList;
    }
    public List<JMCrmEmp> getEmpList() {
        return empList;
    }
    public void setEmpList(List<JMCrmEmp> empList) {
        this.empList = empList;
    }
    
    
}
