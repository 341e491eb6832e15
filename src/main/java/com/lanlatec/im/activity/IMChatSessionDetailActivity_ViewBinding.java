/*
 * Connects an IMChatSessionDetailActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It routes clicks and switch toggles to the
 * activity's single onClick and onCheckedChanged methods. Views that get a listener are also kept
 * in this object's own fields, so unbind can later detach those listeners. Construct once after
 * the layout is set and call unbind once when the views are no longer needed; a missing id or
 * wrong view type makes construction fail at once, and a second unbind throws.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.SwitchButton;

public class IMChatSessionDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is also how unbind detects a repeated
     * call.
     */
    private IMChatSessionDetailActivity target;
    /**
     * Each viewXXX field holds a view that was given a listener, so unbind can remove that
     * listener. Views bound without a listener, such as the title bar, member list and text views,
     * are not kept here.
     */
    private View view8bb;
    private View view8bd;
    private View view8bf;
    private View view8bc;
    private View view8ad;
    private View view8a9;
    private View view8ab;
    private View view8aa;
    private View view8ac;
    private View view8be;
    private View view8e9;
    private View view8e8;
    private View viewa01;
    private View view8ca;
    private View view8b9;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * activity window. The content view must already be set, or the required lookups throw.
     */
    public IMChatSessionDetailActivity_ViewBinding(IMChatSessionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id below is looked up.
     */
    public IMChatSessionDetailActivity_ViewBinding(final IMChatSessionDetailActivity target,
                                                   View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the
        // quoted field description, when the id is missing. The typed and castView lookups also
        // throw when the view is not the expected class, so the layout must contain every id bound
        // here.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mGroupHeaderLy = Utils.findRequiredView(source, R.id.im_ly_group_header, "field 'mGroupHeaderLy'");
        View view;
        // The one local view is reused for each lookup that gets a listener: it is stored in the
        // activity field, kept in a viewXXX field for unbind, then given its listener.
        view = Utils.findRequiredView(source, R.id.im_ly_group_name_item, "field 'mGroupNameItemLy' and method 'onClick'");
        target.mGroupNameItemLy = view;
        view8bb = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // debounced click has been reset, so a fast double tap reaches onClick once. Every
        // clickable row shares the activity's onClick, which must tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_ly_group_qr_code_item, "field 'mGroupQrCodeItemLy' and method 'onClick'");
        target.mGroupQrCodeItemLy = view;
        view8bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_ly_transfer_group_manager_item, "field 'mGroupTransManagerItemLy' and method 'onClick'");
        target.mGroupTransManagerItemLy = view;
        view8bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_ly_group_notice_item, "field 'mGroupNoticeItemLy' and method 'onClick'");
        target.mGroupNoticeItemLy = view;
        view8bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMemberRV = Utils.findRequiredViewAsType(source, R.id.im_rv_all_member, "field 'mMemberRV'", RecyclerView.class);
        target.mGroupNameTV = Utils.findRequiredViewAsType(source, R.id.im_tv_group_name, "field 'mGroupNameTV'", TextView.class);
        // For the switch rows, the raw view is kept apart from the SwitchButton cast, and listener
        // registration casts it to CompoundButton. The view with this id must therefore be a
        // CompoundButton, or construction throws ClassCastException.
        view = Utils.findRequiredView(source, R.id.im_btn_stick_chat_switch, "field 'mStickChatBtn' and method 'onCheckedChanged'");
        target.mStickChatBtn = Utils.castView(view, R.id.im_btn_stick_chat_switch, "field 'mStickChatBtn'", SwitchButton.class);
        view8ad = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // All three switches report to one onCheckedChanged, with p0 the switch and p1 its
                // new checked state. The activity has to distinguish them by the button passed in.
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_btn_block_message_switch, "field 'mBlockMessageBtn' and method 'onCheckedChanged'");
        target.mBlockMessageBtn = Utils.castView(view, R.id.im_btn_block_message_switch, "field 'mBlockMessageBtn'", SwitchButton.class);
        view8a9 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.mNoticeContentTV = Utils.findRequiredViewAsType(source, R.id.im_tv_notice_content, "field 'mNoticeContentTV'", TextView.class);
        target.mNoticeDataTV = Utils.findRequiredViewAsType(source, R.id.im_tv_notice_data, "field 'mNoticeDataTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_btn_exit_group_chat, "field 'mExitGroupBtn' and method 'onClick'");
        target.mExitGroupBtn = Utils.castView(view, R.id.im_btn_exit_group_chat, "field 'mExitGroupBtn'", TextView.class);
        view8ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_btn_dissolve_group_chat, "field 'mDissolveGroupBtn' and method 'onClick'");
        target.mDissolveGroupBtn = Utils.castView(view, R.id.im_btn_dissolve_group_chat, "field 'mDissolveGroupBtn'", TextView.class);
        view8aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.numbers = Utils.findRequiredViewAsType(source, R.id.im_tv_numbers_list, "field 'numbers'", TextView.class);
        target.mSetImportantGroupLl = Utils.findRequiredViewAsType(source, R.id.ll_set_important_group_chat, "field 'mSetImportantGroupLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.im_btn_set_important_group_chat_switch, "field 'mSetImportantGroupBtn' and method 'onCheckedChanged'");
        target.mSetImportantGroupBtn = Utils.castView(view, R.id.im_btn_set_important_group_chat_switch, "field 'mSetImportantGroupBtn'", SwitchButton.class);
        view8ac = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_ly_remark, "field 'mLLRemarkGroup' and method 'onClick'");
        target.mLLRemarkGroup =
                Utils.castView(view, R.id.im_ly_remark, "field 'mLLRemarkGroup'", LinearLayout.class);
        view8be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These last five views get a click listener but no activity field. The activity can reach
        // them only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.im_tv_share_resource_picture, "method 'onClick'");
        view8e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_tv_share_resource_file, "method 'onClick'");
        view8e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numbers_list, "method 'onClick'");
        viewa01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_search_his_item, "method 'onClick'");
        view8ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_ly_clear_chat_record_item, "method 'onClick'");
        view8b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes a second unbind fail fast with
        // IllegalStateException instead of nulling the fields again.
        IMChatSessionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout. The activity must
        // not use these fields after unbind.
        target.mTitleBar = null;
        target.mGroupHeaderLy = null;
        target.mGroupNameItemLy = null;
        target.mGroupQrCodeItemLy = null;
        target.mGroupTransManagerItemLy = null;
        target.mGroupNoticeItemLy = null;
        target.mMemberRV = null;
        target.mGroupNameTV = null;
        target.mStickChatBtn = null;
        target.mBlockMessageBtn = null;
        target.mNoticeContentTV = null;
        target.mNoticeDataTV = null;
        target.mExitGroupBtn = null;
        target.mDissolveGroupBtn = null;
        target.numbers = null;
        target.mSetImportantGroupLl = null;
        target.mSetImportantGroupBtn = null;
        target.mLLRemarkGroup = null;

        // Listeners are removed from the kept views because each anonymous listener holds the
        // activity. A view that outlived unbind would otherwise still call into it.
        view8bb.setOnClickListener(null);
        view8bb = null;
        view8bd.setOnClickListener(null);
        view8bd = null;
        view8bf.setOnClickListener(null);
        view8bf = null;
        view8bc.setOnClickListener(null);
        view8bc = null;
        ((CompoundButton) view8ad).setOnCheckedChangeListener(null);
        view8ad = null;
        ((CompoundButton) view8a9).setOnCheckedChangeListener(null);
        view8a9 = null;
        view8ab.setOnClickListener(null);
        view8ab = null;
        view8aa.setOnClickListener(null);
        view8aa = null;
        ((CompoundButton) view8ac).setOnCheckedChangeListener(null);
        view8ac = null;
        view8be.setOnClickListener(null);
        view8be = null;
        view8e9.setOnClickListener(null);
        view8e9 = null;
        view8e8.setOnClickListener(null);
        view8e8 = null;
        viewa01.setOnClickListener(null);
        viewa01 = null;
        view8ca.setOnClickListener(null);
        view8ca = null;
        view8b9.setOnClickListener(null);
        view8b9 = null;
    }
}
