/*
 * Sends the older app's HTTP requests through one lazily built, thread-safe client and turns each
 * reply into a JSONObject. request builds the method from HTTP_TYPE, adds the headers and runs it
 * with the context set by setHttpContext. A status other than 200, an unparsable body and any
 * exception all come back as the same error object, so callers check resultCode instead of
 * catching exceptions.
 */
package com.selvono.msgsync;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The older app's HTTP calls: one shared client and context (its cookies), JSON replies.
 */
public class Http {

    public enum HTTP_TYPE {
        get, post, put, delete
    }

    private static HttpClient httpClient;
    /**
     * Passed to every execute call, so whatever it keeps, such as cookies, is shared by all
     * requests made after setHttpContext.
     */
    private static HttpContext httpContext;

    public static void setHttpContext(HttpContext context) {
        httpContext = context;
    }

    /**
     * synchronized so that two first calls cannot build two clients.
     */
    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            // This plain client only lends its default parameters and scheme registry to the
            // thread-safe connection manager, which lets one client serve several threads at once.
            DefaultHttpClient base = new DefaultHttpClient();
            DefaultHttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(base.getParams(),
                    base.getConnectionManager().getSchemeRegistry()), base.getParams());
            // Both limits are 30 s: one for opening the connection, one for each wait on reply
            // data.
            HttpConnectionParams.setConnectionTimeout(client.getParams(), 30000);
            HttpConnectionParams.setSoTimeout(client.getParams(), 30000);
            httpClient = client;
        }
        return httpClient;
    }

    /**
     * Sends the request: GET and DELETE carry the parameters in the query; POST and PUT send the
     * body when there is one, else the parameters as a form. The reply is JSON text; a failure gives
     * {"resultCode":"-1","message":...}.
     */
    public static JSONObject request(String url, HTTP_TYPE type, Map<String, String> header, String body,
                                     Map<String, String> param) {
        try {
            HttpRequestBase request;
            if (type == HTTP_TYPE.get || type == HTTP_TYPE.delete) {
                StringBuilder sb = new StringBuilder(url);
                if (param != null && !param.isEmpty()) {
                    // A url that already has a query gets '&', e.g. "a?x=1" with {y:2} becomes
                    // "a?x=1&y=2".
                    sb.append(url.contains("?") ? '&' : '?');
                    sb.append(EntityUtils.toString(new UrlEncodedFormEntity(pairs(param), "UTF-8")));
                }
                request = type == HTTP_TYPE.get ? new HttpGet(sb.toString()) : new HttpDelete(sb.toString());
            } else {
                HttpEntityEnclosingRequestBase post = type == HTTP_TYPE.put ? new HttpPut(url) : new HttpPost(url);
                // A body wins over param: when both are given, only the body is sent, as JSON.
                if (body != null) {
                    StringEntity entity = new StringEntity(body, "UTF-8");
                    entity.setContentType("application/json");
                    post.setEntity(entity);
                } else if (param != null) {
                    post.setEntity(new UrlEncodedFormEntity(pairs(param), "UTF-8"));
                }
                request = post;
            }
            if (header != null) {
                for (Map.Entry<String, String> e : header.entrySet()) {
                    request.setHeader(e.getKey(), e.getValue());
                }
            }
            HttpResponse response = getHttpClient().execute(request, httpContext);
            // The body is read before the status check, so the reply is fully consumed even when
            // the status fails and its text is then dropped.
            String text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            if (response.getStatusLine().getStatusCode() != 200) {
                return error("HTTP " + response.getStatusLine().getStatusCode());
            }
            return new JSONObject(text);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so message is
            // always present.
            return error(String.valueOf(e.getMessage()));
        }
    }

    private static List<NameValuePair> pairs(Map<String, String> param) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> e : param.entrySet()) {
            list.add(new BasicNameValuePair(e.getKey(), e.getValue()));
        }
        return list;
    }

    private static JSONObject error(String message) {
        JSONObject json = new JSONObject();
        try {
            // resultCode is stored as the text "-1", not as a number.
            json.put("resultCode", "-1");
            json.put("message", message);
        } catch (Exception ignored) {
        }
        return json;
    }
}
