package com.galdanex.access.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers of the galdanex access module: scale, turn, mirror and save bitmaps.
 */
public class BitmapUtil {

    /** Writes src scaled down to fit maxWidth x maxHeight as a JPEG at dst. */
    public static boolean compress(String src, String dst, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale > 0 && scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return save(dst, bitmap, Bitmap.CompressFormat.JPEG, 80);
    }

    /** Saves a frame of the video as a JPEG beside it and returns its path, null without a frame. */
    public static String getVideoThumbnail(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        String path = videoPath.substring(0, videoPath.lastIndexOf('.') < 0 ? videoPath.length() : videoPath.lastIndexOf('.')) + "_thumb.jpg";
        return save(path, bitmap, Bitmap.CompressFormat.JPEG, 80) ? path : null;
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
        return save(path, bitmap, Bitmap.CompressFormat.JPEG, 100);
    }

    /** Turns the picture at path upright by its camera orientation tag and saves it in place. */
    public static void saveMobileMatrixImage(String path) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return;
        }
        Bitmap bitmap = degrees == 0 ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            save(path, rotateBitmap(bitmap, degrees), path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100);
        }
    }

    private static boolean save(String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            LogUtil.exception(e);
            return false;
        }
    }
}
