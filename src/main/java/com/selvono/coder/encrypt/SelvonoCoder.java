package com.selvono.coder.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes request bodies for a gateway that asks for the "X-xSimple-EM" protocol. The type names
 * the encoding and travels in that header: "AEM" is AES (ECB, PKCS5 padding) over UTF-8 text,
 * written as Base64 without line breaks. Any other type, "NONE" among them, leaves the text as it
 * is.
 */
public class SelvonoCoder {

	private static final String TYPE_AEM = "AEM";
	private static final byte[] AEM_KEY = "selvono.coder.ae".getBytes(StandardCharsets.UTF_8);

	/**
	 * Returns null when the text cannot be encoded.
	 */
	public static String enc(String text, String type) {
		if (text == null || !TYPE_AEM.equals(type)) {
			return text;
		}
		try {
			byte[] data = aem(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns null when the text is not in the named encoding.
	 */
	public static String dec(String text, String type) {
		if (text == null || !TYPE_AEM.equals(type)) {
			return text;
		}
		try {
			byte[] data = aem(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
			return new String(data, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Cipher aem(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(AEM_KEY, "AES"));
		return cipher;
	}
}
