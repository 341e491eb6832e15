/*
 * Shows a list of media resources as swipeable full-screen pages, with a one-based page counter, a
 * button to fetch the original-size image, and, in screen mode, a bottom bar with a send button.
 * startMe drops entries without a net path, clamps the start index, and stores the list as JSON in
 * a static field along with the callback and screen flag; only the index travels in the Intent,
 * and init parses the list back. The pager adapter builds a PhotoView per page and starts a
 * background QR decode whose results are cached per position in mapQrCode. A long press offers
 * collecting, saving to the album or decoding a QR code. Sending compresses the current file off
 * the UI thread, reports the new paths as JSON to the stored callback and closes the activity.
 */
package com.lanlatec.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.lorrilin.router.RouterCallback;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.MenuDialog;
import com.selvono.xsimple.qrcode.QRCodeHandleUtil;
import com.google.gson.Gson;
import com.solsavan.entity.CollectContent;
import com.solsavan.entity.CollectStatus;
import com.solsavan.entity.CollectionsEntity;
import com.solsavan.entity.CollectionsResult;
import com.solsavan.entity.FileInfo;
import com.solsavan.media.MediaResource;
import com.solsavan.networkutil.util.QRCodeUtil;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngine.SendMsgItem;
import com.lanlatec.im.utils.FilePathUtils;
import com.lanlatec.im.utils.Luban;
import com.lanlatec.im.widget.ShowStateDialog;
import com.lanlatec.im.widget.ViewPagerFixed;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.LogUtil;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.photoview.PhotoView;
import cor.com.module.widget.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IMImageViewPagerActivity extends BaseActivity {

    public static final String EXTRA_RESOURCES = "EXTRA_RESOURCES";


    /**
     * Intent extra key for the already clamped start page; init reads it with a default of 0.
     */
    public static final String EXTRA_INDEX = "EXTRA_INDEX";

    @BindView(R2.id.tv_im_image_viewer_title)
    TextView tvTitle;
    @BindView(R2.id.view_pager_im_image_viewer)
    ViewPagerFixed viewPager;
    SamplePagerAdapter adapter;
    @BindView(R2.id.tv_im_image_viewer_download)
    TextView tvDownload;

    @BindView(R2.id.relat_bootom_view)
    LinearLayout linearLayout;

    @BindView(R2.id.iv_video)
    ImageView iVideo;

    @BindView(R2.id.tv_photo_send)
    TextView tvSend;

    /**
     * Background QR results keyed by page position as a string. A missing key means no result yet,
     * and an empty value means the image was read but held no QR code. Every access is
     * synchronized because decodeQRcode writes from worker threads.
     */
    private HashMap<String, String> mapQrCode=new HashMap<>();

    /**
     * Filled in init from extraResourecs; a page position is an index into this list, and click
     * and the download path modify its entries in place.
     */
    private List<MediaResource> listResources;

    /**
     * JSON form of the filtered list, written by startMe and read by init; being static, it
     * reaches the new activity without passing through the Intent.
     */
    private static String extraResourecs;

    /**
     * Receives the compressed file paths from confirm and is set to null after that single report.
     */
    static RouterCallback routerCallback;

    /**
     * Copied from startMe's isScreen argument; when true, initContentView shows the bottom bar
     * that holds the send button.
     */
    private static boolean isSceen;

    /**
     * The callback and screen flag are stored before any check, so they are replaced even when no
     * activity starts. Non-http paths are kept and only logged. Index example with 3 kept entries:
     * -2 becomes 0 and 7 becomes 2.
     */
    public static void startMe(Context context, List<MediaResource> listResources, boolean isScreen, int index, RouterCallback callback) {
        routerCallback = callback;
        isSceen = isScreen;
        List<MediaResource> listNew = new ArrayList<MediaResource>();
        if (listResources != null) {
            for (MediaResource gifResource : listResources) {
                String curPath = gifResource.getNetPath();
                if (curPath != null) {
                    listNew.add(gifResource);

                    if (!curPath.startsWith("http")) {
                        LogUtil.e(curPath);
                    }
                }
            }
        }
        // With an empty or null input list nothing is launched and the old static JSON is left as
        // it was.
        if (listNew.size() == 0) {
            return;
        }
        if (index < 0) {
            index = 0;
        } else if (index > listNew.size() - 1) {
            index = listNew.size() - 1;
        }

        Intent intent = new Intent(context, IMImageViewPagerActivity.class);
        extraResourecs = MediaResource.mediaResourceListToJson(listNew);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }


    @Override
    protected void initContentView() {
        // requestWindowFeature has to run before setContentView, or Android throws, so the window
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        setContentView(R.layout.im_activity_image_view_pager);
        // The bound views stay null until this runs, so binding must come before linearLayout is
        // touched below.
        ButterKnife.bind(this);
        if (isSceen) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {
        listResources = MediaResource.jsonToMediaResourceList(extraResourecs);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // The counter is hidden only when opening on the first page; resetUI still sets its text.
        if (index == 0) {
            tvTitle.setVisibility(View.GONE);
        }
        viewPager.setPageMargin(150);

        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // The page is selected before the listener is attached, so no onPageSelected fires for it,
        // and resetUI is called directly instead.
        viewPager.setCurrentItem(index);
        viewPager.setOnPageChangeListener(new onPageChangeListener());

        resetUI();
    }

    @Override
    public void showToast(int id) {
        showToast(getResources().getString(id));
    }

    /**
     * Shows the text in a ShowStateDialog rather than a system toast. A Handler on the calling
     * thread's looper dismisses it after 1000 ms.
     */
    @Override
    public void showToast(CharSequence text) {
        final ShowStateDialog.Builder builder = new ShowStateDialog.Builder(this);
        builder.setShowMessage(text.toString());
        final ShowStateDialog showStateDialog = builder.create();
        // The dialog is not shown on a finishing or destroyed activity, which has no live window
        // to attach it to.
        if (!isFinishing() && !isDestroyed()) {
            showStateDialog.show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showStateDialog != null && showStateDialog.getDialog().isShowing()) {
                    // The dialog's context is a wrapper; its base context reveals the owning
                    // activity, so the dismissal is skipped once that activity is gone. Any other
                    // kind of context is dismissed without a check.
                    Context context = ((ContextWrapper) showStateDialog.getDialog().getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            showStateDialog.dismiss();
                        }
                    } else {
                        showStateDialog.dismiss();
                    }
                }
            }
        }, 1000);
    }


    /**
     * Refreshes the controls for the current page. Example: page index 2 of 5 shows "3 / 5". Both
     * buttons are hidden first so the previous page's state does not carry over. For http paths,
     * download appears only when the original-size file is not yet cached. For local paths, the
     * video icon shows unless the path ends in jpg, png or gif.
     */
    private void resetUI() {
        tvTitle.setText((viewPager.getCurrentItem() + 1) + " / " + listResources.size());
        String srcUrl = listResources.get(viewPager.getCurrentItem()).getNetPath();
        tvDownload.setVisibility(View.GONE);
        iVideo.setVisibility(View.GONE);
        if (srcUrl.startsWith("http")) {
            if (!ImageDisplayUtil.exist(ImageDisplayUtil.getOriginalPath(srcUrl))) {
                tvDownload.setVisibility(View.VISIBLE);
            }
        } else {
            if (srcUrl.endsWith("jpg") || srcUrl.endsWith("png") || srcUrl.endsWith("gif")) {
                iVideo.setVisibility(View.GONE);
            } else {
                iVideo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler serves both the download view and the send view, told apart by identity.
     */
    @OnClick({R2.id.tv_im_image_viewer_download, R2.id.tv_photo_send})
    public void click(View v) {
        if (v == tvDownload) {
            // Replaces the current entry's path with its original-size URL, so later resetUI and
            // QR decoding use that URL. The image is then loaded into the page the pager reports
            // as primary.
            String orginalPath = ImageDisplayUtil.getOriginalPath(listResources.get(viewPager.getCurrentItem()).getNetPath());
            listResources.get(viewPager.getCurrentItem()).setNetPath(orginalPath);
            ImageDisplayUtil.setImgByUrl(adapter.curView, orginalPath, null, ImageDisplayUtil.IMAGE_SIZE.L, null);
            tvDownload.setVisibility(View.GONE);
        } else if (v == tvSend) {
            // Send passes a one-element list holding the current page's path to confirm.
            String srcUrl = listResources.get(viewPager.getCurrentItem()).getNetPath();
            ArrayList<String> datas = new ArrayList<>();
            datas.add(srcUrl);
            confirm(datas);

        }
    }

    /**
     * Each non-empty path is compressed with Luban in doInBackground. onPostExecute then runs on
     * the UI thread: it closes the progress dialog, sends the absolute paths as a JSON array with
     * code 0 and an empty message, and finishes the activity. Skipped empty paths mean the array
     * can be shorter than the input.
     */
    public void confirm(ArrayList<String> datas) {
        new AsyncTask<ArrayList<String>, Void, List<String>>() {
            ProgressDialog dlg;

            @Override
            protected void onPreExecute() {
                dlg = ProgressDialog.createDialog(getContext(), this, false);
                dlg.show();
            }

            @Override
            @SafeVarargs
            protected final List<String> doInBackground(ArrayList<String>... arrayLists) {
                List<String> list = new ArrayList<>();
                for (String path : arrayLists[0]) {
                    if (TextUtils.isEmpty(path)) continue;
                    File file = Luban.get(getContext()).thirdCompress(new File(path));
                    list.add(file.getAbsolutePath());
                }

                return list;
            }

            @Override
            protected void onPostExecute(List<String> result) {
                dlg.dismiss();
                if (routerCallback != null) {
                    routerCallback.callback(new RouterCallback.Result(0, "", new Gson().toJson(result)));
                }
                // Cleared so the stored caller is notified only once.
                routerCallback = null;
                getContext().finish();
            }
        }.execute(datas);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds pages on demand with no view cache; a page destroyed by the pager is rebuilt when it
     * returns.
     */
    class SamplePagerAdapter extends PagerAdapter {

        /**
         * The page the pager last reported as primary through setPrimaryItem, and the target of
         * the download button.
         */
        PhotoView curView;

        @Override
        public int getCount() {
            return listResources.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            final MediaResource gifResource = listResources.get(position);

            // Tapping an image path (jpg, png, gif) or any http path closes the viewer. Any other
            // local path is opened as a file instead.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // The entry is read again at tap time, so a path changed by the download
                    // button is seen.
                    MediaResource gifResource = listResources.get(position);
                    if (gifResource.getNetPath().endsWith("jpg")  //是否是图片
                            || gifResource.getNetPath().endsWith("png")
                            || gifResource.getNetPath().endsWith("gif")
                            || gifResource.getNetPath().startsWith("http")) {
                        finish();
                    } else {
                        FilePathUtils.openFile(getContext(), new File(gifResource.getNetPath()));
                    }

                }
            });

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final MediaResource resource = listResources.get(position);
                    final ArrayList<String> menus = new ArrayList<String>();

                    // Collecting needs the source returned by getFrom, because collection reads
                    // its name, tag and id.
                    if (resource.getFrom() != null) {
                        menus.add(getText(R.string.im_chat_multi_choise_func_collection).toString());
                    }

                    menus.add(getText(R.string.im_chat_multi_choise_func_save_to_album).toString());

                    // A position not yet decoded returns null, which isEmpty also treats as empty,
                    // so the item appears only after a non-empty decode.
                    if (!TextUtils.isEmpty(getQrCode(position))){
                        menus.add(getText(R.string.im_qr_code_discern).toString());
                    }

                    MenuDialog
                            .builder(IMImageViewPagerActivity.this)
                            .setMenus(menus)
                            .setOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The choice is matched by label rather than by index, because
                                    // the menu's contents vary by resource.
                                    String menu = menus.get(which);
                                    //转发
                                    if (getText(R.string.im_chat_multi_choise_func_transpond).toString().equals(menu)) {
                                        transpond(resource);

                                        //收藏
                                    } else if (getText(R.string.im_chat_multi_choise_func_collection).toString().equals(menu)) {
                                        collection(resource);

                                        //保存至本地相册
                                    } else if (getText(R.string.im_chat_multi_choise_func_save_to_album).toString().equals(menu)) {
                                        savePhotoToAlbum(resource);

                                        //扫码
                                    } else if (getText(R.string.im_qr_code_discern).toString().equals(menu)) {
                                        QRCodeHandleUtil.getInstance().decodeQRCode(getQrCode(position),getContext());
                                    }
                                }
                            }).show();
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

            // Decoding starts only for positions with no cached result, empty or not.
            if (!hasQrCode(position)){
                decodeQRcode(position);
            }

            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Loads the medium-size image. The transformation leaves the bitmap unchanged and
            // serves as a hook: once a bitmap exists, the medium file may be on disk, so decoding
            // is retried if no result is cached yet.
            ImageDisplayUtil.setImgByUrl(photoView, listResources.get(position).getNetPath(),
                    ImageDisplayUtil.IMAGE_SIZE.M, -1, new Transformation<Bitmap>() {
                        @Override
                        public String getId() {
                            return null;
                        }

                        @Override
                        public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
                            if (!hasQrCode(position)){
                                decodeQRcode(position);
                            }
                            return resource;
                        }
                    });

            return photoView;
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the shown page so the download button loads into the right view.
            curView = (PhotoView) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view only; cached QR results for the position are kept.
            container.removeView((PhotoView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * On a new thread, resolves the image to a disk file. For http paths it prefers the cached
     * original-size file and otherwise uses the medium one. If no file exists, it returns without
     * caching, so a later call can retry. A failed parse caches an empty string, so the position
     * is not decoded again.
     */
    private void decodeQRcode(final int postion){
        new Thread(){
            @Override
            public void run() {
                String filePath= listResources.get(postion).getNetPath();
                if (filePath.startsWith("http")) { //是否是网络地址
                    String tempPath= ImageDisplayUtil.getDiskPath(ImageDisplayUtil.getOriginalPath(filePath));
                    if (!new File(tempPath).exists()){
                        filePath= ImageDisplayUtil.getDiskPath(ImageDisplayUtil.getMPath(filePath));
                    }else{
                        filePath=tempPath;
                    }
                }
                if (!new File(filePath).exists()) return;//本地地址不存在
                com.google.zxing.Result result = QRCodeUtil.parseQRcode(filePath);
                if (result == null) {
                    synchronized (mapQrCode) { mapQrCode.put(postion+"",""); }
                    return;
                }
                synchronized (mapQrCode) { mapQrCode.put(postion+"",result.getText()); }
            }
        }.start();

    }

    /**
     * Returns null for a position not decoded yet and an empty string for one with no QR code.
     */
    private String getQrCode(int position) {
        synchronized (mapQrCode) {
            return mapQrCode.get(position + "");
        }
    }

    /**
     * True even for an empty result, which is what stops repeated decoding.
     */
    private boolean hasQrCode(int position) {
        synchronized (mapQrCode) {
            return mapQrCode.containsKey(position + "");
        }
    }

    /**
     * When the file info has a sha, only the image bounds are read (inJustDecodeBounds) from the
     * cached file of the page currently shown, and the info is forwarded with that width and
     * height. Otherwise the image is downloaded on a background thread and forwarded as a local
     * path; doInBackground returns null on any exception.
     */
    private void transpond(MediaResource resource) {
        FileInfo fileInfo = resource.getFileInfo();

        if (fileInfo != null && !TextUtils.isEmpty(fileInfo.getSha())) {
            String path = ImageDisplayUtil.getDiskPath(listResources.get(viewPager.getCurrentItem()).getNetPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            fileInfo.setWidth(options.outWidth);
            fileInfo.setHeight(options.outHeight);

            ArrayList<SendMsgItem> itemsTrans = new ArrayList<>();
            itemsTrans.add(new SendMsgItem("IM_img", fileInfo));
            IMSelectObjectActivity.startMeForTrans(getContext(), itemsTrans, null);

        } else {
            new AsyncTask<String, Void, SendMsgItem>() {
                @Override
                protected SendMsgItem doInBackground(String... path) {
                    try {
                        File file = ImageDisplayUtil.dowloadPic(getContext(), path[0], null);
                        return new SendMsgItem("IM_img", file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(SendMsgItem sendMsgItem) {
                    super.onPostExecute(sendMsgItem);
                    ArrayList<SendMsgItem> itemsTrans = new ArrayList<>();
                    itemsTrans.add(sendMsgItem);
                    IMSelectObjectActivity.startMeForTrans(getContext(), itemsTrans, null);
                }
            }.execute(resource.getNetPath());
        }

    }

    /**
     * Builds one "img" favourite from the resource's source name, tag and id, copying sha, file
     * name and size only when file info exists. The menu offers this only when getFrom is
     * non-null.
     */
    private void collection(MediaResource resource) {
        MediaResource.From from = resource.getFrom();

        List<CollectStatus> list = new ArrayList<>();
        CollectContent content = new CollectContent();
        content.setUrl(resource.getNetPath());
        if (resource.getFileInfo() != null) {
            content.setSha(resource.getFileInfo().getSha());
            content.setFileName(resource.getFileInfo().getName());
            content.setFileSize(resource.getFileInfo().getSize());
        }

        CollectStatus status = new CollectStatus(content, from.getName(), "img");
        status.setSource(from.getTag());
        status.setUserId(from.getId());
        status.setUserName(from.getName());

        list.add(status);

        // The dialog is dismissed in both callbacks; addToFavourites reports back through the
        // Retrofit callback.
        final ProgressDialog showStateDialog = ProgressDialog.createDialog(getContext(), false);
        IMEngine
                .getInstance(getContext())
                .getIMController()
                .addToFavourites(new CollectionsEntity(list), new Callback<CollectionsResult>() {
                    @Override
                    public void onResponse(Call<CollectionsResult> call, Response<CollectionsResult> response) {
                        showStateDialog.dismiss();
                        // A response that is not successful, such as a non-2xx status, is reported
                        // like a network failure.
                        if (response.isSuccessful()) {
                            showToast(R.string.im_collect_successfully);
                        } else {
                            showToast(R.string.im_collect_failed);
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectionsResult> call, Throwable t) {
                        showStateDialog.dismiss();
                        showToast(R.string.im_collect_failed);
                    }
                });
    }

    /**
     * 保存图片到相册
     */
    private void savePhotoToAlbum(MediaResource resource) {
        // The name is the current time in milliseconds with ".png" if the path contains "png"
        // anywhere, else ".jpg". For example, "a.png?x=1" gives a .png name. A null path leaves
        // the name empty.
        FileInfo fileInfo = resource.getFileInfo();
        String fileName = "";
        if (resource.getNetPath() != null) {
            if (resource.getNetPath().contains("png")) {
                fileName = System.currentTimeMillis() + ".png";
            } else {
                fileName = System.currentTimeMillis() + ".jpg";
            }
        }
        ImageDisplayUtil.savePhotoToAlbum(IMImageViewPagerActivity.this, resource.getNetPath(), fileName, new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Code 0 from the save callback means success; any other code is shown as a
                // failure.
                if (result.getCode() == 0) {
                    showToast(R.string.im_save_succeed);
                } else {
                    showToast(R.string.im_save_fail);
                }
            }
        });
    }

    /**
     * Only page selection is used, to refresh the counter and buttons.
     */
    class onPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int i) {
            resetUI();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
