/*
 * Builds a chat emoticon panel inside a host FrameLayout: a ViewPager of emoticon pages paired
 * with a horizontal tab strip, where both lists share one index. Construction goes through Build,
 * inflates the layout, wires the adapters, fills the built-in and local pages, and then asks the
 * server for downloadable packs. When that reply arrives, a download page is added. Tapping a pack
 * there downloads its zip into the user's down folder, unzips it, and fetches its icon.png on a
 * worker thread. A Handler then rebuilds every page and tab so the new pack shows up. A static
 * clickFlag blocks a second download until the current one finishes or fails.
 */
package xsimple.moduleExpression;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solsavan.R;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.entity.MxmFindEmoticonResult;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingDownNetWorkTask;

import cor.com.module.util.FilePathUtils;
import cor.com.module.util.ZipUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import xsimple.moduleExpression.Adapter.FragAdapter;
import xsimple.moduleExpression.Adapter.GalleryAdapter;
import xsimple.moduleExpression.Fragment.BaseExpressionFragment;
import xsimple.moduleExpression.Fragment.DownExpressionFragment;
import xsimple.moduleExpression.Fragment.GifExpressionFragment;
import xsimple.moduleExpression.model.ImageModel;

/**
 * Acts as the click listener for the tab strip and the page listener for the pager, so each side
 * can move the other to the same index.
 */
public class ExpressionHelp implements GalleryAdapter.OnClickItemListener, ViewPager.OnPageChangeListener {

    private FragmentActivity mActivity;
    private ViewPager mViewPager;
    private RecyclerView mFaceRecycle;
    private FrameLayout mFaceGroup;
    /**
     * Tab models shown by mGalleryAdapter; position n must describe page n of mFaceFragmentsList.
     */
    private List<ImageModel> mRecyclefaceList;
    private GalleryAdapter mGalleryAdapter;
    private FragAdapter mFragAdapter;
    /**
     * Pages backing mFragAdapter, cleared and refilled by initViewPageData.
     */
    private List<Fragment> mFaceFragmentsList;
    private View mRootView;
    /**
     * Folders of downloaded packs, in ascending lastModified order; both the pack pages and the
     * pack tabs are built from this list in the same order.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Static, so every instance shares it: false while a pack download is running, and set back to
     * true on each finishing or failing branch.
     */
    private static boolean clickFlag = true;
    /**
     * Root folder for emoticon data; per-user down and collect folders are built under it as
     * mExpressionPath/userId/down and mExpressionPath/userId/collect.
     */
    private String mExpressionPath;
    //存储表情包zip解压缩后的文件路径
    private String icon_path;
    //icon的网络路径
    private String icon_url;

    private OnExpressionHelpListener mOnExpressionHelpListener;

    /**
     * Request code passed to startActivityForResult when the collect screen is opened.
     */
    public static final int MANAGECODE = 1111;
    /**
     * Marker that addCollectExpressionFragment stores as the page type; clicked paths containing
     * it open the collect screen instead of being sent.
     */
    public static final String EXPRESSIONTYPE = "COLLECT";

    /**
     * Latest server reply listing downloadable packs; addDownExpressionFragment adds no page while
     * it is null.
     */
    private MxmFindEmoticonResult mMxmFindEmoticonResult;

    /**
     * Private, so instances come only from Build.build(); the listener must be non-null before any
     * emoticon is tapped, because the click handlers call it without a check.
     */
    private ExpressionHelp(FragmentActivity activity, FrameLayout frameLayout,String basePath, OnExpressionHelpListener listener) {
        this.mActivity = activity;
        this.mFaceGroup = frameLayout;
        this.mOnExpressionHelpListener = listener;
        // With an empty base path the folder comes from FilePathUtils; otherwise it is basePath +
        // "/express", created when it is missing.
        if (TextUtils.isEmpty(basePath)) {
            mExpressionPath = FilePathUtils.getSDIntance().mkdirsSubFile("/express");
        } else {
            setExpressionPath(basePath);
        }
        initExpression();
    }

    private void initExpression(){
        // Passing true attaches face_layout directly to mFaceGroup, so the panel's visibility is
        // controlled through that FrameLayout.
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.face_layout, mFaceGroup,true);
        findEmoticonList();
    }

    private void setExpressionPath(String basePath){
        mExpressionPath = basePath + "/express";
        File file = new File(mExpressionPath);
        if (!file.exists()){
            file.mkdirs();
        }
    }

    private void setExpressionPath(){
        mExpressionPath = getBasePath() + "/express";
        File file = new File(mExpressionPath);
        if (!file.exists()){
            file.mkdirs();
        }
    }


    /**
     * Uses external storage when it is mounted and the activity cache dir otherwise, appends the
     * package name, and creates that folder when it is missing.
     */
    private String getBasePath() {
        String basePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//存在sd
            basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {//保存在包内
            basePath = this.mActivity.getCacheDir().getPath();
        }
        String packageName = this.mActivity.getPackageName();
        File file = new File(basePath + "/" + packageName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return basePath + "/" + packageName;
    }


    public int getVisibility(){
        return mFaceGroup.getVisibility();
    }

    public void setVisibility(int visibility){
        mFaceGroup.setVisibility(visibility);
    }

    /**
     * Looks up the pager and tab views, creates fresh adapters over new empty lists, and then
     * fills them; each call replaces the adapters that were set before.
     */
    private void initExpress() {
        mViewPager = mRootView.findViewById(R.id.base_chat_face_viewpager);
        mFaceRecycle = mRootView.findViewById(R.id.base_chat_recyclerview_horizontal);
        mFaceRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRecyclefaceList = new ArrayList<>();
        mGalleryAdapter = new GalleryAdapter(mActivity, mRecyclefaceList);
        mFaceRecycle.setAdapter(mGalleryAdapter);
        mGalleryAdapter.setOnClickItemListener(this);
        mFaceFragmentsList = new ArrayList<>();
        mFragAdapter = new FragAdapter(mActivity.getSupportFragmentManager(), mFaceFragmentsList);
        // If setAdapter throws, the method returns at once, so no page listener, manager button
        // handler or data is set up on that call.
        try {
            mViewPager.setAdapter(mFragAdapter);
        } catch (Exception e) {
            return;
        }
        mViewPager.addOnPageChangeListener(this);

        mRootView.findViewById(R.id.iv_express_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity,ExpressionManagerActivity.class));
            }
        });

        // Pages must be built first, because initFaceData compares the page count with
        // paths.size() to decide whether a recommend tab is needed.
        initViewPageData();
        initFaceData();

    }

    /**
     * Rebuilds pages and then tabs on the existing adapters, for example after the server reply
     * has arrived.
     */
    public void onRefresh(){
        initViewPageData();
        initFaceData();
    }

    /**
     * Builds one tab per page. Example: with a server reply and two packs, the pages are base,
     * down, pack1, pack2; since 4 > 2 + 1, the tabs are smile, recommend, pack1, pack2. Without a
     * reply there are 3 pages, 3 is not > 3, and the recommend tab is left out.
     */
    private void initFaceData(){
        mRecyclefaceList.clear();
        ImageModel i0 = new ImageModel();
        i0.icon = mActivity.getResources().getDrawable(R.drawable.smile);
        i0.flag = mActivity.getString(R.string.business_smiling_face);
        i0.isSelected = true;
        mRecyclefaceList.add(i0);
        ImageModel i1 = new ImageModel();
        i1.icon = mActivity.getResources().getDrawable(R.drawable.slice);
        i1.flag = mActivity.getString(R.string.business_recommend);
        i1.isSelected = false;

        if (mFaceFragmentsList.size() > paths.size() + 1) mRecyclefaceList.add(i1);
        for (int i = 0; i < paths.size(); i++) {
            ImageModel im = new ImageModel();
            // Each pack tab uses the icon.png in its folder; addGifExpressionFragment only lists
            // folders where that file exists.
            im.icon = Drawable.createFromPath(paths.get(i) + "/icon.png");
            im.flag = mActivity.getString(R.string.business_gif_expression);
            im.isSelected = false;
            mRecyclefaceList.add(im);
        }

        mGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * Pages are added as base, down, then one per pack. initFaceData adds smile, recommend (only
     * when a down page exists), then one per pack in the same paths order, and both onItemClick
     * and onPageSelected use one index
     * for both lists.
     */
    private void initViewPageData() {
        // paths is cleared here because addGifExpressionFragment appends to it and initFaceData
        // reads it afterwards.
        mFaceFragmentsList.clear();
        paths.clear();
        addBaseExpressionFragment();
        addDownExpressionFragment();
        addGifExpressionFragment();
        mFragAdapter.notifyDataSetChanged();
        // Every rebuild goes back to the first page; the handler moves to the last page afterwards
        // when a download has finished.
        mViewPager.setCurrentItem(0);
    }

    private void addBaseExpressionFragment(){
        BaseExpressionFragment mBaseExpressionFragment = new BaseExpressionFragment();
        mFaceFragmentsList.add(mBaseExpressionFragment);
        mBaseExpressionFragment.setOnClickItemListener(new MyBaseExpressOnClickItemListener());
    }

    /**
     * Forwards taps on built-in emoticons to the host listener unchanged.
     */
    class MyBaseExpressOnClickItemListener implements BaseExpressionFragment.BaseExpressOnClickItemListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id, int[] image, String[] names) {
            mOnExpressionHelpListener.onBaseExpressOnClickItem(position,id,image,names);
        }
    }


    private void addCollectExpressionFragment() {
        // The page receives this folder under the "Interge" key and the type under "type".
        final String collectPath = mExpressionPath + "/" + LogicEngine.getInstance().getUser().getId() + "/collect";
        Bundle bundle1 = new Bundle();
        bundle1.putString("Interge", collectPath);
        bundle1.putString("type", EXPRESSIONTYPE);
        GifExpressionFragment gFragment1 = GifExpressionFragment.newInstance(GifExpressionFragment.class, bundle1);
        gFragment1.setOnClickItemListener(new GifExpressionFragment.BaseExpressOnClickItemListener() {

            @Override
            public void onItemClick(String mPath) {
                // A path containing the COLLECT marker opens the collect screen, which gets this
                // folder and whose result comes back with MANAGECODE; any other path is sent to
                // the host as a GIF.
                if (mPath.contains(EXPRESSIONTYPE)) {
                    Intent intent = new Intent();
                    intent.putExtra("collectPath", collectPath);
                    intent.setClass(mActivity, ExpressionCollectActivity.class);
                    mActivity.startActivityForResult(intent, MANAGECODE);
                } else {
                    mOnExpressionHelpListener.onBaseExpressGifClick(mPath);
                }
            }
        });
        mFaceFragmentsList.add(gFragment1);
    }


    private void addGifExpressionFragment() {
        // Local packs are read only while external storage is mounted; otherwise paths stays empty
        // and no pack page is added.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            String downPath = mExpressionPath + "/" + LogicEngine.getInstance().getUser().getId() + "/down";
            File file = new File(downPath);
            File[] files = file.listFiles();
            if (files != null) {
                int length = files.length;
                List<File> list = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    list.add(files[i]);
                }
                // Sorts the entries by ascending lastModified, so older packs come first in both
                // the pages and the tabs.
                Collections.sort(list, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        if (o1.lastModified() < o2.lastModified()) return -1;
                        else {
                            return 1;
                        }
                    }
                });
                for (int i = 0; i < list.size(); i++) {
                    File file1 = list.get(i);
                    // Entries are skipped when they no longer exist, when they are empty files, or
                    // when they have no icon.png; the first and last of these cases also get a
                    // delete call.
                    if (!file1.exists()) {
                        file1.delete();
                        continue;
                    }
                    if (file1.isFile() && file1.length() == 0) continue;

                    File iconPath = new File(file1.getPath() + "/icon.png");
                    if (!iconPath.exists()) {
                        file1.delete();
                        continue;
                    }
                    paths.add(file1.getPath());
                }
            }
        }

        // One page per pack folder, in paths order, so page base+down+i lines up with the tab for
        // paths.get(i); taps on these pages are sent to the host.
        for (int i = 0; i < paths.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("Interge", paths.get(i));
            GifExpressionFragment gFragment = GifExpressionFragment.newInstance(GifExpressionFragment.class, bundle);
            gFragment.setOnClickItemListener(new GifExpressionFragment.BaseExpressOnClickItemListener() {
                @Override
                public void onItemClick(String mPath) {
                    mOnExpressionHelpListener.onBaseExpressGifClick(mPath);
                }
            });
            mFaceFragmentsList.add(gFragment);
        }

    }

    private void addDownExpressionFragment() {
        // Adds no page when there is no reply or its list is null or empty, so the recommend tab
        // also stays away in that case.
        if(mMxmFindEmoticonResult == null)return;
        final List<MxmFindEmoticonResult.Expression> expressions = mMxmFindEmoticonResult.getList();
        if(expressions == null || expressions.isEmpty())return;
        ArrayList<String> icons = new ArrayList<>();
        // shown and icons are filled together while null entries are skipped, so icons.get(k) is
        // always the icon of shown.get(k).
        final List<MxmFindEmoticonResult.Expression> shown = new ArrayList<>();
        for(MxmFindEmoticonResult.Expression expression:expressions){
            if(expression == null) continue;
            shown.add(expression);
            icons.add(expression.getIcon());
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("Interge", icons);
        final DownExpressionFragment downFragment = DownExpressionFragment.newInstance(DownExpressionFragment.class, bundle);
        downFragment.setExpressOnClickListener(new DownExpressionFragment.BaseExpressOnClickListener() {
            @Override
            public void onItemClick(String mPath,int position) {
                // Ignores taps while a download is running. The zip name comes from the first
                // entry whose icon equals the tapped path, so entries with the same icon all map
                // to the first one.
                if (!clickFlag) return;//避免重复点击
                clickFlag = false;
                String mPathName = shown.get(icons.indexOf(mPath)).getZip();
                // Stored for saveFileRunnable, which fetches icon.png from this URL after the
                // unzip.
                icon_url = LogicEngine.getMxmUrl()+LogicEngine.getAttachmentUrl()+mPath;
                downLoadGif(mPathName, mPath, downFragment);
            }
        });
        mFaceFragmentsList.add(downFragment);
        mFragAdapter.notifyDataSetChanged();
    }

    /**
     * The tapped icon path is also the pack's folder name under the user's down folder; each early
     * return sets clickFlag back so later taps still work.
     */
    private void downLoadGif(final String mPathName, final String name, DownExpressionFragment mFragment) {
        if(TextUtils.isEmpty(name)){ clickFlag = true; return; }
        String downPath = mExpressionPath + "/" + LogicEngine.getInstance().getUser().getId() + "/down";
        String savePath = downPath + "/" + name;
        File file = new File(savePath);
        // Rejects names that would resolve outside the down folder, for example a name containing
        // "../".
        if (!isInsideDir(new File(downPath), file)) {
            clickFlag = true;
            return;
        }
        // A pack folder that already has content counts as downloaded, so nothing is fetched.
        if (file.exists() && file.listFiles() != null && file.listFiles().length != 0){
            Toast.makeText(mActivity, mActivity.getString(R.string.business_downloaded), Toast.LENGTH_SHORT).show();
            clickFlag = true;
        }else {
            final String zipPath = savePath+"/"+mPathName+".zip";
            if (!isInsideDir(file, new File(zipPath))) {
                clickFlag = true;
                return;
            }
            Toast.makeText(mActivity, mActivity.getString(R.string.business_downloading), Toast.LENGTH_SHORT).show();
            file.mkdirs();
            String netPath = LogicEngine.getMxmUrl()+LogicEngine.getAttachmentUrl()+mPathName;
            // Remembered for saveFileRunnable, which writes icon.png into this folder after the
            // unzip.
            icon_path = savePath;
            // Skips a transfer the controller already holds under the key mPathName + zipPath.
            boolean isSuccess = NetFileTransferControl.getFileTransferControl().isContainsTask(mPathName+zipPath);
            if (isSuccess){
                return;
            }
            donwnLoad(netPath,savePath,zipPath,mFragment);

        }
    }

    /**
     * Compares canonical paths and requires the base followed by a separator. Example: with base
     * /a/down, /a/down/x passes, but /a/downx and /a/down itself do not; an IOException also gives
     * false.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void donwnLoad(final String netPath,String savePath,final String zipPath,final DownExpressionFragment mFragment) {
        File file = new File(zipPath);
        // An existing zip is renamed to a timestamp-prefixed name and then deleted.
        if (file.exists()){
            File file1 = new File(file.getParentFile()+"/"+System.currentTimeMillis()+file.getName());
            file.renameTo(file1);
            file1.delete();
        }

        File file2 = file.getParentFile();
        // The pack folder itself, including the one created by mkdirs just before, is likewise
        // renamed to a timestamp-prefixed sibling and deleted.
        if (file2.exists()){
            File file3 = new File(file2.getParentFile()+"/"+System.currentTimeMillis()+file2.getName());
            file2.renameTo(file3);
            file3.delete();
        }
        NetFileTransferControl.getFileTransferControl().onSingExecute(new SingDownNetWorkTask() {
            @Override
            public ResponseBody getNetResponseBody() {
                // Runs the request synchronously inside the task; a null response or an
                // IOException makes this return null.
                Call<ResponseBody> call = LogicEngine.getInstance().getMxmClient().doDownLoadGet(netPath);
                try {
                    Response<ResponseBody> response = call.execute();
                    if (response == null) return null;
                    return response.body();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public FileSubPackage setFileSubPackage() {
                FileSubPackage mSubPackage = new FileSubPackage();
                mSubPackage.setLocalPath(zipPath);
                mSubPackage.setNetPath(netPath);
                // The name is the part after the last '/', for example "pack.zip" from
                // ".../down/icon/pack.zip".
                mSubPackage.setName(zipPath.substring(zipPath.lastIndexOf("/")+1,zipPath.length()));
                mSubPackage.setFunction(4);
                return mSubPackage;
            }

            @Override
            public SingNetFileTransferListener setSingNetFileTransferListener() {
                return new SingNetFileTransferListener() {
                    @Override
                    public void onFileTransferSuccess(FileSubPackage mFileSubPackage) {
                        Log.e("hh","zip 下载成功");
                        String filePath = mFileSubPackage.getLocalPath();
                        if(TextUtils.isEmpty(filePath)){
                            clickFlag = true;
                            return;
                        }
                        File file = new File(filePath);
                        try {
                            // The zip is deleted and the icon fetch starts only when unzip returns
                            // at least one file; an empty result or an exception sets clickFlag
                            // back instead.
                            File[] files = ZipUtil.unzip(filePath, "");
                            if(files != null && files.length > 0){
                                if (file.exists()){
                                    file.delete();
                                }
                                downloadpic();
                            } else {
                                clickFlag = true;
                            }
                        } catch (Exception e) {
                            clickFlag = true;
                        }

                    }

                    @Override
                    public void onFileTransferFailed(FileSubPackage mFileSubPackage) {
                        Log.e("hh","zip 下载失败");
                        clickFlag = true;
                    }

                    @Override
                    public void onFileTransferLoading(FileSubPackage mFileSubPackage) {

                    }
                };
            }
        });

    }

    /**
     * 下载icon.png
     */
    private void downloadpic() {
        // Starts saveFileRunnable on a new thread, because it runs its network call synchronously.
        new Thread(saveFileRunnable).start();
    }

    /**
     * Reads icon_url and icon_path, which the last accepted click set; clickFlag keeps another
     * click from changing them while this runs.
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            Call<ResponseBody> call = LogicEngine.getInstance().getMxmClient().doDownLoadGet(icon_url);
            try {
                Response<ResponseBody> response = call.execute();
                if(response.body() != null){
                    byte2File(response.body().bytes(),icon_path,"icon.png");
                    // Message 1 asks mHandler to rebuild the panel; when there is no body or an
                    // IOException happens, clickFlag is set back and no rebuild is posted.
                    Message message=new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } else {
                    clickFlag = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                clickFlag = true;
            }
        }
    };


    /**
     * Made with the no-argument constructor while ExpressionHelp is being built, so it handles
     * messages on the looper of the thread that built the instance.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UpExpressData();
                    // Moves to the last page, which in the ascending lastModified order is the
                    // most recently modified pack folder.
                    mViewPager.setCurrentItem(mRecyclefaceList.size()-1);
                    break;
            }
        };
    };

    /**
     * Sets up the views and adapters again, rebuilds pages and tabs, and only then lets a new
     * download start.
     */
    public void UpExpressData() {
        initExpress();
        initViewPageData();
        initFaceData();
        clickFlag = true;
    }

     /**
     * 根据数组直接生成File文件
     * @param bytes
     * @param filePath 文件存放路径地址
     * @param fileName 文件名
     */
    public static void byte2File(byte[] bytes, String filePath, String fileName) {
        // Creates the folder when it is missing and replaces any existing file with the same name;
        // errors are printed and never thrown, so the caller cannot tell whether the write worked.
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(filePath);
            if(!dir.exists()){//判断给定路径是否存在存在文件夹目录
                dir.mkdirs();
            }
            file = new File(filePath+File.separator+fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing bos also closes fos, which it wraps.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * initExpress runs first, so local pages are on screen before the reply. The reply asks for
     * page 1 with 20 entries; on failure the panel stays as it is.
     */
    private void findEmoticonList() {
        initExpress();
        LogicEngine.getInstance().getSystemController().findEmoticonList(1, 20,
                new XCallback<MxmFindEmoticonResult, ErrorResult>() {
                    @Override
                    public void onSuccess(MxmFindEmoticonResult result) {
                        mMxmFindEmoticonResult = result;
                        onRefresh();
                    }

                    @Override
                    public void onFail(ErrorResult errorResult) {

                    }
                });
    }

    /**
     * A tab tap clears every selection, marks the tapped tab, and moves the pager to the same
     * index.
     */
    public void onItemClick(View view, int position, List<ImageModel> mDragList) {
        if(mDragList == null || mDragList.isEmpty())return;
        ImageModel imageModel = mDragList.get(position);
        if(imageModel == null)return;
        for (ImageModel temp:mDragList){
            if(temp == null)continue;
            temp.isSelected = false;
        }
        imageModel.isSelected = true;
        mGalleryAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(position);
    }

    public void onItemLongClick(View view, int position, List<ImageModel> mDragList) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Pages without a matching tab are ignored, so a tab list that is shorter than the page
        // list cannot cause an index error here.
        if(mRecyclefaceList == null || mRecyclefaceList.isEmpty() || i >= mRecyclefaceList.size())
            return;
        final ImageModel imageModel = mRecyclefaceList.get(i);
        if(imageModel == null)return;
        for(ImageModel temp:mRecyclefaceList){
            if (temp == null)continue;
            temp.isSelected = false;
        }
        imageModel.isSelected = true;
        mGalleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Host callbacks: one for built-in emoticons with their position and arrays, one for a GIF
     * file path.
     */
    public interface OnExpressionHelpListener{
        void onBaseExpressOnClickItem(int position,
                                      long id, int[] image, String[] names);

        void onBaseExpressGifClick(String mPath);
    }

    /**
     * Subclasses supply the four inputs; build() reads them in this order and passes them to the
     * private constructor.
     */
    public static abstract class Build{

        public ExpressionHelp build(){
            String basePath = setBasePath();
            FragmentActivity activity = setFragmentActivity();
            FrameLayout frameLayout = setFrameLayout();
            OnExpressionHelpListener listener = setOnExpressionHelpListener();
            return new ExpressionHelp(activity,frameLayout,basePath,listener);
        }

        public abstract String setBasePath();

        public abstract FragmentActivity setFragmentActivity();

        public abstract FrameLayout setFrameLayout();

        public abstract OnExpressionHelpListener setOnExpressionHelpListener();

    }
}
