/*
 * Holds one request as plain public fields that callers read and set directly. The method defaults
 * to post, and header and param start as empty maps, so an object built through these constructors
 * begins with no null map.
 */
package com.selvono.network.entity;

import com.selvono.msgsync.Http;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the older app: its address, method, headers, a raw body and the form
 * parameters.
 */
public class PubURL {
    public String url;
    public Http.HTTP_TYPE type = Http.HTTP_TYPE.post;
    public Map<String, String> header = new HashMap<String, String>();
    public String body;
    public Map<String, String> param = new HashMap<String, String>();

    public PubURL() {
    }

    public PubURL(String url, Http.HTTP_TYPE type) {
        this.url = url;
        this.type = type;
    }

    /**
     * A null header or param leaves the empty map in place, so callers can put entries into it
     * without checking for null first.
     */
    public PubURL(String url, Http.HTTP_TYPE type, Map<String, String> header, String body, Map<String, String> param) {
        this.url = url;
        this.type = type;
        if (header != null) {
            this.header = header;
        }
        this.body = body;
        if (param != null) {
            this.param = param;
        }
    }

    @Override
    public String toString() {
        // Both maps print through their own toString, so empty ones show as "{}" and an unset body
        // shows as "null".
        return type + " " + url + " header:" + header + " body:" + body + " param:" + param;
    }
}
