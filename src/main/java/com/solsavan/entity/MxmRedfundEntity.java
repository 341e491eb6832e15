/*
 * Holds one refund record: its own id, an rpId, creator and user ids, a float amount, type, order
 * number, description, time string and an int status. Each has a plain getter and setter with no
 * checks.
 */
package com.solsavan.entity;

public class MxmRedfundEntity {

	private Long createId;
	/**
	 * Separate from rpId, so the two identifiers are stored side by side and can differ.
	 */
	private Long id;
	/**
	 * Float precision is about seven significant digits, so 12345.67f is actually stored as
	 * 12345.669921875.
	 */
	private float rpAmount;
	private Long rpId;
	private String rpType;
	private String orderNo;
	private String rpRefundDescribe;
	/**
	 * An unparsed String, and no time format is enforced.
	 */
	private String rpRefundTime;
	/**
	 * A Long here, while MxmRedDetailsListEntity stores userId as a String.
	 */
	private Long userId;
	/**
	 * A plain int, and no set of allowed status values is defined here.
	 */
	private int rpRefundStatus;

	public Long getCreateId() {
		return createId;
	}

	public void setCreateId(Long createId) {
		this.createId = createId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public float getRpAmount() {
		return rpAmount;
	}

	public void setRpAmount(float rpAmount) {
		this.rpAmount = rpAmount;
	}

	public Long getRpId() {
		return rpId;
	}

	public void setRpId(Long rpId) {
		this.rpId = rpId;
	}

	public String getRpType() {
		return rpType;
	}

	public void setRpType(String rpType) {
		this.rpType = rpType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRpRefundDescribe() {
		return rpRefundDescribe;
	}

	public void setRpRefundDescribe(String rpRefundDescribe) {
		this.rpRefundDescribe = rpRefundDescribe;
	}

	public String getRpRefundTime() {
		return rpRefundTime;
	}

	public void setRpRefundTime(String rpRefundTime) {
		this.rpRefundTime = rpRefundTime;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public int getRpRefundStatus() {
		return rpRefundStatus;
	}

	public void setRpRefundStatus(int rpRefundStatus) {
		this.rpRefundStatus = rpRefundStatus;
	}

}
