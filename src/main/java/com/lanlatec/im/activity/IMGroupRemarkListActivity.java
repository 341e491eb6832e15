/*
 * Lists a group's notices one page at a time and opens a tapped notice in the details screen. init
 * reads the group id and the editable flag from the Intent, and closes the screen at once when no
 * id is given. In editable mode it also adds a title-bar action that opens the notice editor for a
 * result. getAfficheList requests one page from IMEngine, and its callback passes the list to
 * buildGroupRemarkListItem, or null on failure or empty data. That method appends the rows and
 * advances mLastPager, which the load-more listener reads to decide whether another page exists.
 */
package com.lanlatec.im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsavan.entity.AfficheListEntity;
import com.solsavan.entity.AfficheListResult;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.utils.DateUtil;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 群公告列表
 */
public class IMGroupRemarkListActivity extends IMBaseActivity {

    @BindView(R2.id.ly_title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.recycler_im_group_remark_list)
    RecyclerView mRemarkList;
    /**
     * Read from the "editable" extra, defaulting to false. It gates the title-bar action and is
     * forwarded to the editor.
     */
    private boolean mEditable;
    private long mGroupId;
    private static final int LOADSIZE = 10;
    /**
     * Number of the next page to request. It starts at 1 and grows by one only after a full page
     * arrives.
     */
    private int mLastPager = 1;
    private RemarkListAdapter mRemarkListAdapter;
    /**
     * Request code for the editor. onActivityResult reacts only to this code.
     */
    private static int REQUEST_CODE_REMARK = 1000;

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_imgroup_remark_list);
    }

    @Override
    protected void init() {
        String groupid = getIntent().getStringExtra("groupid");
        mEditable = getIntent().getBooleanExtra("editable", false);
        if (TextUtils.isEmpty(groupid)) {
            finish();
            return;
        }
        // The id arrives as text. It is parsed once here and turned back into text for the
        // editor's "groupId" extra.
        mGroupId = Long.valueOf(groupid);
        if (mEditable) {
            mTitleBar.setRightActionText(getString(R.string.im_str_new_construction));
            mTitleBar.setOnRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),IMModifyGroupRemarkActivity.class);
                    intent.putExtra("editable", mEditable);
                    intent.putExtra("groupId", String.valueOf(mGroupId));
                    startActivityForResult(intent,REQUEST_CODE_REMARK);
                }
            });
        }

        mRemarkList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRemarkListAdapter = new RemarkListAdapter();
        mRemarkList.setAdapter(mRemarkListAdapter);
        mRemarkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which buildGroupRemarkListItem
                // fills page by page.
                GroupRemarkListItem groupRemarkListItem = mRemarkListAdapter.getData().get(position);
                IMGroupRemarkDetailsActivity.startMe(getContext(), groupRemarkListItem.title, groupRemarkListItem.createName,groupRemarkListItem.createDatetime,groupRemarkListItem.content);
            }
        });
        mRemarkListAdapter.setLoadMoreVisible(false);
        // The first page is requested before the load-more listener is attached, so this call
        // alone starts the list.
        getAfficheList(mLastPager);
        mRemarkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While mLastPager is still 1, no full page has arrived yet, so there is no next
                // page: ending here avoids requesting page 1 a second time (completing would show
                // the footer again, which asks again, without end).
                if (mLastPager == 1) {
                    mRemarkListAdapter.loadMoreEnd(true);
                } else {
                    getAfficheList(mLastPager);
                }
            }
        }, mRemarkList);

        mRemarkListAdapter.disableLoadMoreIfNotFullPage();
    }

    private void getAfficheList(int pageNo) {
        AfficheListEntity entity = new AfficheListEntity();
        entity.setGroupId(mGroupId);
        entity.setPageNo(pageNo);
        entity.setPageSize(LOADSIZE);
        // The answer comes back through the callback. A success with null data and a failure are
        // both treated as no list.
        IMEngine.getInstance(this).getAfficheList(entity, new IMEngine.IMCallback<AfficheListResult.DataBean, String>() {
            @Override
            public void sendSuccess(AfficheListResult.DataBean data) {
                if (data == null) {
                    buildGroupRemarkListItem(null);
                    return;
                }
                List<AfficheListResult.DataBean.AfficheListBean> afficheList = data.getAfficheList();
                buildGroupRemarkListItem(afficheList);
            }

            @Override
            public void sendFail(String resultModule) {
                buildGroupRemarkListItem(null);
            }
        });
    }

    /**
     * A null list means the load failed, so loadMoreFail is called and mLastPager stays the same;
     * a retry asks for the same page again. The full-page test counts the raw list, null entries
     * included. Example: page 1 returns 10 beans, so mLastPager becomes 2 and load more stays on.
     * If page 2 then returns 4 beans, loadMoreEnd(true) stops further requests.
     */
    private void buildGroupRemarkListItem(List<AfficheListResult.DataBean.AfficheListBean> afficheList) {
        if (afficheList != null) {
            List<GroupRemarkListItem> items = new ArrayList<>();
            for (AfficheListResult.DataBean.AfficheListBean bean : afficheList) {
                if (bean == null) {
                    continue;
                }
                GroupRemarkListItem item = new GroupRemarkListItem();
                item.content = bean.getContent();
                item.createDatetime = bean.getCreateDatetime();
                item.createName = bean.getCreateName();
                item.title = bean.getTitle();
                item.id = bean.getId();
                item.userId = bean.getUseId();
                items.add(item);
            }
            if (afficheList.size() == LOADSIZE) {
                mLastPager++;
                mRemarkListAdapter.setEnableLoadMore(true);
                mRemarkListAdapter.loadMoreComplete();
            } else {
                mRemarkListAdapter.loadMoreEnd(true);
            }
            // New rows are appended after the rows already shown, so pages accumulate in the order
            // they were requested. The whole list is then redrawn.
            mRemarkListAdapter.getData().addAll(items);
            mRemarkListAdapter.notifyDataSetChanged();
        } else {
            mRemarkListAdapter.loadMoreFail();
        }
    }

    /**
     * Renders each notice into the row layout. The time is formatted the same way as on the
     * details screen.
     */
    class RemarkListAdapter extends BaseQuickAdapter<GroupRemarkListItem, BaseViewHolder> {

        public RemarkListAdapter() {
            super(R.layout.im_group_remark_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupRemarkListItem item) {
            String createTime = item.createDatetime;
            try {
                // A null or non-numeric time makes new Long throw, and the raw string is kept for
                // the row.
                createTime = DateUtil.date2Str(new Date(new Long(item.createDatetime)), "yyyy-MM-dd ahh:mm");
            } catch (Exception e) {
                // not a timestamp: show the raw value
            }
            helper
                    .setText(R.id.tv_remark_content, item.content)
                    .setText(R.id.tv_remark_publish_data, createTime)
                    .setText(R.id.tv_remark_publish_name, item.createName)
                    .setText(R.id.tv_remark_title, item.title);
        }
    }

    /**
     * Holds the fields copied from each bean. The row and the details screen use the title,
     * publisher name, time and content.
     */
    class GroupRemarkListItem {
        String id;
        String userId;
        String title;
        String createName;
        String content;
        String createDatetime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the editor counts. The editor's result data is passed on
        // to this screen's caller, and the list closes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_REMARK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
