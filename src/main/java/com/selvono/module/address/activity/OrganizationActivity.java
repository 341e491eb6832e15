/*
 * Lets a user walk an organization tree one level at a time and, depending on the max extra,
 * either open a member's info page or pick members into a SelectBar. The picked list goes back as
 * JSON through the static RouterCallback. init reads the limits and lists from the Intent, then
 * calls next(null, null) to load the root. Tapping a department row calls next again for that
 * department. Each loaded level is pushed onto listHis, and resetData rebuilds the rows from the
 * top entry on a background task. back pops one level, or at the root cancels through
 * close(false), while selectBar holds the selection that the rows and the select-all flag read.
 */
package com.selvono.module.address.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.solsavan.controller.ContactController;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.database.table.Organization;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.GetOrgResult;
import com.solsavan.entity.MemEntity;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.ColorChangeUtil;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class OrganizationActivity extends BaseActivity
{

    /**
     * Intent extra keys written by startMe and read back in init, so both sides must use the same
     * strings.
     */
    private static final String EXTRA_MAX_COUNT = "maxValue";
    private static final String EXTRA_MIN_COUNT = "minValue";
    private static final String EXTRA_EXCLUDE_LIST = "excludeUsers";
    private static final String EXTRA_INIT_LIST = "initialUsers";

    /**
     * Static so the caller's callback outlives the Intent. Only one pending picker is kept: a
     * second startMe replaces it, and onDestroy clears it once the page that took it finishes.
     */
    public static RouterCallback routerCallback;
    /**
     * Set when the instance is built, which happens after startMe has stored the static field, so
     * onDestroy can check whether the static callback still belongs to this page before clearing
     * it.
     */
    private final RouterCallback ownCallback = routerCallback;

    @BindView(R2.id.title_bar_contact_org)
    TitleBar titleBar;
    @BindView(R2.id.tv_contact_org_indicator)
    TextView tvIndicator;
    @BindView(R2.id.tv_contact_org_indicator_gray)
    TextView tvIndicatorGray;
    @BindView(R2.id.rv_contact_org_data)
    RecyclerView recyclerView;
    @BindView(R2.id.progress_view_contact_org)
    ProgressView progressView;
    @BindView(R2.id.select_bar_contact_org)
    SelectBar selectBar;

    /**
     * Rows for the current level in resetData's order: an optional select-all row, then members
     * (type 0), then child departments (type -1).
     */
    OrganizationAdapter adapter;
    /**
     * Members hidden at every level; only type-0 entries are matched, by user id.
     */
    ArrayList<MemEntity> listExclude = new ArrayList<>();
    /**
     * Pre-selected members shown in the SelectBar from the start.
     */
    ArrayList<MemEntity> listInit = new ArrayList<>();
    /**
     * Stack of visited levels: the last entry is the one on screen, and its size drives the
     * breadcrumb and back().
     */
    List<OrganizationItem> listHis = new ArrayList<>();
    /**
     * 0 means browse only (no checkboxes, a member tap opens the info page), 1 means single
     * choice, -1 means no limit, and other values cap the number picked.
     */
    int max;
    int min;
    /**
     * Checked state of the select-all row, recomputed whenever the selection changes.
     */
    boolean isSelectAll;

    /**
     * Sets the static callback before launching, so close() can deliver the result. Null lists are
     * stored as-is, and init then skips them.
     */
    public static void startMe(Context context, int min, int max, ArrayList<MemEntity> exclude,
            ArrayList<MemEntity> init, RouterCallback callback)
    {
        routerCallback = callback;
        Intent it = new Intent(context, OrganizationActivity.class);
        it.putExtra(EXTRA_MIN_COUNT, min);
        it.putExtra(EXTRA_MAX_COUNT, max);
        Bundle bd = new Bundle();
        bd.putSerializable(EXTRA_EXCLUDE_LIST, exclude);
        bd.putSerializable(EXTRA_INIT_LIST, init);
        it.putExtras(bd);
        context.startActivity(it);
    }

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_contact_org);
        ButterKnife.bind(this);
    }

    @Override
    protected void init()
    {
        Intent it = getIntent();
        // A default min of 1 means confirm needs at least one pick, and a default max of 0 puts
        // the page in browse mode.
        min = it.getIntExtra(EXTRA_MIN_COUNT, 1);
        max = it.getIntExtra(EXTRA_MAX_COUNT, 0);
        // The cast relies on the caller storing an ArrayList of MemEntity, as startMe does.
        if (it.getSerializableExtra(EXTRA_EXCLUDE_LIST) != null) {
            listExclude.addAll((ArrayList<MemEntity>) it.
                    getSerializableExtra(EXTRA_EXCLUDE_LIST));
        }
        if (it.getSerializableExtra(EXTRA_INIT_LIST) != null) {
            listInit.addAll((ArrayList<MemEntity>) it.
                    getSerializableExtra(EXTRA_INIT_LIST));
        }
        initTitleBar();
        initRecyclerView();
        initSelectBar();

        // Null id and name with an empty history make next load the root organization.
        next(null, null);
    }

    private void initTitleBar()
    {
        // Middle truncation keeps both ends of a long department name visible in the title.
        titleBar.getTitleTextView().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        titleBar.setOnLeftImageClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The left button goes up one level like the back key instead of closing outright.
                back();
            }
        });
        titleBar.setOnRightTextClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The right text cancels the whole picker from any depth.
                close(false);
            }
        });
    }

    private void initRecyclerView()
    {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // After the layout is set, change animations are turned off so the frequent
        // notifyDataSetChanged calls for checkbox state redraw rows without a cross-fade.
        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).
                setSupportsChangeAnimations(false);
        // The address-book bit of the watermark status turns the watermark on for this list.
        if ((LogicEngine.getInstance().getWatermarkStatus() & LogicEngine.WATERMARK_ADDRESS_BOOK) > 0)
            WatermarkUtil.setWatermark(recyclerView);

        adapter = new OrganizationAdapter(R.layout.item_contact_org);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos)
            {
                MemEntity entity = (MemEntity) adapter.getData().get(pos);

                // The select-all row flips the flag and then walks the member rows after it.
                if (isSelectAllItem(entity)) {
                    OrganizationActivity.this.isSelectAll = !OrganizationActivity.this.isSelectAll;
                    // The walk starts at 1 because the select-all row is at position 0. It stops
                    // at the first non-member row, since departments come after all members.
                    for (int i = 1; i < adapter.getData().size(); i++) {
                        MemEntity ent = (MemEntity) adapter.getData().get(i);
                        if (ent.getType() == 0) {
                            if (OrganizationActivity.this.isSelectAll) {
                                // When adding, the cap is checked before each member. Reaching it
                                // shows the limit toast and drops the flag, but keeps the members
                                // added so far. Example: max 3, one pick from elsewhere, five
                                // members here: two are added, then the next check sees 3 >= 3 and
                                // stops.
                                if (OrganizationActivity.this.max != -1
                                        && OrganizationActivity.this.selectBar.
                                        getData().size() >= OrganizationActivity.this.max) {
                                    showToast(getString(R.string.contact_over_limited_member_count));
                                    OrganizationActivity.this.isSelectAll = false;
                                    break;
                                } else {
                                    if (!OrganizationActivity.this.selectBar.exist(ent)) {
                                        OrganizationActivity.this.selectBar.addData(ent);
                                    }
                                }
                            } else {
                                // Deselecting removes only this level's members; picks from other
                                // levels stay in the bar.
                                if (OrganizationActivity.this.selectBar.exist(ent)) {
                                    OrganizationActivity.this.selectBar.remove(ent);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }

                // Any non-member row is a department, and tapping it descends by loading that
                // department.
                if (entity.getType() != 0) {
                    next(entity.getUserId(), entity.getUserName());
                } else {
                    // In browse mode the member is sent as JSON in a router URI to open its info
                    // page, and a result code of 1 shows the returned message.
                    if (OrganizationActivity.this.max == 0) {
                        String uri = "CorComponentCenter://method/startEmpInfoActivity?" + "memEntity=" +
                                new Gson().toJson(entity);
                        CorRouter.getCorRouter().getmClient().
                                invoke(OrganizationActivity.this.getContext(),
                                        new CorUri(uri), new RouterCallback()
                                        {
                                            @Override
                                            public void callback(Result result)
                                            {
                                                if (1 == result.getCode()) {
                                                    OrganizationActivity.this.showToast(result.getMsg());
                                                }
                                            }
                                        });
                    } else {
                        // The cap applies only when adding a new member under a finite max above
                        // 1; with max 1 the single pick is replaced instead.
                        if (OrganizationActivity.this.max != -1
                                && OrganizationActivity.this.max != 1
                                && !OrganizationActivity.this.selectBar.exist(entity)
                                && OrganizationActivity.this.selectBar.getData().size()
                                >= OrganizationActivity.this.max) {
                            showToast(getString(R.string.contact_over_limited_member_count));
                        } else {
                            if (!OrganizationActivity.this.selectBar.exist(entity)) {
                                // Single-choice mode swaps out the previous pick for this one.
                                if (OrganizationActivity.this.max == 1) {
                                    OrganizationActivity.this.selectBar.clear();
                                }
                                OrganizationActivity.this.selectBar.addData(entity);
                                // After an add, select-all is on only if every member row of this
                                // level is now in the bar. The loop skips the select-all row and
                                // stops at the first department.
                                OrganizationActivity.this.isSelectAll = true;
                                for (MemEntity iEntity : (List<MemEntity>) (adapter.getData())) {
                                    if (!OrganizationActivity.this.isSelectAllItem(iEntity)) {
                                        if (iEntity.getType() == 0) {
                                            if (!OrganizationActivity.this.selectBar.exist(iEntity)) {
                                                OrganizationActivity.this.isSelectAll = false;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Removing any member means the level is no longer fully selected.
                                OrganizationActivity.this.selectBar.remove(entity);
                                OrganizationActivity.this.isSelectAll = false;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initSelectBar()
    {
        // Pre-selected members are in the bar before any level loads, so rows can render checked
        // on first display.
        selectBar.setNewData(listInit);
        selectBar.setOnConfirmListener(new SelectBar.OnConfirmListener()
        {
            @Override
            public void onConfirm(List<MemEntity> data)
            {
                // Confirm is refused below min: with min 2 and one pick, the at-least toast shows
                // 2.
                if (data.size() < OrganizationActivity.this.min) {
                    showToast(String.format(getString(R.string.contact_at_least_member),
                            OrganizationActivity.this.min));
                } else {
                    close(true);
                }
            }
        });
        selectBar.setOnItemDelListener(new SelectBar.OnItemDeleteListener()
        {
            @Override
            public void onItemDelete(MemEntity mem)
            {
                // Only member removals affect row checkboxes, so other entries are ignored.
                if (mem.getType() != 0) {
                    return;
                }
                // The removed member may belong to this level, so select-all is cleared if any
                // member row is now unselected. The rows are then redrawn.
                for (MemEntity iEntity : adapter.getData()) {
                    if (!isSelectAllItem(iEntity) && iEntity.getType() == 0
                            && !OrganizationActivity.this.selectBar.exist(iEntity)) {
                        OrganizationActivity.this.isSelectAll = false;
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads one level and pushes it onto listHis: the root when the history is empty, otherwise
     * the department with the given id. The progress view stays up until resetData finishes or the
     * request fails.
     */
    private void next(String userId, String name)
    {
        progressView.show();
        XCallback callback = new XCallback<GetOrgResult, ErrorResult>()
        {
            @Override
            public void onSuccess(GetOrgResult getOrgResult)
            {
                Organization org = getOrgResult.getOrganization();

                // Remember the scroll position of the level being left
                if (listHis.size() > 0) {
                    // The saved position and pixel offset let resetData restore this view when
                    // back() returns to this level.
                    OrganizationItem lastItem = listHis.get(listHis.size() - 1);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    lastItem.firstItemPos = manager.findFirstVisibleItemPosition();
                    View firstView = manager.findViewByPosition(lastItem.firstItemPos);
                    lastItem.firstItemY = firstView.getTop();
                }

                // A new level starts with position 0 and offset 0, so it opens at the top.
                OrganizationItem item = new OrganizationItem(org);
                listHis.add(item);
                resetData();
            }

            @Override
            public void onFail(ErrorResult errorResult)
            {
                // On failure the history is unchanged, so the current level stays on screen.
                progressView.hide();
            }
        };

        ContactController controller = LogicEngine.getInstance().getContactController();
        if (listHis.isEmpty()) {
            controller.getRootOrganization(getString(R.string.contact_org_structure), callback);
        } else {
            controller.getDepartment(userId, name, callback);
        }
    }

    private void back()
    {
        // Popping needs at least two levels. At the root, back cancels the picker, which reports
        // the current selection with code -1.
        if (listHis.size() > 1) {
            listHis.remove(listHis.size() - 1);
            // The previous level is rebuilt and scrolled to where it was left.
            resetData();
        } else {
            close(false);
        }
    }

    private void resetData()
    {
        // Rows are built off the main thread; curItem and isSelectAll are set there and read in
        // onPostExecute.
        new AsyncTask<Void, Void, ArrayList<MemEntity>>()
        {

            OrganizationItem curItem;

            @Override
            protected ArrayList<MemEntity> doInBackground(Void... voids)
            {
                // Callers push or pop before starting the task, so the top of the history is the
                // level to show.
                curItem = listHis.get(listHis.size() - 1);
                ArrayList<MemEntity> dataList = new ArrayList<>();

                Organization org = curItem.org;
                List<Member> members = org.getMembers();
                for (Member member : members) {
                    if (member == null) {
                        continue;
                    }

                    boolean isAdd = true;
                    // A member whose id matches a type-0 entry in listExclude is left out, at
                    // every level.
                    for (MemEntity en : listExclude) {
                        if (en == null) {
                            continue;
                        }
                        if (en.getType() == 0 && en.getUserId().equals(member.getId())) {
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        dataList.add(new MemEntity(member.getId(), member.getUserName(), 0));
                    }
                }

                // Prepend a "choose all" entry when multiple members can be selected
                if (OrganizationActivity.this.max != 0 && OrganizationActivity.this.max != 1
                        && dataList.size() > 1) {
                    // The row needs max other than 0 and 1 and at least two members. dataList
                    // holds only members here, so the flag ends true only if all of them are
                    // already in the bar; three members with two picked leaves it false.
                    isSelectAll = true;
                    for (MemEntity entity : dataList) {
                        if (entity.getType() == 0) {
                            if (!selectBar.exist(entity)) {
                                isSelectAll = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // The empty user id is how isSelectAllItem recognizes this row.
                    dataList.add(0, new MemEntity("", getString(R.string.contact_choose_all), 0));
                }

                List<Organization> children = org.getChildrenOrg();
                for (Organization cioOrg : children) {
                    if (cioOrg == null) {
                        continue;
                    }
                    // Departments get type -1 and come after all members, which the select-all
                    // loops rely on to stop early.
                    dataList.add(new MemEntity(cioOrg.getId(), cioOrg.getName(), -1));
                }

                return dataList;
            }

            @Override
            protected void onPostExecute(ArrayList<MemEntity> list)
            {
                StringBuilder indicator = new StringBuilder();
                // The breadcrumb lists every level except the current one, each followed by " > ",
                // and the current name goes in the gray view. For root, A, B this gives "root > A
                // > " and gray "B".
                for (int i = 0; i < listHis.size() - 1; i++) {
                    indicator.append(listHis.get(i).org.getName()).append(" > ");
                }
                tvIndicator.setText(indicator.toString());

                if (listHis.size() > 0) {
                    tvIndicatorGray.setText(curItem.org.getName());
                    String txt = curItem.org.getName();
                    titleBar.setTitle(txt);
                } else {
                    tvIndicatorGray.setText("");
                }

                adapter.setNewData(list);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Restores the saved scroll for this level; a freshly opened level has 0, 0.
                manager.scrollToPositionWithOffset(curItem.firstItemPos, curItem.firstItemY);

                progressView.hide();
                super.onPostExecute(list);
            }
        }.execute();
    }

    /**
     * Sends code 0 on confirm, or -1 with the cancel text otherwise; both carry the bar's members
     * as JSON.
     */
    public void close(boolean isOk)
    {
        if (routerCallback != null) {
            if (isOk) {
                routerCallback.callback(new RouterCallback.Result(0, "",
                        new Gson().toJson(this.selectBar.getData())));
            } else {
                routerCallback.callback(new RouterCallback.Result(-1, getString(R.string.cancel),
                        new Gson().toJson(this.selectBar.getData())));
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key goes up a level instead of finishing, and the event is consumed.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy()
    {
        // Clears the static callback only when the page is really ending and the callback is still
        // the one it was built with, so a configuration change or a newer picker keeps its
        // callback.
        if (isFinishing() && routerCallback == ownCallback) {
            routerCallback = null;
        }
        super.onDestroy();
    }

    private boolean isSelectAllItem(MemEntity entity)
    {
        // The select-all row is a member-type entry with an empty user id.
        return entity != null && entity.getType() == 0 && TextUtils.isEmpty(entity.getUserId());
    }

    @Override
    protected void onResume()
    {
        // Rows are redrawn on return, for example from the info page, so checkboxes match the bar.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * One visited level: the loaded organization plus the first visible row and its top offset,
     * saved when a deeper level is opened.
     */
    class OrganizationItem
    {

        Organization org;
        int firstItemPos;
        int firstItemY;

        OrganizationItem(Organization org)
        {
            this.org = org;
        }
    }

    /**
     * Binds one row: divider, checkbox, avatar, name and arrow, each chosen from the row's type
     * and position.
     */
    class OrganizationAdapter extends BaseQuickAdapter<MemEntity, BaseViewHolder>
    {

        OrganizationAdapter(int layoutResId)
        {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemEntity item)
        {
            View splitView = helper.getView(R.id.v_contact_org_split);
            View subfieldView = helper.getView(R.id.v_contact_org_subfield);
            int pos = helper.getAdapterPosition();

            // Position 0 has no divider. A row whose type differs from the row above gets the
            // section gap instead of the line, which separates members from departments. The final
            // branch covers an unknown position (-1).
            if (pos == 0) {
                subfieldView.setVisibility(View.GONE);
                splitView.setVisibility(View.GONE);
            } else if (pos > 0) {
                if (mData.get(pos - 1).getType() != item.getType()) {
                    subfieldView.setVisibility(View.VISIBLE);
                    splitView.setVisibility(View.GONE);
                } else {
                    subfieldView.setVisibility(View.GONE);
                    splitView.setVisibility(View.VISIBLE);
                }
            } else {
                subfieldView.setVisibility(View.GONE);
                splitView.setVisibility(View.VISIBLE);
            }

            CheckBox cb = helper.getView(R.id.cb_item_contact_org);
            // Checkboxes show only on member rows in a picking mode; the select-all row mirrors
            // the flag, and other rows mirror the bar.
            if (OrganizationActivity.this.max == 0 || item.getType() != 0) {
                cb.setVisibility(View.GONE);
            } else {
                cb.setVisibility(View.VISIBLE);
                if (isSelectAllItem(item)) {
                    cb.setChecked(OrganizationActivity.this.isSelectAll);
                } else {
                    cb.setChecked(OrganizationActivity.this.selectBar.exist(item));
                }

                if (cb.isChecked()) {
                    // Checked boxes take the theme color, and unchecked ones a fixed gray.
                    ColorChangeUtil.changButtonColor(cb, ColorChangeUtil.getThemeColor());
                } else {
                    ColorChangeUtil.changButtonColor(cb, Color.parseColor("#CCCCCC"));
                }
            }

            CircleTextImageView iv = helper.getView(R.id.iv_item_contact_org_icon);
            // The select-all row has no avatar; members get their user icon and departments a
            // fixed organization image.
            if (isSelectAllItem(item)) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
            if (item.getType() == 0) {
                ImageDisplayUtil.setUserIcon(iv, item.getUserId(), item.getUserName());
            } else {
                ImageDisplayUtil.setImgByResource(iv, R.drawable.ic_org);
            }

            TextView tv = helper.getView(R.id.tv_item_contact_org);
            tv.setText(item.getUserName());

            ImageView iv2 = helper.getView(R.id.iv_item_contact_org_arrow);
            // The arrow marks department rows as drill-down rows.
            if (item.getType() == 0) {
                iv2.setVisibility(View.GONE);
            } else {
                iv2.setVisibility(View.VISIBLE);
            }
        }
    }
}
