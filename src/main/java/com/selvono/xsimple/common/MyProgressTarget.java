/*
 * Turns Glide download progress for a wrapped target into a 0 to 1 fraction for a
 * ProgressTargetListener. Progress is reported during download, and 1.0 is sent once the result is
 * delivered.
 */
package com.selvono.xsimple.common;

import com.bumptech.glide.request.target.Target;

public class MyProgressTarget<Z> extends ProgressTarget<String, Z> {
    private ProgressTargetListener listener;

    public MyProgressTarget(Target<Z> target, ProgressTargetListener listener) {
        super(target);
        this.listener = listener;
    }

    @Override
    protected void onConnecting() {

    }

    @Override
    protected void onDownloading(long bytesRead, long expectedLength) {
        if (listener != null) {
            // Float division, so an expectedLength of zero gives Infinity or NaN rather than
            // throwing.
            listener.onLoading(bytesRead * 1.0f / expectedLength);
        }
    }

    @Override
    protected void onDownloaded() {

    }

    @Override
    public float getGranualityPercentage() {
        // Asks for progress updates in steps of a tenth.
        return 0.1f;
    }

    @Override
    protected void onDelivered() {
        if (listener != null) {
            listener.onLoading(1.0f);
        }
    }
}
