/*
 * Holds a request form and an encrypt string: the no-argument constructor keeps Original and the
 * default encrypt value, the string constructor switches to MxmEncrypt with the given value, and
 * setters return this for chaining.
 */
package com.selvono.coragent.core;

public class GWConfig {
	public enum RequestFom {
		Original, MxmEncrypt
	}

	private RequestFom mRequestFom = RequestFom.Original;
	private String encrypt = "AEM";

	public GWConfig() {
		mRequestFom = RequestFom.Original;
	}

	public GWConfig(String encrypt) {
		mRequestFom = RequestFom.MxmEncrypt;
		this.encrypt = encrypt;
	}

	public RequestFom getRequestFom() {
		return mRequestFom;
	}

	public GWConfig setRequestFom(RequestFom requestFom) {
		mRequestFom = requestFom;
		return this;
	}

	public String getEncrypt() {
		return encrypt;
	}

	public GWConfig setEncrypt(String encrypt) {
		this.encrypt = encrypt;
		return this;
	}
}
