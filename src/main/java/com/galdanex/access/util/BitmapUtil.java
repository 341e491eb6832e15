package com.galdanex.access.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import cor.com.module.util.ImageUtil;

/**
 * Picture helpers of the galdanex access module: scale, turn, mirror and save bitmaps (on the base
 * library's ImageUtil).
 */
public class BitmapUtil {

    /** Writes src scaled down to fit maxWidth x maxHeight as a JPEG at dst. */
    public static boolean compress(String src, String dst, int maxWidth, int maxHeight) {
        Bitmap bitmap = ImageUtil.getImage(src, maxWidth * 2, maxHeight * 2);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale > 0 && scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return ImageUtil.saveBitmap(bitmap, 80, dst);
    }

    /** Saves a frame of the video as a JPEG beside it and returns its path, null without a frame. */
    public static String getVideoThumbnail(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        String path = videoPath.substring(0, videoPath.lastIndexOf('.') < 0 ? videoPath.length() : videoPath.lastIndexOf('.')) + "_thumb.jpg";
        return ImageUtil.saveBitmap(bitmap, 80, path) ? path : null;
    }

    /** The bitmap flipped left to right. */
    public static Bitmap mirror(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap turned clockwise by degrees. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap to path as a JPEG. */
    public static boolean saveBmp(String path, Bitmap bitmap) {
        return ImageUtil.saveBitmap(bitmap, 100, path);
    }
}
