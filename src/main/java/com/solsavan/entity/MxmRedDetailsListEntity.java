/*
 * Describes one receiver entry: the user's id, name and avatar, an amount, a time string, type and
 * description text, two int flags and two reference strings. Paired getters and setters pass
 * values through without validating them or deriving anything from them.
 */
package com.solsavan.entity;

/**
 * Suppresses every compiler warning for the class.
 */
@SuppressWarnings("all")
public class MxmRedDetailsListEntity {

	/**
	 * An int rather than a boolean, so any int value passes through unchanged, and luckFlag works
	 * the same way; no range is enforced.
	 */
	private int claimedFlag;

	private String apAuthNo;

	private int luckFlag;
	private String rpDescripe;

	/**
	 * A float, so amounts are binary approximations; for example 0.1f is stored as about
	 * 0.100000001.
	 */
	private float rpAmount;

	private Long rpId;

	/**
	 * Kept as an unparsed String, and no format is checked.
	 */
	private String rpTime;

	private String apOperationNo;

	private String avatar;

	private String userName;

	private String rpType;

	/**
	 * A String here, whereas MxmRedfundEntity holds userId as a Long.
	 */
	private String userId;

	public int getClaimedFlag() {
		return claimedFlag;
	}

	public void setClaimedFlag(int claimedFlag) {
		this.claimedFlag = claimedFlag;
	}

	public String getApAuthNo() {
		return apAuthNo;
	}

	public void setApAuthNo(String apAuthNo) {
		this.apAuthNo = apAuthNo;
	}

	public int getLuckFlag() {
		return luckFlag;
	}

	public void setLuckFlag(int luckFlag) {
		this.luckFlag = luckFlag;
	}

	public String getRpDescripe() {
		return rpDescripe;
	}

	public void setRpDescripe(String rpDescripe) {
		this.rpDescripe = rpDescripe;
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

	public String getRpTime() {
		return rpTime;
	}

	public void setRpTime(String rpTime) {
		this.rpTime = rpTime;
	}

	public String getApOperationNo() {
		return apOperationNo;
	}

	public void setApOperationNo(String apOperationNo) {
		this.apOperationNo = apOperationNo;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRpType() {
		return rpType;
	}

	public void setRpType(String rpType) {
		this.rpType = rpType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
