package com.selvono.im.util;

import java.security.MessageDigest;

public class MD5Util {
	/** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
	public static String encode(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
