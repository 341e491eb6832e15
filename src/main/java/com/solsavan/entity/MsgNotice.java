/*
 * Notice for one virtual message, holding its total and unread counts. Both counts are kept as
 * strings, so callers must parse them before any arithmetic.
 */
package com.solsavan.entity;

public class MsgNotice {
	private String virtualMsgId;
	private String totalNumber;
	private String unReadNumber;
	
	public String getVirtualMsgId() {
		return virtualMsgId;
	}
	public void setVirtualMsgId(String virtualMsgId) {
		this.virtualMsgId = virtualMsgId;
	}
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}
	public String getUnReadNumber() {
		return unReadNumber;
	}
	public void setUnReadNumber(String unReadNumber) {
		this.unReadNumber = unReadNumber;
	}
	
	
}
