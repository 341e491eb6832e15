/*
 * Request body holding either orgId or supOrgId, depending on which constructor built it.
 */
package com.solsavan.entity;

public class JMGetCrmListEntity {

	private String orgId; // 内部人
	private String supOrgId; //客户

	public JMGetCrmListEntity(String orgId) {
		this.orgId = orgId;
	}

	public JMGetCrmListEntity(String supOrgId, boolean isFromZx) {
		this.supOrgId = supOrgId;
	}

	
}
