/*
 * Downloads a file for NetFileTransferControl: transfer either accepts a non-empty file already at
 * localPath, or streams the body from getNetResponseBody into a ".tmp" file next to it. As the
 * bytes arrive it updates the package's pos and reports progress through control.loading. Only
 * when the download is finished does it move the file into place.
 */
package com.solsavan.networkutil.process;

import com.solsavan.entity.FileSubPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * A download: getNetResponseBody gives the file's body, which is written to the package's
 * localPath (through a ".tmp" file). Unless the package is compulsive, a file already there is
 * taken as downloaded.
 */
public abstract class SingDownNetWorkTask extends SingNetWorkTask {

    public ResponseBody getNetResponseBody() {
        return null;
    }

    @Override
    boolean transfer(NetFileTransferControl control) throws Exception {
        FileSubPackage fsp = mFileSubPackage;
        File target = new File(fsp.getLocalPath());
        // In this case start is left untouched, and pos equals end, so the progress shows as
        // complete.
        if (!fsp.isCompulsive() && target.isFile() && target.length() > 0) {
            fsp.setEnd(target.length());
            fsp.setPos(target.length());
            return true;
        }
        ResponseBody body = getNetResponseBody();
        if (body == null) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        File tmp = new File(target.getPath() + ".tmp");
        fsp.setStart(0);
        fsp.setPos(0);
        // contentLength is -1 when the server sends no length.
        fsp.setEnd(body.contentLength());
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                fsp.setPos(fsp.getPos() + read);
                control.loading(this);
            }
        } finally {
            body.close();
        }
        // For an unknown length, end becomes the number of bytes actually read once the stream is
        // done.
        if (fsp.getEnd() <= 0) {
            fsp.setEnd(fsp.getPos());
        }
        if (target.exists() && !target.delete()) {
            return false;
        }
        // The target only changes after a full download; a failed rename returns false and leaves
        // the ".tmp" file behind.
        return tmp.renameTo(target);
    }
}
