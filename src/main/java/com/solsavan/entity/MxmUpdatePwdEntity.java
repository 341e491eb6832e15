/*
 * Holds an old and a new password string, fixed at construction, with no accessors.
 */
package com.solsavan.entity;

public class MxmUpdatePwdEntity {

	public MxmUpdatePwdEntity(String oldPwd, String newPwd) {
		super();
		this.oldPwd = oldPwd;
		this.newPwd = newPwd;
	}

	private String oldPwd;

	private String newPwd;

}
