/*
 * Runs RequestHelper.post on a background thread and reports the outcome to the Callback on the
 * main thread. A null or empty reply, invalid JSON, or a status other than "200" leads to onFail,
 * and anything else leads to onSuccess with the data field.
 */
package com.selvono.coragent.core;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestTask extends AsyncTask<Void, Void, String> {

    private String mUrl;
    private Request mParams;
    private Callback mCallback;
    /**
     * Status is compared as text, so a JSON number 200 passes once optString turns it into "200".
     */
    static final String SUCCESS_CODE = "200";

    public RequestTask(String url, Request params, Callback callback) {
        mUrl = url;
        mParams = params;
        mCallback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return RequestHelper.post(mUrl, mParams);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // With no callback, the result is simply discarded.
        if (mCallback != null) {
            if (result == null || result.isEmpty()) {
                mCallback.onFail();
            } else {
                ResponseResult responseResult = parseResult(result);
                if (responseResult == null || !SUCCESS_CODE.equals(responseResult.getStatus())) {
                    mCallback.onFail();
                } else {
                    mCallback.onSuccess(responseResult.getData());
                }
            }
        }
    }


    private ResponseResult parseResult(String result) {
        if (result != null && !result.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString returns "" for missing keys, so a missing status fails. An
                // object-valued data field is passed on as its JSON text.
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                String data = jsonObject.optString("data");
                return new ResponseResult(status, message, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
