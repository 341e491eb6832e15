/*
 * Describes one HTTP request as a method, URL, body, headers and a form flag. Instances are built
 * only through the three static factories, since the constructor is private, and are read back
 * through getters. Each factory sets the method and body and copies any given headers into the
 * instance's own map.
 */
package com.solsavan.controller;

import java.util.HashMap;
import java.util.Map;

public class PubURL {
    private String url;
    private String type;
    /**
     * Starts as an empty map, so a factory called with null headers still leaves a non-null, empty
     * map for getHeaders.
     */
    private Map<String, String> headers = new HashMap<>();
    private String data;
    /**
     * Stays false unless postPubURLByForm sets it, so a JSON POST and a GET both report false
     * here.
     */
    private boolean isForm;
    private PubURL(){}

    /**
     * The GET factory still stores data; it is kept as given and not added to the URL here.
     */
    public static PubURL getPubURL(String url,Map<String, String> headers,String data){
        PubURL pubURL = new PubURL();
        pubURL.type="GET";
        pubURL.data = data;
        pubURL.url = url;
        // putAll copies the caller's entries, so later changes to the caller's map do not reach
        // this request.
        if(headers != null) pubURL.headers.putAll(headers);
        return pubURL;
    }
    public static PubURL postPubURLByForm(String url,Map<String, String> headers,String data){
        PubURL pubURL = new PubURL();
        pubURL.type="POST";
        pubURL.url = url;
        pubURL.data = data;
        pubURL.isForm=true;
        if(headers != null) pubURL.headers.putAll(headers);
        return pubURL;
    }

    public static PubURL postPubURLByJson(String url,Map<String, String> headers,String data){
        PubURL pubURL = new PubURL();
        pubURL.url=url;
        pubURL.type="POST";
        pubURL.data = data;
        if(headers != null) pubURL.headers.putAll(headers);
        return pubURL;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the instance's own map rather than a copy, so a caller's changes alter this
     * request's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getData() {
        return data;
    }

    public boolean isForm() {
        return isForm;
    }
}
