/*
 * Shows a page-loaded list of the user's files, chosen by an index argument, and lets the user
 * pick files to send. initView registers for EventBus events, creates the presenter with that
 * index, requests the first page and hooks load-more to further requests; the presenter answers
 * through loadMore or loadMoreFail. Tapping a row toggles its check through the host's
 * OnFragmentInteractionListener. Tapping the icon opens a file preview tagged with this class
 * name, and an UpdateMediaResourceEvent carrying the same tag records the local path on the row
 * with the matching sha.
 */
package com.lanlatec.im.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsavan.entity.FileInfo;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.IMFileTempActivity;
import com.lanlatec.im.activity.fragment.base.IMBaseFragment;
import com.lanlatec.im.activity.fragment.myfile.model.MyFileItem;
import com.lanlatec.im.activity.fragment.myfile.presenter.IMyFilePresenter;
import com.lanlatec.im.activity.fragment.myfile.presenter.MyFilePresenterImpl;
import com.lanlatec.im.activity.fragment.myfile.presenter.OnFragmentInteractionListener;
import com.lanlatec.im.activity.fragment.myfile.view.IMyFileView;
import com.lanlatec.im.bean.IMSendFileEntity;
import com.lanlatec.im.event.UpdateMediaResourceEvent;
import com.lanlatec.im.utils.FilePathUtils;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.widget.RecycleViewDivider;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMFileFragment extends IMBaseFragment implements IMyFileView {

    @BindView(R2.id.recyview_file)
    RecyclerView mRecyclerView;
    /**
     * Bundle key for the index that picks which file list the presenter loads and whether rows
     * show their source.
     */
    private static final String ARG_PARAM = "index";
    private IMFileListAdapter mImFileListAdapter;
    private int mIndex;
    private OnFragmentInteractionListener mOnFragmentInteractionListener;
    private IMyFilePresenter mMyFilePresenter;

    public static IMFileFragment newInstance(int index) {
        IMFileFragment fragment = new IMFileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Without arguments mIndex stays 0.
        if (getArguments() != null) {
            mIndex = getArguments().getInt(ARG_PARAM);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement the interface; addOrRemoveCheck
        // calls it directly, so row taps rely on the host implementing it.
        if (context instanceof OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.file_fragment_send_file;
    }

    @Override
    protected void initView(View view) {


        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The presenter needs mIndex, which onCreate has already read by now.
        mMyFilePresenter = new MyFilePresenterImpl(mIndex, getContext(), this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mImFileListAdapter = new IMFileListAdapter();

        mRecyclerView.setAdapter(mImFileListAdapter);

        // Requests the first page; the listener below requests each later page when the user
        // scrolls to the end.
        mMyFilePresenter.loadMyFile();

        mImFileListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mMyFilePresenter.loadMyFile();
            }
        }, mRecyclerView);


        // Stops load-more from firing while the rows do not fill the screen.
        mImFileListAdapter.disableLoadMoreIfNotFullPage();

        mImFileListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_photo_img) {
                    // The icon opens a preview; a tap elsewhere on the row toggles its check
                    // instead.
                    startIMFileTempActivity(mImFileListAdapter.getData().get(position));
                } else if (id == R.id.rl_file_item) {
                    mImFileListAdapter.addOrRemoveCheck(position);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void startIMFileTempActivity(MyFileItem messageContent) {
        // Builds the preview payload: the sender's id and name with the group name as tag, the
        // file's size, name, sha, extension and local path, and the sha again as the network path.
        MediaResource.From from = new MediaResource.From();
        from.setId(messageContent.getSenderId());
        from.setName(messageContent.getSender());
        from.setTag(messageContent.getGroupName());

        FileInfo fileInfo = new FileInfo();
        fileInfo.setSize(messageContent.getFileSize() + "");
        fileInfo.setName(messageContent.getFileName());
        fileInfo.setSha(messageContent.getSha());
        fileInfo.setType(messageContent.getExtension());
        fileInfo.setPath(messageContent.getFilePath());


        MediaResource mediaResource = new MediaResource();
        mediaResource.setFrom(from);
        mediaResource.setFileInfo(fileInfo);
        mediaResource.setNetPath(messageContent.getSha());
        // The class name passed last comes back as the event tag that updateMediaResourceEvent
        // compares, so only this fragment type reacts to the result.
        IMFileTempActivity.startMe(getContext()
                , mediaResource.toJosn()
                , getClass().toString());

    }


    class IMFileListAdapter extends BaseQuickAdapter<MyFileItem, BaseViewHolder> {
        public IMFileListAdapter() {
            super(R.layout.file_fragment_send_file_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyFileItem item) {
            helper.setText(R.id.tv_file_name, item.getFileName())
                    .setText(R.id.tv_file_send_time, item.getSenderTimes())
                    .setText(R.id.tv_file_size, FilePathUtils.formatFileLen(item.getFileSize()))
                    .setImageResource(R.id.iv_photo_img, FilePathUtils.getFileIcon(item.getFileName()));
            helper.addOnClickListener(R.id.iv_photo_img);
            helper.addOnClickListener(R.id.rl_file_item);

            // Only the list at index 0 shows where a file came from: the group name, or the sender
            // when the file has no group.
            if (mIndex == 0) {
                helper.setVisible(R.id.tv_file_from_people, true);
                helper.setText(R.id.tv_file_from_people
                        , String.format(getString(R.string.im_str_form_people)
                                , TextUtils.isEmpty(item.getGroupName())
                                        ? item.getSender() : item.getGroupName()));

            } else {
                helper.setVisible(R.id.tv_file_from_people, false);
            }
            CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_photo_check);
            checkBox.setChecked(item.isCheck());
            // Checked boxes take the theme colour and unchecked ones light grey, set on every bind
            // because row views are reused.
            if (checkBox.isChecked()) {
                ColorChangeUtil.changButtonColor(checkBox, ColorChangeUtil.getThemeColor());
            } else {
                ColorChangeUtil.changButtonColor(checkBox, Color.LTGRAY);
            }

            //判断本地文件是否有
            String localPath = item.getFilePath();
            // The marker shows only when the row has a local path and a file exists there.
            boolean isWrite = TextUtils.isEmpty(localPath) ? false : new File(localPath).exists();
            helper.setVisible(R.id.iv_file_is_exist, isWrite);
        }


        /**
         * 刷新
         *
         * @param sha
         * @param fileName
         */

        public void setLocalPath(String sha, String fileName) {
            // Only the first row with the given sha is updated and redrawn; a sha not in the list
            // changes nothing.
            for (int i = 0; i < getData().size(); i++) {
                MyFileItem myFileItem = getData().get(i);
                if (myFileItem.getSha().equals(sha)) {
                    myFileItem.setFilePath(fileName);
                    notifyItemChanged(i);
                    break;
                }
            }
        }

        //添加或者删除
        public void addOrRemoveCheck(int position) {
            MyFileItem item = getData().get(position);
            // The entity handed to the listener carries the row's size, name, sha and local path.
            IMSendFileEntity sendFileEntity = new IMSendFileEntity();
            sendFileEntity.setFileLength(item.getFileSize());
            sendFileEntity.setFileName(item.getFileName());
            sendFileEntity.setSha(item.getSha());
            sendFileEntity.setLocalPath(item.getFilePath());
            // Unchecking always goes through; checking sticks only when onAddCheck returns true,
            // so the host can refuse a file.
            if (item.isCheck()) {
                item.setCheck(false);
                mOnFragmentInteractionListener.onRemoveCheck(sendFileEntity);
            } else {
                if (mOnFragmentInteractionListener.onAddCheck(sendFileEntity)) {
                    item.setCheck(true);
                }
            }
            // Redraws the row either way, so a refused check still shows as unchecked.
            notifyItemChanged(position);
        }

    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMediaResourceEvent(UpdateMediaResourceEvent event) {

        // Events raised for other screens that opened the preview carry a different tag and are
        // ignored.
        if (!event.getTag().equals(getClass().toString())) {
            return;
        }

        mImFileListAdapter.setLocalPath(event.getSha(), event.getPath());
    }

    @Override
    public void loadMore(List<MyFileItem> myFileItems, boolean isCompleted) {
        // No more pages ends load-more; otherwise load-more is re-enabled and the current request
        // marked done so the next scroll can trigger another.
        if (isCompleted) {
            mImFileListAdapter.loadMoreEnd(true);
        } else {
            mImFileListAdapter.setEnableLoadMore(true);
            mImFileListAdapter.loadMoreComplete();

        }

        if (myFileItems != null && !myFileItems.isEmpty()) {
            List<MyFileItem> fileEntityList = mImFileListAdapter.getData();
            // New items are appended to the adapter's own data list, then the whole list is
            // redrawn.
            fileEntityList.addAll(myFileItems);
        }
        mImFileListAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadMoreFail() {
        // Existing rows are kept; only the load-more state changes to failed.
        mImFileListAdapter.loadMoreFail();
    }

}
