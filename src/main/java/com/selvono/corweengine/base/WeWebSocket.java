package com.selvono.corweengine.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.selvono.corweengine.engine.CBrowserMainFrame;
import com.selvono.corweengine.engine.CorWeEngine;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private, so instances come only from Build.build(), and init() keeps the
 * current one in the static field instance.
 */
public class WeWebSocket extends WebSocketClient {
    private static final String TAG = "WeWebSocket";
    /**
     * The only client that init() connects and that getInstance() and SendTask use; it stays null
     * until a build succeeds.
     */
    private static WeWebSocket instance = null;
    /**
     * Set only by a code "2" message and held per instance, so a client created by a later init()
     * needs a new code "2" message before downloads can run.
     */
    private String fileDownLoadPort;
    /**
     * Static even though it is set through an instance, so it holds the IP of the last client
     * built; init() compares a new IP against it.
     */
    private static String webIp;
    private static final int MESSAGE_GET = 0x31;
    private static final int MESSAGE_OPEN = 0x32;
    private static final int MESSAGE_CLOSE = 0x33;
    private static final int MESSAGE_ERROR = 0x34;
    private static final int MESSAGE_FRAGMENT = 0x35;
    private static final int MESSAGE_DOWN = 0x36;
    private static final int MESSAGE_SEND = 0x37;
    /**
     * Picks the save directory in handleWebSocketMsg and turns on the path rewrite in
     * downLoadFiles.
     */
    private boolean isWeDebug;//是否调试模式
    private WeWebSocketMessageListener mWeWebSocketMessageListener;


    private void setWeWebSocketMessageListener(WeWebSocketMessageListener messageListener) {
        this.mWeWebSocketMessageListener = messageListener;
    }

    /**
     * 设置 ip
     *
     * @param webIp
     */
    public void setWebIp(String webIp) {
        // Writes the static field, so the value is shared by every instance.
        this.webIp = webIp;
    }

    /**
     * 设置是否调试模式
     *
     * @param isWeDebug
     */
    public void setWeDebug(boolean isWeDebug) {
        this.isWeDebug = isWeDebug;
    }

    /**
     * 子线程发送Socket 数据，防止阻塞UI线程
     */
    class SendTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Sends through the static instance rather than the enclosing object, and drops the
            // text without error if that client is missing or not open.
            if (instance != null && instance.isOpen()) {
                instance.send(params[0]);
            }
            return null;
        }
    }

    /**
     * Callers subclass this to supply the IP, port, listener and debug flag, then hand it to
     * init(); build() is private but reachable from the enclosing class.
     */
    public static abstract class Build {
        /**
         * Returns null if the IP or port is empty or the listener is null, so init() then leaves
         * no client at all.
         */
        private WeWebSocket build() {
            String webIp = getWebIp();
            if (TextUtils.isEmpty(webIp))
                return null;
            String webport = getWebport();
            if (TextUtils.isEmpty(webport))
                return null;

            WeWebSocketMessageListener webSocketMessageListener = getWeWebSocketMessageListener();
            if (webSocketMessageListener == null)
                return null;

            try {
                // A malformed IP or port makes URI throw; the catch below logs it and returns
                // null. The Handler field is also created during construction and needs a Looper
                // on the calling thread, so a thread without one ends up here as well.
                URI uri = new URI("ws://" + webIp + ":" + webport + "/websocket");
                WeWebSocket webClient = new WeWebSocket(uri, new Draft_17());
                //设置监听
                webClient.setWeWebSocketMessageListener(webSocketMessageListener);
                webClient.setWebIp(webIp);
                webClient.setWeDebug(isWeDebug());
                return webClient;
            } catch (Exception e) {
                Log.e(TAG, "WeWebSocket.build >>>" + e.getMessage());
                return null;
            }
        }

        public abstract boolean isWeDebug();

        public abstract String getWebport();

        public abstract String getWebIp();

        public abstract WeWebSocketMessageListener getWeWebSocketMessageListener();
    }

    private WeWebSocket(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    /**
     * start web socket.
     */
    public static void init(WeWebSocket.Build build) {
        // A null builder leaves the current client untouched.
        if (build == null)
            return;
        // An open client to the same IP is kept and the builder is ignored, so a new port or
        // listener for that IP takes no effect. An open client to a different IP is closed.
        if (null != instance && instance.isOpen()) {
            String webIp = build.getWebIp();
            if (webIp.equals(WeWebSocket.webIp)) {
                return;
            } else {
                instance.close();
                instance = null;
            }
        }
        // This also clears a client that is no longer open, such as one whose connection failed,
        // so a fresh client always gets built in that case.
        if (null != instance) {
            instance.close();
            instance = null;
        }

        // If the build fails, instance stays null and the old connection is already gone.
        WeWebSocket build1 = build.build();
        if (build1 == null) {
            return;
        }
        instance = build1;
        // connect() returns at once; the handshake and all callbacks run on the socket library's
        // own thread.
        instance.connect();
    }

    /**
     * getWebSocket
     *
     * @return
     */
    public static WeWebSocket getInstance() {
        return instance;

    }

    /**
     * Empty or null text is dropped. Otherwise it is posted as MESSAGE_SEND, so the send happens
     * through SendTask after earlier queued events.
     */
    public void sendMessage(String msg) {
        Log.i(TAG, "sendMessage >>> html-consoleLog >>> " + msg);
        if (TextUtils.isEmpty(msg))
            return;
        if (socketHander != null) {
            Message message = Message.obtain();
            message.what = MESSAGE_SEND;
            message.obj = msg;
            socketHander.sendMessage(message);
        }
    }


    /**
     * 发送 socket 消息
     *
     * @param msg
     */
    public void sendMessage(String msg, String type) {
        Log.i(TAG, "sendMessage >>> html-consoleLog >>> type :" + type + "  msg >>> " + msg);
        // The type is only logged; the text goes through the same path as the one-argument form.
        sendMessage(msg);
    }

    /**
     * Runs on the Handler thread right after the listener has seen the raw text. Text that is not
     * JSON, or that lacks the expected fields, is only logged.
     */
    private void handleWebSocketMsg(String message) {
        try {
            JSONObject response = new JSONObject(message);
            // equals() only matches a string value "2"; a numeric 2 in the JSON falls through both
            // branches.
            if ("2".equals(response.get("code"))) {
                //获取端口号
                fileDownLoadPort = ((JSONObject) response.get("content")).getString("fsPort");

            } else if ("3".equals(response.get("code"))) {

                // The content is parsed again from its string form, so it may arrive either as an
                // object or as a string that holds JSON.
                JSONObject content = new JSONObject(response.get("content").toString());
                JSONArray jsonArray = (JSONArray) content.get("fileList");
                String path = "";
                // The debug path has no trailing separator, while the non-debug path ends with
                // one; entries built below begin with "/" either way.
                if (isWeDebug) {
                    path = Environment.getExternalStorageDirectory() + File.separator +
                            CorWeEngine.getInstance().getContext().getPackageName() + "/widget";
                } else {
                    path = getDefaultUnzipFile() + File.separator;

                }
                Log.i(TAG, "dir >>>>　" + path);

                // Uses the static IP of the last built client and the port from an earlier code
                // "2" message; if that port is still null, downLoadFiles returns without doing
                // anything.
                downLoadFiles(webIp, fileDownLoadPort, jsonArray, content.get("pName").toString(), path);
            }
        } catch (Exception e) {
            Log.e(TAG, "handleWebSocketMsg>>> " + e.getMessage());
        }

    }

    /**
     * Creates files/unZip in app storage on first use, so the non-debug save root always exists.
     */
    public String getDefaultUnzipFile() {
        File defaultFile = new File(CorWeEngine.getInstance().getContext().getFilesDir(), "unZip");
        if (!defaultFile.exists()) {
            defaultFile.mkdirs();
        }
        return defaultFile.getAbsolutePath();
    }

    private String getFileName(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        // With no "/" in the path, lastIndexOf gives -1 and the whole string is returned; for
        // example, "/a/b/c.js" gives "c.js".
        String substring = path.substring(path.lastIndexOf("/") + 1);
        Log.i(TAG, "getFileName >>>" + substring);
        return substring;
    }

    private String getFileDir(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        // "/a/b/c.js" gives "/a/b". A path with no "/" makes substring(0, -1) throw, which the
        // download thread's outer catch logs, and that ends the remaining downloads.
        String substring = path.substring(0, path.lastIndexOf("/"));
        Log.i(TAG, "getFileDir >>>" + substring);
        return substring;
    }

    /**
     * Any empty argument, or a null list, means no download. Otherwise one thread handles all
     * files in list order and returns before they are fetched.
     */
    private void downLoadFiles(String downloadIp, String downloadPort, JSONArray jsonArray, String pName, String fSeaveDir) throws IOException, JSONException {
        if (TextUtils.isEmpty(downloadIp))
            return;
        if (TextUtils.isEmpty(downloadPort))
            return;
        if (jsonArray == null)
            return;
        if (TextUtils.isEmpty(pName))
            return;
        if (TextUtils.isEmpty(fSeaveDir))
            return;


        // The total reported in every progress message; skipped or failed entries still count
        // toward it.
        final int fileLength = jsonArray.length();
        new Thread() {
            public void run() {

                try {
                    for (int i = 0; i < fileLength; i++) {
                        String downloadFileUrl = "http://" + downloadIp + ":" + downloadPort + "/" + pName + jsonArray.getString(i);
                        String fileDirs = jsonArray.getString(i);
                        if (!TextUtils.isEmpty(fileDirs)) {
                            // In debug mode the second segment and any empty segments are dropped.
                            // Example: "/a/b/c.js" splits to ["", "a", "b", "c.js"], index 1 "a"
                            // is skipped, and the result is "/b/c.js". The file name still comes
                            // from the original entry.
                            if (isWeDebug) {
                                String[] split = fileDirs.split("/");
                                fileDirs = "";
                                for (int j = 0; j < split.length; j++) {
                                    if (j == 1)
                                        continue;
                                    if (TextUtils.isEmpty(split[j]))
                                        continue;
                                    fileDirs = fileDirs + "/" + split[j];
                                }
                            }

                            // Non-debug example: root ".../unZip/" plus "/a/b" gives
                            // ".../unZip//a/b". The doubled separator is removed when the path is
                            // made canonical.
                            String fileDir = fSeaveDir + getFileDir(fileDirs);
                            Log.i(TAG, "fileDir >>>  " + fileDir);
                            File targetFile = new File(fileDir + File.separator + getFileName(jsonArray.getString(i)));
                            // An entry whose resolved path leaves the save root, for example
                            // through "..", is logged and skipped without any error or progress
                            // message.
                            if (!isInsideDir(new File(fSeaveDir), targetFile)) {
                                Log.e(TAG, "downLoadFiles>>>> invalid path: " + jsonArray.getString(i));
                                continue;
                            }
                            // Parent directories are created here with mkdirs, because
                            // downLoadFromUrl only creates the last level.
                            File file = new File(fileDir);
                            if (!file.exists())
                                file.mkdirs();
                            try {
                                downLoadFromUrl(downloadFileUrl, getFileName(jsonArray.getString(i)), fileDir);
                            } catch (IOException e) {
                                // A file that fails is reported to the listener as an error, and
                                // the remaining files are still downloaded.
                                Log.e(TAG, "downLoadFiles>>>>" + e.toString());
                                Message error = Message.obtain();
                                error.what = MESSAGE_ERROR;
                                error.obj = e.toString();
                                socketHander.sendMessage(error);
                                continue;
                            }
                            //发送Handler 更新进度
                            Message msg = Message.obtain();
                            Bundle bundle = new Bundle();
                            // number is the list position plus one, not a count of successes.
                            // Because failed or empty entries send nothing, the listener can see
                            // gaps, for example 1, 3 out of 3.
                            int ii = i + 1;
                            bundle.putInt("number", ii);
                            bundle.putInt("total", fileLength);
                            bundle.putString("path", jsonArray.getString(i));
                            msg.setData(bundle);
                            msg.what = MESSAGE_DOWN;
                            socketHander.sendMessage(msg);
                            Log.i(TAG, "downLoadFiles>>>> 已经下载了:::::" + ii + "/" + fileLength + "====" + jsonArray.getString(i));
                        }


                    }
                } catch (Exception e) {
                    // A JSON or path failure outside the per-file catch stops the whole loop, and
                    // no message reaches the listener.
                    Log.e(TAG, "downLoadFiles>>>>" + e.toString());
                }
            }


        }.start();


    }

    /**
     * Both paths are made canonical, so ".." and symlinks are resolved before the comparison. The
     * target must lie strictly inside the base; the base itself does not match.
     */
    private boolean isInsideDir(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        // The trailing separator stops a sibling such as ".../unZip2" from matching base
        // ".../unZip".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * 从网络Url中下载文件
     *
     * @param urlStr
     * @param fileName
     * @param savePath
     * @throws IOException
     */
    private void downLoadFromUrl(String urlStr, String fileName, String savePath) throws IOException {
        // Only a connect timeout of 6 s is set, so a stalled response body can block this download
        // thread with no time limit.
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置连接超时时间
        conn.setConnectTimeout(6 * 1000);
        //设置 User-Agent
        conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");

        // The whole body is read into memory before anything is written, so a failed read leaves
        // no partial file on disk.
        InputStream inputStream = null;
        byte[] getData;
        try {
            //得到输入流
            inputStream = conn.getInputStream();
            //获取字节数组
            getData = readInputStream(inputStream);
        } finally {
            // The nested finally runs disconnect() even if closing the stream throws.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } finally {
                conn.disconnect();
            }
        }

        //文件保存位置
        File saveDir = new File(savePath);
        // mkdir creates one level only; the caller has already created the parents.
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        Log.i(TAG, "saveDir >>>>　" + saveDir.getPath());
        File file = new File(saveDir + File.separator + fileName);
        Log.i(TAG, "file >>>>　" + file.getPath());
        // An existing file with the same name is overwritten.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(getData);
        } finally {
            fos.close();
        }

        Log.i(TAG, "downLoadFromUrl download success >>>　" + url);

    }

    /**
     * 从输入流中获取字节数组
     *
     * @param inputStream
     * @return
     * @throws IOException
     */
    private byte[] readInputStream(InputStream inputStream) throws IOException {
        // Copies the stream in chunks of up to 1024 bytes until read returns -1, then returns all
        // bytes at once.
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        return bos.toByteArray();
    }


    @Override
    public void onOpen(ServerHandshake handshake) {
        // Called on the socket thread. Posting MESSAGE_OPEN before sendOpenMsg queues it first, so
        // the listener's onOpen runs before the greeting is sent.
        Log.i(TAG, "onOpen >>>" + handshake.getHttpStatusMessage());
        Message message = Message.obtain();
        message.what = MESSAGE_OPEN;
        message.obj = handshake.getHttpStatusMessage();
        socketHander.sendMessage(message);
        sendOpenMsg();
    }

    /**
     * Builds a CLIENT_LOG JSON with type CLIENT_LOG_INFO and the text "连接成功", and sends it through
     * the normal Handler and SendTask path.
     */
    private void sendOpenMsg() {
        Gson gson = new Gson();
        CBrowserMainFrame.ConsoleLog log = new CBrowserMainFrame.ConsoleLog();
        log.code = "CLIENT_LOG";
        CBrowserMainFrame.ConsoleLog.ContentBean contentBean = new CBrowserMainFrame.ConsoleLog.ContentBean();
        contentBean.msg = new CBrowserMainFrame.WindowMsg("连接成功", "", 0);
        contentBean.type = "CLIENT_LOG_INFO";
        log.content = contentBean;
        sendMessage(gson.toJson(log));
    }

    @Override
    public void onMessage(String message) {
        Log.i(TAG, "onFragment >>>" + message);
        // The text is carried in the Bundle under "msgkey", and the Handler reads it back from
        // there with "" as the default.
        Bundle bundle = new Bundle();
        bundle.putString("msgkey", message);
        Message msg = Message.obtain();
        msg.what = MESSAGE_GET;
        msg.setData(bundle);
        socketHander.sendMessage(msg);

    }

    @Override
    public void onFragment(Framedata fragment) {
        // Decodes the entire backing array of the payload buffer with the platform default
        // charset.
        String message = new String(fragment.getPayloadData().array());
        Log.i(TAG, "onFragment >>>" + message);
        Message msg = Message.obtain();
        msg.what = MESSAGE_FRAGMENT;
        msg.obj = message;
        socketHander.sendMessage(msg);
    }


    /**
     * Only the reason reaches the listener; the close code and the remote flag are logged nowhere
     * and dropped.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "onClose >>>" + reason);
        Message message = Message.obtain();
        message.what = MESSAGE_CLOSE;
        message.obj = reason;
        socketHander.sendMessage(message);
    }

    /**
     * Only the exception message is passed on, and it can be null.
     */
    @Override
    public void onError(Exception ex) {
        Log.i(TAG, "onError >>>" + ex.getMessage());
        Message message = Message.obtain();
        message.what = MESSAGE_ERROR;
        message.obj = ex.getMessage();
        socketHander.sendMessage(message);
    }

    /**
     * All methods are called on the Handler's thread. onSynchronizeFiles gets the 1-based list
     * position, the list length and the raw entry.
     */
    public interface WeWebSocketMessageListener {
        void onOpen(String handshake);

        void onMessage(String message);

        void onFragment(String framedata);

        void onClose(String reason);

        void onError(String message);

        void onSynchronizeFiles(int number, int total, String path);

    }
    /**
     * Created with no Looper argument while the object is being built, so every listener call runs
     * on the thread that called Build.build() through init().
     */
    private Handler socketHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_OPEN://open
                    if (mWeWebSocketMessageListener != null) {
                        mWeWebSocketMessageListener.onOpen((String) msg.obj);
                    }
                    break;
                case MESSAGE_GET://接收到消息
                    String json = msg.getData().getString("msgkey", "");
                    if (mWeWebSocketMessageListener != null) {
                        mWeWebSocketMessageListener.onMessage(json);
                    }
                    // Called after the listener, so the listener sees every message, including
                    // code "2" and "3" ones, before any download starts.
                    handleWebSocketMsg(json);

                    break;
                case MESSAGE_FRAGMENT://fragment
                    if (mWeWebSocketMessageListener != null) {
                        mWeWebSocketMessageListener.onFragment((String) msg.obj);
                    }
                    break;
                case MESSAGE_CLOSE://close
                    if (mWeWebSocketMessageListener != null) {
                        mWeWebSocketMessageListener.onClose((String) msg.obj);
                    }

                    break;
                case MESSAGE_ERROR://error
                    if (mWeWebSocketMessageListener != null) {
                        mWeWebSocketMessageListener.onError((String) msg.obj);
                    }

                    break;
                case MESSAGE_DOWN://download
                    //更新进度
                    Bundle data = msg.getData();
                    int number = data.getInt("number");
                    int total = data.getInt("total");
                    String path = data.getString("path");
                    if (mWeWebSocketMessageListener != null) {
                        mWeWebSocketMessageListener.onSynchronizeFiles(number, total, path);
                    }
                    break;
                case MESSAGE_SEND://send
                    // The send leaves the Handler thread; SendTask sends through the static
                    // instance, which can differ from this object after a later init().
                    new SendTask().execute((String) msg.obj);
                    break;
            }
        }
    };

}
