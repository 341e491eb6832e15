/*
 * Sends a Request as an HTTP POST and returns the response body as a string, or null when the call
 * fails or the status is not 200. post chooses the HTTPS or plain path from the URL prefix. Both
 * paths set up the connection the same way, add the cookie and optional header, write the JSON
 * body through writeRequestData, and then read the reply. When the gateway's request form is
 * MxmEncrypt, the body is encoded with SelvonoCoder.enc using the getEncrypt value, which is also
 * sent as a header, and the reply is decoded with that same value in readResponseGwData.
 */
package com.selvono.coragent.core;

import android.text.TextUtils;

import com.selvono.coder.encrypt.SelvonoCoder;
import com.selvono.coragent.ssl.SSLHelper;
import com.selvono.coragent.ssl.SafeHostnameVerifier;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {


    /**
     * The prefix check is case-sensitive, so only URLs starting with lowercase "https" get the
     * custom SSL setup. A null url throws NullPointerException here instead of returning null.
     */
    public static String post(final String url, final Request request) {
        if (url.startsWith("https")) {
            return requestForHttps(url, request);
        }
        return requestForHttp(url, request);
    }

    private static String requestForHttp(String url, Request request) {

        HttpURLConnection conn = null;
        String result = null;
        // This runs outside the try, so a missing agent or config throws out of post instead of
        // producing null.
        GWConfig gwConfig = request.mAgent.getAgentConfig().getGwConfig();

        try {
            URL urlFinal = new URL(url);
            conn = (HttpURLConnection) urlFinal.openConnection();
            // Timeouts are in milliseconds: 10 s to connect and 5 s for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // The cached cookie from the agent config is added only when it is non-empty.
            String mCaCheCookies = request.mAgent.getAgentConfig().getHttpCookie();
            if (!TextUtils.isEmpty(mCaCheCookies)) {
                conn.addRequestProperty("Cookie", mCaCheCookies);
            }
            // 头部信息
            if (gwConfig.getRequestFom() == GWConfig.RequestFom.MxmEncrypt) {
                // This header must be added before writeRequestData, because getOutputStream
                // connects, and request properties cannot be changed after connecting.
                writeRequestMxmEncryptHead(conn, request);
            }
            // 提交数据
            writeRequestData(conn, request);

            // getResponseCode sends the request and waits for the status. Any other code,
            // including 204, leaves result null.
            if (conn.getResponseCode() == 200) {
                if (gwConfig.getRequestFom() == GWConfig.RequestFom.MxmEncrypt) {
                    result = readResponseGwData(conn.getInputStream(), request);
                } else {
                    result = readResponseData(conn.getInputStream());
                }
            }
        } catch (MalformedURLException e) {
            // Every exception is printed and swallowed, so the caller only ever sees a null
            // result.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Disconnect runs only after the response stream has been fully read, or after a
                // failure.
                conn.disconnect();
            }

        }

        return result;

    }

    /**
     * Mirrors requestForHttp step for step, adding only the socket factory and hostname verifier.
     * A change to one path should be copied to the other.
     */
    private static String requestForHttps(String url, Request request) {

        HttpsURLConnection conn = null;
        String result = null;
        GWConfig gwConfig = request.mAgent.getAgentConfig().getGwConfig();
        try {

            URL urlFinal = new URL(url);
            conn = (HttpsURLConnection) urlFinal.openConnection();
            // Both must be set before the connection opens, which happens at getOutputStream in
            // writeRequestData.
            conn.setSSLSocketFactory(SSLHelper.createSSLSocketFactory());
            conn.setHostnameVerifier(new SafeHostnameVerifier());
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            String mCaCheCookies = request.mAgent.getAgentConfig().getHttpCookie();
            if (!TextUtils.isEmpty(mCaCheCookies)) {
                conn.addRequestProperty("Cookie", mCaCheCookies);
            }
            // 头部信息
            if (gwConfig.getRequestFom() == GWConfig.RequestFom.MxmEncrypt) {
                writeRequestMxmEncryptHead(conn, request);
            }
            // 提交数据
            writeRequestData(conn, request);

            if (conn.getResponseCode() == 200) {
                if (gwConfig.getRequestFom() == GWConfig.RequestFom.MxmEncrypt) {
                    result = readResponseGwData(conn.getInputStream(), request);
                } else {
                    result = readResponseData(conn.getInputStream());
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

        return result;
    }

    /**
     * The header carries the same getEncrypt value that writeRequestData passes to
     * SelvonoCoder.enc. Header and body must stay in step.
     */
    private static void writeRequestMxmEncryptHead(URLConnection conn, Request request) {
        conn.addRequestProperty("X-xSimple-EM", request.mAgent.getAgentConfig().getGwConfig().getEncrypt());
    }

    /**
     * Builds {"serviceName":s,"appKey":k} for appTactics and {"serviceName":s,"params":[...]} for
     * any other service. For example, params [{"id":"7"}] give
     * {"serviceName":"x","params":[{"id":"7"}]}.
     */
    private static void writeRequestData(URLConnection conn, Request request) throws JSONException, IOException {
        // 提交数据
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        JSONObject params = new JSONObject();
        String serviceName = request.getServiceName();
        params.put("serviceName", request.getServiceName());

        // The literal is compared first, so a null service name falls into the params branch.
        if ("appTactics".equals(serviceName)) {
            params.put("appKey", request.getAppKey());
        } else {
            JSONArray jsonArray = new JSONArray();
            // Each map becomes one JSON object in order, and an empty list gives "params":[].
            for (Map<String, String> data : request.getRequestParams()) {
                jsonArray.put(new JSONObject(data));
            }
            params.put("params", jsonArray);
        }
        // The connection opens here, after the Content-Type has been set.
        OutputStream out = conn.getOutputStream();
        String serverData = params.toString();
        GWConfig gwConfig = request.mAgent.getAgentConfig().getGwConfig();
        if (gwConfig.getRequestFom() == GWConfig.RequestFom.MxmEncrypt) {
            // The whole JSON text is replaced by the encoded string, using the same key that was
            // sent in the header.
            serverData = SelvonoCoder.enc(serverData, gwConfig.getEncrypt());
        }

        DataOutputStream dos = new DataOutputStream(out);
        // getBytes uses the default charset, which is UTF-8 on Android and so matches the declared
        // Content-Type.
        dos.write(serverData.getBytes());
        dos.flush();
        // Closing the stream finishes the request body before getResponseCode is called.
        dos.close();
    }

    /**
     * Copies the raw bytes in 8 KB chunks and keeps line breaks. An empty body yields "".
     */
    private static String readResponseData(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytearryoutputstream = new ByteArrayOutputStream();
        BufferedInputStream bufferedinputstream = new BufferedInputStream(inputStream);
        byte data[] = new byte[8192];
        int c;
        while ((c = bufferedinputstream.read(data)) != -1) {
            bytearryoutputstream.write(data, 0, c);
        }
        bytearryoutputstream.flush();

        inputStream.close();
        bufferedinputstream.close();
        bytearryoutputstream.close();
        // toString still works after close, because closing a ByteArrayOutputStream has no effect.
        return bytearryoutputstream.toString();
    }

    private static String readResponseGwData(InputStream inputStream, Request request) throws IOException {
        // Lines are joined without separators, so a reply of "a\nb" becomes "ab" before decoding.
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        StringBuffer sb = new StringBuffer();
        String readerLine;
        while ((readerLine = br.readLine()) != null) {
            sb.append(readerLine);
        }

        br.close();
        inputStream.close();
        String ret = sb.toString();

        GWConfig gwConfig = request.mAgent.getAgentConfig().getGwConfig();
        // Decoding is skipped when the key is empty or "NONE". If dec returns null, the raw text
        // is returned unchanged.
        if (!TextUtils.isEmpty(gwConfig.getEncrypt()) && !"NONE".equals(gwConfig.getEncrypt())) {
            String desResult = SelvonoCoder.dec(ret, gwConfig.getEncrypt());
            if (desResult != null) {
                ret = desResult;
            }
        }
        return ret;
    }
}
