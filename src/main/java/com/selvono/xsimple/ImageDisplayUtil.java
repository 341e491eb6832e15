package com.selvono.xsimple;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import xsimple.moduleExpression.widget.CircleTextImageView;

/**
 * The image helpers of ImageDisplayUtilNew under the name most callers import, with its own
 * IMAGE_SIZE (Kotlin reaches nested types only through the declaring class), group icons and
 * saving a drawn bitmap to the album.
 */
public class ImageDisplayUtil extends ImageDisplayUtilNew {

    public enum IMAGE_SIZE {
        S,
        M,
        L
    }

    private static ImageDisplayUtilNew.IMAGE_SIZE size(IMAGE_SIZE imgSize) {
        return imgSize == null ? null : ImageDisplayUtilNew.IMAGE_SIZE.valueOf(imgSize.name());
    }

    @SuppressWarnings("unchecked")
    public static void setImgByUrl(ImageView imageView, String url, String urlGlideSign, IMAGE_SIZE imgSize,
                                   Transformation transformation) {
        ImageDisplayUtilNew.setImgByUrl(imageView, url, urlGlideSign, size(imgSize), transformation);
    }

    @SuppressWarnings("unchecked")
    public static void setImgByUrl(ImageView imageView, String url, String urlGlideSign, IMAGE_SIZE imgSize,
                                   int defaultResId, Transformation transformation) {
        ImageDisplayUtilNew.setImgByUrl(imageView, url, urlGlideSign, size(imgSize), defaultResId, transformation);
    }

    public static void setImgByUrl(ImageView imageView, String url, IMAGE_SIZE imgSize, int defaultResId,
                                   Transformation transformation) {
        setImgByUrl(imageView, url, null, imgSize, defaultResId, transformation);
    }

    /**
     * A group has no picture of its own on the server: the icon of its kind is shown, or the
     * picture when an address is given instead of a group id.
     */
    public static void setGroupIcon(CircleTextImageView imageView, String groupIdOrUrl, int defaultResId) {
        if (imageView == null) {
            return;
        }
        imageView.setText(null);
        if (!TextUtils.isEmpty(groupIdOrUrl) && groupIdOrUrl.startsWith("http")) {
            setImgByUrl(imageView, groupIdOrUrl, null, IMAGE_SIZE.S, defaultResId, null);
        } else {
            setImgByResource(imageView, defaultResId);
        }
    }

    /**
     * Writes the bitmap beside the cached pictures and adds it to the album.
     */
    public static boolean saveImage(Context context, Bitmap bitmap, String imgName) {
        File file = new File(getDiskPathByName(imgName + ".jpg"));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        return savePhotoToAlbum(context, file.getPath(), imgName, file.length());
    }
}
