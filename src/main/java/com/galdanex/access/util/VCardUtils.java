package com.galdanex.access.util;

import com.galdanex.access.AccessInstance;
import com.google.zxing.Result;
import com.solsavan.networkutil.util.QRCodeUtil;

/**
 * Reads a business card from its picture: the contact the card's code carries (a vCard or MECARD
 * QR code). No card-recognition service is reached.
 */
public class VCardUtils {

    private static VCardUtils instance;

    public static synchronized VCardUtils getInstance() {
        if (instance == null) {
            instance = new VCardUtils();
        }
        return instance;
    }

    /** Answers callBack with the card's contact text, or an error when the picture holds none. */
    public void upVCard(final String path, final AccessInstance.AccessCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                Result result = QRCodeUtil.parseQRcode(path);
                String text = result == null ? null : result.getText();
                if (text != null && (text.startsWith("BEGIN:VCARD") || text.startsWith("MECARD:"))) {
                    callBack.success(text);
                } else {
                    callBack.error("no card");
                }
            }
        }.start();
    }
}
