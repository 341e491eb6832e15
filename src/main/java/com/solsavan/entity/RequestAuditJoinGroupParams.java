/*
 * Adds a boolean auditResult, false by default, to the fields inherited from
 * RequestGroupAddOrRemovePersonParams.
 */
package com.solsavan.entity;

public class RequestAuditJoinGroupParams extends RequestGroupAddOrRemovePersonParams {

    private boolean auditResult;

    public boolean isAuditResult() {
        return auditResult;
    }

    public void setAuditResult(boolean auditResult) {
        this.auditResult = auditResult;
    }
}
