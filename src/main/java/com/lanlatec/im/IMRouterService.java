/*
 * Declares the IM module's routable operations as one RouterService interface. Every method
 * carries the same @RouterUri("method") and names IMRouterServiceImp as its implementation, so
 * routes differ only by method name. Arguments are bound to named keys with @RouterParam, and a
 * RouterCallback, always the last parameter, receives the outcome. Initializer registers this
 * interface with CorRouter when the module is created.
 */
package com.lanlatec.im;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.MemEntity;

/**
 * The IM module's routes, CorComponentIM://method/NAME?key=value: each calls the same-named
 * method of IMRouterServiceImp.
 */
public interface IMRouterService extends RouterService {

    /**
     * Takes only the callback, so its route carries no query keys; getNewMsgCount below has the
     * same shape.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void exist(RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void getNewMsgCount(RouterCallback callback);

    /**
     * Besides the context, the chat target is passed as a MemEntity object rather than a string,
     * with scrollToMsg as a plain string.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void startIMChat(@RouterParam("context") Context context, @RouterParam("target") MemEntity memEntity, @RouterParam("scrollToMsg") String scrollToMsg, RouterCallback callback);

    /**
     * Same parameter list as selectIMGroup: type and maxCount are ints, and initUsers is a single
     * string.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void startGroupList(@RouterParam("context") Context context, @RouterParam("type") int type, @RouterParam("maxCount") int maxCount, @RouterParam("initUsers") String initUsers, RouterCallback callback);

    /**
     * Takes only maxCount besides the context, without type or initUsers.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void selectIMObject(@RouterParam("context") Context context, @RouterParam("maxCount") int maxCount, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void selectIMGroup(@RouterParam("context") Context context, @RouterParam("type") int type, @RouterParam("maxCount") int maxCount, @RouterParam("initUsers") String initUsers, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void buildGroup(@RouterParam("context") Context context, @RouterParam("initUsers") String initUsers, RouterCallback callback);

    /**
     * Each of the text, image and file sends has a variant ending in UI that differs only by the
     * needUI boolean before the callback.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendTextMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("content") String content, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendTextMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("content") String content, @RouterParam("needUI") boolean needUI, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendImageMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("imagePath") String imagePath, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendImageMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("imagePath") String imagePath, @RouterParam("needUI") boolean needUI, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendFileMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("filePath") String filePath, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendFileMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("filePath") String filePath, @RouterParam("needUI") boolean needUI, RouterCallback callback);

    /**
     * Several file paths or file infos travel in one string each, filePaths and fileInfos; these
     * two sends exist only with the needUI flag.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendFilesMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("filePaths") String filePaths, @RouterParam("needUI") boolean needUI, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendFileInfoMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("fileInfos") String fileInfos, @RouterParam("needUI") boolean needUI, RouterCallback callback);

    /**
     * Six strings describe the share: targets, key, icon, name, content and url.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void sendShareMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("key") String key, @RouterParam("icon") String icon, @RouterParam("name") String name, @RouterParam("content") String content, @RouterParam("url") String url, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void checkShareIn(@RouterParam("context") Context context, RouterCallback callback);

    /**
     * The message to keep is passed as a GetMsgsEntity object under the key lightMsg.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void saveLightAppMessage(@RouterParam("context") Context context, @RouterParam("lightMsg") GetMsgsEntity lightMsg, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void startImageViewer(@RouterParam("context") Context context, @RouterParam("resources") String resources, @RouterParam("index") int index, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void selectImage(@RouterParam("context") Context context, RouterCallback callback);

    /**
     * Takes nothing besides the callback, like exist and getNewMsgCount.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void initCorComponentIM(RouterCallback callback);

    /**
     * The group id and the new name both travel as strings.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void updateGroupInfo(@RouterParam("context") Context context, @RouterParam("groupId") String groupId, @RouterParam("groupName") String groupName, RouterCallback callback);

    /**
     * addGroupMember and removeGroupMember take the same keys: the group id, and the users as one
     * initUsers string.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void addGroupMember(@RouterParam("context") Context context, @RouterParam("groupId") String groupId, @RouterParam("initUsers") String initUsers, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void removeGroupMember(@RouterParam("context") Context context, @RouterParam("groupId") String groupId, @RouterParam("initUsers") String initUsers, RouterCallback callback);

    /**
     * The Java parameter is named filePaths, but its routed key is msgs, the same key transMsg2
     * uses.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void transMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("msgs") String filePaths, RouterCallback callback);

    /**
     * Adds isCollection, passed as a string rather than a boolean.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void transMsg2(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("msgs") String msgs, @RouterParam("isCollection") String isCollection, RouterCallback callback);

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    void getImImgs(@RouterParam("context") Context context, RouterCallback callback);
}
