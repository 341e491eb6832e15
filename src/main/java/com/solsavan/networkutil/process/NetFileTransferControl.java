package com.solsavan.networkutil.process;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.solsavan.database.XDbManager;
import com.solsavan.database.table.FileRecord;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the file transfers on a few worker threads and tells of them on the main thread: the
 * task's listener, and the event dot registered under the package's callBackType (a
 * Handler.Callback that gets messages EVENT_LOADING, EVENT_SUCCESS or EVENT_FAILED with the
 * package as obj). A transfer of a file with a sha is recorded in the database (FileRecord).
 */
public class NetFileTransferControl {

    public static final int EVENT_LOADING = 0;
    public static final int EVENT_SUCCESS = 1;
    public static final int EVENT_FAILED = 2;

    /** Progress is told at most this often (ms), besides the start and the end. */
    private static final long LOADING_INTERVAL = 200;

    private static NetFileTransferControl instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Set<String> tasks = ConcurrentHashMap.newKeySet();
    private final Map<String, Handler.Callback> eventDots = new ConcurrentHashMap<>();
    private final Map<SingNetWorkTask, Long> lastLoading = new ConcurrentHashMap<>();
    private Handler mainHandler;
    private Context context;

    public static synchronized NetFileTransferControl getFileTransferControl() {
        if (instance == null) {
            instance = new NetFileTransferControl();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Whether a transfer with this key (its netPath followed by its localPath) is running. */
    public boolean isContainsTask(String key) {
        return tasks.contains(key);
    }

    public void registEventDot(String key, Handler.Callback callback) {
        eventDots.put(key, callback);
    }

    public void unregistEventDot(String key) {
        eventDots.remove(key);
    }

    private static String keyOf(FileSubPackage fsp) {
        return (fsp.getNetPath() == null ? "" : fsp.getNetPath()) + (fsp.getLocalPath() == null ? "" : fsp.getLocalPath());
    }

    /**
     * Starts the transfer; a transfer with the same key that is still running makes this one do
     * nothing.
     */
    public void onSingExecute(final SingNetWorkTask task) {
        final FileSubPackage fsp = task.setFileSubPackage();
        if (fsp == null) {
            return;
        }
        final String key = keyOf(fsp);
        if (!tasks.add(key)) {
            return;
        }
        task.mFileSubPackage = fsp;
        final SingNetFileTransferListener listener = task.setSingNetFileTransferListener();
        task.listener = listener;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    success = task.transfer(NetFileTransferControl.this);
                    task.doInBackgroud(success);
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
                lastLoading.remove(task);
                tasks.remove(key);
                if (success) {
                    record(task, fsp);
                }
                post(task, fsp, success ? EVENT_SUCCESS : EVENT_FAILED);
            }
        });
    }

    /** Called by the transfer as bytes go; tells of them now and then. */
    void loading(SingNetWorkTask task) {
        long now = System.currentTimeMillis();
        Long last = lastLoading.get(task);
        FileSubPackage fsp = task.mFileSubPackage;
        if (last != null && now - last < LOADING_INTERVAL && fsp.getPos() < fsp.getEnd()) {
            return;
        }
        lastLoading.put(task, now);
        post(task, fsp, EVENT_LOADING);
    }

    private void record(SingNetWorkTask task, FileSubPackage fsp) {
        if (fsp.getSha() == null || context == null) {
            return;
        }
        int downOrUpload = task instanceof SingDownNetWorkTask ? 1 : 0;
        String parameter = fsp.getParameter() == null ? null : new Gson().toJson(fsp.getParameter());
        XDbManager.getInstance(context).insertFileRecord(new FileRecord(null, fsp.getSha(), fsp.getLocalPath(), parameter, downOrUpload));
    }

    private void post(final SingNetWorkTask task, final FileSubPackage fsp, final int event) {
        final SingNetFileTransferListener listener = task.listener;
        Runnable tell = new Runnable() {
            @Override
            public void run() {
                if (event == EVENT_LOADING) {
                    task.onProgressUpdate(fsp.getPos());
                } else {
                    task.onPostExecute(event == EVENT_SUCCESS);
                }
                if (listener != null) {
                    if (event == EVENT_LOADING) {
                        listener.onFileTransferLoading(fsp);
                    } else if (event == EVENT_SUCCESS) {
                        listener.onFileTransferSuccess(fsp);
                    } else {
                        listener.onFileTransferFailed(fsp);
                    }
                }
                Handler.Callback dot = fsp.getCallBackType() == null ? null : eventDots.get(fsp.getCallBackType());
                if (dot != null) {
                    Message message = Message.obtain();
                    message.what = event;
                    message.obj = fsp;
                    dot.handleMessage(message);
                }
            }
        };
        if (mainHandler == null) {
            tell.run();
        } else {
            mainHandler.post(tell);
        }
    }
}
