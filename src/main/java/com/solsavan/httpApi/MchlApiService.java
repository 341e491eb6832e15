package com.solsavan.httpApi;

import com.lanlatec.im.engine.protocol.IMMsgRequestEntity;
import com.lanlatec.im.engine.protocol.IMSendResultEntity;
import com.solsavan.entity.BaseGroupEntity;
import com.solsavan.entity.ChangeDisturbStateParam;
import com.solsavan.entity.ChangeDisturbStateResult;
import com.solsavan.entity.CollectionsEntity;
import com.solsavan.entity.CollectionsResult;
import com.solsavan.entity.DeleteCollectResult;
import com.solsavan.entity.DeleteCollectionEntity;
import com.solsavan.entity.DisturbStateEntity;
import com.solsavan.entity.GetCollectionEntity;
import com.solsavan.entity.GetCollectionResult;
import com.solsavan.entity.GetHisMsgParamNew;
import com.solsavan.entity.GetMsgsResult;
import com.solsavan.entity.HisResult;
import com.solsavan.entity.IMEntityGetMsgByVirtualMsgIdsReq;
import com.solsavan.entity.IMEntityGetMsgByVirtualMsgIdsRes;
import com.solsavan.entity.RequestDisturbStateParam;
import com.solsavan.entity.Result;
import com.solsavan.entity.SearchEntity;
import com.solsavan.entity.SearchResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * The IM server's (MCHL) HTTP calls. Paths resolve against LogicEngine.getMchlUrl(); bodies are
 * JSON and replies are {code, msg, data}.
 */
public interface MchlApiService {

    @POST("api/v1/im/disturb/get")
    Call<DisturbStateEntity> getDisturbState(@Body RequestDisturbStateParam param);

    @POST("api/v1/im/search")
    Call<SearchResult> searchGroupOrCollection(@Body SearchEntity entity);

    @POST("api/v1/im/disturb/change")
    Call<ChangeDisturbStateResult> changeDisturbState(@Body ChangeDisturbStateParam param);

    /** Sends one message; the reply carries its virtualMsgId and the server's sendTime. */
    @POST("api/v1/im/msg/send")
    Call<IMSendResultEntity> sendMsg(@Body IMMsgRequestEntity entity);

    /** The messages to the user newer than {"clientMaxMsgId": id}. */
    @POST("api/v1/im/msg/get")
    Call<GetMsgsResult> getMsgs(@Body Map<String, String> param);

    /** Recalls the user's message {"virtualMsgId": id}; its receivers get MESSAGE_WITHDRAWAL_*. */
    @POST("api/v1/im/msg/withdraw")
    Call<Result<Object>> withdrawMsg(@Body Map<String, String> param);

    /**
     * Makes a group {"name", "cu", "mems": [{"ln": id, "un": name}]}, or changes one (with its
     * "id"); its members get GROUP_ADD (FIXGROUP_ADD) and the like.
     */
    @POST("api/v1/chat_group/addOrUpdate")
    Call<Result<BaseGroupEntity>> addOrUpdateGroup(@Body Map<String, Object> param);

    @POST("api/v1/im/msg/history")
    Call<HisResult> getHisMsg(@Body GetHisMsgParamNew param);

    @POST("api/v1/im/msg/byVirtualIds")
    Call<Result<IMEntityGetMsgByVirtualMsgIdsRes>> getMsgByVirtualMsgIds(@Body IMEntityGetMsgByVirtualMsgIdsReq param);

    @POST("api/v1/im/favourite/add")
    Call<CollectionsResult> addToFavourites(@Body CollectionsEntity entity);

    @POST("api/v1/im/favourite/list")
    Call<GetCollectionResult> getForFavourites(@Body GetCollectionEntity entity);

    @POST("api/v1/im/favourite/delete")
    Call<DeleteCollectResult> deleteCollection(@Body DeleteCollectionEntity entity);

    /**
     * The other IM calls (chat settings, groups and their notices and files, system and light-app
     * messages, the PC client) by their path under api/v1/: a JSON body, a {code, msg, data} reply.
     */
    @POST("api/v1/{path}")
    Call<Result<JsonElement>> call(@Path(value = "path", encoded = true) String path, @Body Map<String, Object> param);
}
