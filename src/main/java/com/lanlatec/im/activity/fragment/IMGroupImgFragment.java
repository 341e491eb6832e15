/*
 * Shows the image and video files of one group or one-to-one chat as a four-column grid under
 * section headers, and runs batch actions on the picked items. The presenter fetches pages through
 * the IGroupFileView callbacks, and loadMore appends each page to the adapter. Tapping a cell
 * opens the image viewer or plays the video. In select mode, the checked GroupFileItems gather in
 * selectItem. getSelectMsg maps them back to IMMessages by sha before forward, favourite, save or
 * delete runs. Each action that succeeds calls setSelect(false), which clears the selection and
 * hides the bottom menu.
 */
package com.lanlatec.im.activity.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lorrilin.router.RouterCallback;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.MenuDialog;
import com.google.gson.Gson;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.CollectContent;
import com.solsavan.entity.CollectStatus;
import com.solsavan.entity.CollectionsEntity;
import com.solsavan.entity.CollectionsResult;
import com.solsavan.entity.FileInfo;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.IMGroupFileActivity;
import com.lanlatec.im.activity.IMImageViewPagerActivity;
import com.lanlatec.im.activity.IMSearchGroupMsgActivity;
import com.lanlatec.im.activity.IMSelectObjectActivity;
import com.lanlatec.im.activity.fragment.base.IMBaseFragment;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileItem;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileSectionEntity;
import com.lanlatec.im.activity.fragment.groupfile.presenter.GroupImgPresenter;
import com.lanlatec.im.activity.fragment.groupfile.view.IGroupFileView;
import com.lanlatec.im.bean.IMMenuItem;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMChatRecordInfo;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMGroupRemark;
import com.lanlatec.im.db.datatable.IMLocationInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMReplyInfo;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.utils.FilePathUtils;
import com.lanlatec.im.widget.ShowStateDialog;

import cor.com.module.AsyncUtil.Marker;
import cor.com.module.util.DateUtil;
import cor.com.module.util.PhoneUtil;
import cor.com.module.util.UnicodeUtils;
import cor.com.module.views.PromptDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseSectionQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Use the {@link IMGroupImgFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IMGroupImgFragment extends IMBaseFragment implements IGroupFileView {
    /**
     * Grid of header rows and media cells; its layout manager and adapter are set in initView.
     */
    @BindView(R2.id.layout_recycle_view)
    RecyclerView mRecycleView;
    //图片相册bottomView
    @BindView(R2.id.bottom_menu)
    LinearLayout bottom_menu;
    @BindView(R2.id.img_transmit) //转发
            TextView img_transmit;
    @BindView(R2.id.img_favorites)//收藏
            TextView img_favorites;
    @BindView(R2.id.img_save)//保存
            TextView img_save;
    @BindView(R2.id.img_delete)//删除
            TextView img_delete;


    private static final String ARG_INDEX = "ARG_INDEX";

    private static final String ARG_GROUP_ID = "ARG_GROUP_ID";
    private static final String ARG_ISSINGLE = "ARG_ISSINGLE";
    /**
     * Chat whose messages are searched when selected items are mapped back to IMMessages; read
     * from the arguments in onCreate, defaulting to 0.
     */
    private Long mChatId;

    private String mGroupId;
    private int mIndex;

    /**
     * Fetches pages of files and reports them back through the IGroupFileView methods this
     * fragment implements.
     */
    private GroupImgPresenter mGroupImgPresenter;

    private IMGropuImgListAdapter mIMGropuImgListAdapter;

    private IMGroup mImGroup;
    /**
     * Select-mode flag read by the adapter on every bind to show or hide the checkboxes; change it
     * through setSelect so the list, menu and selection stay in step.
     */
    public boolean isSelect=false;

    /**
     * True for a one-to-one chat, false for a group; picks which presenter load method runs and
     * whether expired files are blocked on tap.
     */
    private boolean mIsSingle;
    /**
     * Chat row loaded in onCreate; mergeTranspondMessages reads its type, ids and name to build
     * the record title, so it must be non-null by then.
     */
    private IMChat mChat;
    /**
     * Items the user has checked, kept in check order and capped at nine by the checkbox listener;
     * cleared on every setSelect call.
     */
    List<GroupFileItem> selectItem =new ArrayList<>();
    /**
     * Binds header rows with their title and media rows with a square thumbnail, an optional video
     * length and a selection checkbox.
     */
    class IMGropuImgListAdapter extends BaseSectionQuickAdapter<GroupFileSectionEntity, BaseViewHolder> {
        private int mWidthPixels;

        public IMGropuImgListAdapter() {
            super(R.layout.file_fragment_group_img_item_grid,
                    R.layout.file_fragment_group_img_item_subfield, null);
            // Screen width in pixels; a quarter of it is the cell edge, matching the four grid
            // columns.
            mWidthPixels = PhoneUtil.getWidthPixels(getContext());
        }

        @Override
        protected void convertHead(BaseViewHolder helper, GroupFileSectionEntity item) {
            helper.setText(R.id.tv_header, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupFileSectionEntity item) {
            GroupFileItem groupFileItem = item.getGroupFileItem();
            ImageView iv_group_img = helper.getView(R.id.iv_group_img);
            TextView tv_time=helper.getView(R.id.tv_time);
            CheckBox checkBox=helper.getView(R.id.cb_select_image);
            // Detaching the old listener first keeps the setChecked calls below from firing the
            // listener of a recycled view and changing selectItem by mistake.
            checkBox.setOnCheckedChangeListener(null);
            // The tag carries the item into the listener, so the listener always acts on the item
            // this view now shows.
            checkBox.setTag(groupFileItem);
            if (isSelect){
                checkBox.setVisibility(View.VISIBLE);
            }else{
                checkBox.setVisibility(View.GONE);
            }
            // Only video items carry a duration, so a non-null video time both shows the label and
            // marks the cell as a video.
            if (null != groupFileItem.getVideoTime()) {
                tv_time.setVisibility(View.VISIBLE);
            } else {
                tv_time.setVisibility(View.GONE);
            }

            if (groupFileItem.getVideoTime() != null) {
                // The duration string is parsed as a long and formatted as minutes and seconds; a
                // value that is not a decimal number throws here.
                tv_time.setText(DateUtil.time2Str(Long.valueOf(groupFileItem.getVideoTime()),"mm:ss"));
            }
            // Restores the checked state from selectItem, because the view may have been recycled
            // from another item.
            if (selectItem.contains(groupFileItem)){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The size is checked before the add, so nine items already checked (size 9 >
                    // 8) rejects the tenth and unchecks it, while eight checked (8 is not > 8)
                    // still lets the ninth in.
                    if (isChecked&&selectItem.size()>8){
                        buttonView.setChecked(false);
                        showToast();
                    }else{
                        if (isChecked){
                            selectItem.add((GroupFileItem) buttonView.getTag());
                        }else{
                            // Unchecking removes by equals, so it relies on GroupFileItem equality
                            // matching the tagged object.
                            selectItem.remove((GroupFileItem) buttonView.getTag());
                        }
                    }
                }
            });

            ViewGroup.LayoutParams layoutParams = iv_group_img.getLayoutParams();
            // Square cell a quarter of the screen wide, e.g. 1080 px wide gives 270 x 270.
            layoutParams.width = mWidthPixels / 4;
            layoutParams.height = mWidthPixels / 4;

            // 截取图片中间的正方形区域
            BitmapTransformation mTransformation = new BitmapTransformation(mContext) {
                @Override
                protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                    // The output canvas is square, using the target width for both sides.
                    Bitmap squared = Bitmap.createBitmap(outWidth, outWidth, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(squared);

                    int x;
                    int y;
                    int size;
                    int paintSize;
                    int drawableSize = mWidthPixels / 4;
                    // Crops the centre square from the source. Landscape 400x300: size 300, x=50,
                    // y=0, source rect (50,0,350,300). Portrait 300x400: size 300, y=50,
                    // paintSize=400-50=350, source rect (0,50,300,350).
                    if (toTransform.getWidth() > toTransform.getHeight()) {
                        size = toTransform.getHeight();
                        paintSize = size;
                        x = (toTransform.getWidth() - size) / 2;
                        y = 0;
                    } else {
                        size = toTransform.getWidth();
                        y = (toTransform.getHeight() - size) / 2;
                        paintSize = toTransform.getHeight() - y;
                        x = 0;
                    }
                    Rect drawRect = new Rect(x, y, toTransform.getWidth() - x, paintSize);
                    // The cropped square is scaled into a square of the cell size at the top-left
                    // corner of the canvas.
                    Rect draw = new Rect(0, 0, drawableSize, drawableSize);
                    canvas.drawBitmap(toTransform, drawRect, draw, new Paint());
                    return squared;
                }

                @Override
                public String getId() {
                    return null;
                }
            };

            // Loads the thumbnail from the download address built from the item's sha, at the
            // small size, through the crop transform above.
            ImageDisplayUtil.setImgByUrl(iv_group_img, LogicEngine.getMchlDownLoadPath(groupFileItem.getSha()), null, ImageDisplayUtil.IMAGE_SIZE.S, mTransformation);
        }
    }



    /**
     * Fragments are recreated by the framework through this no-argument constructor, so arguments
     * go through newInstance and the Bundle.
     */
    public IMGroupImgFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static IMGroupImgFragment newInstance(int index, Long chatId, String groupId, boolean issingle) {
        // The chat id is unboxed by putLong, so chatId must be non-null; the other values are read
        // back in onCreate under the same keys.
        IMGroupImgFragment fragment = new IMGroupImgFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        args.putString(ARG_GROUP_ID, groupId);
        args.putBoolean(ARG_ISSINGLE, issingle);
        args.putLong(IMSearchGroupMsgActivity.Companion.getCHAT_ID(),chatId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIndex = getArguments().getInt(ARG_INDEX);
            mGroupId = getArguments().getString(ARG_GROUP_ID);
            mIsSingle = getArguments().getBoolean(ARG_ISSINGLE);
            // A missing chat id reads as 0; the chat row is then looked up for that id and may be
            // absent.
            mChatId = getArguments().getLong(IMSearchGroupMsgActivity.Companion.getCHAT_ID(),0L);
            mChat = IMEngine.getInstance(getContext()).getDbManager().getChat(mChatId);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.file_fragment_imgroup_img;
    }

    @Override
    protected void initView(View view) {
        // The presenter needs this fragment as its view, so it is built before any load is started
        // below.
        mGroupImgPresenter = new GroupImgPresenter(getContext(), this);
        // Four vertical columns, matching the quarter-width cells set in the adapter.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mIMGropuImgListAdapter = new IMGropuImgListAdapter();
        mRecycleView.setAdapter(mIMGropuImgListAdapter);


        mIMGropuImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupFileSectionEntity groupFileSectionEntity = mIMGropuImgListAdapter.getData().get(position);
                // Header rows carry no file and ignore taps.
                if (groupFileSectionEntity.isHeader) return;
                GroupFileItem fileItem = groupFileSectionEntity.getGroupFileItem();
                if (fileItem == null) return;
                // In a group, a file with no validity left only shows a notice; one-to-one chats
                // skip this check.
                if (fileItem.getValidityTimes() <= 0 && !mIsSingle){
                    showPromptDialog(getString(R.string.im_str_file_lose_efficacy_not));
                } else {
                    List<MediaResource> mediaResList = new ArrayList<>();
                    MediaResource.From from = new MediaResource.From();
                    from.setId(fileItem.getSenderId());
                    from.setName(fileItem.getSender());
                    // The group name, when the presenter has one, tags the sender shown in the
                    // viewer.
                    IMGroup imGroup = mGroupImgPresenter.getImGroup();
                    if (imGroup != null) {
                        from.setTag(imGroup.getName());
                    }
                    FileInfo fileInfo = null;
                    fileInfo = new FileInfo();
                    fileInfo.setSize(fileItem.getFileSize() + "");
                    fileInfo.setName(fileItem.getFileName());
                    fileInfo.setSha(fileItem.getSha());
                    fileInfo.setPath(fileItem.getFilePath());
                    fileInfo.setType(fileItem.getExtension());
                    MediaResource mediaResource = new MediaResource();
                    mediaResource.setFrom(from);
                    mediaResource.setFileInfo(fileInfo);
                    // Viewer items load from the download address derived from the sha; the local
                    // path is also passed in the file info.
                    mediaResource.setNetPath(LogicEngine.getMchlDownLoadPath(fileItem.getSha()));
                    mediaResList.add(mediaResource);
                    // A video is played from its local path only; with no local path the tap does
                    // nothing.
                    if (null != fileItem.getVideoTime()) {
                        String path = fileInfo.getPath();
                        if (path != null) {
                            //播放视频文件
                            FilePathUtils.openFile(getContext(), new File(path));
                        }
                    } else {
                        //图片文件
                        IMImageViewPagerActivity.startMe(getContext(), mediaResList, false, 0, null);
                    }
                }
            }
        });

        // Loads the first page at once, choosing the chat or group source by mIsSingle.
        mIMGropuImgListAdapter.setLoadMoreVisible(false);
        if (mIsSingle) {
            mGroupImgPresenter.loadChatFile();
        } else {
            mGroupImgPresenter.loadGroupFile();
        }

        mIMGropuImgListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                         @Override
                                                         public void onLoadMoreRequested() {
                                                             // When the presenter's pager param is 1, the request
                                                             // is just marked complete and nothing is fetched;
                                                             // otherwise the next page loads from the same source
                                                             // as the first.
                                                             if (mGroupImgPresenter.getPagerParams() == 1){
                                                                 mIMGropuImgListAdapter.loadMoreComplete();
                                                             }else {
                                                                 if (mIsSingle) {
                                                                     mGroupImgPresenter.loadChatFile();
                                                                 } else {
                                                                     mGroupImgPresenter.loadGroupFile();
                                                                 }
                                                             }

                                                         }
                                                     }

                , mRecycleView);

        // Turns load-more off when the first page does not fill the screen.
        mIMGropuImgListAdapter.disableLoadMoreIfNotFullPage();
        img_transmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The four bottom-menu buttons each resolve the checked items to messages with
                // getSelectMsg and hand them to one action.
                transpondMessages(getSelectMsg());
            }
        });
        img_favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToFavourites(getSelectMsg());
            }
        });
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertImgToAlbum(getSelectMsg());
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessages(getSelectMsg());
            }
        });

    }

    /**
     * Modal notice with a single confirm button; it cannot be dismissed by back or outside tap.
     */
    private void showPromptDialog(String msg) {
        new PromptDialog.Builder(getContext())
                .setMessage(msg)
                .setNoTitle(true)
                .setCancelable(false)
                .setPositiveButton(R.string.im_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    @Override
    public String getFileType() {
        // Tells the presenter which file type to request.
        return "image";
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public Long getChatId() {
        return mChatId;
    }

    @Override
    public void loadMore(List<GroupFileSectionEntity> data, boolean isLoadMoreEnd) {
        if (isLoadMoreEnd) {
            mIMGropuImgListAdapter.loadMoreEnd(true);
        } else {
            mIMGropuImgListAdapter.setEnableLoadMore(true);
            mIMGropuImgListAdapter.loadMoreComplete();
        }
        if (data != null && !data.isEmpty()) {
            mIMGropuImgListAdapter.getData().addAll(data);
        }
        mIMGropuImgListAdapter.notifyDataSetChanged();
    }

    /**
     * Lets the adapter show its retry state after a failed page load.
     */
    @Override
    public void loadMoreFail() {
        mIMGropuImgListAdapter.loadMoreFail();
    }

    @Override
    public boolean isContainsEntity(GroupFileSectionEntity entity) {
        return mIMGropuImgListAdapter.getData().contains(entity);
    }

    /**
     * Searching is not handled by this fragment; results are ignored.
     */
    @Override
    public void searchResult(List<GroupFileSectionEntity> typeFiles) {

    }

    /**
     * Deletes the messages from the database, then drops from the grid every row whose item is in
     * selectItem. The rows are removed before setSelect(false), because that call clears
     * selectItem. Header rows stay, even if their section is left empty.
     */
    public void deleteMessages(List<IMMessage> messages) {

        IMEngine.getInstance(getContext()).getDbManager().deleteMsgs(messages);
        List<GroupFileSectionEntity> datas = mIMGropuImgListAdapter.getData();
        List<GroupFileSectionEntity> totalDatas = new ArrayList<>();
        for (GroupFileSectionEntity sectionEntity: datas) {
            if(sectionEntity == null) continue;
            GroupFileItem item = sectionEntity.getGroupFileItem();
            if(selectItem.contains(item)){
                totalDatas.add(sectionEntity);
            }
        }

        mIMGropuImgListAdapter.getData().removeAll(totalDatas);
        mIMGropuImgListAdapter.notifyDataSetChanged();
        setSelect(false);
    }

    /**
     * Saves checked images and videos to the device album. Images are always saved from their
     * download address. Videos are saved only if their status is 1, from the local path and with
     * the duration parsed from the time string. Messages of other types, or without file info, are
     * skipped.
     */
    public void insertImgToAlbum(List<IMMessage> messages) {

        List<IMFileInfo> totalImgs = new ArrayList<>();
        List<IMFileInfo> imgs = new ArrayList<>();
        List<IMFileInfo> videos = new ArrayList<>();

        for (IMMessage message : messages) {
            IMFileInfo imFileInfo = message.getIMFileInfo();
            if (imFileInfo != null) {
                if ("IM_img".equals(message.getContentType())){
                    imgs.add(imFileInfo);
                }
                if ("IM_video".equals(message.getContentType()) && imFileInfo.getStatus() == 1){
                    videos.add(imFileInfo);
                }
            }
        }
        totalImgs.addAll(imgs);
        totalImgs.addAll(videos);
        // Tracks every file queued for saving; the toast and leaving select mode happen once, when
        // the last callback has marked its file, whatever the result. If nothing qualifies, no
        // callback runs and select mode stays on.
        Marker marker = new Marker<IMFileInfo>(totalImgs){
            @Override
            public boolean compare(IMFileInfo imFileInfo, IMFileInfo imFileInfo2) {
                return imFileInfo.equals(imFileInfo2);
            }

        };

        for (final IMFileInfo info : imgs) {
            ImageDisplayUtil.savePhotoToAlbum(getContext(), LogicEngine.getMchlDownLoadPath(info.getSha()) , info.getName(), new RouterCallback() {
                @Override
                public void callback(Result result) {
                    marker.mark(info);
                    if(marker.isAllMark()) {
                        Toast.makeText(getContext(), getContext().getString(R.string.im_save_image), Toast.LENGTH_SHORT).show();
                        setSelect(false);
                    }
                }
            });
        }

        for (final IMFileInfo info : videos) {
            IMEngine.getInstance(getContext()).saveVideoToAlbum(getContext(), info.getPath(), Long.valueOf(info.getTime()), new RouterCallback() {
                @Override
                public void callback(Result result) {
                    marker.mark(info);
                    if(marker.isAllMark()) {
                        Toast.makeText(getContext(), getContext().getString(R.string.im_save_image), Toast.LENGTH_SHORT).show();
                        setSelect(false);
                    }
                }
            });
        }

    }

    /**
     * Builds one favourite entry per message that IMMenuItem allows, with its content, sender and
     * type, and the group id as source. All entries go to the server in a single request.
     */
    public void addToFavourites(List<IMMessage> messages) {

        List<CollectStatus> entities = new ArrayList<>();
        for (IMMessage message : messages) {

            if (!IMMenuItem.canFavorites(message))  continue;

            CollectContent content = new CollectContent();
            String msgType = setFavouriteContent(message, content);
            CollectStatus entity = new CollectStatus(content, message.getSenderName(),  msgType);
            entity.setUserId(message.getSenderId());
            entity.setSource(mGroupId);
            entities.add(entity);
        }
        CollectionsEntity collectionsEntity = new CollectionsEntity(entities);

        IMEngine.getInstance(getContext()).getIMController().addToFavourites(collectionsEntity, new Callback<CollectionsResult>() {
            @Override
            public void onResponse(Call<CollectionsResult> call, Response<CollectionsResult> response) {
                // A reply that arrives with any failed entries shows the failure notice, yet still
                // leaves select mode. A non-success HTTP status keeps the selection so the user
                // can retry. A network failure shows the exception message.
                if (response.isSuccessful()) {
                    int failCount = response.body().getData().getFailCount();
                    if (failCount > 0) {
                        showCollectionToast(getString(R.string.im_collect_failed));
                    }else{
                        showCollectionToast(getString(R.string.im_collect_successfully));
                    }
                    IMGroupImgFragment.this.setSelect(false);
                } else {
                    showCollectionToast(getString(R.string.im_collect_failed));
                }
            }
            @Override
            public void onFailure(Call<CollectionsResult> call, Throwable t) {
                Toast.makeText(getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Offers forwarding one by one (menu index 0) or merged into a single chat record (index 1).
     * Each path keeps only messages with status 1 whose type that path supports. The one-by-one
     * path also takes chat records and function messages, but not audio. The merge path takes
     * audio, but not chat records or function messages.
     */
    private void transpondMessages(final List<IMMessage> messages) {
        String[] menus = new String[]{getText(R.string.im_transpond_one_by_one).toString() , getText(R.string.im_merge_transpond).toString()};
        new MenuDialog.Builder(getContext())
                .setMenus(menus)
                .setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            final ArrayList<IMMessage> oneByOneTranspondMsgs = new ArrayList<>();
                            // 只保留状态为1且类型可逐条转发的消息
                            for (IMMessage msg : messages) {
                                if (1 == msg.getStatus()) {
                                    if ("IM_txt".equals(msg.getContentType())
                                            || "IM_file".equals(msg.getContentType())
                                            || "IM_img".equals(msg.getContentType())
                                            || "IM_video".equals(msg.getContentType())
                                            || "IM_location".equals(msg.getContentType())
                                            || "IM_Reply".equals(msg.getContentType())
                                            || "IM_ChatRecord".equals(msg.getContentType())
                                            || "IM_function".equals(msg.getContentType())) {
                                        oneByOneTranspondMsgs.add(msg);
                                    }
                                }
                            }
                            // 没有可转发的消息
                            if (oneByOneTranspondMsgs.size() == 0) {
                                new PromptDialog.Builder(getContext())
                                        .setMessageTextGravity(Gravity.LEFT)
                                        .setMessage(R.string.im_transpond_one_by_one_hint_all)
                                        .setNegativeButton(R.string.back, null)
                                        .show();
                            } else if (oneByOneTranspondMsgs.size() != messages.size()) {
                                // 可转发的消息数量与总的数量不一致时, 弹框
                                new PromptDialog.Builder(getContext())
                                        .setMessage(R.string.im_transpond_one_by_one_hint)
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.im_chat_multi_choise_func_transpond, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                transpondMessageOneByOne(oneByOneTranspondMsgs);
                                            }
                                        }).show();
                            } else {
                                //  全部可转发, 直接操作
                                transpondMessageOneByOne(oneByOneTranspondMsgs);
                            }
                        } else {
                            final ArrayList<IMMessage> mergeTranspondMsgs = new ArrayList<>();
                            // 只保留状态为1且类型可合并转发的消息
                            for (IMMessage msg : messages) {
                                if (1 == msg.getStatus()) {
                                    if ("IM_txt".equals(msg.getContentType())
                                            || "IM_file".equals(msg.getContentType())
                                            || "IM_img".equals(msg.getContentType())
                                            || "IM_video".equals(msg.getContentType())
                                            || "IM_audio".equals(msg.getContentType())
                                            || "IM_location".equals(msg.getContentType())
                                            || "IM_Reply".equals(msg.getContentType())) {
                                        mergeTranspondMsgs.add(msg);
                                    }
                                }
                            }
                            // 没有可转发的消息
                            if (mergeTranspondMsgs.size() == 0) {
                                new PromptDialog.Builder(getContext())
                                        .setMessageTextGravity(Gravity.LEFT)
                                        .setMessage(R.string.im_merge_transpond_hint_all)
                                        .setNegativeButton(R.string.back, null)
                                        .show();
                            } else if (mergeTranspondMsgs.size() != messages.size()) {
                                // 可转发的消息数量与总的数量不一致时, 弹框
                                new PromptDialog.Builder(getContext())
                                        .setMessageTextGravity(Gravity.LEFT)
                                        .setMessage(R.string.im_merge_transpond_hint)
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.im_chat_multi_choise_func_transpond, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mergeTranspondMessages(mergeTranspondMsgs);
                                            }
                                        }).show();
                            } else {
                                //  全部可转发, 直接操作
                                mergeTranspondMessages(mergeTranspondMsgs);
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Replies go out as new text messages holding the reply content; all other messages are
     * forwarded by their message id. Select mode ends only when the target picker returns code 0.
     */
    public void transpondMessageOneByOne(ArrayList<IMMessage> oneByOneTranspondMsgs) {

        final ArrayList<IMEngine.SendMsgItem> sendMsgItems = new ArrayList<>();
        for (IMMessage message : oneByOneTranspondMsgs) {
            if ("IM_Reply".equals(message.getContentType())) {
                IMEngine.SendMsgItem sendMsgItem = new IMEngine.SendMsgItem("IM_txt" , message.getIMReplyInfo().getContent());
                sendMsgItems.add(sendMsgItem);
            } else {
                sendMsgItems.add(new IMEngine.SendMsgItem(message.getVId()));
            }
        }
        IMSelectObjectActivity.startMeForTrans(getContext(), sendMsgItems, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if(result.getCode() == 0) {
                    IMGroupImgFragment.this.setSelect(false);
                }
            }
        });
    }

    /**
     * Packs the messages into one chat-record message. The preview text holds at most the first
     * four messages, as sender, full-width colon and content. A newline follows each of the first
     * three unless it is the last message, so two messages give "A：x\nB：y" and six give four
     * lines. Every message id is listed.
     */
    public void mergeTranspondMessages(ArrayList<IMMessage> oneByOneTranspondMsgs) {
        IMChatRecordInfo recordInfo = new IMChatRecordInfo();
        StringBuilder contentBuilder = new StringBuilder();
        ArrayList<String> msgIds = new ArrayList<>();

        for (int i = 0; i < oneByOneTranspondMsgs.size(); i++) {
            IMMessage message = oneByOneTranspondMsgs.get(i);
            if (i < 4) {
                String content = message.getContent();
                // A group-remark message previews as its title and content on two lines instead of
                // its raw content.
                if (message.getIMGroupRemark() != null){
                    content = message.getIMGroupRemark().getTitle() + "\n" + message.getIMGroupRemark().getContent();
                }
                contentBuilder.append(message.getSenderName()).append("：").append(content);
                if (i < 3 && i != oneByOneTranspondMsgs.size() - 1)
                    contentBuilder.append("\n");
            }
            msgIds.add(message.getVId());
        }

        // Chat type 0 is titled with names: only the user's own name when the chat targets the
        // user's own id, otherwise the user's name joined to the chat name by the Chinese word for
        // "and". Other chat types use the chat name alone.
        if (mChat.getType() == 0) {
            if(mChat.getUId().equals(mChat.getTargeId())) {
                //自己
                recordInfo.setTitle(IMEngine.getInstance(getContext()).getMyName() + getContext().getString(R.string.im_chat_record_title_end));
            }else {
                recordInfo.setTitle(IMEngine.getInstance(getContext()).getMyName() + "和" + mChat.getName() + getContext().getString(R.string.im_chat_record_title_end));
            }
        } else {
            //群名称
            recordInfo.setTitle(mChat.getName() + getContext().getString(R.string.im_chat_record_title_end));
        }
        recordInfo.setContent(contentBuilder.toString());
        recordInfo.setMsgIds(msgIds);
        recordInfo.setReceiverId(IMEngine.getInstance(getContext()).getMyId());
        // The record travels as the JSON form of the IMChatRecordInfo, sent as one item to the
        // target picker.
        IMEngine.SendMsgItem sendMsgItem = new IMEngine.SendMsgItem("IM_ChatRecord", new Gson().toJson(recordInfo));
        final ArrayList<IMEngine.SendMsgItem> sendMsgItems = new ArrayList<>();
        sendMsgItems.add(sendMsgItem);
        IMSelectObjectActivity.startMeForTrans(getContext(), sendMsgItems, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if(result.getCode() == 0) {
                    IMGroupImgFragment.this.setSelect(false);
                }
            }
        });
    }

    /**
     * Fills the favourite content from the message and returns the server type name. Text, reply,
     * chat record and group remark all stay "text". The last three are passed through
     * string2Unicode first. File-based types copy their file info only when it exists. Unknown
     * types return an empty string.
     */
    private String setFavouriteContent(IMMessage message, CollectContent content) {
        String msgType = "text";
        IMFileInfo imFileInfo = message.getIMFileInfo();
        if ("IM_txt".equals(message.getContentType())){
                content.setText(message.getContent());
        } else if ("IM_audio".equals(message.getContentType())) {
            msgType = "audio";
            if (imFileInfo != null) {
                content.setUrl(imFileInfo.getUrl());
                content.setSha(imFileInfo.getSha());
                content.setFileName(imFileInfo.getName());
                content.setFileSize(imFileInfo.getSize()+"");
                content.setTime(imFileInfo.getTime());
            }
        } else if ("IM_img".equals(message.getContentType())) {
            msgType = "img";
            if (imFileInfo != null) {
                content.setUrl(imFileInfo.getUrl());
                content.setSha(imFileInfo.getSha());
                content.setFileName(imFileInfo.getName());
                content.setFileSize(imFileInfo.getSize()+"");
                content.setTime(imFileInfo.getTime());
            }
        } else if ("IM_video".equals(message.getContentType())) {
            msgType = "video";
            if (imFileInfo != null) {
                content.setUrl(imFileInfo.getUrl());
                content.setSha(imFileInfo.getSha());
                content.setFileName(imFileInfo.getName());
                content.setFileSize(imFileInfo.getSize()+"");
                // Video time is stored as milliseconds in a string and parsed as an int; a value
                // that is not numeric throws NumberFormatException.
                content.setTime(toTime(Integer.parseInt(imFileInfo.getTime())));
            }
        } else if ("IM_file".equals(message.getContentType())) {
            msgType = "file";
            if (imFileInfo != null) {
                content.setUrl(imFileInfo.getUrl());
                content.setSha(imFileInfo.getSha());
                content.setFileName(imFileInfo.getName());
                content.setFileSize(imFileInfo.getSize()+"");
                content.setTime(imFileInfo.getTime());
            }
        } else if ("IM_location".equals(message.getContentType())) {
            msgType = "location";
            IMLocationInfo locationInfo = message.getLocationInfo();
            if (locationInfo != null) {
                content.setLatitude(locationInfo.getLatitude());
                content.setLongitude(locationInfo.getLongitude());
                content.setAddress(locationInfo.getAddress());
                content.setAddressName(locationInfo.getName());
            }
        } else if ("IM_Reply".equals(message.getContentType())) {
            IMReplyInfo IMReplyInfo = message.getIMReplyInfo();
                if (IMReplyInfo != null) {
                    content.setText(UnicodeUtils.string2Unicode(IMReplyInfo.getContent()));
                }
        }else if ("IM_ChatRecord".equals(message.getContentType())) {
            IMChatRecordInfo chatRecordInfo = message.getIMChatRecordInfo();
            if (chatRecordInfo != null) {
                content.setText(UnicodeUtils.string2Unicode(chatRecordInfo.getContent()));
            }
        } else if ("IM_Group_Remark".equals(message.getContentType())) {
            IMGroupRemark groupRemark = message.getIMGroupRemark();
            if (groupRemark != null) {
                content.setText(UnicodeUtils.string2Unicode(groupRemark.getTitle() + "\n" + groupRemark.getContent()));
            }
        } else {
            msgType = "";
        }
        return msgType;
    }

    /**
     * Turns milliseconds into a zero-padded minute:second string, dropping hours. 125000 ms gives
     * 125 s and "02:05". 3725000 ms gives 3725 s, 62 minutes wrapped to 2, and also "02:05".
     */
    private static String toTime(int time) {

        time /= 1000;
        int minute = time / 60;
        int second = time % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Loads all messages of the chat from the database and maps each checked item to its message
     * in check order. Items with no matching message are dropped, so the result can be shorter
     * than selectItem.
     */
    public List<IMMessage> getSelectMsg() {
        List<IMMessage> imMessages  = new ArrayList<>();
        List<IMMessage> messages=IMEngine.getInstance(getContext()).getDbManager().getMessages(getChatId());
        if (selectItem!=null&&!selectItem.isEmpty()){
            for (GroupFileItem item:selectItem){
                if(item == null) continue;
                IMMessage imMessage = getImgMsg(messages, item);
                if (null!=imMessage){
                    imMessages.add(imMessage);
                }

            }
        }


        return imMessages;
    }

    /**
     * 通过图片条目的sha找到对应的消息
     */
    public IMMessage getImgMsg(List<IMMessage> messages, GroupFileItem image) {
        for (IMMessage msg : messages) {
            if (msg==null||msg.getFId()==null){
                continue;
            }
            IMFileInfo imFileInfo = IMEngine.getInstance(getContext()).getDbManager().getFileInfo(msg.getFId());
            if(imFileInfo!=null&&image.getSha()!=null&&image.getSha().equals(imFileInfo.getSha())){
                return msg;
            }

        }
        return null;
    }
    public boolean isSelect(){
        return isSelect;
    }
    /**
     * Each switch clears the selection and rebinds every cell, so checkboxes show or hide. The
     * host activity must be an IMGroupFileActivity, since the cast lets it refresh its top menu
     * text.
     */
    public void setSelect(boolean select){
        isSelect=select;
        selectItem.clear();
        mIMGropuImgListAdapter.notifyDataSetChanged();
        if (isSelect){
            bottom_menu.setVisibility(View.VISIBLE);
        }else{
            bottom_menu.setVisibility(View.GONE);
        }
        ((IMGroupFileActivity)getActivity()).updateTopMenuText();

    }
    public void showCollectionToast(CharSequence title){
        // Shows a status dialog with the message and dismisses it after 1000 ms, through a handler
        // tied to the calling thread's looper.
        final ShowStateDialog.Builder builder = new ShowStateDialog.Builder(getContext());
        builder.setShowMessage(title.toString());
        final ShowStateDialog dialog=builder.create();
        dialog.show();
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss(); // close the dialog after the delay
            }
        }, 1000);
    }
    /**
     * Explains the nine-item limit enforced by the checkbox listener in the adapter.
     */
    private void showToast(){
        new PromptDialog.Builder(getContext())
                .setNoTitle(true)
                .setMessage("最多只可选择9张照片哟")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
