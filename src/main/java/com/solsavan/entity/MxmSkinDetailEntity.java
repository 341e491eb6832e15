/*
 * Write-only holder of one pushDate String, set through its setter.
 */
package com.solsavan.entity;

public class MxmSkinDetailEntity {

	public MxmSkinDetailEntity() {
	}

	private String pushDate;

	public void setPushDate(String pushDate) {
		this.pushDate = pushDate;
	}

}
