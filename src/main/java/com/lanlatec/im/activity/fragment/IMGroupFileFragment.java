/*
 * Shows the files shared in a group chat or a one-to-one chat as a paged list, with a second list
 * for keyword search results. onCreate reads the arguments written by newInstance. initView
 * registers with EventBus, builds the presenter and both adapters, then asks for the first page;
 * the single-chat flag decides between chat and group loading. The presenter reads the group id,
 * chat id and file type back through the view interface, and answers through loadMore,
 * loadMoreFail or searchResult. Tapping a file opens IMFileTempActivity tagged with this class
 * name, and an UpdateMediaResourceEvent carrying the same tag later records the local path in the
 * list and the database.
 */
package com.lanlatec.im.activity.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selvono.xsimple.SearchBar;
import com.solsavan.entity.FileInfo;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.IMFileTempActivity;
import com.lanlatec.im.activity.IMSearchGroupMsgActivity;
import com.lanlatec.im.activity.fragment.base.IMBaseFragment;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileItem;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileSectionEntity;
import com.lanlatec.im.activity.fragment.groupfile.presenter.GroupFilePresenter;
import com.lanlatec.im.activity.fragment.groupfile.view.IGroupFileView;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.IMGroupFileEvent;
import com.lanlatec.im.event.UpdateMediaResourceEvent;
import com.lanlatec.im.utils.FilePathUtils;

import cor.com.module.views.PromptDialog;
import cor.com.module.views.SimpleTextWatcher;
import cor.com.module.widget.RecycleViewDivider;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊文件和单聊文件
 */
public class IMGroupFileFragment extends IMBaseFragment implements IGroupFileView, View.OnClickListener {

    private static final String ARG_INDEX = "ARG_INDEX";

    /**
     * Bundle keys written by newInstance and read in onCreate; the chat id is stored under a key
     * taken from IMSearchGroupMsgActivity instead.
     */
    private static final String ARG_GROUP_ID = "ARG_GROUP_ID";

    private static final String ARG_ISSINGLE = "ARG_ISSINGLE";


    /**
     * Main paged list; searchResult and the cancel button switch between this list and the search
     * list, so only one of them is visible at a time.
     */
    @BindView(R2.id.list_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.list_recycle_view_search)
    RecyclerView mRecycleViewSearch;

    @BindView(R2.id.search_bar_im_group_file)
    SearchBar mSearchBar;

    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.rl_search_bar)
    RelativeLayout mRlLayoutSearch;

    @BindView(R2.id.file_fragment_ll)
    LinearLayout mFragmentLl;

    @BindView(R2.id.file_fragment_v_status_bar)
    View mStatusBar;

    private String mGroupId;

    /**
     * Set only in onCreate when arguments exist; initView unboxes it in plain if tests, so the
     * fragment must be built with arguments such as those from newInstance.
     */
    private Boolean mIsSingle;

    /**
     * Falls back to 0 when the arguments lack the chat id key.
     */
    private Long mChatId;


    /**
     * Two instances of the same adapter class; setLocalPath, loadMore and isContainsEntity work
     * only on the main one, never on the search one.
     */
    private IMGropuFileListAdapter mIMGropuFileListAdapter;
    private IMGropuFileListAdapter mIMGropuFileSearchListAdapter;

    private GroupFilePresenter mFilePresenter;


    /**
     * chatId is a Long unboxed by putLong, so it must be non-null; the index is stored but
     * onCreate does not read it back.
     */
    public static IMGroupFileFragment newInstance(int index, Long chatId, String groupId, boolean isSingle) {
        IMGroupFileFragment fragment = new IMGroupFileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        args.putString(ARG_GROUP_ID, groupId);
        args.putBoolean(ARG_ISSINGLE, isSingle);
        args.putLong(IMSearchGroupMsgActivity.Companion.getCHAT_ID(), chatId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGroupId = getArguments().getString(ARG_GROUP_ID);
            mIsSingle = getArguments().getBoolean(ARG_ISSINGLE);
            mChatId = getArguments().getLong(IMSearchGroupMsgActivity.Companion.getCHAT_ID(), 0);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.file_fragment_imgroup_file;
    }

    @Override
    protected void initView(View rootView) {

        // Paired with the unregister in onDestroy, so updateMediaResourceEvent receives path
        // updates while the fragment exists.
        EventBus.getDefault().register(this);

        // The presenter gets this fragment as its IGroupFileView and reads the query parameters
        // through getGroupId, getChatId and getFileType.
        mFilePresenter = new GroupFilePresenter(getContext(), this);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(new RecycleViewDivider(getActivity(), 0));
        mIMGropuFileListAdapter = new IMGropuFileListAdapter();
        mRecycleView.setAdapter(mIMGropuFileListAdapter);
        mRecycleView.setVisibility(View.VISIBLE);

        mRecycleViewSearch.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecycleViewSearch.addItemDecoration(new RecycleViewDivider(getActivity(), 0));
        mIMGropuFileSearchListAdapter = new IMGropuFileListAdapter();
        mRecycleViewSearch.setAdapter(mIMGropuFileSearchListAdapter);
        // Gives the search adapter its RecyclerView, which the layout-id form of setEmptyView
        // further down uses to inflate the empty view.
        mIMGropuFileSearchListAdapter.bindToRecyclerView(mRecycleViewSearch);
        mRecycleViewSearch.setVisibility(View.GONE);
        mTvCancel.setOnClickListener(this);

        mIMGropuFileListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Neither adapter gets a header here, so the click position indexes getData()
                // directly.
                GroupFileSectionEntity item = mIMGropuFileListAdapter.getData().get(position);
                startIMFileTempActivity(item);
            }
        });

        mIMGropuFileSearchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupFileSectionEntity item = mIMGropuFileSearchListAdapter.getData().get(position);
                startIMFileTempActivity(item);
            }
        });
        // 加载更多
        mIMGropuFileListAdapter.setLoadMoreVisible(false);
        // The first page is requested as soon as the views are set up; later pages come from the
        // load-more listener below.
        if (mIsSingle) {
            mFilePresenter.loadChatFile();
        } else {
            mFilePresenter.loadGroupFile();
        }

        mIMGropuFileListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While the presenter's paging value is still 1, a load-more request only ends the
                // spinner; any other value fetches the next page by the same chat-or-group choice
                // as the initial load.
                if (mFilePresenter.getPagerParams() == 1) {
                    mIMGropuFileListAdapter.loadMoreComplete();
                } else {
                    if (mIsSingle) {
                        mFilePresenter.loadChatFile();
                    } else {
                        mFilePresenter.loadGroupFile();
                    }
                }
            }
        }, mRecycleView);
        // Keeps load-more from firing while the list does not fill the RecyclerView; loadMore
        // turns it back on with setEnableLoadMore when more pages remain.
        mIMGropuFileListAdapter.disableLoadMoreIfNotFullPage();

        mIMGropuFileSearchListAdapter.setEmptyView(R.layout.view_search_empty_view);

        mSearchBar.setOnSearchBarClickListener(new SearchBar.OnSearchBarClickListener() {
            @Override
            public void onClick(View view) {
                mTvCancel.setVisibility(View.VISIBLE);
                // Event value 1 tells other subscribers that search mode started; cancelling in
                // onClick posts 0.
                EventBus.getDefault().post(new IMGroupFileEvent(1));
                mSearchBar.setSearchBarBackgroundColor(getResources().getColor(R.color.theme_backround_colors));
                mRlLayoutSearch.setBackgroundColor(getResources().getColor(R.color.theme_backround_colors));
            }
        });
        mSearchBar.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is trimmed, so input made only of spaces becomes "" and starts no search,
                // leaving the previous results on screen.
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)){
                    if (mIsSingle) {
                        mFilePresenter.searchChatFile(keyword);
                    } else {
                        mFilePresenter.searchGroupFile(keyword);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The cancel text is the only view given this listener in this fragment; the id check
        // keeps any other view from resetting the search.
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            // Cancelling undoes search mode: it restores the bar, resets both colours, brings back
            // the main list and hides the status bar placeholder.
            mSearchBar.restore();
            mSearchBar.setSearchBarBackgroundColor(getResources().getColor(R.color.white));
            mRlLayoutSearch.setBackgroundColor(getResources().getColor(R.color.cor_default_bg));
            mTvCancel.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            mRecycleViewSearch.setVisibility(View.GONE);
            showStatusBar(false);
            mFragmentLl.setBackground(null);
            EventBus.getDefault().post(new IMGroupFileEvent(0));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMediaResourceEvent(UpdateMediaResourceEvent event) {
        // IMFileTempActivity was started with getClass().toString(), for example "class
        // com.lanlatec.im.activity.fragment.IMGroupFileFragment"; events carrying any other tag
        // are ignored.
        if (!event.getTag().equals(getClass().toString())) {
            return;
        }
        mIMGropuFileListAdapter.setLocalPath(event.getSha(), event.getPath());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One-button dialog that cannot be cancelled by back or an outside tap; its button only
     * dismisses it.
     */
    private void showPromptDialog(String content) {
        PromptDialog.Builder promptDialog = new PromptDialog.Builder(getContext());
        promptDialog.setMessage(content);
        promptDialog.setNoTitle(true);
        promptDialog.setCancelable(false);
        promptDialog.setPositiveButton(R.string.im_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }


    /**
     * Inner class so that convert can reach the fragment's getString; it is used for both the
     * paged list and the search list.
     */
    class IMGropuFileListAdapter extends BaseQuickAdapter<GroupFileSectionEntity, BaseViewHolder> {


        public IMGropuFileListAdapter() {
            super(R.layout.file_fragment_group_file_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupFileSectionEntity item) {
            GroupFileItem groupFileItem = item.getGroupFileItem();
            helper.setText(R.id.tv_file_name, groupFileItem.getFileName())
                    .setText(R.id.tv_file_send_time, groupFileItem.getSenderTimes())
                    .setText(R.id.tv_file_size, FilePathUtils.formatFileLen(groupFileItem.getFileSize()))
                    .setText(R.id.tv_file_from_people, String.format(getString(R.string.im_str_form_people), groupFileItem.getSender()))
                    .setImageResource(R.id.iv_photo_img, FilePathUtils.getFileIcon(groupFileItem.getFileName()));
            // Label chosen by validity value: above 30 it is hidden, 1 to 30 shows the count (5
            // becomes im_str_how_many_day_expire formatted with 5), 0 shows the today text, and a
            // negative value shows the lost-efficacy text.
            if (groupFileItem.getValidityTimes() > 30) {
                helper.setVisible(R.id.tv_file_lose_time, false);
            } else if (groupFileItem.getValidityTimes() > 0) {
                helper.setVisible(R.id.tv_file_lose_time, true);
                helper.setText(R.id.tv_file_lose_time, String.format(getString(R.string.im_str_how_many_day_expire), groupFileItem.getValidityTimes()));
            } else if (groupFileItem.getValidityTimes() == 0) {
                helper.setVisible(R.id.tv_file_lose_time, true);
                helper.setText(R.id.tv_file_lose_time, getString(R.string.im_str_today_expire));
            } else {
                helper.setVisible(R.id.tv_file_lose_time, true);
                helper.setText(R.id.tv_file_lose_time, getString(R.string.im_str_file_lose_efficacy));
            }
            String filePath = groupFileItem.getFilePath();
            // The "exists" marker shows only when a non-empty path names a file that is present on
            // disk; the empty check comes first so no File is built from "".
            helper.setVisible(R.id.iv_file_is_exist,!TextUtils.isEmpty(filePath) && new File(filePath).exists());
        }

        /**
         * Every entry whose SHA matches gets the new path, both on the in-memory item and on its
         * database record, which is also given status 1 and saved. The list is then rebuilt from
         * entities that have a file item, so any entry without one is dropped from the list.
         */
        public void setLocalPath(String sha, String path) {
            List<GroupFileSectionEntity> data = getData();
            List<GroupFileSectionEntity> newData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                GroupFileSectionEntity sectionEntity = data.get(i);
                GroupFileItem file = sectionEntity.getGroupFileItem();
                if (file != null) {
                    if (file.getSha().equals(sha)) {
                        file.setFilePath(path);
                        IMEngine imEngine = IMEngine.getInstance(mContext);
                        IMFileInfo fileInfo = imEngine.getDbManager().getIMFileInfo(file.getId());
                        fileInfo.setPath(path);
                        fileInfo.setStatus(1);
                        fileInfo.update();
                    }
                    newData.add(sectionEntity);
                }
            }
            // Replaces the adapter's backing list with the filtered copy, then redraws every row.
            mData = newData;
            notifyDataSetChanged();
        }
    }


    private void startIMFileTempActivity(GroupFileSectionEntity item) {
        GroupFileItem groupFileItem = item.getGroupFileItem();
        // Negative validity marks the file as expired, matching the last branch in convert; the
        // prompt replaces opening the file.
        if (groupFileItem.getValidityTimes() < 0) {
            showPromptDialog(getString(R.string.im_str_file_lose_efficacy_not));
            return;
        }

        MediaResource.From from = new MediaResource.From();
        from.setId(groupFileItem.getSenderId());
        from.setName(groupFileItem.getSender());

        // The group name becomes the source tag only when the presenter has a group; otherwise the
        // tag is left unset.
        IMGroup imGroup = mFilePresenter.getImGroup();
        if (imGroup != null) {
            from.setTag(imGroup.getName());
        }

        FileInfo fileInfo = new FileInfo();
        // The numeric size goes in as a string through concatenation, for example 2048 becomes
        // "2048".
        fileInfo.setSize(groupFileItem.getFileSize() +"");
        fileInfo.setName(groupFileItem.getFileName());
        fileInfo.setSha(groupFileItem.getSha());
        fileInfo.setType(groupFileItem.getExtension());
        fileInfo.setPath(groupFileItem.getFilePath());

        MediaResource rs = new MediaResource();
        rs.setFrom(from);
        rs.setFileInfo(fileInfo);
        // The file's SHA is also used as the resource's network path.
        rs.setNetPath(groupFileItem.getSha());

        // The class-name tag sent here comes back in UpdateMediaResourceEvent and is matched in
        // updateMediaResourceEvent.
        IMFileTempActivity.startMe(getContext(), rs.toJosn(),getClass().toString());
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public String getFileType() {
        // The presenter's queries always ask for the "file" type from this fragment.
        return "file";
    }

    @Override
    public Long getChatId() {
        return mChatId;
    }

    @Override
    public void loadMore(List<GroupFileSectionEntity> data, boolean isLastPage) {
        if (isLastPage) {
            mIMGropuFileListAdapter.loadMoreEnd(true);
        } else {
            mIMGropuFileListAdapter.setEnableLoadMore(true);
            mIMGropuFileListAdapter.loadMoreComplete();
        }
        if (data != null && !data.isEmpty()) {
            mIMGropuFileListAdapter.getData().addAll(data);
        }
        mIMGropuFileListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        mIMGropuFileListAdapter.loadMoreFail();
    }

    @Override
    public void searchResult(List<GroupFileSectionEntity> newData) {
        mRecycleView.setVisibility(View.GONE);
        mRecycleViewSearch.setVisibility(View.VISIBLE);
        mIMGropuFileSearchListAdapter.getData().clear();
        mIMGropuFileSearchListAdapter.getData().addAll(newData);
        mIMGropuFileSearchListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isContainsEntity(GroupFileSectionEntity entity) {
        // Checks only the main paged list, using the entity's equals.
        return mIMGropuFileListAdapter.getData().contains(entity);
    }

    private void showStatusBar(boolean isShow) {
        // The placeholder is shown only when asked for and the device runs API 21 or newer; the
        // cancel path always passes false, which hides it.
        mStatusBar.setVisibility(isShow && Build.VERSION.SDK_INT >= 21 ? View.VISIBLE : View.GONE);
    }

}
