/*
 * Callback receiving a JSON response on success or on failure.
 */
package com.solsavan.networkutil.interfaces;

import org.json.JSONObject;

public interface RequestListener {
    void success(JSONObject response);

    void faild(JSONObject response);
}
