/*
 * Exposes the IM module's operations to a router. Each public method takes router parameters,
 * which are mostly JSON strings, and decodes target lists with Gson into MemEntity lists. It then
 * starts an activity, calls IMEngine, or shows a TransMsgDialog, and reports back through
 * RouterCallback.Result. Success uses code 0; failures use 1, -1, or an adapter exception's own
 * code. The send methods build a list of SendMsgItem typed "IM_txt", "IM_img", "IM_file" or
 * "IM_function" and hand it to multipleSendMessage. The variants without a UI suffix pass true for
 * the flag that the UI variants take from needUI.
 */
package com.lanlatec.im;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.Constants;
import com.solsavan.database.XDbManager;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileInfo;
import com.solsavan.entity.FunInfo;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.MemEntity;
import com.solsavan.event.NewSysMsgEvent;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.activity.IMChatActivity;
import com.lanlatec.im.activity.IMGroupListActivity;
import com.lanlatec.im.activity.IMImageViewPagerActivity;
import com.lanlatec.im.activity.IMPhotoSelectorActivity;
import com.lanlatec.im.activity.IMSelectObjectActivity;
import com.lanlatec.im.activity.IMShareInActivity;
import com.lanlatec.im.bean.LightAppMessageLocal;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMUser;
import com.lanlatec.im.db.datatable.LightAppMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMProvider;
import com.lanlatec.im.engine.IResultCallback;
import com.lanlatec.im.engine.adapter.IMBaseAdapter;
import com.lanlatec.im.engine.adapter.IMUserAdapter;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.event.NewLightMsgEvent;
import com.lanlatec.im.utils.FilePathUtils;
import com.lanlatec.im.widget.TransMsgDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class IMRouterServiceImp {
    /**
     * Answers with code 0 and empty message and data, so a caller can probe that this module is
     * reachable. A null callback is skipped instead of dereferenced.
     */
    public void exist(RouterCallback callback) {
        if (null != callback)
            callback.callback(new RouterCallback.Result(0, "", ""));
    }

    /**
     * Uses the engine bound to Initializer's context rather than a caller's context. The unread
     * count travels as a decimal string in the data field, so 7 unread messages arrive as "7". The
     * callback is called unconditionally, so it must be non-null here.
     */
    public void getNewMsgCount(RouterCallback callback) {
        IMEngine engine = IMEngine.getInstance(Initializer.getContext());
        callback.callback(new RouterCallback.Result(0, "", String.valueOf(engine.getUnreadMessageCount())));
    }

    public void startIMChat(@RouterParam("context") Context context, @RouterParam("target") MemEntity memEntity, @RouterParam("scrollToMsg") String scrollToMsg, RouterCallback callback) {
        IMChatActivity.startMe(context, memEntity, scrollToMsg, callback);
    }

    public void startGroupList(@RouterParam("context") Context context, @RouterParam("type") int type, @RouterParam("maxCount") int maxCount, @RouterParam("initUsers") String initUsers, RouterCallback callback) {
        // initUsers is a JSON array of MemEntity objects. A null input makes Gson return null,
        // which is passed on to the activity unchanged.
        ArrayList<MemEntity> arrayList = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        // The extra null fifth argument selects the six-argument startMe overload, unlike
        // selectIMGroup, which uses the five-argument one.
        IMGroupListActivity.startMe(context, type, maxCount, arrayList, null, callback);
    }

    public void selectIMObject(@RouterParam("context") Context context, @RouterParam("maxCount") int maxCount, RouterCallback callback) {
        IMSelectObjectActivity.startMe(context, maxCount, callback);
    }

    public void selectIMGroup(@RouterParam("context") Context context, @RouterParam("type") int type, @RouterParam("maxCount") int maxCount, @RouterParam("initUsers") String initUsers, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        // Only type 1 is forwarded as 1. Any other value, such as 0 or 3, is normalised to 2, so
        // the activity only ever sees those two modes.
        if (type == 1) {
            IMGroupListActivity.startMe(context, 1, maxCount, arrayList, callback);
        } else {
            IMGroupListActivity.startMe(context, 2, maxCount, arrayList, callback);
        }
    }

    public void buildGroup(@RouterParam("context") Context context, @RouterParam("initUsers") String initUsers, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        IMEngine engine = IMEngine.getInstance(context);
        // The engine reports the new group's id as the success value. The group is then looked up
        // by that id and returned to the caller as MemEntity JSON. Engine failures are passed
        // through with code 1 and the engine's message.
        engine.createDiscussGroup(arrayList, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                IMGroup group = engine.getIMGroup(s);
                if (null != callback) {
                    // The group's type is mapped the same way as in updateGroupInfo: type 1 stays
                    // 1 and every other type becomes 2.
                    callback.callback(new RouterCallback.Result(0, "", new Gson().toJson(new MemEntity(group.getId(), group.getName(), group.getType() == 1 ? 1 : 2))));
                }
            }

            @Override
            public void sendFail(String s) {
                if (null != callback) {
                    callback.callback(new RouterCallback.Result(1, s, ""));
                }
            }
        });
    }

    public void sendTextMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("content") String content, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        // A text message is a single IM_txt item whose payload is the raw content string. It goes
        // to every decoded target at once.
        msgs.add(new IMEngine.SendMsgItem("IM_txt", content));
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, true, callback);
    }

    public void sendTextMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("content") String content, @RouterParam("needUI") boolean needUI, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        msgs.add(new IMEngine.SendMsgItem("IM_txt", content));
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, needUI, callback);
    }

    public void sendImageMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("imagePath") String imagePath, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        // The image path is sent as-is in one IM_img item, and no check is made here that it names
        // a picture.
        msgs.add(new IMEngine.SendMsgItem("IM_img", imagePath));
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, true, callback);
    }

    public void sendImageMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("imagePath") String imagePath, @RouterParam("needUI") boolean needUI, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        msgs.add(new IMEngine.SendMsgItem("IM_img", imagePath));
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, needUI, callback);
    }

    public void sendFileMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("filePath") String filePath, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        // The path is always sent as IM_file here; sendFileMsgUI below picks between image and
        // file by the file itself.
        msgs.add(new IMEngine.SendMsgItem("IM_file", filePath));
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, true, callback);
    }

    public void sendFileMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("filePath") String filePath, @RouterParam("needUI") boolean needUI, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        // FilePathUtils.isPicture decides the message kind, so a picture passed through this file
        // entry point is sent as IM_img, and anything else as IM_file.
        if (FilePathUtils.isPicture(new File(filePath))) {
            msgs.add(new IMEngine.SendMsgItem("IM_img", filePath));
        } else {
            msgs.add(new IMEngine.SendMsgItem("IM_file", filePath));
        }
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, needUI, callback);
    }

    public void sendFilesMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("filePaths") String filePaths, @RouterParam("needUI") boolean needUI, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        try {
            // filePaths must be a JSON array of path strings. Messages keep the array order. If
            // parsing throws, nothing is sent and the failure is reported with code 1.
            JSONArray jsonArray = new JSONArray(filePaths);
            for (int i = 0; i < jsonArray.length(); i++) {
                String filePath = jsonArray.getString(i);
                if (FilePathUtils.isPicture(new File(filePath))) {
                    msgs.add(new IMEngine.SendMsgItem("IM_img", filePath));
                } else {
                    msgs.add(new IMEngine.SendMsgItem("IM_file", filePath));
                }
            }
        } catch (JSONException e) {
            if (null != callback) {
                callback.callback(new RouterCallback.Result(1, e.getMessage(), ""));
            }
            return;
        }
        // This is reached only when the whole array parsed. An empty array still calls
        // multipleSendMessage, with an empty item list.
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, needUI, callback);
    }

    public void sendFileInfoMsgUI(@RouterParam("context") Context context, @RouterParam("targets") String targets,
                                  @RouterParam("fileInfos") String fileInfos, @RouterParam("needUI") boolean needUI, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        try {
            // fileInfos is a JSON array of objects with fileName, fileSha, fileType and fileSize.
            // Each file is described by these fields rather than a local path. Missing keys do not
            // throw because optString is used. Only a non-array input or a non-object element
            // raises JSONException, which stops the loop and reports code 1 with nothing sent.
            JSONArray jsonArray = new JSONArray(fileInfos);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                FileInfo info = new FileInfo();
                info.setName(object.optString("fileName"));
                info.setSha(object.optString("fileSha"));
                info.setType(object.optString("fileType"));
                info.setSize(object.optString("fileSize"));
                msgs.add(new IMEngine.SendMsgItem("IM_file", info));
            }
        } catch (JSONException e) {
            if (null != callback) {
                callback.callback(new RouterCallback.Result(1, e.getMessage(), ""));
            }
            return;
        }
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, needUI, callback);
    }

    public void sendShareMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("key") String key, @RouterParam("icon") String icon, @RouterParam("name") String name, @RouterParam("content") String content, @RouterParam("url") String url, RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        // The five share fields are bundled into a FunInfo. Its Gson JSON becomes the payload of a
        // single IM_function item, so the receiver gets structured data rather than plain text.
        FunInfo info = new FunInfo(key, icon, name, content, url);
        ArrayList<IMEngine.SendMsgItem> msgs = new ArrayList<>();
        msgs.add(new IMEngine.SendMsgItem("IM_function", new Gson().toJson(info)));
        IMEngine.getInstance(context).multipleSendMessage(context, arrayList, msgs, true, callback);
    }

    public void checkShareIn(@RouterParam("context") Context context, RouterCallback callback) {
        IMShareInActivity.share(context, callback);
    }

    /**
     * Copies a received light-app message into a LightAppMessage row, notifies listeners if it is
     * the first for its key, then upserts a LightAppMessageLocal bookkeeping record for the same
     * funcKey.
     */
    public void saveLightAppMessage(@RouterParam("context") Context context, @RouterParam("lightMsg") GetMsgsEntity lightMsg, RouterCallback callback) {
        Log.i("JordanK", "=====saveLightAppMessage======");
        LightAppMessage lightAppMessage = new LightAppMessage();
        lightAppMessage.setFunkey(lightMsg.getMsgContent().getFuncKey());
        lightAppMessage.setFuncIcon(lightMsg.getMsgContent().getFuncIcon());
        lightAppMessage.setMsgContent(lightMsg.getMsgContent().getMsgContent());
        lightAppMessage.setUrl(lightMsg.getMsgContent().getUrl());
        lightAppMessage.setMsgIcon(lightMsg.getMsgContent().getMsgIcon());
        lightAppMessage.setMsgTitle(lightMsg.getMsgContent().getMsgTitle());
        lightAppMessage.setFuncName(lightMsg.getMsgContent().getFuncName());
        // sendTime must be a decimal millisecond-style number string. Long.parseLong throws
        // NumberFormatException otherwise, and that happens before either database write.
        lightAppMessage.setReceivedTimer(Long.parseLong(lightMsg.getParam().getSendTime()));
        lightAppMessage.setType(lightMsg.getMsgContent().getType());
        lightAppMessage.setMsgType(lightMsg.getMsgContent().getMsgType());
        // addOrUpdateFunMsgToChat returns true when this message created a new chat entry. Only
        // then is an event posted, so repeated messages for an existing entry post nothing.
        boolean isFirst = DbManager.getInstance(context).addOrUpdateFunMsgToChat(lightAppMessage);
        if (isFirst) {
            IMCommand imCommand = new IMCommand();
            imCommand.setLightAppMessage(lightAppMessage);
            // The event type depends on the global background flag: NewLightMsgEvent while
            // Constants.isBackground is true, NewSysMsgEvent otherwise.
            if (Constants.isBackground) {
                EventBus.getDefault().post(new NewLightMsgEvent());
            } else {
                EventBus.getDefault().post(new NewSysMsgEvent());
            }
        }

        // Looking up by funcKey first means an existing record is reused and save updates it
        // rather than inserting a second row for the same key.
        LightAppMessageLocal lightAppMessageLocal = LitePal.where("funcKey = ?", lightMsg.getMsgContent().getFuncKey()).findFirst(LightAppMessageLocal.class);
        if (lightAppMessageLocal == null)
            lightAppMessageLocal = new LightAppMessageLocal();
        lightAppMessageLocal.setFuncKey(lightMsg.getMsgContent().getFuncKey());
        // The read state is reset to 0 and the time refreshed on every call, whatever the record
        // held before.
        lightAppMessageLocal.setReadState(0);
        lightAppMessageLocal.setTime(Long.parseLong(lightMsg.getParam().getSendTime()));
        lightAppMessageLocal.save();
    }


    public void startImageViewer(@RouterParam("context") Context context, @RouterParam("resources") String resources, @RouterParam("index") int index, RouterCallback callback) {
        // resources is a JSON string turned into MediaResource objects by
        // MediaResource.jsonToMediaResourceList. The index and the literal false are forwarded to
        // the viewer unchanged.
        IMImageViewPagerActivity.startMe(context, MediaResource.jsonToMediaResourceList(resources), false, index, callback);
    }

    public void selectImage(@RouterParam("context") Context context, RouterCallback callback) {
        IMPhotoSelectorActivity.startMe(context, callback);
    }

    /**
     * Builds the Member-to-IMUser converter, then hands it with the application context to the
     * engine-package Initializer. init runs against the LogicEngine singleton. Success reports 0.
     * An asynchronous failure reports -1 with the message in both message and data fields. An
     * AdapterException thrown during setup is reported with the exception's own code. The callback
     * must be non-null on every path.
     */
    public void initCorComponentIM(final RouterCallback callback) {
        try {

            IMUserAdapter<Member> imUserConverter = getIMUserConverter();
            // Called only for its effect before getContext; its return value is discarded.
            Initializer.getInstance();
            Context context = Initializer.getContext();
            // This is fully qualified because the unqualified Initializer in this package is
            // com.lanlatec.im.Initializer, a different class that supplies the context.
            com.lanlatec.im.engine.Initializer initializer = new com.lanlatec.im.engine.Initializer(context, imUserConverter);
            initializer.init(LogicEngine.getInstance(),
                    new IResultCallback<IMProvider, String>() {
                        @Override
                        public void success(IMProvider imProvider) {
                            callback.callback(new RouterCallback.Result(0, "", ""));
                        }

                        @Override
                        public void fail(String failMessage) {
                            callback.callback(new RouterCallback.Result(-1, failMessage, failMessage));
                        }
                    });
        } catch (IMBaseAdapter.AdapterException e) {
            e.printStackTrace();
            callback.callback(new RouterCallback.Result(e.getCode(), e.getMessage(), e.getMessage()));
        }
    }


    /**
     * Loads every Member row from XDbManager on a background thread and pushes them through the
     * adapter's notifyDataSetChanged. The result is delivered on the main thread in onPostExecute.
     * THREAD_POOL_EXECUTOR lets this run in parallel with other AsyncTasks instead of queuing on
     * the serial default executor.
     */
    private void syncAllMemberToIM(final RouterCallback callback, final IMUserAdapter imUserAdapter) {
        new AsyncTask<String, String, RouterCallback.Result>() {
            @Override
            protected RouterCallback.Result doInBackground(String... strings) {
                List<Member> dataInfos = XDbManager.getInstance(Initializer.getContext()).queryAllMemberList();
                try {
                    imUserAdapter.notifyDataSetChanged(dataInfos);
                    return new RouterCallback.Result(0, "", "");
                } catch (IMBaseAdapter.AdapterException e) {
                    e.printStackTrace();
                    // Returning null is the failure signal that onPostExecute turns into a -1
                    // result with a fixed message.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(RouterCallback.Result result) {
                super.onPostExecute(result);
                if (result != null) {
                    callback.callback(result);
                } else {
                    RouterCallback.Result result1 = new RouterCallback.Result(-1, "IM联系人同步失败", "IM联系人同步失败");
                    callback.callback(result1);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Defines how the engine converts and matches users. transform copies contact fields from a
     * Member into a new IMUser, matching decides whether an IMUser and a Member are the same
     * person by id, and transto returns null for every input.
     */
    private IMUserAdapter<Member> getIMUserConverter() {
        return new IMUserAdapter<Member>() {
            @Override
            public Member transto(IMUser imUser) {
                return null;
            }

            @Override
            public IMUser transform(Member member) {
                if (member == null)
                    return null;
                IMUser user = new IMUser();
                // Concatenation with an empty string turns the id into text, so an id of 42 is
                // stored as "42"; a null id becomes "null".
                user.setId(member.getId() + "");
                user.setImg(member.getImageAddress());
                user.setMail(member.getEmail());
                user.setName(member.getUserName());
                user.setLoginName(member.getLoginName());
                user.setPhone(member.getPhone());
                user.setTel(member.getTelephone());
                return user;
            }

            @Override
            public boolean matching(IMUser imUser, Member member) {
                // matching is false when either side is null or the Member has no id. Otherwise
                // the result is the Member id's equals against the IMUser id.
                if (imUser == null)
                    return false;
                if (member != null && null != member.getId())
                    return member.getId().equals(imUser.getId());
                return false;
            }
        };
    }

    public void updateGroupInfo(@RouterParam("context") Context context, @RouterParam("groupId") String groupId,
                                @RouterParam("groupName") String groupName, final RouterCallback callback) {
        IMEngine engine = IMEngine.getInstance(context);
        // On success the updated group is returned as MemEntity JSON, with type 1 kept and other
        // types mapped to 2, alongside a fixed message. Failures use code 1 and the engine's
        // message.
        engine.updateGroupName(groupId, groupName, new IMEngine.IMCallback<IMGroup, String>() {
            @Override
            public void sendSuccess(IMGroup o) {
                if (null != callback) {
                    callback.callback(new RouterCallback.Result(0, "修改成功", new Gson().toJson(new MemEntity(o.getId(), o.getName(), o.getType() == 1 ? 1 : 2))));
                }
            }

            @Override
            public void sendFail(String s) {
                if (null != callback) {
                    callback.callback(new RouterCallback.Result(1, s, ""));
                }
            }
        });
    }

    public void addGroupMember(@RouterParam("context") Context context, @RouterParam("groupId") String groupId,
                               @RouterParam("initUsers") String initUsers, final RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        IMEngine engine = IMEngine.getInstance(context);
        // Unlike removeGroupMember, no empty-list check is made here, so a null or empty list goes
        // straight to the engine. The engine's success string is returned in the message field and
        // data is left empty.
        engine.addGroupMember(groupId, arrayList, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                if (null != callback) {
                    callback.callback(new RouterCallback.Result(0, s, ""));
                }
            }

            @Override
            public void sendFail(String s) {
                if (null != callback) {
                    callback.callback(new RouterCallback.Result(1, s, ""));
                }
            }
        });
    }

    public void removeGroupMember(@RouterParam("context") Context context, @RouterParam("groupId") String groupId,
                                  @RouterParam("initUsers") String initUsers, final RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        // A null or empty member list is rejected with code 1 and a fixed message before the
        // engine is called. The return keeps removeGroupMember from running on an empty list.
        if (null == arrayList || arrayList.isEmpty()) {
            if (null != callback) {
                callback.callback(new RouterCallback.Result(1, "没有添加需要移除的人员", ""));
            }
            return;
        }
        IMEngine engine = IMEngine.getInstance(context);
        engine.removeGroupMember(groupId, arrayList, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                if (null != callback) {
                    callback.callback(new RouterCallback.Result(0, s, ""));
                }
            }

            @Override
            public void sendFail(String s) {
                if (null != callback) {
                    callback.callback(new RouterCallback.Result(1, s, ""));
                }
            }
        });
    }

    /**
     * The router parameter "msgs" is bound to filePaths. It is parsed as a JSON array of
     * SendMsgItem objects, not file paths. Sending is left to TransMsgDialog, and its result is
     * forwarded unchanged to the callback when the dialog reports completion.
     */
    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    public void transMsg(@RouterParam("context") Context context, @RouterParam("targets") String targets,
                         @RouterParam("msgs") String filePaths, final RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> sendMsgItems = new Gson().fromJson(filePaths, new TypeToken<ArrayList<IMEngine.SendMsgItem>>() {
        }.getType());
        TransMsgDialog dialog = new TransMsgDialog(context, arrayList, sendMsgItems);
        dialog.setSendFinishListener(new TransMsgDialog.SendFinishListener() {
            @Override
            public void sent(RouterCallback.Result result) {
                if (null != callback) {
                    callback.callback(result);
                }
            }
        });
        dialog.show();
    }

    @RouterImp(impClass = IMRouterServiceImp.class)
    @RouterUri("method")
    public void transMsg2(@RouterParam("context") Context context, @RouterParam("targets") String targets, @RouterParam("msgs") String msgs, @RouterParam("isCollection") String isCollection, final RouterCallback callback) {
        ArrayList<MemEntity> arrayList = new Gson().fromJson(targets, new TypeToken<ArrayList<MemEntity>>() {
        }.getType());
        ArrayList<IMEngine.SendMsgItem> sendMsgItems = new Gson().fromJson(msgs, new TypeToken<ArrayList<IMEngine.SendMsgItem>>() {
        }.getType());
        // Same flow as transMsg, with the extra collection flag set on the dialog before it is
        // shown.
        TransMsgDialog dialog = new TransMsgDialog(context, arrayList, sendMsgItems);
        // Only the exact string "true" sets collection mode, so "TRUE" or "1" count as false.
        // isCollection must be non-null, since equals is called on it.
        dialog.setCollection(isCollection.equals("true"));
        dialog.setSendFinishListener(new TransMsgDialog.SendFinishListener() {
            @Override
            public void sent(RouterCallback.Result result) {
                if (null != callback) {
                    callback.callback(result);
                }
            }
        });
        dialog.show();
    }

    /**
     * 获取聊天记录里的所有图片
     */
    public void getImImgs(@RouterParam("context") Context context, RouterCallback callback) {
        // The list from the engine's DbManager.getIMImgFile is serialised with Gson and returned
        // as the data string under code 0. The callback must be non-null.
        IMEngine engine = IMEngine.getInstance(context);
        callback.callback(new RouterCallback.Result(0, "", new Gson().toJson(engine.getDbManager().getIMImgFile())));
    }
}
