/*
 * Request body carrying one employee ID, set only by the constructor.
 */
package com.solsavan.entity;

public class JMEmployeeEntity {
	/**
	 * 员工编号
	 */
	private String empId;

	public JMEmployeeEntity(String empId) {
		this.empId = empId;
	}
	
}
