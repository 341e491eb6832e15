/*
 * Carries one appKey, set by the constructor and never exposed through an accessor.
 */
package com.solsavan.entity;

public class MxmShareCodeEntity {

	public MxmShareCodeEntity(String appKey) {
		super();
		this.appKey = appKey;
	}

	private String appKey;

}
