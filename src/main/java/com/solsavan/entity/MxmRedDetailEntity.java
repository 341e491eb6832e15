/*
 * Carries a single Long id, written only through setId and never read here.
 */
package com.solsavan.entity;

public class MxmRedDetailEntity {

	public MxmRedDetailEntity() {
	}

	private Long rpId;

	public void setId(Long id) {
		this.rpId = id;
	}



}
