/*
 * Keeps one CameraNative at a time in a static field; newInst tears down the previous one before
 * building a new one on the given container's surface. The preview needs both an open camera and a
 * ready surface. startPreview is tried from onResume and from surfaceCreated, and whichever comes
 * second starts it. onPause and onDestory release the camera, and onDestory also stops listening
 * to the surface.
 */
package com.galdanex.access.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera (the platform's Camera) previewing on a CamContainerView: opened on resume,
 * released on pause; takes one picture at a time.
 */
public class CameraNative implements SurfaceHolder.Callback {

    private static CameraNative inst;

    private final SurfaceHolder holder;
    private Camera camera;
    private boolean surfaceReady;

    private CameraNative(CamContainerView container) {
        holder = container.getSurfaceView().getHolder();
        holder.addCallback(this);
        // The surface may already exist before the callback is added, and surfaceCreated would not
        // fire for it then.
        surfaceReady = holder.getSurface() != null && holder.getSurface().isValid();
    }

    public static CameraNative newInst(Context context, CamContainerView container) {
        if (inst != null) {
            // The old instance's camera is freed before the new instance can open one.
            inst.onDestory();
        }
        inst = new CameraNative(container);
        return inst;
    }

    public static CameraNative getInst() {
        return inst;
    }

    public void onResume() {
        // The camera is opened only after a release or on first use; on failure it stays null and
        // the preview is skipped.
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.e("CameraNative", "no camera", e);
                return;
            }
        }
        startPreview();
    }

    public void onPause() {
        release();
    }

    public void onDestory() {
        holder.removeCallback(this);
        release();
    }

    public void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            // Turns the preview by 90 degrees clockwise.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraNative", "preview", e);
        }
    }

    /** Takes a picture (the preview stops until startPreview) and hands its JPEG data over. */
    public void doTakePic(Camera.PictureCallback callback) {
        if (camera != null) {
            // With no open camera, nothing happens and the callback is never called.
            camera.takePicture(null, null, callback);
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so the next onResume opens the camera again.
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Later startPreview calls wait until surfaceCreated sets this again.
        surfaceReady = false;
    }
}
