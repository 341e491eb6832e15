package com.selvono.coragent.ssl;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory for the gateway's https uploads. It trusts what the system trusts.
 */
public class SSLHelper {

	/**
	 * A TLS context on the platform's default key and trust managers. A failure to build it comes
	 * out as IOException, like any other failure of the request.
	 */
	public static SSLSocketFactory createSSLSocketFactory() throws IOException {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, null, null);
			return context.getSocketFactory();
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}
}
