package com.solsavan.httpApi.encrypt;

import com.solsavan.networkutil.util.AESOperator;

/**
 * Encryption of request and reply bodies. The default type is "" (plain text); "AEM" is
 * AESOperator's AES.
 */
public class EncryptCenter {

    public static final String TYPE_AEM = "AEM";

    private static String defaultsType = "";

    public static void setDefaultsType(String type) {
        defaultsType = type == null ? "" : type;
    }

    public static String getType() {
        return defaultsType;
    }

    /**
     * text encrypted with type; other types than AEM leave it as it is.
     */
    public static String encrtpy(String text, String type) {
        if (TYPE_AEM.equals(type)) {
            return AESOperator.encrypt(text);
        }
        return text;
    }

    /**
     * text decrypted with type; other types than AEM leave it as it is.
     */
    public static String decrypt(String text, String type) {
        if (TYPE_AEM.equals(type)) {
            return AESOperator.decrypt(text);
        }
        return text;
    }
}
