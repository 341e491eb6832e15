package com.lanlatec.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.utils.FilePathUtils;
import com.lorrilin.router.RouterCallback;
import com.solsavan.entity.MemEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * What another app shares in (ACTION_SEND: a text, a picture or a file) is sent to a session the
 * user chooses (IMSelectObjectActivity). Before login the share waits, and the app is started;
 * the route checkShareIn (share) sends it later.
 */
public class IMShareInActivity extends Activity {
    /** The share not sent yet. */
    private static Intent pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pending = getIntent();
        if (TextUtils.isEmpty(IMEngine.getInstance(this).getMyId())) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        } else {
            share(this, null);
        }
        finish();
    }

    /**
     * Lets the user choose the session, then sends the pending share to it; the callback gets the
     * send's result (code 1 when nothing was shared, -1 when the choice was cancelled).
     */
    public static void share(final Context context, final RouterCallback callback) {
        Intent in = pending;
        pending = null;
        final IMEngine.SendMsgItem item = in == null || !Intent.ACTION_SEND.equals(in.getAction()) ? null : item(context, in);
        if (item == null) {
            if (callback != null) {
                callback.callback(new RouterCallback.Result(1, "nothing shared", ""));
            }
            return;
        }
        IMSelectObjectActivity.startMe(context, 1, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() != 0) {
                    if (callback != null) {
                        callback.callback(result);
                    }
                    return;
                }
                ArrayList<MemEntity> targets = new Gson().fromJson(result.getData(), new TypeToken<ArrayList<MemEntity>>() {
                }.getType());
                IMEngine.getInstance(context).multipleSendMessage(context, targets, Collections.singletonList(item), true,
                        callback != null ? callback : new RouterCallback() {
                            @Override
                            public void callback(Result result) {
                            }
                        });
            }
        });
    }

    /** The message of a share: its text, or its stream copied into the received files. */
    private static IMEngine.SendMsgItem item(Context context, Intent in) {
        Uri stream = in.getParcelableExtra(Intent.EXTRA_STREAM);
        if (stream == null) {
            String text = in.getStringExtra(Intent.EXTRA_TEXT);
            return TextUtils.isEmpty(text) ? null : new IMEngine.SendMsgItem("IM_txt", text);
        }
        if (isOwn(context, stream)) {
            return null;
        }
        File file = new File(FilePathUtils.getIntance(context).getRecvFilePath(), name(context, stream));
        try (InputStream input = context.getContentResolver().openInputStream(stream); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        String type = in.getType();
        return new IMEngine.SendMsgItem(type != null && type.startsWith("image/") ? "IM_img" : "IM_file", file.getPath());
    }

    /** Whether the uri points into this app's own data directory or one of its own providers. */
    private static boolean isOwn(Context context, Uri uri) {
        try {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                String data = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
                String path = new File(uri.getPath()).getCanonicalPath();
                return path.equals(data) || path.startsWith(data + File.separator);
            }
            ProviderInfo info = uri.getAuthority() == null ? null
                    : context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
            return info != null && context.getPackageName().equals(info.packageName);
        } catch (Exception e) {
            return true;
        }
    }

    private static String name(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        String last = uri.getLastPathSegment();
        return TextUtils.isEmpty(last) ? "shared" : new File(last).getName();
    }
}
