/*
 * Write-only holder of an employee id and a primitive long lastUpdateTime, which stays 0 until
 * setLastUpdateTime is called.
 */
package com.solsavan.entity;

public class MxmUpateEmpHeadsEntity {

	public MxmUpateEmpHeadsEntity() {
	}

	private long lastUpdateTime;

	private String empId;

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

}
