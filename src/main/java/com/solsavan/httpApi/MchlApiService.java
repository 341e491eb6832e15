package com.solsavan.httpApi;

import com.solsavan.entity.DisturbStateEntity;
import com.solsavan.entity.RequestDisturbStateParam;
import com.solsavan.entity.SearchEntity;
import com.solsavan.entity.SearchResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The IM server's (MCHL) HTTP calls. Paths resolve against LogicEngine.getMchlUrl(); bodies are
 * JSON and replies are {code, msg, data}.
 */
public interface MchlApiService {

    @POST("api/v1/im/disturb/get")
    Call<DisturbStateEntity> getDisturbState(@Body RequestDisturbStateParam param);

    @POST("api/v1/im/search")
    Call<SearchResult> searchGroupOrCollection(@Body SearchEntity entity);
}
