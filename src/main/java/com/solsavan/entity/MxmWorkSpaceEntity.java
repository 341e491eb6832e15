/*
 * Holds a platForm string and an appKey string with plain getters and setters. Both stay null
 * until set.
 */
package com.solsavan.entity;

public class MxmWorkSpaceEntity {

	public MxmWorkSpaceEntity() {
	}

	private String platForm;

	private String appKey;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getPlatForm() {
		return platForm;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

}
