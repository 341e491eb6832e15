package com.solsavan.controller;

import android.text.TextUtils;

import com.solsavan.httpApi.Api;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads files with the session's cookies and headers.
 */
public class FileTransController {

    /**
     * The body of the file at url, to be read and closed by the caller; null for an empty url or
     * a failed request.
     */
    public ResponseBody downloads(String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Response<ResponseBody> response = Api.customApiService().downloadFile(url).execute();
        if (!response.isSuccessful()) {
            return null;
        }
        return response.body();
    }
}
