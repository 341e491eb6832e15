/*
 * Streams one file into a single multipart/form-data part and POSTs it. The reply body is read as
 * UTF-8 text only when the status is 200. Any other status, or any exception, yields null. The
 * connection is disconnected in every case.
 */
package com.selvono.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Sends one file as multipart/form-data (field "file").
 */
public class Upload {

    /** The server's reply, or null when the upload failed. */
    public static String uploadFile(String filePath, String requestUrl) {
        File file = new File(filePath);
        // A random UUID is the part separator, so it is unlikely to occur inside the file's bytes.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(requestUrl).openConnection();
            // Connecting and each read are each allowed 30 seconds.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes("--" + boundary + "\r\n");
            // The file name is encoded as UTF-8 here because writeBytes keeps only the low byte of
            // each char, which would garble names that are not ASCII.
            out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n").getBytes("UTF-8"));
            out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            try {
                // The file is copied in 8 KB chunks, so it is never held in memory whole; the
                // inner finally closes it even if the write fails.
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            // The CRLF ends the file's bytes, and the trailing "--" after the boundary marks the
            // last part.
            out.writeBytes("\r\n--" + boundary + "--\r\n");
            out.flush();
            out.close();
            // On a status other than 200, the body is not read and null is returned; the outer
            // finally still disconnects.
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The same buffer is reused to collect the reply.
            while ((n = is.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            is.close();
            return bos.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.exception(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
