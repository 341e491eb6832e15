/*
 * Wraps one Member as the detail of an employee info result.
 */
package com.solsavan.entity;

import com.solsavan.database.table.Member;

public class EmpInfoResult {
    private Member detail;

    public Member getDetail() {
        return detail;
    }

    public void setDetail(Member detail) {
        this.detail = detail;
    }
}
