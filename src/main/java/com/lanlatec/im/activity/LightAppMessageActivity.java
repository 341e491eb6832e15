/*
 * Shows the notices of one light app, identified by the funKey extra. On init it compares the
 * number of locally stored messages for funKey with the unread count passed in. If fewer are
 * stored, it fetches the shortfall from the server, saves each message to the database and reloads
 * from there. Once messages exist, initDataBindView points the title-bar settings icon at the last
 * message's app, builds the list and marks the session read. A NewLightMsgEvent reloads the list,
 * tapping a row opens the app's URL through the router, and onDestroy releases the EventBus
 * registration made in init.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.HtmlTagHandler;
import com.solsavan.ConfigUtil;
import com.solsavan.Constants;
import com.solsavan.entity.GetHisMsgParamNew;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.HisResult;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.LightAppMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.NewLightMsgEvent;
import com.lanlatec.im.utils.DateUtil;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LightAppMessageActivity extends BaseActivity{

    /**
     * Both views are assigned when init calls ButterKnife.bind(this).
     */
    @BindView(R2.id.rvLightApps)
    RecyclerView mRecyclerView;
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    private LightAppMessageAdapter mAdapter;
    private IMEngine mIMEngine;
    /**
     * Holds the last entry of mData as of the latest initDataBindView call; the title-bar click
     * reads this field, not later reloads.
     */
    private LightAppMessage lightAppMessage;

    private String funKey;
    private int mUnreadCont;

    /**
     * Intent extra keys shared by startMe and init.
     */
    public static String FUN_TITLE = "title";
    public static String FUN_KEY = "funKey";
    public static String UNREAD_COUNT = "unreadCont";
    public static void startMe(Context context, String title, String funKey,int unreadCont){
        Intent intent = new Intent(context, LightAppMessageActivity.class);
        intent.putExtra(FUN_TITLE,title);
        intent.putExtra(FUN_KEY, funKey);
        intent.putExtra(UNREAD_COUNT, unreadCont);
        context.startActivity(intent);
    }

    /**
     * Replaced whole on each reload; the same list object goes to the new adapter in initMessage,
     * and the row-click handler indexes into it.
     */
    List<LightAppMessage> mData;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_light_app_message);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        Constants.isBackground = true;
        // Must be matched by the unregister in onDestroy; otherwise the subscription outlives the
        // activity.
        EventBus.getDefault().register(this);
        mData = new ArrayList<>();
        String title =  getIntent().getStringExtra(FUN_TITLE);
        funKey = getIntent().getStringExtra(FUN_KEY);
        mUnreadCont = getIntent().getIntExtra(UNREAD_COUNT,0);
        mIMEngine = IMEngine.getInstance(getContext());
        titleBar.setTitle(title);

        titleBar.setRightActionDrawable(R.drawable.ic_light_setting);// 设置图标
        // Replaces the empty list created above with the stored messages for this funKey, which
        // may be null.
        mData = mIMEngine.getAllLightAppMessage(funKey);

//        没有新消息或者消息数量少于未读数量，获取一次历史消息
        if(null == mData || mData.isEmpty()){
            // Nothing is stored, so the full unread count is requested: unreadCont 4 gives page
            // size "4", and 0 gives "0".
            getLightAppMessageHis(mUnreadCont);
        }else{
            if(mUnreadCont > mData.size()){
                // Only the shortfall is fetched: 5 unread with 2 stored requests a page size of 3.
                getLightAppMessageHis(mUnreadCont - mData.size());
            }else {
                //消息数不少于未读数量，不请求服务器，本地显示
                initDataBindView();
            }

        }



    }

    private void initDataBindView() {
        // mData must be non-empty here; both callers check this before calling.
        lightAppMessage = mData.get(mData.size() - 1);
        titleBar.setOnRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LightAppMsgDetailActivity.startMe(getContext(), lightAppMessage.getFuncName(), lightAppMessage.getFuncIcon(), lightAppMessage.getFunkey(), lightAppMessage.getUrl());
            }
        });

        initMessage();
        // Uses the same "funcNotice" type and funKey as the history request.
        mIMEngine.markRead("funcNotice", funKey, true, null);//进入这个页面的时候，未读消息清零
    }

    /**
     * Always requests page 1, with the page size passed as a decimal string.
     */
    private void getLightAppMessageHis(int unreadCont) {
        GetHisMsgParamNew hisMsgParam = new GetHisMsgParamNew();
        hisMsgParam.setType("funcNotice");
        hisMsgParam.setPageNo("1");
        hisMsgParam.setPageSize(unreadCont+"");
        hisMsgParam.setSessionId(funKey);
        mIMEngine.getIMController().getHisMsg(hisMsgParam, new Callback<HisResult>() {
            @Override
            public void onResponse(Call<HisResult> call, Response<HisResult> response) {
                // An unsuccessful response, a null body or null data ends here with nothing shown;
                // onFailure also does nothing.
                if(null != response && response.isSuccessful()){
                    HisResult details = response.body();
                    if (details == null) {
                        return;
                    }
                    HisResult.Data data = details.getData();
                    if (data == null) {
                        return;
                    }
                    List<GetMsgsEntity> msgsEntityList =  data.getMsgs();
//                        存本地数据库
                    saveTranLightMsgs(msgsEntityList);

//                    查消息表
                    mData = mIMEngine.getAllLightAppMessage(funKey);
                    // The list is read back from the database, not from the response, so it shows
                    // the newly saved messages together with any stored earlier.
                    if(null == mData || mData.isEmpty()){
                        return;
                    }
                    initDataBindView();
                }
            }

            @Override
            public void onFailure(Call<HisResult> call, Throwable t) {

            }
        });
    }

    /**
     * A null or empty list saves nothing, and null entries are skipped.
     */
    private void saveTranLightMsgs(List<GetMsgsEntity> msgs) {
        if(msgs == null || msgs.isEmpty()){
            return;
        }
        for(GetMsgsEntity getMsgsEntity : msgs){
            if(getMsgsEntity == null){
                continue;
            }
            saveTranLightMsg(getMsgsEntity);
        }

    }

    private void saveTranLightMsg(GetMsgsEntity getMsgsEntity) {
        LightAppMessage lightAppMessage = new LightAppMessage();
        lightAppMessage.setFunkey(getMsgsEntity.getMsgContent().getFuncKey());
        lightAppMessage.setFuncIcon(getMsgsEntity.getMsgContent().getFuncIcon());
        lightAppMessage.setMsgContent(getMsgsEntity.getMsgContent().getMsgContent());
        lightAppMessage.setUrl(getMsgsEntity.getMsgContent().getUrl());
        lightAppMessage.setMsgIcon(getMsgsEntity.getMsgContent().getMsgIcon());
        lightAppMessage.setMsgTitle(getMsgsEntity.getMsgContent().getMsgTitle());
        lightAppMessage.setFuncName(getMsgsEntity.getMsgContent().getFuncName());
        // sendTime must be a decimal string; otherwise Long.parseLong throws
        // NumberFormatException, which stops the remaining saves in the loop.
        Long sendTime = Long.parseLong(getMsgsEntity.getParam().getSendTime());
        lightAppMessage.setReceivedTimer(sendTime);
        lightAppMessage.setType(getMsgsEntity.getMsgContent().getType());
        lightAppMessage.setMsgType(getMsgsEntity.getMsgContent().getMsgType());
        DbManager.getInstance(this).addOrUpdateFunMsgToChat(lightAppMessage);
    }

    /**
     * 监听轻应用新消息，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedFunMessage(NewLightMsgEvent event) {
        // Reloads every stored message for this funKey and builds a new adapter rather than
        // updating the current one.
        mData = mIMEngine.getAllLightAppMessage(funKey);
        initMessage();
    }

    /**
     * Creates a new adapter over mData on each call; the inflated empty holder is shown when there
     * are no rows.
     */
    private void initMessage() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_layout_list_empty_holder, null);
        mAdapter = new LightAppMessageAdapter(getContext(),mData);
        mAdapter.setEmptyView(relativeLayout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mData is the list the adapter was built from, so the clicked position indexes
                // the same message.
                startWeb(mData.get(position).getFunkey(), mData.get(position).getFuncName(),mData.get(position).getUrl());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
//        RecyclerView控件绑定该实例
        mRecyclerView.setLayoutManager(linearLayoutManager);
//        设置 RecyclerView 从底部开始展示
        linearLayoutManager.setStackFromEnd(true);
        // reverseLayout puts position 0 at the bottom, so higher positions appear above lower
        // ones.
        linearLayoutManager.setReverseLayout(true);
//        RecyclerView控件绑定该adapter实例
        mRecyclerView.setAdapter(mAdapter);
    }

    private void startWeb(String key, String name, String url) {

        // Relative URLs get "./" and the key as a prefix: key "k" and url "/i.html" give
        // "./k/i.html". URLs starting with http, and null URLs, pass through unchanged.
        if (url != null && !url.startsWith("http")) {
            url = "./" + key + url;
        }
        // Asks the router to call startApp on CorComponentWork with key, name and url; the
        // callback only writes a log line.
        CorUri uri = new CorUri("CorComponentWork",
                CorUri.Patten.ENUM.method, "startApp",
                new CorUri.Param("key", key),
                new CorUri.Param("name", name),
                new CorUri.Param("url", url));
        CorRouter.getCorRouter().getmClient().invoke(this, uri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                Log.d("startApp","yes");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag and removes the subscription that init set up.
        Constants.isBackground = false;
        EventBus.getDefault().unregister(this);
    }

    class LightAppMessageAdapter extends BaseQuickAdapter<LightAppMessage, BaseViewHolder> {

        private LightAppMessageAdapter(Context context, List<LightAppMessage> data) {
            super(R.layout.activity_light_app_item , data);

        }

        @Override
        protected void convert(BaseViewHolder helper, LightAppMessage item) {
            // Formats receivedTimer, which saveTranLightMsg filled from the message's sendTime.
            String dateTime = DateUtil.getFormatDate(new Date(item.getReceivedTimer()));

            ImageView imgLightIcon = helper.getView(R.id.img_light_icon);
            TextView tvContent = helper.getView(R.id.tv_content);

            String msgRead = "";
            // Stores the first display time under the funkey of the item, and an existing
            // value is kept.
            msgRead = SharedPrefsHelper.get(item.getFunkey(), "");
            if ("".equals(msgRead)) {
                SharedPrefsHelper.put(item.getFunkey(), String.valueOf(System.currentTimeMillis()));
            }
            String funcIcon = "";
            // The message's own icon is used when present; the app icon is used only when msgIcon
            // is empty.
            if(item.getMsgIcon().isEmpty()){
                funcIcon = item.getFuncIcon();
            }else{
                funcIcon = item.getMsgIcon();
            }
            // Icon paths are relative and are joined to the Mxm host before loading.
            Glide.with(LightAppMessageActivity.this.getContext()).load(ConfigUtil.getMxmHost() + funcIcon).asBitmap().fitCenter().into(imgLightIcon);

            helper
                    .setText(R.id.tv_receive_time, dateTime)
                    .setText(R.id.tv_title, item.getMsgTitle());


            helper.setText(R.id.tv_msg_type, item.getMsgType());
            // The content is HTML; the tag handler receives the text view's current colors.
            CharSequence sequence = Html.fromHtml(item.getMsgContent(), null, new HtmlTagHandler(mContext, tvContent.getTextColors()));
            tvContent.setText(sequence);

        }
    }
}
