/*
 * Lets the user browse an organization tree one level at a time and pick members, then reports the
 * picks as JSON through a static RouterCallback. startMe stores the callback and passes the count
 * limits and the exclude and initial member lists as extras; init reads them and loads the user's
 * own organization through next. next fetches one level, chains it under the current level as an
 * OrganizationItem that remembers the scroll position, and resetData builds the rows in the
 * background for OrganizationAdapter. Picks live in selectBar, and isSelectAll tracks whether
 * every member row of the shown level is picked.
 */
package com.selvono.module.address.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.module.address.R;
import com.selvono.module.address.R2;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.SelectBar;
import com.selvono.xsimple.WatermarkUtil;
import com.google.gson.Gson;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.JMCrmEmp;
import com.solsavan.entity.JMCrmOrg;
import com.solsavan.entity.JMCrmResult;
import com.solsavan.entity.MemEntity;
import com.solsavan.event.UpdateCrmOrgEvent;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.ColorChangeUtil;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class DealerActivity extends BaseActivity {

    /**
     * Extra keys written by startMe and read back in init.
     */
    private static final String EXTRA_MAX_COUNT = "maxValue";
    private static final String EXTRA_MIN_COUNT = "minValue";
    private static final String EXTRA_EXCLUDE_LIST = "excludeUsers";
    private static final String EXTRA_INIT_LIST = "initialUsers";

    /**
     * max of 0 means view-only: member taps open the member's info and checkboxes stay hidden. 1
     * means single choice, -1 means no limit, and any other value caps how many may be picked. min
     * is the fewest picks that confirm accepts.
     */
    int max;
    int min;

    /**
     * Static, so startMe can hand the callback over before the instance exists; close reports
     * through it.
     */
    public static RouterCallback routerCallback;
    /**
     * Reads the static value when this instance is built, so onDestroy can tell whether a later
     * startMe has replaced the callback.
     */
    private final RouterCallback ownCallback = routerCallback;

    @BindView(R2.id.title_bar_contact_org)
    TitleBar titleBar;
    @BindView(R2.id.recycle_dealer_list)
    RecyclerView recyclerView;
    @BindView(R2.id.progress_view_contact_org)
    ProgressView progressView;
    @BindView(R2.id.select_bar_contact_org)
    SelectBar selectBar;

    /**
     * Type 0 entries in listExclude hide members with the same id; listInit is preloaded into
     * selectBar as already picked.
     */
    ArrayList<MemEntity> listExclude = new ArrayList<>();
    ArrayList<MemEntity> listInit = new ArrayList<>();

    OrganizationAdapter adapter;

    /**
     * Level on screen; its parent chain is what back walks up.
     */
    OrganizationItem currentOrganizationItem;

    /**
     * Must be called to launch the screen, because the callback is kept in the static field and
     * does not travel in the intent.
     */
    public static void startMe(Context context, int min, int max, ArrayList<MemEntity> excludeList,
            ArrayList<MemEntity> initList, RouterCallback callback) {
        routerCallback = callback;
        Intent intent = new Intent(context, DealerActivity.class);
        intent.putExtra(EXTRA_MIN_COUNT, min);
        intent.putExtra(EXTRA_MAX_COUNT, max);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EXCLUDE_LIST, excludeList);
        bundle.putSerializable(EXTRA_INIT_LIST, initList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_dealer);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Without extras, min is 1 and max is 0, so the screen opens in view-only mode.
        min = intent.getIntExtra(EXTRA_MIN_COUNT, 1);
        max = intent.getIntExtra(EXTRA_MAX_COUNT, 0);
        if (intent.getSerializableExtra(EXTRA_EXCLUDE_LIST) != null) {
            listExclude.addAll((ArrayList<MemEntity>) intent.getSerializableExtra(EXTRA_EXCLUDE_LIST));
        }
        if (intent.getSerializableExtra(EXTRA_INIT_LIST) != null) {
            listInit.addAll((ArrayList<MemEntity>) intent.getSerializableExtra(EXTRA_INIT_LIST));
        }
        String userOrg = LogicEngine.getInstance().getUser().getOrgId();
        Log.e("Tag+++",userOrg+"");
        initTitleBar();
        initRecyclerView();
        initSelectBar();
        // The first load uses path "0" and the dealer title; its result becomes the root level.
        next(userOrg, "0", getString(R.string.contact_org_dealer));
    }

    private void initTitleBar() {
        // Long organization names are cut in the middle so the start and end both stay readable.
        titleBar.getTitleTextView().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        titleBar.setOnLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        titleBar.setOnRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes as a cancel; onPostExecute may later swap this listener for a manager
                // level.
                close(false);
            }
        });
    }

    /**
     * Pops one level using the stored result, so going back does not fetch again; at the root, or
     * before the first load arrives, it closes as a cancel.
     */
    private void back() {
        if (currentOrganizationItem == null || currentOrganizationItem.parent == null) {
            close(false);
        } else {
            currentOrganizationItem = currentOrganizationItem.parent;
            resetData();
        }
    }

    /**
     * Success reports code 0 with an empty message and cancel reports -1 with the cancel text;
     * both send the current selectBar data as JSON, and the screen finishes either way.
     */
    public void close(boolean success) {
        if (routerCallback != null) {
            if (success) {
                routerCallback.callback(new RouterCallback.Result(0, "", new Gson().toJson(selectBar.getData())));
            } else {
                routerCallback.callback(new RouterCallback.Result(-1, getString(R.string.cancel), new Gson().toJson(selectBar.getData())));
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always handled here, so the system back never skips the level-by-level return.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initRecyclerView() {
        // Change animations are off so the many notifyDataSetChanged calls after each tick rebind
        // rows without a crossfade.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The watermark is drawn only when the address-book bit is set in the status flags.
        if ((LogicEngine.getInstance().getWatermarkStatus() & LogicEngine.WATERMARK_ADDRESS_BOOK) > 0) {
            WatermarkUtil.setWatermark(recyclerView);
        }

        adapter = new OrganizationAdapter(R.layout.item_contact_org);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch by row kind: the select-all row toggles all members, an organization
                // row opens that level, and a member row is viewed or toggled.
                MemEntity memEntity = (MemEntity) adapter.getData().get(position);
                if (isSelectAllItem(memEntity)) {
                    // Starts at index 1 because the select-all row is index 0, and stops at the
                    // first non-member row since members come before organizations. With max 3,
                    // two picks already made and new members below, one more is added to reach 3;
                    // on the next row the limit toast shows and isSelectAll is reset to false.
                    isSelectAll = !isSelectAll;
                    for (int i = 1; i < adapter.getData().size(); i++) {
                        MemEntity d = (MemEntity) adapter.getData().get(i);
                        if (d.getType() != 0) {
                            break;
                        }
                        if (isSelectAll) {
                            if(max != -1 && selectBar.getData().size() >= max){
                                showToast(getString(R.string.contact_over_limited_member_count));
                                isSelectAll=false;
                                break;
                            }
                            if (!selectBar.exist(d)) {
                                selectBar.addData(d);
                            }
                        } else {
                            if (selectBar.exist(d)) {
                                selectBar.remove(d);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (memEntity.getType() != 0) {
                    // Organization rows carry the organization id in userId, its path in orgPath
                    // and its name in userName, as built in resetData.
                    next(memEntity.getUserId(), memEntity.getOrgPath(), memEntity.getUserName());
                } else {
                    // View-only mode opens the member's info through the router with the member as
                    // JSON; a result code of 1 shows its message.
                    if (max == 0) {//查看
                        String url = "CorComponentCenter://method/startEmpInfoActivity?memEntity=" + new Gson().toJson(memEntity);
                        CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri(url), new RouterCallback() {
                            @Override
                            public void callback(RouterCallback.Result curResult) {
                                if (1 == curResult.getCode()) {
                                    showToast(curResult.getMsg());
                                }
                            }
                        });
                    } else {
                        //选择某人
                        if (max != -1 && max != 1) {
                            if (!selectBar.exist(memEntity) && selectBar.getData().size() >= max) {
                                //已达到限定人数
                                showToast(getString(R.string.contact_over_limited_member_count));
                                return;
                            }
                        }
                        if (!selectBar.exist(memEntity)) {//未选择
                            if (max == 1) {
                                //单选清除
                                selectBar.clear();
                            }
                            selectBar.addData(memEntity);
                            // After adding, isSelectAll becomes true only if every member row of
                            // this level is now picked, skipping the select-all row and stopping
                            // at the first organization row.
                            isSelectAll = true;
                            for (MemEntity m :
                                    (List<MemEntity>) adapter.getData()) {
                                if (isSelectAllItem(m)) {
                                    continue;
                                }
                                if (m.getType() != 0) {
                                    break;
                                }
                                if (!selectBar.exist(m)) {
                                    isSelectAll = false;
                                    break;
                                }
                            }
                        } else {//已选择
                            // Unticking any member means not all are picked.
                            selectBar.remove(memEntity);
                            isSelectAll = false;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initSelectBar() {
        // Members passed in at launch start out as picked.
        selectBar.setNewData(listInit);
        selectBar.setOnConfirmListener(new SelectBar.OnConfirmListener() {
            @Override
            public void onConfirm(List<MemEntity> d) {
                // Rejects too few picks: with min 2 and one pick, the at-least message is
                // formatted with 2 and the screen stays open.
                if (d.size() < min) {
                    showToast(String.format(getString(R.string.contact_at_least_member), min));
                    return;
                }
                close(true);
            }
        });
        selectBar.setOnItemDelListener(new SelectBar.OnItemDeleteListener() {
            @Override
            public void onItemDelete(MemEntity m) {
                // Only member chips matter; removing one means not all are picked, and the rebind
                // unticks that member's row.
                if (m.getType() != 0) {
                    return;
                }
                isSelectAll = false;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * userOrg and path go to getCrmList; path and orgName become the new level's id and title. The
     * first result becomes the root. Each later one becomes the child of a copy of the current
     * level that records the first visible row and its top offset, so back can restore the scroll.
     * On failure only the spinner hides and the shown level stays.
     */
    private void next(String userOrg, final String path, final String orgName) {
        progressView.show();
        XCallback<JMCrmResult, ErrorResult> callback = new XCallback<JMCrmResult, ErrorResult>() {

            @Override
            public void onSuccess(JMCrmResult jmCrmResult) {
                OrganizationItem item = new OrganizationItem(jmCrmResult);
                item.name = orgName;
                item.id = path;
                if (currentOrganizationItem == null) {
                    //为根节点
                    currentOrganizationItem = item;
                } else {
                    // The copy keeps the current level's result, name, id and parent, and adds the
                    // scroll position.
                    OrganizationItem newParent = new OrganizationItem(currentOrganizationItem.org);
                    item.parent = newParent;
                    newParent.name = currentOrganizationItem.name;
                    newParent.id = currentOrganizationItem.id;
                    newParent.parent = currentOrganizationItem.parent;
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    newParent.firstItemPos = lm.findFirstVisibleItemPosition();
                    View child = lm.findViewByPosition(newParent.firstItemPos);
                    newParent.firstItemY = child.getTop();
                    currentOrganizationItem = item;
                }
                resetData();
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                progressView.hide();
            }
        };
        LogicEngine.getInstance().getContactController().getCrmList(userOrg, path, callback);
    }

    /**
     * Builds the rows in this order: visible members as type 0, an optional select-all row placed
     * at index 0, then organizations as type -1. The click handler and the select-all checks
     * depend on members coming before organizations.
     */
    private void resetData() {
        new AsyncTask<Void, Void, ArrayList<MemEntity>>() {

            OrganizationItem curItem;

            @Override
            protected ArrayList<MemEntity> doInBackground(Void... voids) {
                // Snapshot of the level, so onPostExecute renders the same level this list was
                // built from.
                curItem = currentOrganizationItem;
                ArrayList<MemEntity> list = new ArrayList<>();
                JMCrmResult data = curItem.org;
                //user list
                List<JMCrmEmp> empList = data.getEmpList();
                if (empList != null) {
                    for (JMCrmEmp jmCrmEmp : empList) {
                        if(jmCrmEmp==null){
                            continue;
                        }
                        boolean show = true;
                        for (MemEntity mem :
                                listExclude) {
                            if (mem == null) {
                                continue;
                            }
                            // A member is hidden only when a type 0 exclude entry has the same id.
                            if (mem.getType() == 0 && mem.getUserId().equals(jmCrmEmp.getId())) {
                                show = false;
                                break;
                            }
                        }
                        if (show) {
                            MemEntity item = new MemEntity(jmCrmEmp.getId(), jmCrmEmp.getUserName(), 0);
                            list.add(item);
                        }
                    }
                }
                // Added only in multi-choice modes and only when more than one member is shown.
                // Here the list holds only members, so a level with one member gets no select-all
                // row.
                if (max != 0 && max != 1 && list.size() > 1) {
                    //全选等
                    // The select-all row is a type 0 entry with an empty user id. isSelectAllItem
                    // identifies it by that.
                    list.add(0, new MemEntity("", getString(R.string.contact_choose_all), 0));
                }
                List<JMCrmOrg> orgList = data.getOrgList();
                if (orgList != null) {
                    for (JMCrmOrg org : orgList) {
                        if(org==null){
                            continue;
                        }
                        // Organization rows use type -1, which is how every other check tells them
                        // apart from members.
                        MemEntity item = new MemEntity(org.getId(), org.getName(), -1);
                        item.setOrgPath(org.getPath());
                        list.add(item);
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<MemEntity> memEntities) {
                // The right action text is set only for a manager level in view-only mode;
                // otherwise it is cleared.
                if (curItem.org.isManager() && max == 0) {
                    //管理员
                    titleBar.setRightActionText("管理");
                    titleBar.setOnRightTextClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                } else {
                    titleBar.setRightActionText("");
                }
                titleBar.setTitle(curItem.name);
                // On entering a level, the select-all tick starts on only if every member row is
                // already in selectBar.
                if (!memEntities.isEmpty() && isSelectAllItem(memEntities.get(0))) {
                    isSelectAll = true;
                    for (MemEntity d : memEntities) {
                        if (isSelectAllItem(d)) {
                            continue;
                        }
                        if (d.getType() != 0) {
                            break;
                        }
                        if (!selectBar.exist(d)) {
                            isSelectAll = false;
                            break;
                        }
                    }
                }
                adapter.setNewData(memEntities);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(curItem.firstItemPos, curItem.firstItemY);
                progressView.hide();
                super.onPostExecute(memEntities);
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared callback only when this screen is really finishing and no newer launch
        // has set its own.
        if (isFinishing() && routerCallback == ownCallback) {
            routerCallback = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCrmOrg(UpdateCrmOrgEvent ev) {
        //员工变动
        List<MemEntity> list = adapter.getData();
        if (list == null) {
            return;
        }
        for (Iterator<MemEntity> it = list.iterator(); it.hasNext(); ) {
            MemEntity item = it.next();
            if (item.getType() == 0 && item.getUserId().equals(ev.getMemberId())) {
                it.remove();
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Tick state of the select-all row, read by the adapter when it binds that row.
     */
    boolean isSelectAll;

    /**
     * The select-all row is the only type 0 entry with an empty user id; the check also treats a
     * null id as empty.
     */
    private boolean isSelectAllItem(MemEntity data) {
        return data != null && data.getType() == 0 && TextUtils.isEmpty(data.getUserId());
    }

    /**
     * One level: the fetched result, the path it was fetched with, its title, the level above, and
     * the saved scroll of this level.
     */
    class OrganizationItem {
        JMCrmResult org;
        String id;
        String name;
        OrganizationItem parent;
        int firstItemPos;
        int firstItemY;

        OrganizationItem(JMCrmResult org) {
            this.org = org;
        }

    }

    class OrganizationAdapter extends BaseQuickAdapter<MemEntity, BaseViewHolder> {

        OrganizationAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Separators follow the rows' types. The first row gets none. A row whose type differs
         * from the row above gets the section gap, which marks where members end and organizations
         * begin. Other rows get a thin line, and so does a row with no position.
         */
        @Override
        protected void convert(BaseViewHolder holder, MemEntity item) {
            View splitView = holder.getView(R.id.v_contact_org_split);
            View subfieldView = holder.getView(R.id.v_contact_org_subfield);

            int index = holder.getAdapterPosition();
            //分栏
            if (index == 0) {
                subfieldView.setVisibility(View.GONE);
                splitView.setVisibility(View.GONE);
            } else if (index > 0) {
                if (mData.get(index - 1).getType() != item.getType()) {
                    //分栏
                    subfieldView.setVisibility(View.VISIBLE);
                    splitView.setVisibility(View.GONE);
                } else {
                    //横栏
                    subfieldView.setVisibility(View.GONE);
                    splitView.setVisibility(View.VISIBLE);
                }
            } else {
                subfieldView.setVisibility(View.GONE);
                splitView.setVisibility(View.VISIBLE);
            }
            //选择框
            CheckBox checkBox = holder.getView(R.id.cb_item_contact_org);
            // Checkboxes show only on member rows and never in view-only mode. The select-all row
            // follows isSelectAll, other members follow selectBar, and the theme color marks
            // ticked boxes while gray marks unticked ones.
            if (max == 0 || item.getType() != 0) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                if (isSelectAllItem(item)) {
                    checkBox.setChecked(isSelectAll);
                } else {
                    checkBox.setChecked(selectBar.exist(item));
                }
                if(checkBox.isChecked()){
                    ColorChangeUtil.changButtonColor(checkBox, ColorChangeUtil.getThemeColor());
                }else{
                    ColorChangeUtil.changButtonColor(checkBox, Color.parseColor("#CCCCCC"));
                }
            }
            //Icon
            CircleTextImageView imageView = holder.getView(R.id.iv_item_contact_org_icon);
            // The select-all row has no icon. Members get an icon from their id and name, and
            // organizations get the fixed organization image.
            if (isSelectAllItem(item)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            if (item.getType() == 0) {
                ImageDisplayUtil.setUserIcon(imageView, item.getUserId(), item.getUserName());
            } else {
                ImageDisplayUtil.setImgByResource(imageView, R.drawable.ic_org);
            }
            //Name
            TextView nameView = holder.getView(R.id.tv_item_contact_org);
            nameView.setText(item.getUserName());
            //Arrow
            ImageView cursorView = holder.getView(R.id.iv_item_contact_org_arrow);
            // Only organization rows show the arrow, since only they open another level.
            if (item.getType() == 0) {
                cursorView.setVisibility(View.GONE);
            } else {
                cursorView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns the type 0 rows, so the select-all row is included when present; returns null
         * when the adapter has no data list.
         */
        public ArrayList<MemEntity> getMemEntitys() {
            List<MemEntity> list = getData();
            if (list == null) {
                return null;
            }
            ArrayList<MemEntity> newList = new ArrayList<>();
            for (MemEntity m :
                    list) {
                if (m.getType() != 0) {
                    continue;
                }
                newList.add(m);
            }
            return newList;
        }
    }
}
