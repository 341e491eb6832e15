/*
 * Sends params to the preview service and reports through IPreviewConroller: onSuccess gets the
 * result's html only when the response succeeded, had a body and its status is true. Every other
 * outcome goes to onFail.
 */
package com.solsavan.controller;

import com.solsavan.entity.PreviewResult;
import com.solsavan.httpApi.Api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server (office/doc2Html) for the HTML preview of a document.
 */
public class PreviewConroller {

    public interface IPreviewConroller {
        /** html is where the preview is; empty when the server made none. */
        void onSuccess(String html);

        void onFail(String json);
    }

    public void getPreViewHtml(Map<String, String> params, final IPreviewConroller callback) {
        Api.previewApiService().getPreviewResult(params).enqueue(new Callback<PreviewResult>() {
            @Override
            public void onResponse(Call<PreviewResult> call, Response<PreviewResult> response) {
                PreviewResult result = response.body();
                if (!response.isSuccessful() || result == null || !result.isStatus()) {
                    // Retrofit gives no parsed body on a non-2xx response, so onFail then gets "";
                    // a body with status false passes its own message.
                    callback.onFail(result == null ? "" : result.getMessage());
                    return;
                }
                callback.onSuccess(result.getHtml());
            }

            @Override
            public void onFailure(Call<PreviewResult> call, Throwable t) {
                // String.valueOf turns a null message into the text "null".
                callback.onFail(String.valueOf(t.getMessage()));
            }
        });
    }
}
