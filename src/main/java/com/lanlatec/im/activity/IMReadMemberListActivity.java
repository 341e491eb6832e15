/*
 * Shows which members have and have not read one message, identified by a virtual message id
 * passed in the launching intent. init reads that id, sets up a two-tab segment control (unread at
 * index 0, read at 1) and asks IMEngine for the member lists while a progress dialog is shown. On
 * success processReadMember refills the two shared lists, writes their sizes into the tab titles
 * and attaches an adapter that starts on the unread list. Switching tabs swaps which of the two
 * lists the adapter shows and toggles the no_data view, and tapping a row routes to an
 * employee-info screen with the member serialized as JSON.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feng.skin.manager.loader.SkinManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.google.gson.Gson;
import com.solsavan.entity.FindUnreadMemberEntity;
import com.solsavan.entity.FindUnreadMembersResult;
import com.solsavan.entity.MemEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.CoracleSdk;
import cor.com.module.util.ColorChangeUtil;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.decoration.HorizontalDividerItemDecoration;
import cor.com.module.widget.tablayout.SegmentTabLayout;
import cor.com.module.widget.tablayout.listener.OnSimpleTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class IMReadMemberListActivity extends IMBaseActivity {

    @BindView(R2.id.im_tl_indicator)
    SegmentTabLayout mIndicatorTabLy;
    @BindView(R2.id.im_rv_read_members)
    RecyclerView mReadMemberListRV;
    /**
     * Titles are resolved once, when the activity is constructed, from the SDK context; index 0 is
     * unread and index 1 is read, the same order onTabSelect and the count labels in
     * processReadMember rely on.
     */
    String[] tabTitles = new String[]{CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_not_read), CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_have_read)};
    public static final String EXTRA_MESSAGE_ID = "virtualMsgId";
    ReadMemberListAdapter mMemberListAdapter;
    String virtualMsgId;
    /**
     * processReadMember clears and refills both lists in place, and onTabSelect passes these same
     * list objects to setNewData.
     */
    List<FindUnreadMemberEntity> mReadList = new ArrayList<>();
    List<FindUnreadMemberEntity> mUnreadList = new ArrayList<>();

    /**
     * Pass the virtual message id that init later reads back under EXTRA_MESSAGE_ID.
     */
    public static void startMe(Context context, String virtualMsgId) {
        Intent i = new Intent(context, IMReadMemberListActivity.class);
        i.putExtra(EXTRA_MESSAGE_ID, virtualMsgId);
        context.startActivity(i);
    }

    @OnClick(R2.id.im_tv_back)
    void onClick(View view) {
        finish();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_read_list);
    }

    @Override
    protected void init() {
        // The id has to be set before initReadMemberList runs, because that method sends it
        // straight to getReadMemberList.
        this.virtualMsgId = getIntent().getStringExtra(EXTRA_MESSAGE_ID);
        initTitleBar();
        initReadMemberList();
    }

    private void initTitleBar() {
        mIndicatorTabLy.setTabData(tabTitles);
        mIndicatorTabLy.setOnTabSelectListener(new OnSimpleTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                List<FindUnreadMemberEntity> show;
                if (position == 0) {
                    show = mUnreadList;
                } else {
                    show = mReadList;
                }
                // The adapter only exists after a successful load, so a tab switch before then, or
                // after a failed request, only updates the no_data view.
                if (mMemberListAdapter != null) {
                    mMemberListAdapter.setNewData(show);
                }
                // For example, when every member has read the message, the unread tab holds 0
                // entries and no_data is shown in place of the list.
                if (show.size() > 0) {
                    IMReadMemberListActivity.this.findViewById(R.id.no_data).setVisibility(View.GONE);
                } else {
                    IMReadMemberListActivity.this.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                }
            }
        });
        // The selected text and the bar take the theme colour, while the unselected text,
        // indicator, divider and stroke take the skin's theme_text_colors.
        mIndicatorTabLy.setTextSelectColor(ColorChangeUtil.getThemeColor());
        mIndicatorTabLy.setTextUnselectColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));
        mIndicatorTabLy.setIndicatorColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));
        mIndicatorTabLy.setBarColor(ColorChangeUtil.getThemeColor());
        mIndicatorTabLy.setDividerColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));
        mIndicatorTabLy.setBarStrokeColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));
    }

    private void initReadMemberList() {
        // Every divider except the one for the adapter's last row is inset 62dp from the left.
        // The last one runs full width and is still drawn because of showLastDivider.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.color_dcdcdc).marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                if (position == parent.getAdapter().getItemCount() - 1) return 0;
                return Util.dip2px(getContext(), 62.0F);
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        }).showLastDivider().build();
        mReadMemberListRV.addItemDecoration(itemDecoration);
        mReadMemberListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dialog is shown before the request and dismissed in both callbacks, so it closes
        // whether the call succeeds or fails.
        final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), null, true);
        dlg.show();
        IMEngine.getInstance(getContext()).getReadMemberList(virtualMsgId, new IMEngine.IMCallback<FindUnreadMembersResult, String>() {
            @Override
            public void sendSuccess(FindUnreadMembersResult findUnreadMembersResult) {
                dlg.dismiss();
                processReadMember(findUnreadMembersResult);
            }

            @Override
            public void sendFail(String msg) {
                dlg.dismiss();
                // On failure the lists stay empty and no adapter is set; the message is shown only
                // as a toast.
                showToast(msg);
            }
        });
    }

    private void processReadMember(FindUnreadMembersResult findUnreadMembersResult) {
        mUnreadList.clear();
        // A null unread list in the result is treated as empty, so the title later reads a count
        // of 0.
        mUnreadList.addAll(findUnreadMembersResult.getData().getUnReadList() != null ? findUnreadMembersResult.getData().getUnReadList() : new ArrayList<FindUnreadMemberEntity>());
        // Leave the current user out of the unread list
        for (Iterator<FindUnreadMemberEntity> it = mUnreadList.iterator(); it.hasNext(); ) {
            FindUnreadMemberEntity item = it.next();
            // Removing through the iterator avoids a ConcurrentModificationException. Null entries
            // are kept. Example: unread [A, me, B] becomes [A, B].
            if (item != null && item.getUserId().equals(IMEngine.getInstance(getContext()).getMyId())) {
                it.remove();
            }
        }

        mReadList.clear();
        mReadList.addAll(findUnreadMembersResult.getData().getReadList() != null ? findUnreadMembersResult.getData().getReadList() : new ArrayList<FindUnreadMemberEntity>());

        // Counts are taken after the current user is removed, so with the example above the first
        // title reads its text followed by "(2)".
        mIndicatorTabLy.getTitleView(0).setText(String.format("%s(%s)", tabTitles[0], mUnreadList.size()));
        mIndicatorTabLy.getTitleView(1).setText(String.format("%s(%s)", tabTitles[1], mReadList.size()));

        // A new adapter is built on each successful load and starts on the unread list, the data
        // for tab 0.
        mMemberListAdapter = new ReadMemberListAdapter(mUnreadList);
        mMemberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads from whichever list the adapter currently holds, so the same
                // handler serves both tabs.
                FindUnreadMemberEntity memEntity = mMemberListAdapter.getItem(position);
                MemEntity mem = new MemEntity(memEntity.getUserId(), memEntity.getUserName(), 0);
                Gson gson = new Gson();
                // The member is rebuilt as a MemEntity with id, name and 0, then sent as JSON in
                // the memEntity query parameter of the router URI.
                String uri = "CorComponentCenter://method/startEmpInfoActivity?memEntity=" + gson.toJson(mem);
                CorRouter.getCorRouter().getmClient().invoke(IMReadMemberListActivity.this.getContext(), new CorUri(uri), new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        // Only a result code of 1 surfaces its message to the user; any other code
                        // is ignored here.
                        if (1 == result.getCode()) {
                            showToast(result.getMsg());
                        }
                    }
                });
            }
        });
        mReadMemberListRV.setAdapter(mMemberListAdapter);
    }

    static class ReadMemberListAdapter extends BaseQuickAdapter<FindUnreadMemberEntity, BaseViewHolder> {

        public ReadMemberListAdapter(List<FindUnreadMemberEntity> data) {
            super(R.layout.im_activity_read_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindUnreadMemberEntity item) {
            // The read-time label is hidden when readTime is empty, which is also when stampToDate
            // returns null.
            ImageDisplayUtil.setUserIcon((CircleTextImageView) helper.getView(R.id.im_iv_member_portrait), item.getUserId(), item.getUserName());
            helper.setText(R.id.im_tv_member_name, item.getUserName()).setText(R.id.im_tv_lookup_time, stampToDate(item.getReadTime()))
                    .setVisible(R.id.im_tv_lookup_time, !TextUtils.isEmpty(item.getReadTime()));
        }

        /**
         * Treats s as milliseconds since the epoch and formats it as yyyy-MM-dd HH:mm:ss in the
         * device's default time zone; for example "0" gives 1970-01-01 00:00:00 under UTC. An
         * empty or null string returns null, and a non-numeric string throws
         * NumberFormatException.
         */
        public String stampToDate(String s) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long lt = new Long(s);
            Date date = new Date(lt);
            return simpleDateFormat.format(date);
        }
    }
}
