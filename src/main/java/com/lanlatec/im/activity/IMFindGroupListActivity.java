/*
 * Lists every group from the IM engine with a join button on each row and lets the search bar
 * filter the rows by name into a second list. Both lists share one divider decoration. The search
 * list and its adapter are built on the first text change. Text typed before the query returns is
 * kept in mMatchWords and applied again once the groups arrive. Tapping a row's join button sends
 * a join request and shows the server's reply as a toast.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.SearchBar;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.decoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class IMFindGroupListActivity extends IMBaseActivity {
    public static final String EXTRA_JOINED_GROUP = "groups";
    @BindView(2240)
    ProgressView mLoadingPV;

    @BindView(2481)
    TitleBar mTitleBar;

    @BindView(2687)
    SearchBar searchBar;

    @BindView(2242)
    RecyclerView mGroupListRV;

    @BindView(2246)
    RecyclerView mSearchResultListRV;

    @BindView(2554)
    RelativeLayout noData;

    IMEngine mIMEngine;

    RelativeLayout searchBarLayoutFlag;

    IMGroupListAdapter mGroupListAdapter;

    IMGroupListAdapter mSearchListAdapter;

    /**
     * Stays null until queryAllGroupList succeeds, and matchDatas checks for that.
     */
    List<IMGroupViewHolder> notJoinGroupList;

    /**
     * One list instance, cleared and refilled on every search and then given to the search
     * adapter.
     */
    List<IMGroupViewHolder> searchList=new ArrayList<>();

    /**
     * Holds the last lowercase query, so results can be rebuilt when the group list loads after
     * the user has typed.
     */
    String mMatchWords = "";

    /**
     * Starts the activity with a bare intent and no extras.
     */
    public static void startMe(Context context, List<IMGroup> joinedGroups) {
        Intent intent = new Intent(context, IMFindGroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_find_group);
    }

    @Override
    protected void init() {
        mIMEngine = IMEngine.getInstance(getContext());
        // The watcher is registered before the group query starts, so typing during loading still
        // switches lists and stores the query.
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased here, and each name is lowercased before matching, so
                // the match ignores case. For example, "Dev" matches "dev team".
                matchDatas(s.toString().toLowerCase());
            }
        });
        initTitleBar();
        initGroupList();

    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.im_str_find_cluster_group);
    }

    private void initGroupList() {
        // One decoration instance is added to both recycler views, so both lists get identical
        // dividers.
        HorizontalDividerItemDecoration dividingLine = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_dcdcdc).marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
                    @Override
                    public int dividerLeftMargin(int position, RecyclerView parent) {
                        // The last row of the adapter gets a full-width divider. Every
                        // other row's divider is inset 62dp on the left.
                        if (position == parent.getAdapter().getItemCount() - 1) {
                            return 0;
                        }
                        // Converts 62dp to pixels for the device density, which lines the divider
                        // up past the row's icon.
                        return Util.dip2px(getContext(), 62);
                    }

                    @Override
                    public int dividerRightMargin(int position, RecyclerView parent) {
                        return 0;
                    }
                }).showLastDivider().build();
        mGroupListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mGroupListRV.addItemDecoration(dividingLine);
        mSearchResultListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchResultListRV.addItemDecoration(dividingLine);
        // The spinner stays up until one of the two callbacks hides it.
        mLoadingPV.show();
        mIMEngine.queryAllGroupList(new IMEngine.IMCallback<List<IMGroup>, String>() {
            @Override
            public void sendSuccess(List<IMGroup> imGroups) {
                mLoadingPV.hide();
                notJoinGroupList = getNotJoinGroups(imGroups);
                mGroupListAdapter = new IMGroupListAdapter(notJoinGroupList);
                mGroupListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is looked up in notJoinGroupList, the list this adapter was
                        // built from.
                        IMGroup group = notJoinGroupList.get(position).imGroup;
                        applyJoinGroup(group);
                    }
                });
                mGroupListRV.setAdapter(mGroupListAdapter);
                // Only shows the empty view. It is not hidden here when groups exist.
                if (notJoinGroupList.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                }
                // The search adapter exists only if the user has already typed. Running the stored
                // query again fills the results from the groups that just loaded.
                if (mSearchListAdapter != null) {
                    matchDatas(mMatchWords);
                }
            }

            @Override
            public void sendFail(String errorMsg) {
                // On failure notJoinGroupList stays null, so later searches show no results until
                // the screen is opened again.
                mLoadingPV.hide();
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wraps every non-null group with isJoined set to false, so each row shows the join button.
     * Null entries are dropped.
     */
    private List<IMGroupViewHolder> getNotJoinGroups(List<IMGroup> allGroups) {
        List<IMGroupViewHolder> notJoinGroupVHList = new ArrayList<>();
        for (IMGroup group : allGroups) {
            if (group == null) continue;
            IMGroupViewHolder groupVH = new IMGroupViewHolder(group, false);
            notJoinGroupVHList.add(groupVH);
        }
        return notJoinGroupVHList;
    }

    /**
     * An empty query shows the full list and hides the search list. Because every name contains
     * "", searchList then holds every group, so the empty view at the end reflects whether any
     * groups exist at all.
     */
    private void matchDatas(String matchWords) {
        mMatchWords = matchWords;
        if (matchWords.length() == 0) {
            mSearchResultListRV.setVisibility(View.GONE);
            mGroupListRV.setVisibility(View.VISIBLE);
        } else {
            mGroupListRV.setVisibility(View.GONE);
            mSearchResultListRV.setVisibility(View.VISIBLE);
        }
        searchList.clear();
        // the group list is not loaded yet while the query is still running
        if (notJoinGroupList != null) {
            for (IMGroupViewHolder groupVH : notJoinGroupList) {
                if (groupVH.getImGroup().getName().toLowerCase().contains(matchWords)) {
                    // A fresh wrapper per match keeps the search rows separate from the full
                    // list's objects.
                    searchList.add(new IMGroupViewHolder(groupVH.getImGroup(), false));
                }
            }
        }
        // The adapter is created lazily on the first call. Later calls only swap in the refilled
        // list.
        if (mSearchListAdapter != null) {
            mSearchListAdapter.setNewData(searchList);
        } else {
            mSearchListAdapter = new IMGroupListAdapter(searchList);
            mSearchListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item comes from the adapter at the clicked position, so it matches the
                    // row the user sees.
                    IMGroupViewHolder groupViewHolder = (IMGroupViewHolder) adapter.getItem(position);
                    IMGroup group = groupViewHolder.getImGroup();
                    applyJoinGroup(group);
                }
            });
            mSearchResultListRV.setAdapter(mSearchListAdapter);
        }
        noData.setVisibility(searchList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends only the group id. Success and failure both toast the engine's message, and the list
     * is left unchanged either way.
     */
    private void applyJoinGroup(IMGroup group) {
        String groupId = group.getId();
        mIMEngine.applyJoinGroupCluster(groupId, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String successMsg) {
                Toast.makeText(getContext(), successMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void sendFail(String errorMsg) {
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 群组集合中元素包装类，isJoined标记是否已加入该群
     */
    class IMGroupViewHolder {
        IMGroup imGroup;
        boolean isJoined;

        public IMGroupViewHolder(IMGroup imGroup, boolean isJoined) {
            this.imGroup = imGroup;
            this.isJoined = isJoined;
        }

        public IMGroup getImGroup() {
            return imGroup;
        }

        public void setImGroup(IMGroup imGroup) {
            this.imGroup = imGroup;
        }

        public boolean isJoined() {
            return isJoined;
        }

        public void setJoined(boolean joined) {
            isJoined = joined;
        }
    }

    static class IMGroupListAdapter extends BaseQuickAdapter<IMGroupViewHolder, BaseViewHolder> {

        public IMGroupListAdapter(List<IMGroupViewHolder> data) {
            super(R.layout.item_im_group_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IMGroupViewHolder item) {
            // The join button is visible only for groups not yet joined. Registering it as a child
            // click is what makes OnItemChildClickListener fire, and the checkbox is always hidden
            // in this list.
            CircleTextImageView imageView = helper.getView(R.id.im_iv_group_item_icon);
            helper.setText(R.id.im_tv_group_item_name, item.getImGroup().getName())
                    .setVisible(R.id.im_tv_apply_join, !item.isJoined)
                    .setVisible(R.id.trans_chat_ischeck, false)
                    .addOnClickListener(R.id.im_tv_apply_join);
            RelativeLayout relativeLayout = helper.getView(R.id.im_activity_group_shape);
            // Re-tints the row background with the current theme color each time a row is bound.
            relativeLayout.setBackground(ColorChangeUtil.getDrawableColorChange(relativeLayout.getBackground(), ColorChangeUtil.getThemeColor()));
            // Loads the group icon by group id, with ic_fix_group as the default image.
            ImageDisplayUtil.setGroupIcon(imageView,item.getImGroup().getId() , com.solsavan.R.drawable.ic_fix_group);
        }
    }
}
