/*
 * Assigns LightAppMessageActivity's title bar and rvLightApps RecyclerView from a source view on
 * construction, and nulls both fields in unbind. The target is cleared first, so a second unbind
 * throws IllegalStateException.
 */
package com.lanlatec.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class LightAppMessageActivity_ViewBinding implements Unbinder {
    private LightAppMessageActivity target;

    public LightAppMessageActivity_ViewBinding(LightAppMessageActivity target) {
        // Uses the decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Either lookup throws if its id is absent from source.
     */
    public LightAppMessageActivity_ViewBinding(LightAppMessageActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvLightApps, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LightAppMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mRecyclerView = null;
    }
}
