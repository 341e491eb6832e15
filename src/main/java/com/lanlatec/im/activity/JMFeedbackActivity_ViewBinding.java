/*
 * Assigns the recycle_view RecyclerView to JMFeedbackActivity.mRecyclerView on construction and
 * clears it in unbind, which works only once.
 */
package com.lanlatec.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

public class JMFeedbackActivity_ViewBinding implements Unbinder {
    private JMFeedbackActivity target;

    public JMFeedbackActivity_ViewBinding(JMFeedbackActivity target) {
        // Looks the view up in the activity's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public JMFeedbackActivity_ViewBinding(JMFeedbackActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JMFeedbackActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
