/*
 * Loads the device's images or videos through a LoaderManager and groups the rows into one
 * DirectoryModel per folder, each holding PhotoModel items. A getPhotoDirs or getVideoDirs call
 * registers a callbacks object under loader id 0. The LoaderManager calls its onCreateLoader to
 * build the loader, then onLoadFinished with the cursor. onLoadFinished drops empty or missing
 * files, groups the rest and hands the list to PhotosResultCallback. The cursor belongs to the
 * loader, so onLoadFinished only reads it and rewinds it afterwards.
 */
package xsimple.modulepictureedit.controler;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xsimple.modulepictureedit.model.DirectoryModel;
import xsimple.modulepictureedit.model.PhotoModel;

public class MediaStoreHelper {

  public interface PhotosResultCallback {
    void onResultCallback(List<DirectoryModel> dirs);
  }

  /**
   * All three entry points use loader id 0. The args reach onCreateLoader, which does not read
   * them.
   */
  public static void getPhotoDirs(Activity activity, Bundle args,
                                  PhotosResultCallback resultCallback) {
    activity.getLoaderManager().initLoader(0, args,
        new PhotoDirLoaderCallbacks(activity, resultCallback));
  }

  /**
   * FragmentActivity is an Activity, so this calls the framework loader manager just as the
   * overload above does.
   */
  public static void getPhotoDirs(FragmentActivity activity, Bundle args,
      PhotosResultCallback resultCallback) {
    activity.getLoaderManager().initLoader(0, args,
        new PhotoDirLoaderCallbacks(activity, resultCallback));
  }

  public static void getVideoDirs(Activity activity, Bundle args,
                                  PhotosResultCallback resultCallback) {
    activity.getLoaderManager().initLoader(0, args,
        new VideoDirLoaderCallbacks(activity, resultCallback));
  }


  /**
   * Holds the context used to build the loader and the callback that receives the grouped folders.
   */
  private static class VideoDirLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    private Context                        context;
    private PhotosResultCallback           resultCallback;

    public VideoDirLoaderCallbacks(Context context, PhotosResultCallback resultCallback) {
      this.context = context;
      this.resultCallback = resultCallback;
    }

    // 创建Loader
    @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // Each creation builds a new VideoModelLoader on the stored context; its query decides which
      // columns the reads below can find.
      return new VideoModelLoader(this.context);
    }

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
      // A null cursor ends the load without calling the result callback.
      if (data == null) {
        return;
      }
      List<DirectoryModel> directories = new ArrayList<>();
      // The loop starts from the cursor's current position. The rewind at the end of this method
      // leaves that position before the first row for any later delivery.
      while (data.moveToNext()) {
        // 视频的ID
        int id = data.getInt(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
        // 视频所在文件夹ID
        String bucketId = data.getString(data.getColumnIndexOrThrow(
            MediaStore.Video.Media.BUCKET_ID));
        // 视频所在文件夹名字
        String name = data.getString(
                data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
        // 视频路径
        String path = data.getString(data.getColumnIndexOrThrow(
            MediaStore.Video.Media.DATA));
        // 视频大小
        long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

        long duration = data
                .getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

        // The thumbnail path is read from the same DATA column as the video path.
        String thumbnailsPath = data
                .getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

        // 过滤大小为0或不存在的文件
        if (size < 1 || !FilePathUtils.fileIsExists(path)) {
          continue;
        }

        File file = new File(path);
        File parentFile = file.getParentFile();
        // The folder name comes from the file's parent directory, while the bucket display name is
        // stored on the item as its name.
        String dirName = parentFile.getName();

        PhotoModel photoModel = new PhotoModel();
        DirectoryModel directoryModel = new DirectoryModel();
        directoryModel.setCoverPath(path);
        directoryModel.setName(dirName);
        directoryModel.setDateAdded(data.getLong(data.getColumnIndexOrThrow(
                MediaStore.Video.Media.DATE_ADDED)));
        directoryModel.setId(bucketId);
        photoModel.setId(id);
        photoModel.setOriginalPath(path);
        photoModel.setSize(size);
        photoModel.setName(name);
        photoModel.setDuration(duration);
        photoModel.setThumbnailsPath(thumbnailsPath);

        // Grouping relies on DirectoryModel equality through contains and indexOf. The first row
        // of a group supplies its cover path, date and id, and later rows only add items. Each
        // lookup scans the list, so the cost grows with rows times folders.
        if (!directories.contains(directoryModel)) {
          directoryModel.addPhoto(photoModel);
          directories.add(directoryModel);
        } else {
          directories.get(directories.indexOf(directoryModel)).addPhoto(photoModel);
        }
      }
      if (this.resultCallback != null) {
        this.resultCallback.onResultCallback(directories);
      }

      // The loader owns the cursor; its position is reset after the callback has received the
      // finished list, which holds no reference to it.
      data.moveToPosition(-1);
    }

    /**
     * Nothing is released here, since the directory lists hold no reference to the cursor.
     */
    @Override public void onLoaderReset(Loader<Cursor> loader) {

    }
  }

  /**
   * Follows the same flow as the video callbacks but for images, without a duration or thumbnail
   * path.
   */
  private static class PhotoDirLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    private Context                        context;
    private PhotosResultCallback           resultCallback;

    public PhotoDirLoaderCallbacks(Context context, PhotosResultCallback resultCallback) {
      this.context = context;
      this.resultCallback = resultCallback;
    }

    // 创建Loader
    @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      return new PhotoModelLoader(this.context);
    }

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
      if (data == null) {
        return;
      }
      List<DirectoryModel> directories = new ArrayList<>();
      while (data.moveToNext()) {
        // 图片的ID
        int id = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        // 图片所在文件夹ID
        String bucketId = data.getString(data.getColumnIndexOrThrow(
            MediaStore.Images.Media.BUCKET_ID));
        // 图片所在文件夹名字
        String name = data.getString(
            data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        // 图片路径
        String path = data.getString(data.getColumnIndexOrThrow(
            MediaStore.Images.Media.DATA));
        // 图片大小
        long size = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
        // 过滤大小为0或不存在的文件
        if (size < 1 || !FilePathUtils.fileIsExists(path)) {
          continue;
        }

        File file = new File(path);
        File parentFile = file.getParentFile();
        String dirName = parentFile.getName();

        PhotoModel photoModel = new PhotoModel();
        DirectoryModel directoryModel = new DirectoryModel();
        directoryModel.setCoverPath(path);
        directoryModel.setName(dirName);
        directoryModel.setDateAdded(data.getLong(data.getColumnIndexOrThrow(
            MediaStore.Images.Media.DATE_ADDED)));
        directoryModel.setId(bucketId);
        photoModel.setId(id);
        photoModel.setOriginalPath(path);
        photoModel.setSize(size);
        photoModel.setName(name);

        // As for videos, the first matching row creates the folder and fixes its cover and date.
        if (!directories.contains(directoryModel)) {
          directoryModel.addPhoto(photoModel);
          directories.add(directoryModel);
        } else {
          directories.get(directories.indexOf(directoryModel)).addPhoto(photoModel);
        }
      }
      if (this.resultCallback != null) {
        this.resultCallback.onResultCallback(directories);
      }

      // Rewinds the cursor so a later delivery of the same cursor can loop again with moveToNext
      // from the first row.
      data.moveToPosition(-1);
    }

    @Override public void onLoaderReset(Loader<Cursor> loader) {

    }
  }
}
