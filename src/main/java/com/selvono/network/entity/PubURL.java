package com.selvono.network.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the older app: its address, method ("GET" or "POST"), headers, a raw body and
 * the form parameters.
 */
public class PubURL {
    public String url;
    public String type = "POST";
    public Map<String, String> header = new HashMap<String, String>();
    public String body;
    public Map<String, String> param = new HashMap<String, String>();

    public PubURL() {
    }

    public PubURL(String url, String type) {
        this.url = url;
        this.type = type;
    }
}
