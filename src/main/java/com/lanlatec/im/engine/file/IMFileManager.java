/*
 * Runs the IM's file transfers on a small pool of worker threads and reports them back on the main
 * thread. Each public transfer turns its DoInitSubPackage into a FileSubPackage, and run() claims
 * the transfer's key in the task map, runs a Job on a worker, and reports progress and the final
 * result through post(). The cancel flag stored under that key is shared between cancel() and the
 * running Job, which checks it before each chunk or buffer. Downloads write to a .tmp file beside
 * the target, and done() moves it into place only after the last byte.
 */
package com.lanlatec.im.engine.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.httpApi.Api;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The IM's file transfers, on worker threads. IM files go to and come from the IM server in
 * chunks of CHUNK_SIZE: api/v1/im/file/upload takes chunk shaNum of shaCount of the file with that
 * sha (SHA-1), api/v1/im/file/download?sha&start&end gives bytes start..end of it; the whole file
 * is then at LogicEngine.getMchlDownLoadPath(sha). Listeners and the event dot registered under the
 * package's callback key hear of it on the main thread: what 0 progress, 1 done, -1 failed or
 * cancelled, obj the FileSubPackage. A transfer's key is its netPath followed by its localPath.
 */
public class IMFileManager {
    /**
     * 512 KiB, so 524288 bytes. It is both the upload chunk and the byte span asked for in each
     * chunked download request.
     */
    public static final int CHUNK_SIZE = 512 * 1024;
    private static IMFileManager instance;

    /**
     * With two threads, at most two transfers run at once and the others wait in the queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Holds one callback per callback key, so registering the same key again replaces the earlier
     * callback.
     */
    private final Map<String, Handler.Callback> eventDots = new ConcurrentHashMap<>();
    /**
     * Maps a transfer's key to its cancel flag. The key is present from the time the transfer is
     * queued until just before its final result is posted.
     */
    private final Map<String, AtomicBoolean> tasks = new ConcurrentHashMap<>();
    /**
     * Posts to the main looper, so listeners and event dots run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A transfer returns true on success. Calling the progress runnable posts a what-0 update.
     */
    private interface Job {
        boolean transfer(FileSubPackage fsp, AtomicBoolean cancelled, Runnable progress) throws Exception;
    }

    /**
     * Lazily creates the one shared instance. The method is synchronized so that two threads
     * calling it at once cannot create two instances.
     */
    public static synchronized IMFileManager getImFileManager(Context context) {
        if (instance == null) {
            instance = new IMFileManager();
        }
        return instance;
    }

    public void registEventDot(String key, Handler.Callback callback) {
        eventDots.put(key, callback);
    }

    public void unregistEventDot(String key) {
        eventDots.remove(key);
    }

    /**
     * Also true for a transfer that is queued but not yet started.
     */
    public boolean isContainTask(String key) {
        return tasks.containsKey(key);
    }

    /** Stops the transfer with this key after its current chunk; it then fails (-1). */
    public void cancel(String key) {
        AtomicBoolean cancelled = tasks.get(key);
        if (cancelled != null) {
            cancelled.set(true);
        }
    }

    /** Uploads the local file in chunks; on success the package's sha names it on the server. */
    public void singUploadImFile(DoInitSubPackage doInit, SingNetFileTransferListener listener) {
        run(doInit, listener, new Job() {
            @Override
            public boolean transfer(FileSubPackage fsp, AtomicBoolean cancelled, Runnable progress) throws Exception {
                File file = new File(fsp.getLocalPath());
                long size = file.length();
                fsp.setTotal(size);
                fsp.setEnd(size);
                // The SHA-1 of the whole file is computed before the first chunk only when the
                // caller gave no sha.
                if (TextUtils.isEmpty(fsp.getSha())) {
                    fsp.setSha(sha1(file));
                }
                // Rounds up to whole chunks. For example, 1,200,000 bytes gives (1200000 + 524287)
                // / 524288 = 3 chunks, and an empty file still sends 1 chunk.
                int count = (int) Math.max(1, (size + CHUNK_SIZE - 1) / CHUNK_SIZE);
                try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                    for (int i = 0; i < count; i++) {
                        if (cancelled.get()) {
                            return false;
                        }
                        // The last chunk takes only what is left. For 1,200,000 bytes, chunk 2 is
                        // 1200000 - 2 * 524288 = 151424 bytes.
                        byte[] chunk = new byte[(int) Math.min(CHUNK_SIZE, size - (long) i * CHUNK_SIZE)];
                        in.readFully(chunk);
                        JsonObject body = new JsonObject();
                        body.addProperty("sha", fsp.getSha());
                        body.addProperty("name", fsp.getName());
                        body.addProperty("size", size);
                        body.addProperty("shaNum", i);
                        body.addProperty("shaCount", count);
                        body.addProperty("data", Base64.encodeToString(chunk, Base64.NO_WRAP));
                        // A blocking call on the worker thread. The chunk travels Base64-encoded
                        // in a JSON body together with its index and the chunk count.
                        String reply = Api.customApiService().uploadFile(LogicEngine.getMchlUrl() + "api/v1/im/file/upload",
                                new HashMap<String, String>(),
                                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString())).execute().body();
                        // Any reply whose code is not "0" ends the upload as failed, and no later
                        // chunks are sent.
                        if (reply == null || !"0".equals(JsonParser.parseString(reply).getAsJsonObject().get("code").getAsString())) {
                            return false;
                        }
                        fsp.setPos(fsp.getPos() + chunk.length);
                        progress.run();
                    }
                }
                // On success, the package carries the server's download path for the sha.
                fsp.setNetResult(LogicEngine.getMchlDownLoadPath(fsp.getSha()));
                return true;
            }
        });
    }

    /** Downloads the IM file with the package's sha, chunk by chunk, to its local path. */
    public void singDownLoadImFile(DoInitSubPackage doInit, SingNetFileTransferListener listener) {
        run(doInit, listener, new Job() {
            @Override
            public boolean transfer(FileSubPackage fsp, AtomicBoolean cancelled, Runnable progress) throws Exception {
                String url = LogicEngine.getMchlUrl() + "api/v1/im/file/download?sha=" + fsp.getSha();
                File tmp = tmpOf(fsp);
                try (OutputStream out = new FileOutputStream(tmp)) {
                    // Requests the spans [0, 524288), [524288, 1048576) and so on until a short
                    // chunk comes back.
                    for (long start = 0; ; start += CHUNK_SIZE) {
                        if (cancelled.get()) {
                            return false;
                        }
                        ResponseBody body = LogicEngine.getInstance().getFileTransController()
                                .downloads(url + "&start=" + start + "&end=" + (start + CHUNK_SIZE));
                        if (body == null) {
                            return false;
                        }
                        byte[] chunk = body.bytes();
                        out.write(chunk);
                        // pos comes from the chunk's offset rather than from adding up, so it
                        // equals the bytes written so far.
                        fsp.setPos(start + chunk.length);
                        progress.run();
                        // A file whose size is an exact multiple of CHUNK_SIZE takes one more
                        // request, which returns an empty chunk.
                        if (chunk.length < CHUNK_SIZE) {
                            break;
                        }
                    }
                }
                return done(fsp, tmp);
            }
        });
    }

    /** Downloads the package's netPath (a whole file at a url) to its local path. */
    public void singDownLoadFileByUrl(DoInitSubPackage doInit, SingNetFileTransferListener listener) {
        run(doInit, listener, new Job() {
            @Override
            public boolean transfer(FileSubPackage fsp, AtomicBoolean cancelled, Runnable progress) throws Exception {
                // The whole body is streamed in 8 KiB buffers, with no span requests.
                ResponseBody body = LogicEngine.getInstance().getFileTransController().downloads(fsp.getNetPath());
                if (body == null) {
                    return false;
                }
                // OkHttp gives -1 when the length is unknown. done() later replaces the total with
                // the bytes actually read.
                fsp.setTotal(body.contentLength());
                File tmp = tmpOf(fsp);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // The flag is checked before each buffer is written, so a cancel stops the
                        // copy within about 8 KiB.
                        if (cancelled.get()) {
                            return false;
                        }
                        out.write(buffer, 0, read);
                        fsp.setPos(fsp.getPos() + read);
                        progress.run();
                    }
                }
                return done(fsp, tmp);
            }
        });
    }

    /**
     * Creates the target's parent folders, so writing the .tmp file beside the target can succeed.
     */
    private static File tmpOf(FileSubPackage fsp) {
        File target = new File(fsp.getLocalPath());
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        return new File(target.getPath() + ".tmp");
    }

    /**
     * Sets total and end to the bytes received. Success requires that any existing target is
     * deleted and the .tmp file is renamed onto it.
     */
    private static boolean done(FileSubPackage fsp, File tmp) {
        File target = new File(fsp.getLocalPath());
        fsp.setTotal(fsp.getPos());
        fsp.setEnd(fsp.getPos());
        return (!target.exists() || target.delete()) && tmp.renameTo(target);
    }

    private void run(DoInitSubPackage doInit, final SingNetFileTransferListener listener, final Job job) {
        final FileSubPackage fsp = doInit.toFileSubPackage();
        // A null netPath becomes "", so local-only uploads are keyed by their local path alone.
        final String key = (fsp.getNetPath() == null ? "" : fsp.getNetPath()) + fsp.getLocalPath();
        final AtomicBoolean cancelled = new AtomicBoolean();
        // A second request with the same key returns here without queuing anything, and its
        // listener gets no callbacks.
        if (tasks.putIfAbsent(key, cancelled) != null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // A Job that reports success still counts as failed if cancel() came after its
                    // last check, and a thrown exception counts as failed as well.
                    ok = job.transfer(fsp, cancelled, new Runnable() {
                        @Override
                        public void run() {
                            post(fsp, 0, listener);
                        }
                    }) && !cancelled.get();
                } catch (Exception e) {
                    ok = false;
                }
                // The key is removed before the final post, so isContainTask is already false when
                // listeners see the result.
                tasks.remove(key);
                post(fsp, ok ? 1 : -1, listener);
            }
        });
    }

    /**
     * Tells the listener first and then the event dot registered under the package's callback key.
     * Both receive the same FileSubPackage, which the worker may still be updating.
     */
    private void post(final FileSubPackage fsp, final int what, final SingNetFileTransferListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (what == 0) {
                        listener.onFileTransferLoading(fsp);
                    } else if (what == 1) {
                        listener.onFileTransferSuccess(fsp);
                    } else {
                        listener.onFileTransferFailed(fsp);
                    }
                }
                // A package with no callback key skips the event dot, and a key with no registered
                // dot skips it too.
                Handler.Callback dot = fsp.getCallBackType() == null ? null : eventDots.get(fsp.getCallBackType());
                if (dot != null) {
                    Message message = Message.obtain();
                    message.what = what;
                    message.obj = fsp;
                    dot.handleMessage(message);
                }
            }
        });
    }

    /**
     * Reads the file in 8 KiB buffers and returns its SHA-1 as 40 lower-case hex characters, used
     * as the upload's sha.
     */
    static String sha1(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
