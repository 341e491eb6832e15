/*
 * Write-only holder of an employee id and a status, both Strings, filled through setters after the
 * no-argument constructor.
 */
package com.solsavan.entity;

public class MxmSetfrequentlyContactEntity {

	public MxmSetfrequentlyContactEntity() {
	}

	private String empId;

	private String status;

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
