/*
 * Lets the user pick up to nine files across tabbed file-browsing fragments and returns them to
 * the caller as an activity result. Tab names come from a string array, and each tab gets its own
 * IMFileFragment built with its index. Switching tabs hides the current fragment and shows the
 * chosen one, so every fragment keeps its state. The fragments report each check and uncheck
 * through onAddCheck and onRemoveCheck, which keep the selected list and the running length total
 * in step and refresh the bottom bar. Pressing send checks both limits again and, if they hold,
 * finishes with RESULT_OK and the list under the "send_file" extra.
 */
package com.lanlatec.im.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.activity.fragment.IMFileFragment;
import com.lanlatec.im.activity.fragment.base.IMBaseFragment;
import com.lanlatec.im.activity.fragment.myfile.presenter.OnFragmentInteractionListener;
import com.lanlatec.im.bean.IMSendFileEntity;
import com.lanlatec.im.utils.FilePathUtils;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IMSendFileActivity extends IMBaseActivity implements OnFragmentInteractionListener {

    @BindView(R2.id.ly_title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.tab_send_file)
    RecyclerView mTabRecyclerView;
    @BindView(R2.id.view_file_size_layout)
    RelativeLayout mBottomLayout;
    @BindView(R2.id.tv_file_size)
    TextView mTvSize;
    @BindView(R2.id.button_send_file)
    Button mBtSend;

    private TabAdapter mTabAdapter;
    /**
     * Selected files in the order they were accepted: onAddCheck appends, onRemoveCheck deletes,
     * and setResult copies the list into the result intent.
     */
    private List<IMSendFileEntity> mSendList = new ArrayList<>();
    /**
     * One fragment per tab, filled in the same loop as the tab models, so a tab position is also
     * an index into this list.
     */
    private List<IMBaseFragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    /**
     * Index of the fragment currently shown. It starts at 1 rather than 0 so that the first
     * addFragment(0) call from init sees a different index and runs the transaction that attaches
     * fragment 0.
     */
    private int currentTabIndex = 1;
    /**
     * Sum of getFileLength() over the selected files, kept up to date by onAddCheck and
     * onRemoveCheck and shown by setSendView.
     */
    private long mTootalSize;

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_send_file);
    }

    @Override
    protected void init() {
        // Three columns, so up to three tabs sit side by side in one row.
        mTabRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mTabAdapter = new TabAdapter();
        mTabRecyclerView.setAdapter(mTabAdapter);
        String[] tabNames = getResources().getStringArray(R.array.im_str_send_file_tab);
        for (int i = 0; i < tabNames.length; i++) {
            TabModel model = new TabModel();
            model.name = tabNames[i];
            model.index = i;
            // Only the first tab starts checked, matching the fragment that addFragment(0) shows
            // below.
            if (i == 0) {
                model.check = true;
            }
            mTabAdapter.getData().add(model);
            mFragmentList.add(IMFileFragment.newInstance(i));
        }
        addFragment(0);
        // The models were added straight into getData() without notifying the adapter, so a full
        // refresh is needed for them to appear.
        mTabAdapter.notifyDataSetChanged();
        mTabAdapter.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                addFragment(position);
            }
        });
    }

    @OnClick({R2.id.button_send_file})
    void click(View view) {
        if (view.getId() == R.id.button_send_file) {
            setResult();
        }
    }

    /**
     * Does nothing with an empty selection; otherwise it applies the same count and total-length
     * limits as onAddCheck with strict comparisons, showing a dialog and staying open when more
     * than 9 files or more than 524288000 are selected.
     */
    private void setResult() {
        if (mSendList.isEmpty()) {
            return;
        }
        if (mSendList.size() > 9) {
            showDialog(getString(R.string.im_str_file_num_beyond));
            return;
        }
        if (mTootalSize > 524288000L) {
            showDialog(getString(R.string.im_str_file_size_beyond));
            return;
        }
        Intent intent = new Intent();
        // putParcelableArrayListExtra takes an ArrayList, so the selection is copied into one; the
        // caller reads it back under the key "send_file".
        ArrayList<IMSendFileEntity> list = new ArrayList<>();
        list.addAll(mSendList);
        intent.putParcelableArrayListExtra("send_file", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The acknowledge button has an empty handler, and the dialog can also be cancelled with back
     * or an outside touch.
     */
    private void showDialog(String message) {
        PromptDialog.Builder builder = new PromptDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.im_str_my_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * The bottom bar is hidden while nothing is selected. The button and size label are refreshed
     * either way: for example, three files totalling 2048 show the count "3" and whatever
     * FilePathUtils.formatFileLen(2048) returns.
     */
    private void setSendView() {
        if (mSendList.isEmpty()) {
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
        mBtSend.setText(String.format(getString(R.string.im_str_selected_number), String.valueOf(mSendList.size())));
        mTvSize.setText(String.format(getString(R.string.im_str_selected_size), FilePathUtils.formatFileLen(mTootalSize)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onRemoveCheck(IMSendFileEntity item) {
        for (IMSendFileEntity temp : mSendList) {
            if (!TextUtils.isEmpty(temp.getSha()) && temp.getSha().equals(item.getSha())) {
                mSendList.remove(temp);
                break;
            } else if (!TextUtils.isEmpty(temp.getLocalPath()) && temp.getLocalPath().equals(item.getLocalPath())) {
                mSendList.remove(temp);
                break;
            }
        }
        mTootalSize -= item.getFileLength();
        setSendView();
        return true;
    }

    @Override
    public boolean onAddCheck(IMSendFileEntity item) {
        if (mSendList.size() >= 9) {
            showDialog(getString(R.string.im_str_file_num_beyond));
            return false;
        }
        if (mTootalSize >= 524288000L || mTootalSize + item.getFileLength() >= 524288000L) {
            showDialog(getString(R.string.im_str_file_size_beyond));
            return false;
        }
        mSendList.add(item);
        mTootalSize += item.getFileLength();
        setSendView();
        return true;
    }

    /**
     * One tab: its position in the name array, its label, and whether it is the selected tab.
     */
    class TabModel {
        int index;
        String name;
        boolean check;
    }

    /**
     * Renders the tab row. init checks only the first model, and each click clears all models
     * before checking one, so at most one is checked. A selection goes through OnTabSelectListener
     * to addFragment.
     */
    class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {

        private OnTabSelectListener mOnTabSelectListener;

        public TabAdapter() {
            super(R.layout.file_activity_my_file_tab);
        }

        public void setOnTabSelectListener(OnTabSelectListener listener) {
            mOnTabSelectListener = listener;
        }

        @Override
        protected void convert(BaseViewHolder helper, final TabModel item) {
            // The position is captured at bind time. The notifyDataSetChanged call after each
            // selection rebinds every row, so the captured value is refreshed.
            final int position = helper.getLayoutPosition();
            helper.setText(R.id.tv_tab_name, item.name);
            // The selected tab gets a theme-coloured underline, and the others get white.
            if (item.check) {
                helper.setBackgroundColor(R.id.tv_tab_line, ColorChangeUtil.getThemeColor());
            } else {
                helper.setBackgroundColor(R.id.tv_tab_line, getResources().getColor(R.color.white));
            }
            helper.getView(R.id.ll_tab_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the already selected tab is ignored, so no fragment transaction
                    // runs for it.
                    if (!item.check) {
                        setUnCheckAll();
                        item.check = true;
                        mOnTabSelectListener.onTabSelect(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        private void setUnCheckAll() {
            for (TabModel item : getData()) {
                item.check = false;
            }
        }
    }

    interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    /**
     * Switches the visible fragment. A fragment is added to the container only the first time it
     * is chosen, and later switches use hide and show, so fragments are never removed. The chosen
     * index is recorded even when the transaction is skipped.
     */
    private void addFragment(int index) {
        if (currentTabIndex != index) {
            FragmentTransaction transaction = getFileFragmentManager().beginTransaction();
            if (!mFragmentList.get(index).isAdded()) {
                transaction.add(R.id.fl_file_fragment, mFragmentList.get(index));
            }
            transaction.hide(mFragmentList.get(currentTabIndex)).show(mFragmentList.get(index)).commit();

        }
        currentTabIndex = index;
    }

    /**
     * Looks up the support fragment manager once and caches it for addFragment.
     */
    private FragmentManager getFileFragmentManager() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        return mFragmentManager;
    }

}
