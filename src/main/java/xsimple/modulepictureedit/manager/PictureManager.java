/*
 * Opens photo and video selector activities and asks a router component to show an image viewer.
 * Opening a selector stores the caller's listener in a static field and puts this Parcelable
 * object into the Intent. The copy rebuilt in the receiving activity carries no data, but its
 * callback methods forward to the same static listeners. So openPhotoAlbum or openVideoAlbum must
 * run before any selection callback arrives. The edit and draw-line callbacks likewise go through
 * static fields.
 */
package xsimple.modulepictureedit.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.media.MediaResource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import xsimple.modulepictureedit.activity.PhotoSelectorActivity;
import xsimple.modulepictureedit.activity.VideoSelectorActivity;

public class PictureManager implements Parcelable, OnPictureEditListener, OnDrawLineListener, OnSelectedPhotoListener {

    /**
     * 转发给PictureEditActivity的参数
     */
    public final static String EXTRA_PICTURE_EDIT = "onPictureEditListener";

    /**
     * 转发给DrawLineActivity的参数
     */
    public final static String EXTRA_PICTURE_DRAW_LINE = "onDrawLineListener";

    /**
     * 转发给PhotoSelectorActivity的参数
     */
    public final static String EXTRA_PICTURE_SELECT = "onSelectedPhotoListener";

    /**
     * 路径
     */
    public final static String EXTRA_FILE_PATH = "mPath";

    /**
     * byte数组
     */
    public final static String EXTRA_FILE_BYTES = "pictureBytes";

    /*
     * 最大选择的图片数目
     */
    public final static String SELECT_MAX = "SELECT_MAX";

    /**
     * 图片编辑选择回调
     **/
    private static OnPictureEditListener onPictureEditListener;

    /**
     * 线条绘制的回调
     */
    private static OnDrawLineListener onDrawLineListener;

    /**
     * 图片选择【选择图片】的回调
     */
    private static OnSelectedPhotoListener onSelectedPhotoListener;

    /**
     * Used to build intents, start activities, call the router and show toasts. Instances rebuilt
     * from a parcel leave it null.
     */
    private Context mContext;

    public PictureManager(Context context) {
        mContext = context;
    }

    /**
     * 直接打开相册进行选择
     *
     * @param listener   图片选择器的回调，多张
     * @param maxNumbers 选择的最大数目
     */
    public void openPhotoAlbum(OnSelectedPhotoListener listener, int maxNumbers) {
        // Stored statically so the rebuilt instance in the selector can reach it. A later call
        // replaces the previous listener.
        onSelectedPhotoListener = listener;
        Intent intent = new Intent(mContext, PhotoSelectorActivity.class);
        // writeToParcel writes nothing, so this extra acts only as a handle whose callbacks reach
        // the static listeners.
        intent.putExtra(EXTRA_PICTURE_SELECT, PictureManager.this);
        // The maximum is sent as given, even when it is zero or negative.
        intent.putExtra(SELECT_MAX, maxNumbers);
        mContext.startActivity(intent);
    }

    public void openVideoAlbum(OnSelectedPhotoListener listener, int maxNumbers) {
        onSelectedPhotoListener = listener;
        Intent intent = new Intent(mContext, VideoSelectorActivity.class);
        intent.putExtra(EXTRA_PICTURE_SELECT, PictureManager.this);
        // Only positive limits are sent. With 0 the SELECT_MAX extra is left out of the Intent.
        if (maxNumbers > 0)
            intent.putExtra(SELECT_MAX, maxNumbers);
        mContext.startActivity(intent);
    }

    /**
     * Wraps each URL in a MediaResource, tagged with source id, name and tag, and asks the router
     * to open the image viewer at the given position.
     */
    public void openPhotoPreview(ArrayList<String> arrayList, int index, String id, String name, String tag) {
        List<MediaResource> res = new ArrayList<>();
        // One From object is created and shared by every resource in the list.
        MediaResource.From from = new MediaResource.From();
        from.setId(id);
        from.setName(name);
        from.setTag(tag);
        for (String imageUrl : arrayList) {
            MediaResource mediaResource = new MediaResource();
            mediaResource.setNetPath(imageUrl);
            mediaResource.setFrom(from);
            res.add(mediaResource);
        }

        // Targets method startImageViewer of component CorComponentIM. The resource list goes as
        // JSON, and the index goes as text: index 2 is sent as "2".
        CorUri uri = new CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "startImageViewer",
                new CorUri.Param("resources", MediaResource.mediaResourceListToJson(res)),
                new CorUri.Param("index", index + ""));
        CorRouter.getCorRouter().getmClient().invoke(mContext, uri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Code 0 means success and shows nothing. Any other code shows the router's
                // message in a short toast.
                if (result.getCode() != 0)
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * 查看图片
     *
     * @param arrayList
     * @param index
     */
    public void openPhotoPreview(ArrayList<String> arrayList, int index) {
        // Same as the overload above, but the resources carry no source information.
        List<MediaResource> res = new ArrayList<>();
        for (String imageUrl : arrayList) {
            MediaResource mediaResource = new MediaResource();
            mediaResource.setNetPath(imageUrl);
            res.add(mediaResource);
        }

        CorUri uri = new CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "startImageViewer",
                new CorUri.Param("resources", MediaResource.mediaResourceListToJson(res)),
                new CorUri.Param("index", index + ""));
        CorRouter.getCorRouter().getmClient().invoke(mContext, uri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() != 0)
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDrawLineListener(Bitmap bitmap, List<List<PointF>> list) {
        // Forwards to the static listener. If that field was never assigned, this call throws a
        // NullPointerException.
        onDrawLineListener.onDrawLineListener(bitmap, list);
    }

    @Override
    public void onBackBitmap(Bitmap backBitmap) {
        onPictureEditListener.onBackBitmap(backBitmap);
    }

    @Override
    public void onSelectedPhoto(Bitmap bitmap) {
        // The photo callbacks go to whichever listener the most recent openPhotoAlbum or
        // openVideoAlbum call stored.
        onSelectedPhotoListener.onSelectedPhoto(bitmap);
    }

    @Override
    public void onSelectePhoto(List<String> list, boolean isOriginal) {
        onSelectedPhotoListener.onSelectePhoto(list, isOriginal);
    }

    @Override
    public void onNullSelect() {
        onSelectedPhotoListener.onNullSelect();
    }


    @Override
    public int describeContents() {
        // The parcel contains no special objects such as file descriptors.
        return 0;
    }

    /**
     * Nothing is written, so the Parcel constructor below reads nothing and the two stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PictureManager(Parcel in) {
    }

    /**
     * Lets the Intent rebuild a PictureManager from its extras in the receiving activity.
     */
    public static final Creator<PictureManager> CREATOR = new Creator<PictureManager>() {
        @Override
        public PictureManager createFromParcel(Parcel source) {
            return new PictureManager(source);
        }

        @Override
        public PictureManager[] newArray(int size) {
            return new PictureManager[size];
        }
    };

    //文件转byte
    private byte[] getFileBytes(String filePath) {

        // Reads and writes in chunks of 8 KiB (8192 bytes).
        final int bufferSize = 8 * 1024;

        //文件流
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            byte[] buffer = new byte[bufferSize];
            byteArrayOutputStream = new ByteArrayOutputStream();
            FileInputStream fileInputStream = new FileInputStream(filePath);
            BufferedInputStream in = new BufferedInputStream(fileInputStream);
            BufferedOutputStream out = new BufferedOutputStream(byteArrayOutputStream);

            // read returns -1 at end of file, which ends the loop. A 20000-byte file is read as
            // 8192, 8192 and 3616 bytes.
            for (int len; (len = in.read(buffer)) > 0; ) {
                //写byte
                out.write(buffer, 0, len);
            }

            // The flush pushes the bytes still held in the BufferedOutputStream into the byte
            // array before toByteArray reads it.
            out.flush();
            out.close();
            in.close();
            fileInputStream.close();

        } catch (FileNotFoundException e) {
            // The byte array stream already exists here, so a missing file returns an empty array
            // rather than failing.
            e.printStackTrace();
        } catch (IOException e) {
            // After a read error, the method returns only the bytes that had already reached the
            // byte array.
            e.printStackTrace();
        }

        //返回
        return byteArrayOutputStream.toByteArray();
    }
}
