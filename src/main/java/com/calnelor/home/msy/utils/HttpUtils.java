/*
 * Builds POST request descriptors for the gateway: form or JSON bodies go to the host from
 * getMpmHost, and getPubUrlByMXM sends JSON to the host from getMxmHost. Before building, each
 * method adds an X-Authorization header taken from the engine's gwAgent, but only when the engine,
 * its parameters and a non-empty value are all present.
 */
package com.calnelor.home.msy.utils;

import android.text.TextUtils;

import com.solsavan.ConfigUtil;
import com.solsavan.controller.PubURL;
import com.solsavan.engine.LogicEngine;

import java.util.Map;

/**
 * Http 工具类
 */

public class HttpUtils {

    public static PubURL getPubUrlByForm(String url, Map<String, String> headers, String params) {
        LogicEngine engine = LogicEngine.getInstance();
        // The header is written into the caller's map, so the map must be mutable and keeps the
        // header after the call.
        if(engine != null && engine.getEngineParameter() != null && !TextUtils.isEmpty(engine.getEngineParameter().gwAgent)) {
            headers.put("X-Authorization",engine.getEngineParameter().gwAgent);
        }
        // url is appended directly to the host string, so it must carry its own leading separator.
        return PubURL.postPubURLByForm(ConfigUtil.getMpmHost() + url,headers,params);
    }

    public static PubURL getPubUrlByMXM(String url, Map<String, String> headers, String params) {
        LogicEngine engine = LogicEngine.getInstance();
        if(engine != null && engine.getEngineParameter() != null && !TextUtils.isEmpty(engine.getEngineParameter().gwAgent)) {

            headers.put("X-Authorization",engine.getEngineParameter().gwAgent);

        }
        // Same header rule as the form variant, but the JSON body goes to the other host.
        return PubURL.postPubURLByJson(ConfigUtil.getMxmHost() + url,headers,params);
    }

    public static PubURL getPubUrlByJson(String url, Map<String, String> headers, String params) {
        LogicEngine engine = LogicEngine.getInstance();
        if(engine != null && engine.getEngineParameter() != null && !TextUtils.isEmpty(engine.getEngineParameter().gwAgent)) {

            headers.put("X-Authorization",engine.getEngineParameter().gwAgent);

        }
        return PubURL.postPubURLByJson(ConfigUtil.getMpmHost() + url,headers,params);
    }
}
