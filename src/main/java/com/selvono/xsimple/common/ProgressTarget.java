/*
 * Glide Target decorator that forwards every Target call to the wrapped target. When a load starts
 * it registers with DispatchingProgressListener under the model's string form, and it unregisters
 * when the load ends, fails or is cleared. Progress arriving in between is turned into the
 * connecting, downloading and downloaded hooks. The model must be set before the load starts, or
 * no progress is reported.
 */
package com.selvono.xsimple.common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

/**
 * Wraps a Glide target and reports the download of its model (the address) through
 * DispatchingProgressListener: connecting, downloading, downloaded, then delivered.
 */
public abstract class ProgressTarget<T, Z> implements Target<Z>, UIProgressListener {

    private final Target<Z> target;
    private T model;
    /**
     * Starts true, so progress arriving before a load starts or after it ends reaches no hook;
     * this includes updates already posted to the main thread.
     */
    private boolean ignoreProgress = true;

    public ProgressTarget(Target<Z> target) {
        this.target = target;
    }

    public final T getModel() {
        return model;
    }

    /**
     * Stops first, so the registration under the old model is removed before the model is
     * replaced.
     */
    public final void setModel(T model) {
        stop();
        this.model = model;
    }

    protected abstract void onConnecting();

    protected abstract void onDownloading(long bytesRead, long expectedLength);

    protected abstract void onDownloaded();

    protected abstract void onDelivered();

    @Override
    public void onProgress(long bytesRead, long expectedLength) {
        if (ignoreProgress) {
            return;
        }
        // A Long.MAX_VALUE length is the connecting signal that start sends itself. A count equal
        // to the length means downloaded; anything else is downloading.
        if (expectedLength == Long.MAX_VALUE) {
            onConnecting();
        } else if (bytesRead == expectedLength) {
            onDownloaded();
        } else {
            onDownloading(bytesRead, expectedLength);
        }
    }

    /**
     * With a null model nothing is registered and progress stays ignored. The flag is cleared
     * before the connecting call so that call is not dropped.
     */
    private void start() {
        if (model != null) {
            ignoreProgress = false;
            onProgress(0, Long.MAX_VALUE);
            DispatchingProgressListener.expect(String.valueOf(model), this);
        }
    }

    private void stop() {
        ignoreProgress = true;
        if (model != null) {
            DispatchingProgressListener.forget(String.valueOf(model));
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        start();
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        // Stops before onDelivered so late progress is ignored; the delivered hook runs before the
        // wrapped target receives the resource.
        stop();
        onDelivered();
        target.onResourceReady(resource, animation);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        stop();
        target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        stop();
        target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        target.setRequest(request);
    }

    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        target.onDestroy();
    }
}
