/*
 * Runs each media query on a new background thread through one AlbumController and posts the
 * result to a handler on the main looper, so the listeners of PhotoSelectorActivity can touch
 * views. Calls share no state besides the controller. Each call has its own thread, so answers to
 * calls made close together may come back in either order.
 */
package xsimple.modulepictureedit.controler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import xsimple.modulepictureedit.activity.PhotoSelectorActivity;
import xsimple.modulepictureedit.model.AlbumModel;
import xsimple.modulepictureedit.model.PhotoModel;

/**
 * Reads the media store through AlbumController on a worker thread and answers on the main thread.
 */
public class PhotoSelectorDomain {

    private AlbumController albumController;
    /**
     * The handler is bound to the main looper, not the caller's, so answers reach the main thread
     * whichever thread made the call.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PhotoSelectorDomain(Context context) {
        albumController = new AlbumController(context);
    }

    /** 最近相片 */
    public void getReccent(final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs off the main thread; only the finished list crosses back through
                // the handler.
                final List<PhotoModel> photos = albumController.getCurrent();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotoLoaded(photos);
                    }
                });
            }
        }).start();
    }

    /** 相册列表 */
    public void updateAlbum(final PhotoSelectorActivity.OnLocalAlbumListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<AlbumModel> albums = albumController.getAlbums();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAlbumLoaded(albums);
                    }
                });
            }
        }).start();
    }

    /** 单个相册 */
    public void getAlbum(final String name, final PhotoSelectorActivity.OnLocalReccentListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoModel> photos = albumController.getAlbum(name);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotoLoaded(photos);
                    }
                });
            }
        }).start();
    }
}
