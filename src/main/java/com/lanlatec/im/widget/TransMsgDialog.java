/*
 * Builds a confirmation dialog for forwarding messages: a horizontal strip of recipient avatars
 * above a text preview of the messages, with cancel and send buttons. The constructor renders both
 * parts and prepares a PromptDialog builder. show() creates the dialog from that builder, and the
 * send button calls send(). In collection mode, send reports the chosen targets straight to the
 * SendFinishListener. Otherwise it sends every message to every target through IMEngine and
 * reports back through the same listener. setCollection and setSendFinishListener are read only
 * when send runs, so they may be called any time before the user taps send.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.router.RouterCallback;
import com.selvono.xsimple.ImageDisplayUtil;
import com.google.gson.Gson;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.views.PromptDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class TransMsgDialog {
    private ArrayList<MemEntity> targets;
    private ArrayList<IMEngine.SendMsgItem> msgs;
    private PromptDialog.Builder builder;
    private Context context;
    /**
     * When true, send skips the engine and only reports the targets.
     */
    private boolean isCollection = false;

    public TransMsgDialog(Context context, ArrayList<MemEntity> targets, ArrayList<IMEngine.SendMsgItem> msgs) {
        this.context = context;
        this.targets = targets;
        this.msgs = msgs;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_im_trans_msg, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_im_trans_msg_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is given the same target list that was passed in, so the strip shows each
        // recipient in list order.
        SelectedAdapter selectedAdapter = new SelectedAdapter(R.layout.item_select_bar);
        recyclerView.setAdapter(selectedAdapter);
        selectedAdapter.setNewData(targets);
        // The preview puts one message per line, with a newline between lines and none after the
        // last. For example, a text "hi", an IM_audio item and an IM_img whose content is "a.gif"
        // give three lines: "hi", the voice label and the GIF label. A null message list gives an
        // empty preview.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; msgs != null && i < msgs.size(); i++) {
            IMEngine.SendMsgItem msgItem = msgs.get(i);
            String type = msgItem.getType();
            String msg = msgItem.getContent();
            // An item with a vId is looked up in the local database and shown with the stored
            // content; if no row is found, the item's own content stays.
            if (!TextUtils.isEmpty(msgItem.getvId())) {
                IMMessage imMessage = IMEngine.getInstance(context).getDbManager().loadIMMessageByVid(msgItem.getvId());
                if (imMessage != null) {
                    msg = imMessage.getContent();
                }
            } else {
                // An item without a vId shows a localised label for the listed non-text types
                // instead of its raw content. Any other type keeps its content unchanged.
                switch (type) {
                    case "IM_location":
                        msg = context.getString(R.string.im_location);
                        break;
                    case "IM_function":
                        msg = context.getString(R.string.im_fun_message);
                        break;
                    case "IM_Reply":
                        msg = context.getString(R.string.im_reply_message);
                        break;
                    case "IM_ChatRecord":
                        msg = context.getString(R.string.im_record_message);
                        break;
                    case "IM_file":
                        msg = context.getString(R.string.im_file);
                        break;
                    case "IM_img":

                        // Image labels tell GIFs apart. With no content, a file name ending in
                        // "gif" decides. With content, a "gif" suffix or an exact match with the
                        // GIF label decides. Everything else gets the plain image label.
                        if (TextUtils.isEmpty(msg)) {
                            if (msgItem.getFileInfo() != null) {
                                String name = msgItem.getFileInfo().getName();
                                if (!TextUtils.isEmpty(name)) {
                                    if (name.endsWith("gif")) {
                                        msg = context.getString(R.string.im_image_gif);
                                    } else {
                                        msg = context.getString(R.string.im_image);
                                    }
                                } else {
                                    msg = context.getString(R.string.im_image);
                                }
                            } else {
                                msg = context.getString(R.string.im_image);
                            }
                        } else if (msg.endsWith("gif") || context.getString(R.string.im_image_gif).equals(msg)) {
                            msg = context.getString(R.string.im_image_gif);
                        } else {
                            msg = context.getString(R.string.im_image);
                        }
                        break;
                    case "IM_audio":
                        msg = context.getString(R.string.im_voice);
                        break;
                    case "IM_video":
                        msg = context.getString(R.string.im_video);
                        break;
                }
            }
            stringBuilder.append(msg);
            if (i != msgs.size() - 1) {
                stringBuilder.append("\n");
            }
        }
        TextView tv_im_trans_msg_msg = (TextView) view.findViewById(R.id.tv_im_trans_msg_msg);
        tv_im_trans_msg_msg.setText(stringBuilder.toString());
        // The cancel button has no listener of its own; only the send button triggers send().
        builder = new PromptDialog.Builder(context)
                .setMessage(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.business_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send();
                    }
                });
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public interface SendFinishListener {
        void sent(RouterCallback.Result result);
    }

    private SendFinishListener listener;

    public void setSendFinishListener(SendFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Each call creates a new PromptDialog from the same builder, so calling show twice opens two
     * dialogs.
     */
    public void show() {
        PromptDialog promptDialog = builder.create();
        promptDialog.show();
    }

    /**
     * Both paths report through the listener and drop the result when no listener is set.
     */
    private void send() {
        if (isCollection) {
            if (listener != null) {
                // Collection mode sends nothing. It reports code 0, an empty message and the
                // target list serialised to JSON by Gson, so the receiver gets back exactly who
                // was chosen.
                listener.sent(new RouterCallback.Result(0, "", new Gson().toJson(targets)));
            }
        } else {
            // The engine takes two callbacks. The first forwards its result unchanged. The second
            // ignores its result and reports the same code 0 target JSON as collection mode.
            IMEngine.getInstance(context).multipleSendMessage(context, targets, msgs, true,
                    new RouterCallback() {
                        @Override
                        public void callback(Result res) {
                            if (listener != null) {
                                listener.sent(res);
                            }
                        }
                    }, new RouterCallback() {
                        @Override
                        public void callback(Result res) {
                            if (listener != null) {
                                listener.sent(new RouterCallback.Result(0, "", new Gson().toJson(targets)));
                            }
                        }
                    });
        }
    }


    /**
     * 选择器
     */
    private final class SelectedAdapter extends BaseQuickAdapter<MemEntity, BaseViewHolder> {
        private SelectedAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemEntity item) {
            CircleTextImageView imageView = helper.getView(R.id.iv_item_select_bar_icon);
            if (item.getType() == 0) {//人员
                if (TextUtils.equals(item.getUserId(), LogicEngine.getInstance().getUser().getId())) {
                    ImageDisplayUtil.setImgByResource(imageView, R.drawable.ic_file_assistant_new);
                } else {
                    ImageDisplayUtil.setUserIcon(imageView, item.getUserId(), item.getUserName());
                }
            } else {
                if (1 == item.getType()) {
                    ImageDisplayUtil.setGroupIcon(imageView, item.getUserId(), com.solsavan.R.drawable.ic_fix_group);
                } else {
                    ImageDisplayUtil.setGroupIcon(imageView, item.getUserId(), com.solsavan.R.drawable.ic_discuss_group);
                }
            }
            helper.setText(R.id.tv_item_select_bar_name, item.getUserName());
        }
    }

}
