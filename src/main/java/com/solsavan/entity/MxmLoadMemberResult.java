/*
 * Holds a loaded batch of Member rows, a list of Organization rows and a separate int count. Plain
 * getters and setters expose them, and nothing links the three fields.
 */
package com.solsavan.entity;

import com.solsavan.database.table.Member;
import com.solsavan.database.table.Organization;

import java.util.List;

public class MxmLoadMemberResult {

	/**
	 * Set independently of empList, so it need not equal empList.size().
	 */
	private int empSize;
	private List<Member> empList;
	private List<Organization> orgList;


	public int getEmpSize() {
		return this.empSize;
	}

	public void setEmpSize(int empSize) {
		this.empSize = empSize;
	}

	public List<Member> getEmpList() {
		return empList;
	}

	public void setEmpList(List<Member> empList) {
		this.empList = empList;
	}

	public List<Organization> getOrgList() {
		return orgList;
	}

	public void setOrgList(List<Organization> orgList) {
		this.orgList = orgList;
	}
	
}
