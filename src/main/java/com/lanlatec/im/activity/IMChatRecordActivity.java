/*
 * Shows a set of chat messages, given by their virtual message ids, as a time-ordered record. init
 * first takes the messages that the local database holds for those ids and removes their ids from
 * the list. Any ids left are fetched from the server, and each returned message is converted,
 * saved locally and added. setData then sorts the collected messages by time and hands them to
 * ChatRecordAdapter, which draws avatar, name, time and either text or a rounded image thumbnail
 * in each row. Tapping an image row opens an image pager over the record's image messages.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.google.gson.Gson;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileInfo;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.IMEntityGetMsgByVirtualMsgIdsRes;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.Result;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.engine.protocol.processpr.MsgProcessor;

import cor.com.module.util.PhoneUtil;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xsimple.moduleExpression.utils.SpannableUtils;
import xsimple.moduleExpression.widget.CircleTextImageView;

/**
 * IM 历史记录
 */
public class IMChatRecordActivity extends IMBaseActivity {

    /**
     * Intent keys written by startMe: the title bar text, the receiver id used for the server
     * request, and the list of virtual message ids to show.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_IDS = "EXTRA_IDS";
    public static final String EXTRA_RECEIVER_ID = "EXTRA_RECEIVER_ID";

    @BindView(R2.id.title_bar_im_chat_record)
    TitleBar titleBar;
    @BindView(R2.id.rv_im_chat_record_data)
    RecyclerView recyclerView;
    @BindView(R2.id.preview_view_im_chat_record)
    ProgressView progressView;

    ChatRecordAdapter adapter;

    /**
     * Filled from the database and the server, then sorted by setData; the click handler and
     * getIndex read it by adapter position, which matches only while it holds the same rows in the
     * order shown.
     */
    List<IMMessage> listData = new ArrayList<>();

    /**
     * Set in init; loadFromServer also uses it to save the fetched messages.
     */
    DbManager db;

    public static void startMe(Context cxt, String title, String receiverId, ArrayList<String> ids) {
        Intent intent = new Intent(cxt, IMChatRecordActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_RECEIVER_ID, receiverId);
        intent.putExtra(EXTRA_IDS, ids);
        cxt.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_chat_record);
    }

    @Override
    protected void init() {
        titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        // Long titles are cut in the middle, so both ends stay visible.
        titleBar.getTitleTextView().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new ChatRecordAdapter(R.layout.item_im_chat_record);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMMessage msg = (IMMessage) adapter.getData().get(position);
                // Only image messages react to a tap.
                if ("IM_img".equals(msg.getContentType())) {
                    IMFileInfo fileInfo = msg.getIMFileInfo();
                    List<MediaResource> mediaResourceList = new ArrayList<>();
                    int index = 0;
                    IMFileInfo fileInfo1;
                    // Collects every image message that has file info, in list order, which after
                    // setData is oldest first.
                    for(int i=0;i<listData.size();i++){
                        IMMessage message = listData.get(i);
                        if(message == null) continue;
                        if("IM_img".equals(message.getContentType())){
                            fileInfo1 = message.getIMFileInfo();
                            if(fileInfo1 == null) continue;
                            MediaResource.From from = new MediaResource.From();
                            from.setId(message.getSenderId());
                            from.setName(message.getSenderName());
                            from.setTag(message.getGroupName());
                            FileInfo info = new FileInfo();
                            // The pager's FileInfo takes the size as a string.
                            info.setSize(fileInfo1.getSize() + "");
                            info.setName(fileInfo1.getName());
                            info.setSha(fileInfo1.getSha());
                            info.setType(fileInfo1.getType());
                            MediaResource mediaResource = new MediaResource();
                            mediaResource.setFrom(from);
                            mediaResource.setFileInfo(info);
                            // The pager loads each image from the download path built from its
                            // sha.
                            mediaResource.setNetPath(LogicEngine.getMchlDownLoadPath(fileInfo1.getSha()));
                            mediaResourceList.add(mediaResource);
                            if (fileInfo != null && fileInfo1.getFId().longValue() == fileInfo.getFId().longValue()) {
                                index = mediaResourceList.size();
                            }
                        }
                    }
                    // Reversed so the newest image comes first; the start index is then looked up
                    // in this reversed list.
                    Collections.reverse(mediaResourceList);
                    // Example: images A, B, C from oldest to newest become C, B, A, and tapping B
                    // gives index 1 through getIndex, which matches by sha.
                    IMImageViewPagerActivity.startMe(IMChatRecordActivity.this.getContext(),
                            mediaResourceList, false, getIndex(mediaResourceList,position), null);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        progressView.show();
        // The id list from the intent is changed in place below, so afterwards it holds only the
        // ids the database did not have.
        ArrayList<String> ids = getIntent().getStringArrayListExtra(EXTRA_IDS);
        db = DbManager.getInstance(getContext());
        List<IMMessage> msgHistories = db.loadMsgHisByVid(ids);
        listData.addAll(msgHistories);
        // Example: ids v1, v2, v3 with v1 and v3 found locally leave only v2 for the server.
        for (IMMessage msg : msgHistories) {
            ids.remove(msg.getVId());
        }
        String receiverId = getIntent().getStringExtra(EXTRA_RECEIVER_ID);
        // When every id was found locally, no request is sent and the local messages are shown at
        // once.
        if (ids.size() > 0) {
            loadFromServer(receiverId, ids);
        } else {
            setData();
        }
    }

    /**
     * Finds where the tapped row's image sits in the pager list by comparing sha values, returning
     * the first match. It returns 0 when the list is empty, the row has no file info or sha, or
     * nothing matches, so the pager then opens at its first image. pos indexes listData, not the
     * pager list.
     */
    private int getIndex(List<MediaResource> mediaResourceList, int pos) {
        if (mediaResourceList == null || mediaResourceList.isEmpty()) return 0;
        IMFileInfo fileInfo = listData.get(pos).getIMFileInfo();
        if(fileInfo == null) return 0;
        String sha = fileInfo.getSha();
        if (TextUtils.isEmpty(sha)) return 0;
        MediaResource mediaResource;
        FileInfo info;
        for(int i=0;i<mediaResourceList.size();i++){
            mediaResource = mediaResourceList.get(i);
            if(mediaResource == null) continue;
            info = mediaResource.getFileInfo();
            if(info == null) continue;
            if(sha.equals(info.getSha())){
                return mediaResourceList.indexOf(mediaResource);
            }
        }
        return 0;
    }

    /**
     * Fetches the messages for the ids not found locally; setData runs whatever the outcome, so
     * local messages are shown even when the request fails.
     */
    private void loadFromServer(String receiverId, ArrayList<String> ids) {
        IMEngine.getInstance(getContext()).getIMController().getMsgByVirtualMsgIds(receiverId, ids, new Callback<Result<IMEntityGetMsgByVirtualMsgIdsRes>>() {
            @Override
            public void onResponse(Call<Result<IMEntityGetMsgByVirtualMsgIdsRes>> call, Response<Result<IMEntityGetMsgByVirtualMsgIdsRes>> response) {
                progressView.hide();
                // Only a successful HTTP reply with a body whose code is "0" is treated as data.
                if (response.isSuccessful() && response.body() != null && "0".equals(response.body().getCode())) {
                    Result<IMEntityGetMsgByVirtualMsgIdsRes> result = response.body();
                    IMEntityGetMsgByVirtualMsgIdsRes data = result.getData();
                    MsgProcessor msgProcessor = new MsgProcessor(getContext(), db);
                    MsgEntity msgEntity;
                    IMMessage message;
                    for(GetMsgsEntity gme:data.getList()){
                        msgEntity = new MsgEntity(gme);
                        // Each fetched message is marked as coming from the PC device before the
                        // processor converts it.
                        msgEntity.getMsgContent().setFromDevice("PC");
                        message = msgProcessor.transform(msgEntity);
                        // Messages the processor returns as null are skipped.
                        if(message != null) {
                            // A CId of -1 is set on each converted message before it is saved to
                            // the database and added to the list.
                            message.setCId(-1L);
                            db.saveChatHisMsg(message);
                            listData.add(message);
                        }
                    }
                    setData();
                } else {
                    showToast(response.message());
                    setData();
                }
            }

            @Override
            public void onFailure(Call<Result<IMEntityGetMsgByVirtualMsgIdsRes>> call, Throwable t) {
                progressView.hide();
                showToast(t.getMessage());
                setData();
            }
        });
    }

    /**
     * Sorts by time, oldest first; Long.compare avoids the overflow a subtraction could cause, and
     * Collections.sort is stable, so messages with equal times keep their order. It then hides the
     * progress view, which may already be hidden.
     */
    private void setData(){
        Collections.sort(listData, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage o1, IMMessage o2) {
                return Long.compare(o1.getTime(), o2.getTime());
            }
        });
        adapter.setNewData(listData);
        progressView.hide();
    }

    /**
     * Binds one message per row, using the layout passed in.
     */
    class ChatRecordAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

        ChatRecordAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final IMMessage msg) {

            //用户头像和名称
            final CircleTextImageView icon = (CircleTextImageView) helper.getView(R.id.iv_item_chat_record_icon);
            int pos = helper.getAdapterPosition();
            boolean isSameSender = false;
            // Made visible first because rows are reused, then hidden when the previous row has
            // the same sender, so a run of messages from one sender shows a single avatar.
            icon.setVisibility(View.VISIBLE);
            // The first row has no previous row and always shows its avatar.
            if (pos > 0) {
                IMMessage imMessage = mData.get(pos - 1);
                isSameSender = msg.getSenderId().equals(imMessage.getSenderId());
                if (isSameSender) {
                    icon.setVisibility(View.GONE);
                }
            }
            ImageDisplayUtil.setUserIcon(icon,msg.getSenderId(), msg.getSenderName());
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the sender's employee info through the router, passing the sender id
                    // and name as JSON in the memEntity query parameter.
                    String param = "CorComponentCenter://method/startEmpInfoActivity?memEntity=" + new Gson().toJson(
                            new MemEntity(msg.getSenderId(), msg.getSenderName(), 0)
                    );
                    CorRouter.getCorRouter().getmClient().invoke(IMChatRecordActivity.this.getContext(), new CorUri(param), new RouterCallback() {
                        @Override
                        public void callback(RouterCallback.Result result) {
                            // A result code of 1 shows the router's message as a toast.
                            if (1 == result.getCode()) {
                                IMChatRecordActivity.this.showToast(result.getMsg());
                            }
                        }
                    });
                }
            });
            helper.setText(R.id.tv_item_chat_record_name, msg.getSenderName());

            //消息发送时间
            StringBuilder sb = new StringBuilder();
            // Formats the time as MM-dd HH:mm, with the year and a dash in front when the message
            // is not from the current year; 1 is added to the month because Calendar months start
            // at 0.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(msg.getTime());
            if (calendar.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
                sb.append(calendar.get(Calendar.YEAR));
                sb.append("-");
            }
            sb.append(String.format("%02d", calendar.get(Calendar.MONTH) + 1))
                    .append("-")
                    .append(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)))
                    .append(" ")
                    .append(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)))
                    .append(":")
                    .append(String.format("%02d", calendar.get(Calendar.MINUTE)));
            helper.setText(R.id.tv_item_chat_record_time, sb.toString());

            // Both content views are hidden first so that a reused row does not keep the other
            // kind's view; the branch below then shows one of them.
            helper.setVisible(R.id.tv_item_chat_record_content_text, false);
            helper.setVisible(R.id.layout_item_chat_record_content_image, false);

            if ("IM_img".equals(msg.getContentType())) {
                helper.setVisible(R.id.layout_item_chat_record_content_image, true);
                IMFileInfo fileInfo = msg.getIMFileInfo();
                // The GIF view stays hidden, and the plain image view is shown for every image
                // message.
                helper.setVisible(R.id.iv_item_chat_record_content_image, false);
                helper.setVisible(R.id.gif_item_chat_record_content_image, false);
                helper.setVisible(R.id.iv_item_chat_record_content_image, true);
                // The image is loaded from the download path built from its sha; a row without
                // file info shows the default image.
                ImageDisplayUtil.setImgByUrl((ImageView) helper.getView(R.id.iv_item_chat_record_content_image), fileInfo == null ? null : LogicEngine.getMchlDownLoadPath(fileInfo.getSha()), null, ImageDisplayUtil.IMAGE_SIZE.S, new BitmapTransformation(mContext) {
                    // Scales the image so that its longer side is a third of the screen width,
                    // keeping its aspect ratio, then rounds its corners. On a 1080-pixel-wide
                    // screen that side is 360: an 800 by 400 image becomes 360 by 180, a 400 by
                    // 800 image becomes 180 by 360, and a square image becomes 360 by 360.
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                        float dw = ((float) Util.getDisplayMetrics().widthPixels) / 3F;
                        float dh = dw;
                        int w = (int) dw;
                        int h = (int) dh;
                        int bitmapW = (int) ((float) toTransform.getWidth() / ((float) toTransform.getHeight() / dh));
                        int bitmapH = h;
                        if (toTransform.getWidth() > toTransform.getHeight()) {
                            bitmapW = w;
                            bitmapH = (int) ((float) toTransform.getHeight() / ((float) toTransform.getWidth() / dh));
                        }
                        Bitmap output = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(output);
                        final Paint paint = new Paint();
                        final RectF rectF = new RectF(new Rect(0, 0, bitmapW, bitmapH));
                        float roundPx = PhoneUtil.dp2px(ChatRecordAdapter.this.mContext, 5);
                        paint.setAntiAlias(true);
                        canvas.drawARGB(0, 0, 0, 0);
                        paint.setColor(0xff424242);
                        // The rounded rectangle is drawn first; with SRC_IN the image is then kept
                        // only where that rectangle was painted, which clips its corners to a 5 dp
                        // radius.
                        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(toTransform, null, new Rect(0, 0, bitmapW, bitmapH), paint);
                        return output;
                    }

                    @Override
                    public String getId() {
                        return "";
                    }
                });
            } else {
                helper.setVisible(R.id.tv_item_chat_record_content_text, true);
                // a file's row reads its name (its message carries no content)
                SpannableUtils.matchAll((TextView) helper.getView(R.id.tv_item_chat_record_content_text),
                        msg.getIMFileInfo() != null ? msg.getIMFileInfo().getName() : msg.getContent());
            }
        }
    }
}
