package com.galdanex.access.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The frame of the custom camera's preview: one surface filling it, which CameraNative draws on.
 */
public class CamContainerView extends FrameLayout {

    private final SurfaceView surfaceView;

    public CamContainerView(Context context) {
        this(context, null);
    }

    public CamContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
