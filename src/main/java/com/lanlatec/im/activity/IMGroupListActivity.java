/*
 * Lists IM groups, either for browsing, where a tap opens the chat, or for picking groups that go
 * back to a caller or receive forwarded messages. A static startMe stores the caller's callback
 * and passes type, selection limit, preselected entities and serialised messages as extras. init
 * reads these, then builds the title bar, list, search, select bar and popup menu in that order.
 * refreshData reloads groups from the engine, sorts them and replaces the adapter data.
 * Group-change events reload the list, and close or the send dialog reports the result through the
 * stored callback before finishing.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.lorrilin.router.RouterCallback;
import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.SearchBar;
import com.selvono.xsimple.SelectBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.entity.MemEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.ExitGroupEvent;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.UpdateGroupEvent;
import com.lanlatec.im.widget.TransMsgDialog;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.listview.adapter.PopupListAdapter;
import cor.com.module.widget.listview.entity.PopupListItem;
import cor.com.module.widget.listview.view.WrapWidthListView;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.decoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class IMGroupListActivity extends IMBaseActivity {

    /**
     * Static so startMe can hand the callback over before the activity exists. Each launch
     * overwrites it, and onDestroy clears it once the screen that took it finishes, so only the
     * latest launch's callback is held.
     */
    private static RouterCallback routerCallback;
    /**
     * Captured when the instance is constructed, so it equals whatever the latest startMe stored
     * before this launch; onDestroy compares against it to tell whether a newer launch has
     * replaced the static callback.
     */
    private final RouterCallback ownCallback = routerCallback;
    IMEngine mIMEngine;

    /**
     * Filled from EXTRA_TYPE. Types 1 and 2 load only that kind of group, and any other value
     * loads all groups.
     */
    int groupType;
    /**
     * Selection mode. 0 means browse, and a tap opens the chat. 1 means a single pick that returns
     * or forwards right away. Any other value enables multi-select with a checkbox per row, capped
     * at max; -1 skips the cap. For example, with max 3 and three groups chosen, tapping a fourth
     * shows a toast.
     */
    int max;
    /**
     * Messages to forward to the chosen groups. When null, the selection is returned through the
     * callback instead of opening the send dialog.
     */
    ArrayList<IMEngine.SendMsgItem> msgs;

    /**
     * Both the adapter's data and the source for click positions. Each refreshData or filter call
     * replaces this reference, and the adapter is then handed the new list.
     */
    List<IMGroup> listData = new ArrayList<>();
    List<IMGroup> searchList = new ArrayList<>();
    @BindView(R2.id.title_bar_im_group_list)
    TitleBar titleBar;
    @BindView(R2.id.search_bar_im_group_list)
    SearchBar searchBar;
    @BindView(R2.id.rv_im_group_list_data)
    RecyclerView recyclerView;
    @BindView(R2.id.select_bar_im_group_list)
    SelectBar selectBar;
    private PopupWindow mPopupWindow;
    @BindView(R2.id.iv_right_action_img)
    ImageView mRightImg;
    IMGroupListAdapter adapter;  //适配器
    /**
     * Passed to the send dialog; set only by the overload that takes the isCollection flag.
     */
    private boolean isCollection = false;
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_INIT_LIST = "EXTRA_INIT_LIST";
    public static final String EXTRA_MSGS = "EXTRA_MSGS";
    public static final String EXTRA_MAX_COUNT = "maxValue";

    /**
     * @param type     加载类型 1，2
     * @param msgs     需要分享的消息
     */
    public static void startMe(Context context, final int type, final int max, ArrayList<MemEntity> initList, ArrayList<IMEngine.SendMsgItem> msgs, RouterCallback callback) {
        // Stored before startActivity because the new instance copies this static into ownCallback
        // while it is being constructed.
        IMGroupListActivity.routerCallback = callback;
        Intent intent = new Intent(context, IMGroupListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MAX_COUNT, max);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_INIT_LIST, initList);
        // Messages travel as a JSON string, and init parses them back into a typed list with Gson.
        bundle.putString(EXTRA_MSGS, new Gson().toJson(msgs));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Same as the first overload, but it also sets the isCollection flag that init reads.
     */
    public static void startMe(Context context, final int type, final int max, boolean isCollection, ArrayList<MemEntity> initList, ArrayList<IMEngine.SendMsgItem> msgs, RouterCallback callback) {
        IMGroupListActivity.routerCallback = callback;
        Intent intent = new Intent(context, IMGroupListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MAX_COUNT, max);
        intent.putExtra("isCollection", isCollection);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_INIT_LIST, initList);
        bundle.putString(EXTRA_MSGS, new Gson().toJson(msgs));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Omits EXTRA_MSGS, so msgs stays null after init and any confirmed selection goes straight to
     * the callback.
     */
    public static void startMe(Context context, final int type, final int max, ArrayList<MemEntity> initList, RouterCallback callback) {
        IMGroupListActivity.routerCallback = callback;
        Intent intent = new Intent(context, IMGroupListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MAX_COUNT, max);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_INIT_LIST, initList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Events arrive on the main thread, so refreshData can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(UpdateGroupEvent ev) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitGroup(ExitGroupEvent ev){
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeGroup(IMChatEvent event){
        if (null == event){
            return;
        }
        // For these two codes the list is reloaded, and the session's group is also dropped from
        // the selection bar, matched by id and the current groupType.
        if (event.getCode() == 1002  || event.getCode() == 1004){
            refreshData();
            String sessionId = event.getSessionId();
            selectBar.remove(new MemEntity(sessionId,"",groupType));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_group_list);
    }

    @Override
    protected void init() {
        mIMEngine = IMEngine.getInstance(getContext());
        EventBus.getDefault().register(this);
        // A missing type falls back to 2.
        groupType = getIntent().getIntExtra(EXTRA_TYPE, 2);
        max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        isCollection = getIntent().getBooleanExtra("isCollection",false);
        String m = getIntent().getStringExtra(EXTRA_MSGS);
        // A missing extra gives null here, which makes this a plain pick instead of a forward.
        msgs = new Gson().fromJson(m, new TypeToken<ArrayList<IMEngine.SendMsgItem>>() {
        }.getType());
        // initReceyclerView must come before anything that calls refreshData, because refreshData
        // uses the adapter created there.
        initTitleBar();
        initReceyclerView();
        initSearch();
        initSelectBar();
        initPopupWindow();
    }

    private void initTitleBar() {
        titleBar.setOnLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(false);
            }
        });
        titleBar.setOnRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        String title;
        switch (groupType) {
            case 1:
                title = getString(R.string.im_group);
                break;
            case 2:
                title = getString(R.string.im_discussion_group);
                break;
            default:
                title = "群组管理";
        }
        // In any selection mode, the right menu icon is removed and the title gets the "select"
        // prefix; only browse mode keeps the popup entry point.
        if (max != 0) {
            titleBar.setRightActionDrawable(null);
            title = getString(R.string.select) + title;
            titleBar.setTitle(title);
        } else {
            titleBar.setTitle(title);
        }
    }

    private void initSearch() {
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    // 按名称过滤群组
    private void filter(String s) {
        List<IMGroup> temp = new ArrayList<>();
        // An empty query just restores the full list.
        if (s.length() == 0) {
            refreshData();
        } else {
            // 每次都从完整列表中过滤
            refreshData();
            for (IMGroup gp : listData) {
                if (gp.getName().contains(s)) {
                    temp.add(gp);
                }
            }
            // The filtered list replaces listData so that item click positions match the visible
            // rows.
            listData = temp;
            adapter.setNewData(listData);
        }
    }

    private void initReceyclerView() {
        HorizontalDividerItemDecoration divider2 = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_dcdcdc)
                .marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
                    @Override
                    public int dividerLeftMargin(int position, RecyclerView parent) {
                        // The last row's divider spans the full width; every other divider is
                        // indented 62dp.
                        if (position == parent.getAdapter().getItemCount() - 1) {
                            return 0;
                        }
                        return Util.dip2px(getContext(), 62);
                    }

                    @Override
                    public int dividerRightMargin(int position, RecyclerView parent) {
                        return 0;
                    }
                })
                .showLastDivider()
                .build();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(divider2);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Shown by the adapter whenever the list is empty.
        RelativeLayout emptyLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_layout_list_empty_holder, null);
        adapter = new IMGroupListAdapter(listData);
        adapter.setEmptyView(emptyLayout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes listData, which always holds the same list the adapter was
                // last given.
                IMGroup g = listData.get(position);
                final MemEntity gp = new MemEntity(g.getId(), g.getName(), g.getType());
                // Single pick. Without messages, the one group is returned as a JSON list with
                // code 0 and the screen closes; with messages, the send dialog opens for that
                // group.
                if (max == 1) {
                    ArrayList<MemEntity> entities = new ArrayList<>();
                    entities.add(gp);
                    if (msgs == null) {
                        if (routerCallback != null) {
                            routerCallback.callback(new RouterCallback.Result(0, "", new Gson().toJson(entities)));
                        }
                        finish();
                        return;
                    }
                    showTransDlg(entities);
                } else if (max != 0) {//多选
                    // The limit blocks only new additions. A group that is already selected can
                    // still be tapped to deselect it, and -1 turns the cap off.
                    if (max != -1 && max != 1 && !selectBar.exist(gp) && selectBar.getData().size() >= max) {  //超过最大数量
                        showToast(getString(R.string.im_over_limited_member_count));
                        return;
                    }
                    if (selectBar.exist(gp)) {
                        selectBar.remove(gp);
                    } else {
                        if (max == 1) {
                            selectBar.clear();
                        }
                        selectBar.addData(gp);
                    }
                    // Rebinds every row so the checkbox reflects the updated selection.
                    adapter.notifyDataSetChanged();
                } else {  //跳去会话
                    // Browse mode.
                    jumpToChat(g.getId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshData();
    }

    private void refreshData() {
        if (groupType == 1 || groupType == 2) {
            // Types 1 and 2 query that type only; any other type loads every group.
            listData = mIMEngine.getIMGroupList(groupType);
        } else {
            listData = mIMEngine.getAllIMGroupList();
        }
        sort();
        adapter.setNewData(listData);
    }

    private void sort() {
        if (listData == null) {
            return;
        }
        // Group ids in the engine's order. A lower index sorts earlier, and groups missing from
        // this list come after those present.
        final List<String> orderedIds = mIMEngine.queryOrderDescIMGroupsId(groupType);
        Collections.sort(listData, new Comparator<IMGroup>() {
            @Override
            public int compare(IMGroup o1, IMGroup o2) {
                int stick1 = o1.getImportantFlag();
                int stick2 = o2.getImportantFlag();

                String id1 = o1.getId();
                String id2 = o2.getId();

                int indexOf1 = orderedIds.indexOf(id1);
                int indexOf2 = orderedIds.indexOf(id2);

                String name1 = o1.getName();
                String name2 = o2.getName();

                // Groups flagged important (flag 1) always come before unflagged ones.
                if (stick1 == 1 && stick2 == 0) {
                    return -1;
                }
                if (stick1 == 0 && stick2 == 1) {
                    return 1;
                }

                // Both branches order by position in orderedIds, falling back to name.
                if (stick1 == stick2 && stick1 == 1) {
                    return returnSort(indexOf1, indexOf2, name1, name2);
                } else {
                    return returnSort(indexOf1, indexOf2, name1, name2);
                }
            }
        });
    }

    /**
     * Orders by index in orderedIds, where -1 means the id is absent. If both are absent, names
     * are compared. An absent id sorts after a present one; otherwise the smaller index comes
     * first. For example, with indexes 0 and 2 the first group sorts earlier, and with -1 and 1 it
     * sorts later.
     */
    private int returnSort(int id1, int id2, String name1, String name2) {
        if (id1 == id2 && id1 == -1) {
            return name1.compareTo(name2);
        } else if (id1 == -1 && id2 != -1) {
            return 1;
        } else if (id2 == -1 && id1 != -1) {
            return -1;
        } else if (id1 > id2) {
            return 1;
        } else {
            return -1;
        }
    }

    private void initSelectBar() {
        if (max != 0) {
            if (getIntent().hasExtra(EXTRA_INIT_LIST)) {
                // Preselected entities come from the launch extras. The delete and confirm
                // listeners are attached only when this extra exists.
                selectBar.setNewData((ArrayList<MemEntity>) getIntent().getSerializableExtra(EXTRA_INIT_LIST));
                selectBar.setOnItemDelListener(new SelectBar.OnItemDeleteListener() {
                    @Override
                    public void onItemDelete(MemEntity m) {
                        // Only deletions of the current group type change checkboxes shown here,
                        // so other types need no redraw.
                        if (m.getType() != groupType) {
                            return;
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                selectBar.setOnConfirmListener(new SelectBar.OnConfirmListener() {
                    @Override
                    public void onConfirm(List<MemEntity> commonMems) {
                        close(true);
                    }
                });
            }
        }
    }

    /**
     * Builds the chat target from the stored group, so the id must exist in the engine.
     */
    private void jumpToChat(String sssionId) {
        IMGroup session = mIMEngine.getIMGroup(sssionId);
        MemEntity memEntity = new MemEntity(session.getId(), session.getName(), session.getType());
        IMChatActivity.startMe(getContext(),memEntity,null, null);
    }

    /**
     * Confirming with messages opens the send dialog and leaves the result to it. Otherwise the
     * callback gets code 0, or -1 with the cancel text, along with the current selection as JSON,
     * and the screen finishes.
     */
    public void close(boolean success) {
        if (success && msgs != null) {
            ArrayList<MemEntity> ms = selectBar.getData();
            showTransDlg(ms);
            return;
        }
        if (routerCallback != null) {
            if (success) {
                routerCallback.callback(new RouterCallback.Result(0, "", new Gson().toJson(selectBar.getData())));
            } else {
                routerCallback.callback(new RouterCallback.Result(-1, getString(R.string.cancel), new Gson().toJson(selectBar.getData())));
            }
        }
        finish();
    }

    private void showTransDlg(ArrayList<MemEntity> data) {
        TransMsgDialog transMsgDialog = new TransMsgDialog(getContext(), data, msgs);
        transMsgDialog.setCollection(isCollection);
        transMsgDialog.setSendFinishListener(new TransMsgDialog.SendFinishListener() {
            @Override
            public void sent(RouterCallback.Result result) {
                // Code 0 means the send finished: the result is passed on and the screen closes.
                // Code 1 only shows its message, and other codes do nothing.
                if (result.getCode() == 0) {
                    if (routerCallback != null) {
                        routerCallback.callback(result);
                    }
                    finish();
                } else if (1 == result.getCode()) {
                    showToast(result.getMsg());
                }
            }
        });
        transMsgDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and reported as a cancel through close(false).
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            close(false);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Clears the static callback only when this screen is really finishing and no newer launch
        // has replaced it.
        if (isFinishing() && routerCallback == ownCallback) {
            routerCallback = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_window_select_list, null);
        WrapWidthListView alertListView = (WrapWidthListView) contentView.findViewById(R.id.popup_window_list_view);
        List<PopupListItem> listItems = new ArrayList<>();
        // Row 0 creates a discussion group and row 1 opens group search; the click handler
        // switches on these positions.
        listItems.add(new PopupListItem(R.drawable.im_ic_group, getString(R.string.im_add_group), 0));
        listItems.add(new PopupListItem(R.drawable.im_ic_search, getString(R.string.im_str_find_cluster_group), 0));
        alertListView.setAdapter(new PopupListAdapter(this, listItems));
        alertListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                switch (arg2) {
                    case 0: {//创建讨论组
                        // On success the new group's id is used to refresh the list and open its
                        // chat.
                        mIMEngine.createDiscussGroupWithContext(getContext(), new IMEngine.IMCallback<String, String>() {
                            @Override
                            public void sendSuccess(String s) {
                                refreshData();
                                titleBar.setTitle(R.string.im_discussion_group);
                                jumpToChat(s);
                            }

                            @Override
                            public void sendFail(String message) {
                                showToast(message);
                            }
                        });
                    }
                    break;
                    case 1://搜索群组
                        IMFindGroupListActivity.startMe(getContext(), listData);
                        break;
                }
                // The popup closes after either row is chosen.
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // With a background set and outside touches enabled, taps outside the popup can dismiss
        // it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full window opacity, undoing the dimming that showPopupWindow applies.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void showPopupWindow() {
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(mRightImg, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window while the popup is open.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
    }

    /**
     * Binds each group row. It reads the activity's max and selectBar, so row state follows the
     * current selection mode.
     */
    class IMGroupListAdapter extends BaseQuickAdapter<IMGroup, BaseViewHolder> {

        public IMGroupListAdapter(List<IMGroup> data) {
            super(R.layout.item_im_group_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IMGroup item) {
            final int type = item.getType();

            int icon = getItemIconByType(type);
            final CheckBox ck = (CheckBox) helper.getView(R.id.trans_chat_ischeck);
            CircleTextImageView civ = (CircleTextImageView) helper.getView(R.id.im_iv_group_item_icon);
            // Checkboxes appear only in multi-select; their checked state and tint are derived
            // from the select bar on each bind.
            if (max != 0 && max != 1) {
                ck.setVisibility(View.VISIBLE);
                ck.setChecked(selectBar.exist(new MemEntity(item.getId(), item.getName(), type)));
                if (ck.isChecked()) {
                    ColorChangeUtil.changButtonColor(ck, ColorChangeUtil.getThemeColor());
                } else {
                    ColorChangeUtil.changButtonColor(ck, Color.parseColor("#CCCCCC"));
                }
            } else {
                ck.setVisibility(View.GONE);
            }
            // The type-based icon is passed as the fallback for the group's image.
            ImageDisplayUtil.setGroupIcon(civ, item.getId(), icon);
            helper.setText(R.id.im_tv_group_item_name, item.getName())
                    .setVisible(R.id.im_tv_apply_join, false)
                    .setVisible(R.id.tv_is_importance, item.getImportantFlag() == 1 ? true : false);
            if (item.getImportantFlag() == 1){
                helper.setTextColor(R.id.tv_is_importance,ColorChangeUtil.getThemeColor());
            }
        }

        /**
         * Type 1 maps to the fixed-group icon and type 2 to the discussion icon; any other type
         * gets 0.
         */
        private int getItemIconByType(int viewType) {
            super.getDefItemViewType(viewType);
            switch (viewType) {
                case 1:
                    return R.drawable.ic_fix_group;
                case 2:
                    return R.drawable.ic_discuss_group;
                default:
                    return 0;
            }
        }
    }
}
