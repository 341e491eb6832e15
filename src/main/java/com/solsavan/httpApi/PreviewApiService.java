/*
 * Retrofit endpoint that posts query parameters to a document-to-HTML service and parses the reply
 * as PreviewResult.
 */
package com.solsavan.httpApi;

import com.solsavan.entity.PreviewResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PreviewApiService {
    //文件转html获取预览信息地址
    @POST("office/doc2Html")
    Call<PreviewResult> getPreviewResult(@QueryMap Map<String,String> params);
}
