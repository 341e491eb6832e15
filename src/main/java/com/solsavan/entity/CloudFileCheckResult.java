/*
 * Holds one long, the cloud storage free space, which is 0 until set.
 */
package com.solsavan.entity;

public class CloudFileCheckResult {
	private long freeSapce; // 网盘可用空间

	public long getFreeSapce() {
		return freeSapce;
	}

	public void setFreeSapce(long freeSapce) {
		this.freeSapce = freeSapce;
	}

}
