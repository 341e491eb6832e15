/*
 * Gives callers one method per account and red-packet operation, each calling the matching
 * mMxmApiService method inherited from BusinessController and handing the call to enqueue. An
 * anonymous SelvonoCallback adapts the outcome to the caller's XCallback. onSuccess passes the
 * value on unchanged, and onFailed passes the ErrorResult to onFail. The class keeps no state of
 * its own, and no method returns a result directly.
 */
package com.solsavan.controller;

import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.entity.AlipayAuthInfo;
import com.solsavan.entity.MxmBindAlipayEntity;
import com.solsavan.entity.MxmQueryMyRedPackEntity;
import com.solsavan.entity.MxmReceivedListResult;
import com.solsavan.entity.MxmRedDetailEntity;
import com.solsavan.entity.MxmRedDetailsResult;
import com.solsavan.entity.MxmSendRedPageResult;
import com.solsavan.entity.SendRedPackParam;
import com.solsavan.entity.SendRedPackResult;
import com.solsavan.entity.UserInfo;

public class RedPackageController extends BusinessController {

    /**
     * The other controller is passed to the BusinessController constructor, which supplies the
     * mMxmApiService field that every method uses.
     */
    public RedPackageController(BusinessController controller) {
        super(controller);
    }


    /**
     * 获取用户信息
     * @param callback
     */
    public void getUseInfo(final XCallback<UserInfo, ErrorResult> callback) {
        // The method returns once the call is enqueued, so the user info reaches the caller only
        // through callback.
        mMxmApiService.getUseInfo().enqueue(new SelvonoCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                callback.onSuccess(userInfo);
            }

            @Override
            public void onFailed(ErrorResult result) {
                // The two callback types name failure differently, onFailed versus onFail, and the
                // ErrorResult is forwarded without being inspected.
                callback.onFail(result);
            }
        });
    }

    /**
     * 获取认证信息
     * @param callback
     */
    public void getAlipayAuty(final XCallback<AlipayAuthInfo, ErrorResult> callback) {
        // This follows the same pass-through pattern as getUseInfo, typed for AlipayAuthInfo.
        mMxmApiService.getAlipayAuty().enqueue(new SelvonoCallback<AlipayAuthInfo>() {
            @Override
            public void onSuccess(AlipayAuthInfo alipayAuthInfo) {
                callback.onSuccess(alipayAuthInfo);
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });
    }

    /**
     * 绑定支付宝账号
     * @param entity
     * @param callback
     */
    public void getBindAlipay(MxmBindAlipayEntity entity, final XCallback<Object, ErrorResult> callback){
        // The success value is typed as Object and forwarded without being read, so the caller
        // gets whatever the service delivers.
        mMxmApiService.bindAlipay(entity).enqueue(new SelvonoCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                callback.onSuccess(o);
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });
    }

    /**
     * 解绑支付宝账号
     * @param callback
     */
    public void getUnBindAlipay(final XCallback<Object, ErrorResult> callback){
        // Unlike bindAlipay, this call takes no request entity.
        mMxmApiService.unBindAlipay().enqueue(new SelvonoCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                callback.onSuccess(o);
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });
    }


    /**
     * 查询领取的红包
     * @param entity
     * @param callback
     */
    public void queryReceivedMyRedPack(MxmQueryMyRedPackEntity entity, final XCallback<MxmReceivedListResult, ErrorResult> callback) {
        // The entity goes to the service with no null check here.
        mMxmApiService.queryMyReceivedRedPack(entity).enqueue(new SelvonoCallback<MxmReceivedListResult>() {
            @Override
            public void onSuccess(MxmReceivedListResult mxmReceivedListResult) {
                callback.onSuccess(mxmReceivedListResult);
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });
    }

    /**
     * 查询发布的红包
     * @param entity
     * @param callback
     */
    public void querySendRedPack(MxmQueryMyRedPackEntity entity, final XCallback<MxmSendRedPageResult, ErrorResult> callback) {
        // This takes the same query entity type as queryReceivedMyRedPack but calls a different
        // service method with a different result type.
        mMxmApiService.queryMySendRedPack(entity).enqueue(new SelvonoCallback<MxmSendRedPageResult>() {
            @Override
            public void onSuccess(MxmSendRedPageResult mxmSendRedPageResult) {
                callback.onSuccess(mxmSendRedPageResult);
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });
    }

    /**
     * 查询红包详情
     * @param entity
     * @param callback
     */
    public void getQueryRedDetail(MxmRedDetailEntity entity, final XCallback<MxmRedDetailsResult, ErrorResult> callback){

        // The detail result is forwarded as delivered, with no filtering or mapping.
        mMxmApiService.getQueryRedDetail(entity).enqueue(new SelvonoCallback<MxmRedDetailsResult>() {
            @Override
            public void onSuccess(MxmRedDetailsResult mxmRedDetailsResult) {
                callback.onSuccess(mxmRedDetailsResult);
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });

    }

    /**
     * 发红包
     * @param entity
     * @param callback
     */
    public void sendRedPack(SendRedPackParam entity, final XCallback<SendRedPackResult, ErrorResult> callback) {
        // The result of sending is forwarded untouched, and any checks on the parameters are left
        // to the service.
        mMxmApiService.sendRedPack(entity).enqueue(new SelvonoCallback<SendRedPackResult>() {
            @Override
            public void onSuccess(SendRedPackResult sendRedPackResult) {
                callback.onSuccess(sendRedPackResult);
            }

            @Override
            public void onFailed(ErrorResult result) {
                // A failed send reaches the caller only through onFail, and nothing here retries
                // the call.
                callback.onFail(result);
            }
        });
    }

}
