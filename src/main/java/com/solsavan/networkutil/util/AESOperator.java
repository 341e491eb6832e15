/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, using a fixed key and IV, and represents
 * the ciphertext as Base64 text without line breaks. Each call gets a new Cipher from
 * cipher(mode). Any exception is caught, so both methods return null on failure.
 */
package com.solsavan.networkutil.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with the app's key, as Base64 text: protects the personal QR codes and the
 * texts the app keeps. decrypt returns null for text it cannot decrypt.
 */
public class AESOperator {

    private static final byte[] KEY = "cAlNeLoR-MoBiLe!".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "0102030405060708".getBytes(StandardCharsets.UTF_8);

    /**
     * A new Cipher is made for each call, since Cipher instances hold state and are not safe to
     * share between threads.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String text) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String text) {
        try {
            // Text that is not valid Base64, or whose padding is wrong, throws here and ends in
            // the null return below.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
