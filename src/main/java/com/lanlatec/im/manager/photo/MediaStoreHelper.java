/*
 * Loads device media through the framework LoaderManager and groups it into DirectoryModel
 * folders, which are handed to a PhotosResultCallback. getPhotoDirs starts loader 0 with
 * PhotoDirLoaderCallbacks; its cursor yields an all-media folder, a video folder and one folder
 * per parent directory. getVideoDirs starts loader 0 with VideoDirLoaderCallbacks and
 * VideoModelLoader and groups videos by DirectoryModel equality. Each callback rewinds the cursor
 * after delivery, so a redelivered cursor is read from its first row again.
 */
package com.lanlatec.im.manager.photo;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.lanlatec.im.bean.DirectoryModel;
import xsimple.modulepictureedit.model.PhotoModel;
import com.lanlatec.im.utils.FilePathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：获取媒体库中的图片照片
 */

public class MediaStoreHelper {

    /**
     * Builds the folder list in a fixed layout: index 0 holds every valid item, index 1 holds
     * videos, and later indexes are per-folder groups in first-seen cursor order.
     */
    private static class PhotoDirLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context context;
        private PhotosResultCallback resultCallback;

        public PhotoDirLoaderCallbacks(Context context, PhotosResultCallback resultCallback) {
            this.context = context;
            this.resultCallback = resultCallback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Ignores id and args; every load uses the same PhotoModelLoader query.
            return new PhotoModelLoader(context);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Any exception is printed and swallowed, and the callback is then never reached.
            // Examples are a column missing for getColumnIndexOrThrow, or a path with no "/" in
            // getParent.
            try {
                ArrayList<DirectoryModel> directories = new ArrayList<>();

                // The two fixed folders are added before the loop, so they stay at indexes 0 and 1
                // whatever the cursor holds.
                DirectoryModel allDir = new DirectoryModel("图片和视频");
                directories.add(allDir);
                DirectoryModel videoDir = new DirectoryModel("视频");
                directories.add(videoDir);
                while (data.moveToNext()) {
                    String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    String name = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
                    int mediaType = data.getInt(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                    long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    int id = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    // Rows with a size below 1 or a null or empty path are dropped before reaching
                    // any folder.
                    if (size < 1 || path == null || path.equals("")) {
                        continue;
                    }
                    String parent = getParent(path);
                    PhotoModel photoModel = new PhotoModel(path, name, dateTime, mediaType, size, id, parent);
                    allDir.addPhoto(photoModel);
                    // 3 is MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, so only videos also go
                    // into the fixed video folder.
                    if (mediaType == 3) {
                        //视频
                        videoDir.addPhoto(photoModel);
                    }
                    // Folders are matched by name only. For example, /a/Camera/x.jpg and
                    // /b/Camera/y.jpg both land in one "Camera" entry.
                    int index = hasDir(directories, parent);
                    if (index != -1) {
                        directories.get(index).addPhoto(photoModel);
                    } else {
                        DirectoryModel directory = new DirectoryModel(parent);
                        directory.addPhoto(photoModel);
                        if (directory.getPhotos().size() > 0) {
                            directories.add(directory);
                        }
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onResultCallback(directories);
                }
                // Rewinds to before the first row so the next moveToNext starts from the beginning
                // on a later delivery.
                data.moveToPosition(-1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * Returns the second-to-last "/" segment, which is the immediate folder name. For example,
     * "/storage/DCIM/Camera/a.jpg" gives "Camera". A path without "/" splits into one element, and
     * index -1 then throws.
     */
    public static String getParent(String path) {
        String[] pathNodes = path.split("/");
        return pathNodes[pathNodes.length - 2];
    }


    /**
     * 判断是否存在文件夹
     */
    public static int hasDir(ArrayList<DirectoryModel> directories, String parent) {
        // Linear scan where the first name match wins; -1 means no such folder yet.
        for (int i = 0; i < directories.size(); i++) {
            if (directories.get(i).getName().equals(parent)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Groups videos by folder, using DirectoryModel.equals through contains and indexOf. Unlike
     * the photo flow, there are no fixed all-items or video entries.
     */
    private static class VideoDirLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context context;
        private PhotosResultCallback resultCallback;

        public VideoDirLoaderCallbacks(Context context, PhotosResultCallback resultCallback) {
            this.context = context;
            this.resultCallback = resultCallback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new VideoModelLoader(context);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // With a null cursor the callback is never called.
            if (data == null)
                return;

            List<DirectoryModel> directories = new ArrayList<>();

            while (data.moveToNext()) {
                int imageId = data.getInt(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID));
                String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long imageSize = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long videoDuration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // Reads the same DATA column as path, so both hold the file path.
                String originalPath = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                // Skips rows with a size below 1 and files that FilePathUtils reports as not
                // present on disk.
                if (imageSize < 1 || !FilePathUtils.fileIsExists(path)) {
                    continue;
                }

                String dirName = new File(path).getParentFile().getName();
                PhotoModel photoModel = new PhotoModel();
                // A new DirectoryModel is built for each row and serves as a lookup key. Only the
                // first one per folder is stored, so its cover path and date come from the newest
                // video under the DATE_ADDED DESC order.
                DirectoryModel directoryModel = new DirectoryModel();

                directoryModel.setCoverPath(path);
                directoryModel.setName(dirName);
                directoryModel.setDateAdded(data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));
                directoryModel.setId(bucketId);

                photoModel.setId(imageId);
                photoModel.setOriginalPath(originalPath);
                photoModel.setSize(imageSize);
                photoModel.setName(name);

                if (!directories.contains(directoryModel)) {
                    directoryModel.addPhoto(photoModel);
                    directories.add(directoryModel);
                } else {
                    directories.get(directories.indexOf(directoryModel)).addPhoto(photoModel);
                }
            }

            if (resultCallback != null) {
                resultCallback.onResultCallback(directories);
            }
            data.moveToPosition(-1);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * initLoader returns at once; the folder list reaches resultCallback later through
     * onLoadFinished.
     */
    public static void getPhotoDirs(Activity activity, Bundle args, PhotosResultCallback resultCallback) {
        activity.getLoaderManager().initLoader(0, args, new PhotoDirLoaderCallbacks(activity, resultCallback));
    }

    public static void getVideoDirs(Activity activity, Bundle args, PhotosResultCallback resultCallback) {
        activity.getLoaderManager().initLoader(0, args, new VideoDirLoaderCallbacks(activity, resultCallback));
    }

    /**
     * This overload still calls the framework getLoaderManager() inherited from Activity, not the
     * support loader manager.
     */
    public static void getPhotoDirs(FragmentActivity activity, Bundle args, PhotosResultCallback resultCallback) {
        activity.getLoaderManager().initLoader(0, args, new PhotoDirLoaderCallbacks(activity, resultCallback));
    }

    /**
     * 照片目录接口
     */
    public interface PhotosResultCallback {
        /**
         * In the photo flow, the first two entries are always the fixed all-media and video
         * folders.
         */
        void onResultCallback(List<DirectoryModel> directories);
    }
}
