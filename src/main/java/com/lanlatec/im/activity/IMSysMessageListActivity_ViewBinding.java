/*
 * Connects an IMSysMessageListActivity to its views. The constructor looks up the message
 * RecyclerView and the search bar and stores them in the activity's fields. It then routes taps on
 * the left and right action texts to the activity's onClick through debouncing listeners. unbind
 * undoes all of this and works only once per instance.
 */
package com.lanlatec.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.xsimple.SearchBar;
import com.lanlatec.im.R;

public class IMSysMessageListActivity_ViewBinding implements Unbinder {
    private IMSysMessageListActivity target;

    /**
     * Kept so unbind can remove the left action text's click listener; view7f0b0190 does the same
     * for the right action text.
     */
    private View view7f0b0155;
    private View view7f0b0190;

    public IMSysMessageListActivity_ViewBinding(IMSysMessageListActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from source; the quoted text only names the field or
     * method in that error.
     */
    public IMSysMessageListActivity_ViewBinding(final IMSysMessageListActivity target, View source) {
        this.target = target;

        View view;
        target.mMessageListRV = Utils.findRequiredViewAsType(source, R.id.im_rv_messages, "field 'mMessageListRV'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_im_system_msg, "field 'searchBar'", SearchBar.class);
        view = Utils.findRequiredView(source, R.id.tv_left_action_text, "method 'onClick'");
        view7f0b0155 = view;
        // The debouncing listener drops rapid repeat taps before target.onClick sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_action_text, "method 'onClick'");
        view7f0b0190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IMSysMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the null check above.
        this.target = null;

        target.mMessageListRV = null;
        target.searchBar = null;

        view7f0b0155.setOnClickListener(null);
        view7f0b0155 = null;
        view7f0b0190.setOnClickListener(null);
        view7f0b0190 = null;
    }
}
