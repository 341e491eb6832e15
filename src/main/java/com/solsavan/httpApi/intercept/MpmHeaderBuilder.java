package com.solsavan.httpApi.intercept;

import android.text.TextUtils;

import com.solsavan.engine.EngineParameter;
import com.solsavan.engine.LogicEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers of the MPM requests: X-Authorization with the session's gwAgent, as the MPM
 * callers elsewhere add it.
 */
public class MpmHeaderBuilder {

    public static Map<String, String> buildHeader() {
        Map<String, String> headers = new HashMap<>();
        EngineParameter parameter = LogicEngine.getInstance().getEngineParameter();
        if (parameter != null && !TextUtils.isEmpty(parameter.gwAgent)) {
            headers.put("X-Authorization", parameter.gwAgent);
        }
        return headers;
    }
}
