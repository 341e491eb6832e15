/*
 * Reads images and videos from the MediaStore external content provider and turns the rows into
 * PhotoModel and AlbumModel lists. getCurrent and getAlbum list image paths from the last row
 * backwards, skipping files of 10240 bytes or less. getVideoFile lists videos with their duration
 * and size, deduplicated by path. getAlbums groups images by bucket name behind a leading recent
 * entry and appends one video entry built from getVideoFile. Each query's cursor is closed before
 * the method returns, and a null or empty cursor yields an empty list.
 */
package xsimple.modulepictureedit.controler;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solsavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xsimple.modulepictureedit.model.AlbumModel;
import xsimple.modulepictureedit.model.PhotoModel;

public class AlbumController {

    /**
     * This marker is removed from paths before they are compared, so a path with it and the same
     * path without it count as one file.
     */
    public static final String COMPRESS_POSTFIX = "_Compress";

    private ContentResolver resolver;
    private Context mCt;

    /**
     * Keeps the context for string resources and its ContentResolver for every query.
     */
    public AlbumController(Context c) {
        mCt = c;
        resolver = mCt.getContentResolver();
    }

    public List<PhotoModel> getCurrent() {
        // Rows come sorted by DATE_ADDED ascending, so walking from the last row backwards yields
        // the newest first.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE }, null, null, MediaStore.Images.Media.DATE_ADDED);
        // moveToNext fails on an empty result, which makes it the emptiness test; the cursor is
        // then repositioned with moveToLast.
        if (cursor == null || !cursor.moveToNext() ) {
            if (cursor != null) {
                cursor.close();
            }
            return new ArrayList<PhotoModel>();
        }
        List<PhotoModel> initList = new ArrayList<PhotoModel>();

        cursor.moveToLast();
        do {
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            // In a do-while, continue jumps to the moveToPrevious condition, so skipped rows still
            // advance the cursor. The limit 10 * 1024 is 10240 bytes.
            if (size <= 10 * 1024) {
                continue;
            }

            PhotoModel model = new PhotoModel();
            model.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            initList.add(model);
        } while (cursor.moveToPrevious());
        cursor.close();
        return initList;
    }

    public List<PhotoModel> getVideoFile()
    {
        // A null projection returns every column, and rows are ordered by display name.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DISPLAY_NAME);
        ArrayList<PhotoModel> videoProvider = new ArrayList<PhotoModel>();
        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // The long size is narrowed to int before it is stored.
                int size = (int) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                PhotoModel model = new PhotoModel();
                model.setDuration(duration);
                model.setSize(size);
                model.setOriginalPath(url);

                // The returned list is ignored because addPhotos adds in place.
                addPhotos(videoProvider, model);
            }
            while (cursor.moveToNext());
        }
        if(cursor != null)
        {
            cursor.close();
        }
        return videoProvider;
    }

    /**
     * 增加图片
     */
    private List<PhotoModel> addPhotos(List<PhotoModel> photos, PhotoModel photoModel) {
        // A model with no path is dropped. Otherwise the list is scanned and the model is added
        // only if no entry has the same path once the marker is removed; for example,
        // /a/v_Compress.mp4 and /a/v.mp4 match.
        if (null == photoModel || TextUtils.isEmpty(photoModel.getOriginalPath())) {
            return photos;
        }

        for (PhotoModel p : photos) {
            if (null == p) {
                continue;
            }
            String path = p.getOriginalPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }

            if (getOriginalPath(path).equals(getOriginalPath(photoModel.getOriginalPath()))) {
                return photos;
            }
        }

        photos.add(photoModel);
        return photos;
    }

    private String getOriginalPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        if (!path.contains(COMPRESS_POSTFIX)) {
            return path;
        }

        // replace removes every occurrence of the marker, not just a trailing one.
        return path.replace(COMPRESS_POSTFIX, "");
    }

    public List<AlbumModel> getAlbums() {
        List<AlbumModel> albums = new ArrayList<AlbumModel>();
        Map<String, AlbumModel> albumMap = new HashMap<String, AlbumModel>();

        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE }, null, null, null);
        if (cursor == null || !cursor.moveToNext() ) {
            if (cursor != null) {
                cursor.close();
            }
            return new ArrayList<AlbumModel>();
        }

        cursor.moveToLast();
        // The recent entry starts at count 0 with the last row's path as its cover. Its count
        // grows with every image kept below.
        AlbumModel recent = new AlbumModel(mCt.getString(R.string.business_recent_image), 0, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), true); // 最近照片
        albums.add(recent);
        do {
            int size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            // Images of 10240 bytes or more are counted, both in the recent entry and in their
            // bucket.
            if (size >= 10 * 1024) {
                recent.increaseCount();
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Buckets are keyed by display name. Walking backwards, the first row seen for a
                // bucket supplies its cover path. The map finds a bucket's AlbumModel, while the
                // list keeps the order in which buckets first appear.
                if (albumMap.keySet().contains(path)) {
                    albumMap.get(path).increaseCount();
                } else {
                    AlbumModel model = new AlbumModel(path, 1, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    albumMap.put(path, model);
                    albums.add(model);
                }
            }

        } while (cursor.moveToPrevious());
        cursor.close();

        // The video entry is added only when videos exist. Its cover is the last video in
        // display-name order after deduplication.
        List<PhotoModel> videos = getVideoFile();
        if (null != videos && !videos.isEmpty()) {
            AlbumModel dir = new AlbumModel(mCt.getString(R.string.business_item_video), AlbumModel.VIDEO_TYPE, videos.size(), videos.get(videos.size() - 1).getOriginalPath());
            albums.add(dir);
        }

        return albums;
    }

    public List<PhotoModel> getAlbum(String album)
    {

        // The bucket name is bound through the ? placeholder rather than joined into the selection
        // text.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE}, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{album}, MediaStore.Images.Media.DATE_ADDED);
        if (cursor == null || !cursor.moveToNext()) {
            if (cursor != null) {
                cursor.close();
            }
            return new ArrayList<PhotoModel>();
        }
        List<PhotoModel> dirlist = new ArrayList<PhotoModel>();

        cursor.moveToLast();
        do {
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            if (size <= 10 * 1024) {
                continue;
            }

            PhotoModel model = new PhotoModel();
            model.setOriginalPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            dirlist.add(model);
        } while (cursor.moveToPrevious());
        cursor.close();
        return dirlist;
    }


}
