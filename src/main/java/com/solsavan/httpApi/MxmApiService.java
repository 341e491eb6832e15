/*
 * Declares the Retrofit HTTP endpoints the client uses to reach its backend. A Retrofit instance
 * generates the implementation, and each method returns an unexecuted Call that the caller runs
 * with execute() or enqueue(). The first group of methods takes a full URL at call time and covers
 * generic uploads, form requests and streamed downloads. Most api/v4 methods send an entity that
 * the configured converter serializes, and they expect the reply wrapped in BaseResult. Most
 * api/v1 methods post form fields and return the raw body as a String for the caller to parse.
 */
package com.solsavan.httpApi;

import com.solsavan.database.table.Member;
import com.solsavan.entity.AlipayAuthInfo;
import com.solsavan.entity.AppInfoEntity;
import com.solsavan.entity.BannerResult;
import com.solsavan.entity.BaseResult;
import com.solsavan.entity.CloudFileCheckResult;
import com.solsavan.entity.DeciceStatusResult;
import com.solsavan.entity.GetTodoListResult;
import com.solsavan.entity.IMOpenRPParam;
import com.solsavan.entity.IMOpenRPResult;
import com.solsavan.entity.JMCheckCodeEntity;
import com.solsavan.entity.JMCheckCodeResult;
import com.solsavan.entity.JMCloudFileDelEntity;
import com.solsavan.entity.JMCloudFileResult;
import com.solsavan.entity.JMCrmResult;
import com.solsavan.entity.JMEmployeeEntity;
import com.solsavan.entity.JMEmployeeResult;
import com.solsavan.entity.JMGetCodeEntity;
import com.solsavan.entity.JMGetCodeResult;
import com.solsavan.entity.JMGetCrmListEntity;
import com.solsavan.entity.JMLeaveCrmOrgEntity;
import com.solsavan.entity.JMLeaveCrmOrgResult;
import com.solsavan.entity.JMQueryCrmOrgEntity;
import com.solsavan.entity.JMQueryCrmOrgResult;
import com.solsavan.entity.JMRegisterApplyEntity;
import com.solsavan.entity.JMRegisterAuditResult;
import com.solsavan.entity.JMRegisterOrgSearchEntity;
import com.solsavan.entity.JMRegisterOrgSearchResult;
import com.solsavan.entity.JMRetrievePasswordEntity;
import com.solsavan.entity.JMRetrievePasswordResult;
import com.solsavan.entity.MxmAddressBookListEntity;
import com.solsavan.entity.MxmAddressBookListResult;
import com.solsavan.entity.MxmAddressBookListSizeEntity;
import com.solsavan.entity.MxmBennerEntity;
import com.solsavan.entity.MxmBennerResult;
import com.solsavan.entity.MxmBindAlipayEntity;
import com.solsavan.entity.MxmBindDeviceEntity;
import com.solsavan.entity.MxmBindDeviceResult;
import com.solsavan.entity.MxmCancelApplicationSubscriptionEntity;
import com.solsavan.entity.MxmCheckVersionEntity;
import com.solsavan.entity.MxmCheckVersionResult;
import com.solsavan.entity.MxmCommonAppWorkResult;
import com.solsavan.entity.MxmCommonEntity;
import com.solsavan.entity.MxmCustomerAttributeResult;
import com.solsavan.entity.MxmEmpDetailsEntity;
import com.solsavan.entity.MxmFeedBackDetailEntity;
import com.solsavan.entity.MxmFeedBackDetailResult;
import com.solsavan.entity.MxmFeedBackListResult;
import com.solsavan.entity.MxmFindEmoticonResult;
import com.solsavan.entity.MxmForgetPwdResult;
import com.solsavan.entity.MxmInitConfingEntity;
import com.solsavan.entity.MxmInitConfingResult;
import com.solsavan.entity.MxmInitEntity;
import com.solsavan.entity.MxmInitResult;
import com.solsavan.entity.MxmLoadCloudMemberResult;
import com.solsavan.entity.MxmLoadMemberEntity;
import com.solsavan.entity.MxmLoadMemberResult;
import com.solsavan.entity.MxmLoginEntity;
import com.solsavan.entity.MxmLoginPcEntity;
import com.solsavan.entity.MxmLoginoutEntity;
import com.solsavan.entity.MxmPagingEntity;
import com.solsavan.entity.MxmQueryMyRedPackEntity;
import com.solsavan.entity.MxmReceivedListResult;
import com.solsavan.entity.MxmRedDetailEntity;
import com.solsavan.entity.MxmRedDetailsResult;
import com.solsavan.entity.MxmSaveCommonAppEntity;
import com.solsavan.entity.MxmSaveFeedbackEntity;
import com.solsavan.entity.MxmSendRedPageResult;
import com.solsavan.entity.MxmSetfrequentlyContactEntity;
import com.solsavan.entity.MxmShareCodeEntity;
import com.solsavan.entity.MxmShareCodeResult;
import com.solsavan.entity.MxmSkinDetailResult;
import com.solsavan.entity.MxmUpateEmpHeadsEntity;
import com.solsavan.entity.MxmUpateEmpHeadsResult;
import com.solsavan.entity.MxmUpdateEmpInfoEntity;
import com.solsavan.entity.MxmUpdateEmpInfoResult;
import com.solsavan.entity.MxmUpdatePwdEntity;
import com.solsavan.entity.MxmWorkSpaceEntity;
import com.solsavan.entity.MxmWorkSpaceResult;
import com.solsavan.entity.OrgEntity;
import com.solsavan.entity.OrgListResult;
import com.solsavan.entity.RequestTaskNumParam;
import com.solsavan.entity.SendRedPackParam;
import com.solsavan.entity.SendRedPackResult;
import com.solsavan.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The interface holds no state, so one generated proxy can be shared. Each returned Call can be
 * executed only once, so a retry needs clone().
 */
public interface MxmApiService {

    @POST
    Call<String> uploadFiles(@Url String url,@Body RequestBody file);

    /**
     * Although this is a POST, the params go into the query string and the request body stays
     * empty. An empty map sends the bare URL.
     */
    @POST
    Call<String> verifySign(@Url String url,@QueryMap Map<String,String> params);

    /**
     * The signature is read from whatever absolute or relative URL is passed in. A relative value
     * resolves against the Retrofit base URL.
     */
    @GET
    Call<String> getSign(@Url String url);

    /**
     * The map is serialized as the request body by the configured converter, not form-encoded. The
     * String return type needs a converter that can produce plain strings.
     */
    @POST
    Call<String> getNewList(@Url String url,@Body Map<String,String> params);

    /**
     * The headers are applied per call on top of any client-level headers. The fields are
     * URL-encoded into an application/x-www-form-urlencoded body.
     */
    @POST
    @FormUrlEncoded
    Call<String> doFormPost(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> param);

    /**
     * This is the GET counterpart of doFormPost: the same header handling applies, but the
     * parameters go into the query string.
     */
    @GET
    Call<String> doFormGet(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> param);

    @GET
    @Streaming
    Call<ResponseBody> doDownLoadGet(@Url String url);

    /**
     * The relative path has no leading slash, so it is appended to the base URL's path. This only
     * works when the base URL ends with '/'.
     */
    @POST("api/v4/login")
    Call<BaseResult<Member>> mxmLogin(@Body MxmLoginEntity entity);

    @POST("api/v4/init_config") //初始化配置，url
    Call<BaseResult<MxmInitConfingResult>> mxmInitConfig(@Body MxmInitConfingEntity initConfingEntity);

    @POST("api/v4/init")
    Call<BaseResult<MxmInitResult>> mxmInit(@Body MxmInitEntity initEntity);


    /**
     * Like the other POST methods declared without parameters, this one is sent with an empty
     * request body.
     */
    @POST("api/v4/forget_password")
    Call<BaseResult<MxmForgetPwdResult>> forgetPassword();


    @POST("api/v4/logout")
    Call<BaseResult> logout(@Body MxmLoginoutEntity entity);


    @POST("api/v4/check_version")
    Call<BaseResult<MxmCheckVersionResult>> checkUpdate(@Body MxmCheckVersionEntity entity);


    @POST("api/v4/propaganda/get_propaganda_list")
    Call<BaseResult<List<MxmBennerResult>>> getBanner(@Body MxmBennerEntity entity);

    @POST("api/v4/emp/app_setting") //获取应用设置
    Call<BaseResult<MxmInitResult>> appSetting();

    /**
     * This overloads getOrgList at api/v4/org/list. Retrofit tells the two apart by their
     * parameter types, not by their names.
     */
    @POST("api/v4/org/list")
    Call<BaseResult<MxmLoadMemberResult>> getOrgList(@Body MxmLoadMemberEntity entity);

    @POST("api/v4/address_book/cloud_list") //获取云助手列表
    Call<BaseResult<MxmLoadCloudMemberResult>> getCloudList(@Body MxmLoadMemberEntity entity);


    @POST("api/v4/qrcode/scan")
    Call<BaseResult<Object>> scanQrCodeLoginPC(@Body MxmLoginPcEntity entity); //扫描二维码登录

    @POST("api/v4/app_store/cancel_subscription")
    Call<BaseResult<Object>> cancelSubscription(@Body MxmCancelApplicationSubscriptionEntity entity); //取消订阅应用

    @POST("api/v4/bind_device") //推送绑定设备
    Call<BaseResult<MxmBindDeviceResult>> bindDevice(@Body MxmBindDeviceEntity entity);

    @POST("api/v4/contact/query_final_contact_list")
    Call<BaseResult<List<Member>>> getFrequentContacts(@Body MxmPagingEntity entity);

    @POST("api/v4/contact/set_final_contact")
    Call<BaseResult<Object>> setfrequentlyContact(@Body MxmSetfrequentlyContactEntity entity);

    @POST("api/v4/emoticon/get_emoticon_list")
    Call<BaseResult<MxmFindEmoticonResult>> findEmoticonList(@Body MxmPagingEntity entity);


    @POST("api/v4/feedback/save_feedback")
    Call<BaseResult<Object>> saveFeedBack(@Body MxmSaveFeedbackEntity entity);

    @POST("api/v4/feedback/get_feedback_list")
    Call<BaseResult<List<MxmFeedBackListResult>>> getFeedBackList(@Body MxmPagingEntity entity);

    @POST("api/v4/feedback/get_feedback_detail")
    Call<BaseResult<MxmFeedBackDetailResult>> getFeedBackDetail(@Body MxmFeedBackDetailEntity entity);

    /**
     * This shares the show_all_redpack path with queryMyReceivedRedPack. Only the declared result
     * type differs, so the server's reply must match MxmSendRedPageResult for parsing to succeed.
     */
    @POST("api/v4/redpack/show_all_redpack")
    Call<BaseResult<MxmSendRedPageResult>> queryMySendRedPack(@Body MxmQueryMyRedPackEntity entity);


    /**
     * This hits the same endpoint as queryMySendRedPack, but the data is parsed as
     * MxmReceivedListResult.
     */
    @POST("api/v4/redpack/show_all_redpack")
    Call<BaseResult<MxmReceivedListResult>> queryMyReceivedRedPack(@Body MxmQueryMyRedPackEntity entity);

    @POST("api/v4/redpack/show_redpack")
    Call<BaseResult<MxmRedDetailsResult>> getQueryRedDetail(@Body MxmRedDetailEntity entity);

    @POST("api/v4/workspace/save_preference_list")
    Call<BaseResult<Object>> saveCommonApp(@Body MxmSaveCommonAppEntity entity);

    @POST("api/v4/workspace/preference_list")//自定义常用应用
    Call<BaseResult<MxmCommonAppWorkResult>> getCommonApp(@Body MxmCommonEntity entity);

    @POST("api/v4/workspace/list")//获取工作台应用列表
    Call<BaseResult<MxmWorkSpaceResult>> getWebApplication(@Body MxmWorkSpaceEntity entity);

    @POST("api/v4/emp/update_pwd")
    Call<BaseResult<Object>> updatePwd(@Body MxmUpdatePwdEntity entity);

    @POST("api/v4/address_book/list") //获取通讯录列表
    Call<BaseResult<MxmAddressBookListResult>> getContactList(@Body MxmAddressBookListEntity entity);

    /**
     * The count arrives as the BaseResult payload, deserialized into an Integer.
     */
    @POST("api/v4/address_book/list_size")//获取通讯录数量
    Call<BaseResult<Integer>> getContactSize(@Body MxmAddressBookListSizeEntity entity);

    @POST("api/v4/address_book/find_update_head_emp")//获取修改头像
    Call<BaseResult<MxmUpateEmpHeadsResult>> upateEmpHeads(@Body MxmUpateEmpHeadsEntity entity);

    @POST("api/v4/address_book/emp_details") //获取用户信息
    Call<BaseResult<Member>> getEmpDetails(@Body MxmEmpDetailsEntity entity);

    @POST("api/v4/emp/update_info") //更新用户信息
    Call<BaseResult<MxmUpdateEmpInfoResult>> updateEmpInfo(@Body MxmUpdateEmpInfoEntity entity);

    @POST("api/v4/emp/share_code") //获取分享码
    Call<BaseResult<MxmShareCodeResult>> getShareCode(@Body MxmShareCodeEntity entity);

    /**
     * This is the second getOrgList, which posts an OrgEntity to a different path and returns a
     * list instead of MxmLoadMemberResult.
     */
    @POST("api/v4/emp/org/list") //获取团队列表
    Call<BaseResult<List<OrgListResult>>> getOrgList(@Body OrgEntity entity);

    @POST("api/v4/custom/custom_attribute")
    Call<BaseResult<MxmCustomerAttributeResult>> getCustomAttribute(); //获取企业属性

    @POST("api/v4/skin/get_standard_skin_list")
    Call<BaseResult<List<MxmSkinDetailResult>>> getSkinList(); //获取皮肤列表

    @POST("api/v4/skin/get_holiday_skin_list")
    Call<BaseResult<List<MxmSkinDetailResult>>> getHolidaySkinList(); //获取节日皮肤列表

    @POST("api/v4/redpack/bindingAlipay")
    Call<BaseResult<Object>> bindAlipay(@Body MxmBindAlipayEntity entity);//绑定支付宝

    /**
     * This endpoint takes no parameters.
     */
    @POST("api/v4/redpack/getAlipayAuth")
    Call<BaseResult<AlipayAuthInfo>> getAlipayAuty();//获取支付宝授权信息

    @POST("api/v4/redpack/unBindAlipay")
    Call<BaseResult<Object>> unBindAlipay();//解绑支付宝

    @POST("api/v4/redpack/getUseInfo")
    Call<BaseResult<UserInfo>> getUseInfo();//获取用户的支付宝信息

    /**
     * This returns AppInfoEntity directly, with no BaseResult wrapper. The key is sent as a single
     * form field.
     */
    @FormUrlEncoded
    @POST("api/v1/app/info")
    Call<AppInfoEntity> getAppInfo(@Field("key") String key);


    /**
     * For the int[] code field, Retrofit emits one "code" pair for each array element. An empty
     * array sends no code field at all.
     */
    @FormUrlEncoded
    @POST("api/v1/dvc/getDVC")
    Call<String> getDVC(@Field("width") int width, @Field("height") int height, @Field("code") int[] code);

    /**
     * The code array is encoded the same way as in getDVC, as repeated "code" fields.
     */
    @FormUrlEncoded
    @POST("api/v1/dvc/checkDVC")
    Call<String> checkDVC(@Field("code") int[] code);

    /**
     * Both values are sent as form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/device/check-device")
    Call<DeciceStatusResult> checkDeviceStatus(@Field("key") String key, @Field("token") String tokenID);

    @FormUrlEncoded
    @POST("api/v1/message/category")
    Call<GetTodoListResult> getTodoList(@Field("id") String userMoxtraId, @Field("type") String type);
    /**
     * This is an api/v1 endpoint that takes a converter-serialized body instead of form fields,
     * yet still returns the raw String.
     */
    @POST("api/v1/oa/send")
    Call<String> getTaskNum(@Body RequestTaskNumParam param);

    @FormUrlEncoded
    @POST("api/v1/feedback")
    Call<String> feedback(@Field("appId") String appId, @Field("fromSys") String fromSys, @Field("linkPerop") String linkPerop, @Field("phone") String phone, @Field("content") String content, @Field("packageName") String packageName);

    @FormUrlEncoded
    @POST("api/v1/common/register")
    Call<String> register(@Field("phone") String phone, @Field("code") String code);

    @POST("api/v4/register_apply")
    Call<BaseResult<ArrayList<JMRegisterAuditResult>>> registerApply(@Body JMRegisterApplyEntity entity);

    @POST("api/v4/org/queryCrmOrgByOrgName")
    Call<BaseResult<List<JMRegisterOrgSearchResult>>> searchOrg(@Body JMRegisterOrgSearchEntity entity);

    @POST("api/v4/org/queryCrmOrgByOrgIdAndOrgType")
    Call<BaseResult<List<JMQueryCrmOrgResult>>> queryCrmOrgByOrgIdAndOrgType(@Body JMQueryCrmOrgEntity entity);

    @POST("api/v4/registerClerk")
    Call<BaseResult<Object>> registerClerk(@Body JMRegisterApplyEntity entity);

    @POST("api/v4/crm_org/leave")
    Call<BaseResult<JMLeaveCrmOrgResult>> leaveCrmOrg(@Body JMLeaveCrmOrgEntity entity);

    @POST("api/v4/retrievePassword")
    Call<BaseResult<JMRetrievePasswordResult>> retrievePassword(@Body JMRetrievePasswordEntity entity);

    @FormUrlEncoded
    @POST("api/v1/common/forgetPwd")
    Call<String> forgetPwd(@Field("userCode") String userCode, @Field("code") String code, @Field("pwd") String pwd);

    /**
     * The map entries are sent as query parameters on a POST with an empty body.
     */
    @POST("api/v1/weChat/orderPayment")
    Call<String> getOrderPayment(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("api/v1/prase/json2xml")
    Call<String> json2xml(@Field("jsonString") String jsonString);


    @FormUrlEncoded
    @POST("api/v1/common/userCode")
    Call<String> userCode(@Field("userCode") String userCode);


    /**
     * The raw JSON text of the banner list comes back as a String.
     */
    @GET("api/v1/banner/list")
    Call<String> getBanner();

    /**
     * This hits the same path as getBanner() but parses the reply into BannerResult. A separate
     * name is needed because both methods take no parameters.
     */
    @GET("api/v1/banner/list")
    Call<BannerResult> getBanner1();

    @GET("api/v1/app/qsnr/countNotFeedBack")
    Call<String> getQuestNum();

    /**
     * This pairs with json2xml, with the XML sent as one form field and the converted text
     * returned raw.
     */
    @FormUrlEncoded
    @POST("api/v1/prase/xml2json")
    Call<String> xml2json(@Field("xmlString") String xmlString);

    @FormUrlEncoded
    @POST("api/v1/common/mongateSend")
    Call<String> mongateSend(@Field("phone") String phone, @Field("type") String type);

    /**
     * This is the api/v4 code request that uses entity bodies. It is separate from the api/v1 form
     * methods such as mongateSend.
     */
    @POST("api/v4/getCode")
    Call<BaseResult<JMGetCodeResult>> getCode(@Body JMGetCodeEntity entity);

    @POST("api/v4/org/crm_list")
    Call<BaseResult<JMCrmResult>> getCrmList(@Body JMGetCrmListEntity entity);

    @POST("api/v4/org/employee")
    Call<BaseResult<JMEmployeeResult>> getEmployee(@Body JMEmployeeEntity entity);

    @POST("api/v4/checkCode")
    Call<BaseResult<JMCheckCodeResult>> checkCode(@Body JMCheckCodeEntity entity);

    @POST("api/v4/redpack/sendRedPack")
    Call<BaseResult<SendRedPackResult>> sendRedPack(@Body SendRedPackParam param);

    /**
     * Unlike most api/v4 calls, this one declares IMOpenRPResult as the whole response type and
     * not as a BaseResult payload.
     */
    @POST("api/v4/redpack/receiveRedPack")
    Call<IMOpenRPResult> receiveRedPack(@Body IMOpenRPParam param);

    @POST("api/v4/attr/search-file")
    Call<BaseResult<List<JMCloudFileResult>>> loadCloudFile(@Body MxmPagingEntity entity);

    /**
     * This checks with an empty body and returns a CloudFileCheckResult inside BaseResult.
     */
    @POST("api/v4/attr/check-file")
    Call<BaseResult<CloudFileCheckResult>> cloudFileCheck();

    /**
     * The entity is serialized as the body, and the reply payload is left untyped as Object.
     */
    @POST("api/v4/attr/delete-file")
    Call<BaseResult<Object>> cloudFileDel(@Body JMCloudFileDelEntity entity);
}
