/*
 * Describes one sent entry: creator and user ids, a Long creation time, three float amounts, total
 * and remaining counts, a receive status, type, description and group id. Plain getters and
 * setters pass values through without deriving one field from another or checking them.
 */
package com.solsavan.entity;

public class MxmSendRedPageListEntity {

	private Long createId;
	
	/**
	 * A Long, unlike the String time fields in the refund and receiver entities, and its unit is
	 * not fixed here.
	 */
	private Long createTime;

	/**
	 * Distinct from rpId, declared near the end, so id and rpId are stored separately.
	 */
	private Long id;

	/**
	 * refundAmount, rpAmount and rpBalance are stored independently as floats. Nothing here
	 * computes one from the others or checks that they agree.
	 */
	private float refundAmount;

	private float rpAmount;

	private float rpBalance;

	/**
	 * rpCount and rpRestCount are separate ints, and nothing keeps rpRestCount within 0 to
	 * rpCount.
	 */
	private int rpCount;

	private String rpDescribe;

	private Long rpGroupId;

	/**
	 * A plain int with no defined set of values.
	 */
	private int rpReceiveStatus;

	private int rpRestCount;

	private String rpType;

	private Long rpUserId;


	public Long getCreateId() {
		return createId;
	}

	public void setCreateId(Long createId) {
		this.createId = createId;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public float getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(float refundAmount) {
		this.refundAmount = refundAmount;
	}

	public float getRpAmount() {
		return rpAmount;
	}

	public void setRpAmount(float rpAmount) {
		this.rpAmount = rpAmount;
	}

	public float getRpBalance() {
		return rpBalance;
	}

	public void setRpBalance(float rpBalance) {
		this.rpBalance = rpBalance;
	}

	public int getRpCount() {
		return rpCount;
	}

	public void setRpCount(int rpCount) {
		this.rpCount = rpCount;
	}

	public String getRpDescribe() {
		return rpDescribe;
	}

	public void setRpDescribe(String rpDescribe) {
		this.rpDescribe = rpDescribe;
	}

	public Long getRpGroupId() {
		return rpGroupId;
	}

	public void setRpGroupId(Long rpGroupId) {
		this.rpGroupId = rpGroupId;
	}


	public int getRpReceiveStatus() {
		return rpReceiveStatus;
	}

	public void setRpReceiveStatus(int rpReceiveStatus) {
		this.rpReceiveStatus = rpReceiveStatus;
	}

	public int getRpRestCount() {
		return rpRestCount;
	}

	public void setRpRestCount(int rpRestCount) {
		this.rpRestCount = rpRestCount;
	}

	public String getRpType() {
		return rpType;
	}

	public void setRpType(String rpType) {
		this.rpType = rpType;
	}

	public Long getRpUserId() {
		return rpUserId;
	}

	public void setRpUserId(Long rpUserId) {
		this.rpUserId = rpUserId;
	}

	public Long getRpId() {
		return rpId;
	}

	public void setRpId(Long rpId) {
		this.rpId = rpId;
	}

	/**
	 * Declared after the accessors, which Java allows; with no initializer it starts as null like
	 * the other Long fields.
	 */
	private Long rpId;

}
