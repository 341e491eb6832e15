/*
 * Uploads a file for NetFileTransferControl: the body from setRequestBody is wrapped in
 * CountingBody and handed to uploadFile. CountingBody sets the package's end and counts every
 * write to the network sink into pos, calling control.loading for each one. The transfer counts as
 * successful when uploadFile returns a non-null reply, which is then stored as netResult.
 */
package com.solsavan.networkutil.process;

import com.solsavan.entity.FileSubPackage;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * An upload: setRequestBody builds the body from mFileSubPackage and uploadFile sends it and
 * returns the server's reply text (null when it failed), which is kept as the package's netResult.
 */
public abstract class SingUploadNetWorkTask extends SingNetWorkTask {

    public abstract RequestBody setRequestBody();

    public abstract String uploadFile(RequestBody requestBody);

    @Override
    boolean transfer(final NetFileTransferControl control) throws Exception {
        final FileSubPackage fsp = mFileSubPackage;
        RequestBody body = setRequestBody();
        if (body == null) {
            return false;
        }
        // uploadFile gets the wrapper rather than the original body, so progress is only counted
        // when the subclass sends the body it was given.
        fsp.setNetResult(uploadFile(new CountingBody(body, fsp, control)));
        return fsp.getNetResult() != null;
    }

    /** Counts what goes out into the package's pos and tells the control. */
    private class CountingBody extends RequestBody {
        private final RequestBody body;
        private final FileSubPackage fsp;
        private final NetFileTransferControl control;

        CountingBody(RequestBody body, FileSubPackage fsp, NetFileTransferControl control) {
            this.body = body;
            this.fsp = fsp;
            this.control = control;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // writeTo can run more than once, for example when OkHttp retries, so pos is reset
            // each time instead of piling up.
            fsp.setPos(0);
            long length = contentLength();
            // An unknown length (-1) leaves end as it was, and loading then reports on time alone
            // until pos reaches end.
            if (length > 0) {
                fsp.setEnd(length);
            }
            Sink counting = new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are counted after they reach the underlying sink, so pos never runs
                    // ahead of what was actually written.
                    super.write(source, byteCount);
                    fsp.setPos(fsp.getPos() + byteCount);
                    control.loading(SingUploadNetWorkTask.this);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            // The Okio buffer keeps up to a segment of bytes back, and without this flush the
            // final bytes would neither be sent nor counted.
            buffered.flush();
        }
    }
}
