/*
 * IMController wraps one MchlApiService given at construction. Each method builds the request
 * body, either a small map or an entity, and enqueues the call. The server's reply or a failure
 * then arrives later on the Retrofit callback the caller passed in, and the methods themselves
 * return nothing. Beyond the service the class keeps no state. It does not check arguments or
 * replies, so each caller reads the outcome from its own callback.
 */
package com.solsavan.controller;

import com.lanlatec.im.engine.protocol.IMMsgRequestEntity;
import com.lanlatec.im.engine.protocol.IMSendResultEntity;
import com.solsavan.entity.BaseGroupEntity;
import com.solsavan.entity.ChangeDisturbStateParam;
import com.solsavan.entity.ChangeDisturbStateResult;
import com.solsavan.entity.CollectionsEntity;
import com.solsavan.entity.CollectionsResult;
import com.solsavan.entity.DeleteCollectResult;
import com.solsavan.entity.DeleteCollectionEntity;
import com.solsavan.entity.GetCollectionEntity;
import com.solsavan.entity.GetCollectionResult;
import com.solsavan.entity.GetHisMsgParamNew;
import com.solsavan.entity.GetMsgsResult;
import com.solsavan.entity.HisResult;
import com.solsavan.entity.IMEntityGetMsgByVirtualMsgIdsReq;
import com.solsavan.entity.IMEntityGetMsgByVirtualMsgIdsRes;
import com.solsavan.entity.Result;
import com.solsavan.httpApi.MchlApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

import com.google.gson.JsonElement;

/**
 * The IM server's HTTP calls (MchlApiService), each answered on the callback.
 */
public class IMController {
    /**
     * Set once by the constructor; every method sends through this service.
     */
    private final MchlApiService mMchlApiService;

    public IMController(MchlApiService mchlApiService) {
        mMchlApiService = mchlApiService;
    }

    /**
     * The callback receives the server's send result; nothing is retried here.
     */
    public void sendMsg(IMMsgRequestEntity entity, Callback<IMSendResultEntity> callback) {
        mMchlApiService.sendMsg(entity).enqueue(callback);
    }

    /**
     * The messages to the signed-in user with ids above clientMaxMsgId.
     */
    public void getMsgs(String clientMaxMsgId, Callback<GetMsgsResult> callback) {
        // A one-key map, clientMaxMsgId, passed through as given.
        Map<String, String> param = new HashMap<>();
        param.put("clientMaxMsgId", clientMaxMsgId);
        mMchlApiService.getMsgs(param).enqueue(callback);
    }

    /**
     * Recalls the signed-in user's message of this virtual id.
     */
    public void withdrawMsg(String virtualMsgId, Callback<Result<Object>> callback) {
        // A one-key map naming the message by its virtualMsgId.
        Map<String, String> param = new HashMap<>();
        param.put("virtualMsgId", virtualMsgId);
        mMchlApiService.withdrawMsg(param).enqueue(callback);
    }

    /**
     * Makes or changes a group (see MchlApiService.addOrUpdateGroup); the reply carries its id.
     */
    public void addOrUpdateGroup(Map<String, Object> param, Callback<Result<BaseGroupEntity>> callback) {
        // The map goes to the service unchanged; the reply's BaseGroupEntity carries the group.
        mMchlApiService.addOrUpdateGroup(param).enqueue(callback);
    }

    /**
     * The parameter entity is sent as given; paging and conversation fields are the caller's to
     * fill.
     */
    public void getHisMsg(GetHisMsgParamNew param, Callback<HisResult> callback) {
        mMchlApiService.getHisMsg(param).enqueue(callback);
    }

    public void getMsgByVirtualMsgIds(String receiverId, ArrayList<String> ids, Callback<Result<IMEntityGetMsgByVirtualMsgIdsRes>> callback) {
        // Wraps the receiver and the id list in one request entity; the list is passed as given.
        mMchlApiService.getMsgByVirtualMsgIds(new IMEntityGetMsgByVirtualMsgIdsReq(receiverId, ids)).enqueue(callback);
    }

    public void changeDisturbState(ChangeDisturbStateParam param, Callback<ChangeDisturbStateResult> callback) {
        // The entity decides which conversation and state; the reply's type carries the result.
        mMchlApiService.changeDisturbState(param).enqueue(callback);
    }

    public void addToFavourites(CollectionsEntity entity, Callback<CollectionsResult> callback) {
        // Adds the entity's content to favourites; the reply comes back as a CollectionsResult.
        mMchlApiService.addToFavourites(entity).enqueue(callback);
    }

    public void getForFavourites(GetCollectionEntity entity, Callback<GetCollectionResult> callback) {
        mMchlApiService.getForFavourites(entity).enqueue(callback);
    }

    public void deleteCollection(DeleteCollectionEntity entity, Callback<DeleteCollectResult> callback) {
        // The entity names what to delete; the reply comes back as a DeleteCollectResult.
        mMchlApiService.deleteCollection(entity).enqueue(callback);
    }

    /** One of the other IM calls (MchlApiService.call), by its path under api/v1/. */
    public void call(String path, Map<String, Object> param, Callback<Result<JsonElement>> callback) {
        // The caller chooses the path, and the reply's data stays a raw JsonElement for the caller
        // to parse.
        mMchlApiService.call(path, param).enqueue(callback);
    }
}
