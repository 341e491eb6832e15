/*
 * Pairs an appkey with a list of id/type items. The setter stores the list reference itself, so
 * caller and entity share one list instance.
 */
package com.solsavan.entity;

import java.util.List;

public class MxmSaveCommonAppEntity {

	private String appkey;

	private List<MxmSaveCommonItemEntity> functionList;

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public List<MxmSaveCommonItemEntity> getFunctionList() {
		return functionList;
	}

	public void setFunctionList(List<MxmSaveCommonItemEntity> functionList) {
		this.functionList = functionList;
	}

}
