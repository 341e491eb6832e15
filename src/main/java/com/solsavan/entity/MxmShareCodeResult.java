/*
 * Result holding one String, qrcodeimgStr, that has a getter but no setter or constructor
 * argument.
 */
package com.solsavan.entity;

public class MxmShareCodeResult {

	private String qrcodeimgStr;

	public String getQrcodeimgStr() {
		return qrcodeimgStr;
	}
}
