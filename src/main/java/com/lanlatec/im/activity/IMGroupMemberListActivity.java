/*
 * Shows one chat group's members in an alphabetical list with a letter side bar and a search box.
 * What the user can do depends on a mode passed in the launching intent: view members and add or
 * remove them, pick one member, pick a new owner, delete several members at once, or pick a search
 * result. The members arrive as a serialized list extra and are sorted by sortMemberList into the
 * shared mMemberList. The inner GroupMemberAdapter displays that list and reads the selection
 * state in mCheckPosition and deleteUser. Title bar buttons and row clicks open dialogs that call
 * IMEngine; on success the handlers edit mMemberList, re-sort it, refresh the adapter and title,
 * and post EventBus events.
 */
package com.lanlatec.im.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.feng.skin.manager.loader.SkinManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.SearchBar;
import com.selvono.xsimple.SideBar;
import com.selvono.xsimple.swipe.SwipeMenuAdapter;
import com.selvono.xsimple.swipe.SwipeMenuRecyclerView;
import com.selvono.xsimple.swipe.SwipeMenuView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.entity.BaseGroupEntity;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.RequestGroupAddOrRemovePersonParams;
import com.solsavan.networkutil.util.PingYinUtil;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.UpdateMemberEvent;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import xsimple.moduleExpression.widget.CircleTextImageView;

/**
 * The mode is the int stored under EXTRA_TYPE and is one of the TYPE_ constants. The title bar,
 * row clicks, checkboxes and swipe buttons each switch on it. Depending on the mode, results go
 * back to the caller under RESULT_MEM, under "masterName", or as an empty intent with RESULT_OK.
 */
public class IMGroupMemberListActivity extends IMBaseActivity {

    public static final String EXTRA_ACTION_SEARCH = "isSearch";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_GROUP_ID = "id";
    /**
     * Holds a serializable List of BaseGroupEntity.Mem. initData casts it without a check and
     * copies every element into mMemberList.
     */
    public static final String EXTRA_MEMBERS = "members";
    /**
     * Result key for the single Mem chosen in TYPE_SEARCH mode.
     */
    public static final String RESULT_MEM = "selectMen";
    /**
     * TYPE_ values are read from EXTRA_TYPE, and TYPE_MEMBER_OPERATOR is used when the extra is
     * absent. TYPE_DELETE, declared further down, is a fifth mode of the same kind.
     */
    public static final int TYPE_CHOICE_USER = 0;
    public static final int TYPE_MEMBER_OPERATOR = 1;
    public static final int TYPE_TRANSFER_MANAGER = 2;
    public static final int TYPE_SEARCH = 3;
    @BindView(R2.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R2.id.ly_title_bar)
    TitleBar ly_title_bar;

    @BindView(R2.id.sidebarPositionTV)
    TextView sidebarPositionTV;
    /**
     * Multi-selection mode: tapped member ids collect in deleteUser, and the right title button
     * removes them together through deleteUser().
     */
    public static final int TYPE_DELETE = 4;

    @BindView(R2.id.sideBar)
    SideBar sideBar;

    @BindView(R2.id.searchBar)
    SearchBar searchBar;

    // 当前群组
    IMGroup currGroup;
    // 群组的群主
    String groupOwnerId;
    String groupOwnerName;
    // 当前用户是否为群主
    boolean isOwner;
    /**
     * Assigned first in init, because initData looks up the group through it and sortMemberList
     * asks it for the current user's id.
     */
    IMEngine mIMEngine;
    // 群组成员的adapter
    GroupMemberAdapter mAdapter;

    // 群组成员列表并排序完毕后的list
    List<BaseGroupEntity.Mem> mMemberList = new ArrayList<>();
    boolean isSearch;

    /**
     * Distinct section letters of the most recently sorted list, in character order, without the
     * owner marker; rebuilt on every sortMemberList call.
     */
    List<Character> charSideBar = new ArrayList<>();

    /**
     * Fixed once initData reads it; every mode-dependent branch compares against it.
     */
    int type;
    /**
     * Adapter position of the single checked row in choice and transfer modes; -1 means nothing is
     * checked. It indexes mAdapter.getData(), which holds the filtered list during a search, so it
     * is reset whenever the search text changes.
     */
    int mCheckPosition = -1;
    /**
     * Member ids, not positions, so the selection survives re-sorting and filtering; onItemClick
     * toggles them and onCompatBindViewHolder reads them.
     */
    List<String> deleteUser = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_group_member_list);
    }

    @Override
    protected void init() {
        mIMEngine = IMEngine.getInstance(getContext());
        // Must come before the title bar and list setup, since both read type, currGroup, isOwner
        // and the sorted mMemberList.
        initData();
        iniTitleBar();
        // 加载群组成员列表（recyclerView）
        initMemberList();
    }

    private void initData() {
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter data is about to be replaced, so a stored position would point at a
                // different member.
                mCheckPosition = -1;
                // Cleared text restores the full list: initMemberList builds a fresh adapter over
                // mMemberList, replacing the filtered list that searchFilter gave to the old
                // adapter, and registers the listeners again.
                if (TextUtils.isEmpty(s)) {
                    sortMemberList(mMemberList);
                    initMemberList();
                    findViewById(R.id.no_data).setVisibility(View.GONE);
                } else {
                    searchFilter(s);
                }
            }
        });

        Intent intent = getIntent();
        // Without the extra the screen opens in member-operator mode.
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_MEMBER_OPERATOR);
        isSearch = getIntent().getBooleanExtra(EXTRA_ACTION_SEARCH, false);
        // currGroup supplies the group id for every IMEngine call and the group type checked by
        // the add-member button.
        currGroup = mIMEngine.getIMGroup(intent.getStringExtra(EXTRA_GROUP_ID));
        mMemberList.addAll((List<BaseGroupEntity.Mem>) intent.getSerializableExtra(EXTRA_MEMBERS));
        // Sorting here also sets groupOwnerId and isOwner, which the add-member handler and the
        // swipe menu read later.
        sortMemberList(mMemberList);
    }

    // 流程：先按照首字母进行升序排序，之后把群主筛选出来放在第一位
    private void sortMemberList(List<BaseGroupEntity.Mem> mMemberList) {
        // Compares the getFirstLetter strings; Collections.sort is stable, so members with equal
        // letters keep their input order.
        Collections.sort(mMemberList, new Comparator<BaseGroupEntity.Mem>() {
            @Override
            public int compare(BaseGroupEntity.Mem o1, BaseGroupEntity.Mem o2) {
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        });

        for (int i = 0; i < mMemberList.size(); i++) {
            BaseGroupEntity.Mem tmp = mMemberList.get(i);
            // Removing the owner at i and reinserting it at 0 shifts the earlier members up by
            // one, so slot i now holds a member already visited and nothing is skipped. Example:
            // [A, B, Owner, C] at i=2 becomes [Owner, A, B, C], and i=3 then visits C.
            if (tmp.isGroupOwner()) {
                mMemberList.remove(tmp);
                mMemberList.add(0, tmp);
                groupOwnerId = tmp.getId();
                groupOwnerName = tmp.getName();
                // isOwner is true only when the owner's id equals the current user's id.
                isOwner = TextUtils.equals(groupOwnerId, mIMEngine.getMyId());
            }

            if (TextUtils.equals(tmp.getId(), mIMEngine.getMyId())) {
                // 选择成员或移交群主时，从列表移除当前用户
                if (type == TYPE_CHOICE_USER || type == TYPE_TRANSFER_MANAGER) {
                    mMemberList.remove(tmp);
                    // Removing at i pulls the next member into slot i, so i is stepped back to
                    // read that slot again.
                    i--;
                }
            }

            // In transfer mode the current user is treated as owner whatever the loop found. This
            // runs inside the loop, so it only takes effect when the list had at least one entry.
            if (type == TYPE_TRANSFER_MANAGER) {
                groupOwnerId = mIMEngine.getMyId();
                groupOwnerName = mIMEngine.getMyName();
                isOwner = true;
            }
        }

        // 用Set去重，跳过空成员
        Set<Character> set = new HashSet<>();
        for (BaseGroupEntity.Mem mem : mMemberList) {
            if (mem == null) {
                continue;
            }
            // Each member contributes its getSub character; the set drops repeats, e.g. three
            // members under 'L' give one 'L'.
            set.add(getSub(mem));
        }

        // 移除群主的标记'群'
        set.remove('群');
        charSideBar.clear();
        charSideBar.addAll(set);
        // 排序后得到'ABC……'的顺序
        Collections.sort(charSideBar, new Comparator<Character>() {
            @Override
            public int compare(Character o1, Character o2) {
                return o1.compareTo(o2);
            }
        });

        // 最终设置到sidebar并set index
        sideBar.setSideBar(charSideBar);
        sideBar.setSectionIndexer(new SectionIndexer() {
            @Override
            public Object[] getSections() {
                return new Object[0];
            }

            @Override
            public int getPositionForSection(int section) {
                // A '#' section maps straight to the top without scanning.
                if ('#' == section) {
                    return 0;
                }
                // Linear scan for the first member whose getSub matches. Example: [Owner, Li, Liu,
                // Wang] with 'L' gives 1; a letter with no member gives 0.
                for (int i = 0; i < mMemberList.size(); i++) {
                    BaseGroupEntity.Mem m = mMemberList.get(i);
                    char ch = getSub(m);
                    if (ch == section) {
                        return i;
                    }
                }
                return 0;
            }

            @Override
            public int getSectionForPosition(int position) {
                // Scrolls the list as a side effect; the return value is always 0.
                recyclerView.scrollToPosition(position);
                return 0;
            }
        });
    }

    // 初始化标题栏
    private void iniTitleBar() {
        ly_title_bar.setOnLeftTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 标题栏设置
        switch (type) {
            case TYPE_MEMBER_OPERATOR:
                // The title is the member label followed by the count joined to the people string
                // in brackets, e.g. 12 members gives "<label>(12<people>)".
                ly_title_bar.setTitle(String.format("%s(%s)", getString(R.string.im_str_group_member), mMemberList.size() + getString(R.string.im_people)));
                ly_title_bar.setRightActionDrawable(R.drawable.ic_navbar_more);
                ly_title_bar.setOnRightImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Non-owners are blocked only when the group type is 1; for other types
                        // any member may add people.
                        if (!isOwner && currGroup.getType() == 1) {
                            showToast(R.string.im_only_manager_can_operate);
                            return;
                        }
                        // The JSON array of all current members goes into the router URI as
                        // excludeUsers, alongside minCount=1 and maxCount=-1 for the address-book
                        // picker.
                        String excludeUsers = new Gson().toJson(getAllMember());
                        CorRouter.getCorRouter().getmClient().invoke(getContext(),
                                new CorUri("CorComponentContact://method/startAddressBook?minCount=1&maxCount=-1&excludeUsers=" + excludeUsers + "&initUsers=[]"),
                                new RouterCallback() {
                                    @Override
                                    public void callback(Result result) {
                                        // 添加群成员
                                        if (result.getCode() == 0) {
                                            Type mType = new TypeToken<ArrayList<MemEntity>>() {
                                            }.getType();
                                            ArrayList<MemEntity> members = new Gson().fromJson(result.getData(), mType);
                                            addMember(members);
                                        }
                                    }
                                });
                    }
                });
                break;
            case TYPE_CHOICE_USER:
                ly_title_bar.setTitle(R.string.im_str_choose_member);
                ly_title_bar.setRightActionText(android.R.string.ok);
                ly_title_bar.setOnRightTextClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击完成，result返回上级page
                        Intent result = new Intent();
                        // This returns the name of the checked member under the
                        // "masterName" key.
                        ArrayList<String> names = new ArrayList<>();
                        // With nothing checked the caller still gets RESULT_OK with an empty list.
                        if (mCheckPosition != -1) {
                            // The position refers to the adapter's current data, which is the
                            // filtered list if a search is active.
                            names.add(mAdapter.getData().get(mCheckPosition).getName());
                        }
                        result.putStringArrayListExtra("masterName", names);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
                break;
            case TYPE_TRANSFER_MANAGER:
                ly_title_bar.setTitle(R.string.im_str_select_new_groupo_wner);
                ly_title_bar.setRightActionText(android.R.string.ok);
                ly_title_bar.setOnRightTextClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 移交群主
                        doTransferManager();
                    }
                });
                break;
            case TYPE_SEARCH:
                ly_title_bar.setTitle(R.string.im_str_search_group_member);
                // Search mode replaces the left text with a back icon and has no right action.
                ly_title_bar.setLeftActionText("");
                ly_title_bar.setLeftActionDrawable(R.drawable.ic_back_white);
                ly_title_bar.setRightActionDrawable(null);
                break;
            case TYPE_DELETE:
                ly_title_bar.setTitle(R.string.im_str_delete_member);
                ly_title_bar.setRightActionText(getResources().getString(android.R.string.ok));
                ly_title_bar.setOnRightTextClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteUser();
                    }
                });

                break;
        }
    }

    /**
     * Case-sensitive substring match on the member name, always run against the full mMemberList
     * rather than the previous results, so deleting characters widens the results again.
     */
    private void searchFilter(CharSequence string) {
        ArrayList<BaseGroupEntity.Mem> results = new ArrayList<>();
        for (BaseGroupEntity.Mem member : mMemberList) {
            if (member.getName().contains(string)) {
                results.add(member);
            }
        }
        if (results.size() > 0) {
            findViewById(R.id.no_data).setVisibility(View.GONE);
        } else {
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
        }
        // Sorting the results also rebuilds the side bar letters and indexer for the filtered
        // list.
        sortMemberList(results);
        // Only the adapter's data changes; mMemberList keeps every member.
        mAdapter.setNewData(results);
    }

    // 初始化群成员列表recyclerview
    private void initMemberList() {
        // 设置群member的适配器
        mAdapter = new GroupMemberAdapter(mMemberList);
        mAdapter.setOnSwipeMenuViewListener(new SwipeMenuView.OnSwipeMenuViewListener() {
            @Override
            public void onClickListener(SwipeMenuView view, int position, int menuPosition) {
                // 点击删除button时调用此方法，并将位置作为参数传递，以便获取对应 member data 并进行移除。
                removeMember(mAdapter.getData().get(position));
            }
        });

        // 每个用户item的点击listener
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded in every mode, but only the choice and transfer modes read it back.
                mCheckPosition = position;
                switch (type) {
                    case TYPE_DELETE:
                        // The owner can never be queued for
                        // deletion. This matches the hidden checkbox in onCompatBindViewHolder.
                        if (((BaseGroupEntity.Mem) adapter.getData().get(position)).isGroupOwner()) {
                            return;
                        }
                        BaseGroupEntity.Mem member = (BaseGroupEntity.Mem)
                                adapter.getData().get(position);
                        // Tapping toggles the id in and out of the pending-delete list.
                        if (deleteUser.contains(member.getId())) {
                            deleteUser.remove(member.getId());
                        } else {
                            deleteUser.add(member.getId());
                        }
                        // The button shows the pending count, e.g. two ids give "OK(2)" and none
                        // gives plain "OK".
                        ly_title_bar.setRightActionText(getResources().getString(android.R.string.ok)
                                + (deleteUser.size() == 0 ? "" : "(" + deleteUser.size() + ")"));

                        // A full refresh redraws every checkbox from deleteUser.
                        adapter.notifyDataSetChanged();
                        break;
                    case TYPE_MEMBER_OPERATOR:
                        BaseGroupEntity.Mem selectedMember = (BaseGroupEntity.Mem) adapter.getData().get(position);
                        // The tapped member is sent as MemEntity JSON in the router query, with 0
                        // as the third argument, as in getAllMember.
                        String params = "memEntity=" + new Gson().toJson(new MemEntity(selectedMember.getId(),
                                selectedMember.getName(), 0));
                        String url = "CorComponentCenter://method/startEmpInfoActivity?" + params;
                        CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri(url), new RouterCallback() {
                            @Override
                            public void callback(Result result) {
                                // code为1时提示返回的信息
                                if (1 == result.getCode()) {
                                    showToast(result.getMsg());
                                }
                            }
                        });
                        break;
                    case TYPE_SEARCH:
                        BaseGroupEntity.Mem member2 = (BaseGroupEntity.Mem)
                                adapter.getData().get(position);
                        Intent intent = new Intent();
                        // The caller reads the chosen member under RESULT_MEM.
                        intent.putExtra(IMGroupMemberListActivity.RESULT_MEM, member2);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        // Choice and transfer modes: redrawing leaves only the row at
                        // mCheckPosition checked, which gives single selection.
                        mAdapter.notifyDataSetChanged();
                }
            }
        });

        // 去掉RecyclerView的刷新动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(mAdapter);
        // Hands the side bar the overlay TextView for showing the current letter.
        sideBar.setTextView(sidebarPositionTV);
    }

    // 点击删除群成员button后弹框处理
    protected void removeMember(final BaseGroupEntity.Mem member) {
        // 移除群主的话弹出提示
        if (member.isGroupOwner()) {
            showToast(getString(R.string.im_unable_remove_group_admin));
            return;
        }
        PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
        builder.setTitle(R.string.im_str_prompt);
        builder.setMessage(R.string.im_str_confirm_remove_member);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                doRemoveMember(member);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // 删除群成员，从数据源剔除后刷新列表和标题
    private void doRemoveMember(final BaseGroupEntity.Mem member) {
        // Stays visible until IMEngine reports success or failure.
        final ProgressDialog dialog = ProgressDialog.createDialog(getContext(), null, true);
        dialog.show();
        mIMEngine.removeGroupMember(currGroup.getId(), member.getId(), member.getName(),
                new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String param) {
                        dialog.dismiss();
                        showToast(param);
                        // 从数据源剔除
                        for (int i = 0; i < mMemberList.size(); i++) {
                            if (mMemberList.get(i).getId().equals(member.getId())) {
                                mMemberList.remove(i);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        ly_title_bar.setTitle(String.format("%s(%s)", getString(R.string.im_str_group_member),
                                mMemberList.size() + getString(R.string.im_people)));
                        // Event code 1001 plus the group id, followed by UpdateMemberEvent, both
                        // posted to the default EventBus for its subscribers.
                        IMChatEvent event = new IMChatEvent(1001,
                                currGroup.getId());
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new UpdateMemberEvent());
                    }

                    @Override
                    public void sendFail(String error) {
                        dialog.dismiss();
                        showToast(error);
                    }
                });
    }

    // 选择新的群主后先进行弹框确认，再移交群主，成功后 finish 当前page
    private void doTransferManager() {
        // With no row checked the confirm button does nothing.
        if (mCheckPosition == -1) {
            return; // 未选择
        }
        PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
        builder.setTitle(R.string.im_str_prompt);
        builder.setMessage(R.string.im_str_confirm_transfer_group_onwer);
        builder.setPositiveButton(R.string.im_str_transfer, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), null, true);
                dlg.show();
                // The selection is read when the user confirms, not when the dialog opens.
                BaseGroupEntity.Mem selectedMember = mAdapter.getData().get(mCheckPosition);
                mIMEngine.replaceGroupManager(currGroup.getId(), selectedMember.getId(),
                        selectedMember.getName(), new IMEngine.IMCallback<String, String>() {
                            @Override
                            public void sendSuccess(String param) {
                                dlg.dismiss();
                                showToast(param);
                                // The caller gets an empty intent, so RESULT_OK alone signals a
                                // completed transfer.
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }

                            @Override
                            public void sendFail(String error) {
                                dlg.dismiss();
                                showToast(error);
                            }
                        });
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void deleteUser() {
        if (deleteUser.size() == 0) {
            showToast("请选择删除的成员");
            return;
        }
        PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
        builder.setTitle(R.string.im_str_prompt);
        builder.setMessage(R.string.im_str_are_you_remove_member);
        builder.setPositiveButton(R.string.im_str_delete_member, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), null, true);
                dlg.show();
                ArrayList<RequestGroupAddOrRemovePersonParams.MembersParams> membersParams = new ArrayList<>();
                // Pairs each selected id with its name by walking the full mMemberList in list
                // order; an id not found there is not sent.
                for (int i = 0; i < mMemberList.size(); i++) {
                    BaseGroupEntity.Mem mem = mMemberList.get(i);
                    if (deleteUser.contains(mem.getId())) {
                        membersParams.add(new RequestGroupAddOrRemovePersonParams.MembersParams(mem.getId(), mem.getName()));
                    }
                }
                mIMEngine.removeGroupMoreMember(currGroup.getId(), membersParams, new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String param) {
                        dlg.dismiss();
                        dialog.dismiss();
                        showToast(param);
                        // The iterator's remove deletes entries during the walk without disturbing
                        // the loop.
                        Iterator<BaseGroupEntity.Mem> iterator = mMemberList.iterator();
                        while (iterator.hasNext()) {
                            BaseGroupEntity.Mem mem = iterator.next();
                            if (deleteUser.contains(mem.getId())) {
                                iterator.remove();

                            }
                        }
                        // Clearing first makes the recomputed label plain "OK".
                        deleteUser.clear();
                        ly_title_bar.setRightActionText(getResources().getString(android.R.string.ok)
                                + (deleteUser.size() == 0 ? "" : "(" + deleteUser.size() + ")"));

                        mAdapter.notifyDataSetChanged();
                        // Re-sorting after the removal rebuilds the side bar letters and the owner
                        // fields from the remaining members.
                        sortMemberList(mMemberList);
                        IMChatEvent event = new IMChatEvent(1001,
                                currGroup.getId());
                        // Same event code and order as the single-member removal in
                        // doRemoveMember.
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new UpdateMemberEvent());
                    }

                    @Override
                    public void sendFail(String error) {
                        dialog.dismiss();
                        dlg.dismiss();
                        showToast(error);
                    }
                });
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * One MemEntity per member with 0 as the third argument; an empty list when there are no
     * members.
     */
    private ArrayList<MemEntity> getAllMember() {
        ArrayList<MemEntity> result = new ArrayList<>();
        if (mMemberList == null || mMemberList.isEmpty()) {
            return result;
        }
        for (final BaseGroupEntity.Mem member : mMemberList) {
            result.add(new MemEntity(member.getId(), member.getName(), 0));
        }
        return result;
    }

    /**
     * Member names in current list order; empty when there are no members.
     */
    private ArrayList<String> getAllMemberNames() {
        ArrayList<String> result = new ArrayList<>();
        if (mMemberList == null || mMemberList.isEmpty()) {
            return result;
        }
        for (BaseGroupEntity.Mem member : mMemberList) {
            result.add(member.getName());
        }
        return result;
    }

    private void addMember(final ArrayList<MemEntity> members) {
        // Unlike the other progress dialogs, this one is created with false as its third argument.
        final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), null, false);
        dlg.show();
        mIMEngine.addGroupMember(currGroup.getId(), members, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String param) {
                dlg.dismiss();
                for (MemEntity tmp : members) {
                    // New entries carry only id and name, so they are not owners and getSub files
                    // them by name.
                    BaseGroupEntity.Mem member = new BaseGroupEntity.Mem();
                    member.setId(tmp.getUserId());
                    member.setName(tmp.getUserName());
                    mMemberList.add(member);
                }
                // Places the new members alphabetically behind the pinned owner and refreshes the
                // side bar.
                sortMemberList(mMemberList);
                ly_title_bar.setTitle(String.format("%s(%s)", getString(R.string.im_str_group_member),
                        mMemberList.size() + getString(R.string.im_people)));
                IMChatEvent event = new IMChatEvent(1000,
                        currGroup.getId());
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new UpdateMemberEvent());
                // Passes the full list, so a filtered view that was showing is replaced by every
                // member.
                mAdapter.setNewData(mMemberList);
            }

            @Override
            public void sendFail(String error) {
                dlg.dismiss();
                showToast(error);
            }
        });
    }

    // 根据名字获取首字母
    private char getSub(BaseGroupEntity.Mem mem) {
        if (mem.isGroupOwner()) {
            return '群';
        } else if (Pattern.compile("[0-9]*").matcher(mem.getName()).matches()) {
            return '#';
        } else {
            return PingYinUtil.converterToFirstSpell(mem.getName()).toUpperCase().charAt(0);
        }
    }

    /**
     * The SwipeMenuAdapter subclass over the activity's member lists. It reads the outer type,
     * isOwner, mCheckPosition and deleteUser, so the outer code calls notifyDataSetChanged after
     * changing them.
     */
    class GroupMemberAdapter extends SwipeMenuAdapter<BaseGroupEntity.Mem, BaseViewHolder> {

        public GroupMemberAdapter(List<BaseGroupEntity.Mem> data) {
            super(data);
        }

        @Override
        public View onCreateContentView(FrameLayout parent, int viewType) {
            // Row layout inflated into the swipe container supplied by SwipeMenuAdapter.
            return LayoutInflater.from(mContext).inflate(R.layout.item_im_group_member_list, parent, false);
        }

        @Override
        public String getSubfield(int position) {
            BaseGroupEntity.Mem mem = mData.get(position);
            char sub = getSub(mem);
            boolean isShow = false;
            if (position > 0) {
                BaseGroupEntity.Mem preMem = mData.get(position - 1);
                if (sub != getSub(preMem)) {
                    isShow = true;
                }
            }
            if (isShow) {
                return sub + "";
            } else {
                return null;
            }
        }

        @Override
        public View[] onCreateRightView(int position) {
            // The remove button appears only in operator and search modes, only for the current
            // owner, and never at position 0, which the sort gives to the group owner.
            if (type != TYPE_CHOICE_USER && type != TYPE_DELETE && type != TYPE_TRANSFER_MANAGER && position != 0 && isOwner) {
                TextView textView = new TextView(mContext);
                textView.setText(R.string.im_str_remove_member);
                // 20dp converted to pixels for horizontal padding.
                int padding = Util.dip2px(mContext, 20);
                textView.setPadding(padding, 0, padding, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundColor(Color.RED);
                return new View[]{textView};
            } else {
                // null leaves the row without a swipe button.
                return null;
            }
        }

        @Override
        public BaseViewHolder onCompatCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(parent);
        }

        @Override
        public void onCompatBindViewHolder(BaseViewHolder holder, int position) {
            BaseGroupEntity.Mem mem = mData.get(position);
            char sub = getSub(mem);
            // The split line is shown between two rows of the same section and hidden at the first
            // row of each section; position 0 counts as a section start.
            boolean isSplit = true;
            if (position > 0) {
                BaseGroupEntity.Mem preMem = mData.get(position - 1);
                if (sub == getSub(preMem)) {
                    isSplit = false;
                }
            }
            holder.setVisible(R.id.v_im_group_member_list_split, !isSplit);

            CheckBox cb = holder.getView(R.id.cb_im_group_member_list);
            // Checkboxes appear only in the choice, transfer and delete modes.
            if (type == TYPE_CHOICE_USER || type == TYPE_TRANSFER_MANAGER || type == TYPE_DELETE) {
                // 删除模式下群主不显示checkbox
                if (type == TYPE_DELETE && mem.isGroupOwner()) {
                    cb.setVisibility(View.GONE);
                } else {
                    cb.setVisibility(View.VISIBLE);
                    if (type == TYPE_DELETE) {
                        // Delete mode checks by id membership; the single-selection modes check by
                        // position.
                        cb.setChecked(deleteUser.contains(mem.getId()));
                    } else {
                        cb.setChecked(mCheckPosition == position);
                    }
                    // Checked boxes take the theme color and unchecked ones light gray.
                    if (cb.isChecked()) {
                        ColorChangeUtil.changButtonColor(cb, ColorChangeUtil.getThemeColor());
                    } else {
                        ColorChangeUtil.changButtonColor(cb, Color.LTGRAY);
                    }
                }
            } else {
                cb.setVisibility(View.GONE);
            }
            ImageDisplayUtil.setUserIcon((CircleTextImageView) holder.getView(R.id.iv_im_group_member_list_member_icon), mem.getId(), mem.getName());
            holder.setText(R.id.tv_im_group_member_list_member_name, mem.getName());
            // The owner badge is shown when getJob returns 1.
            holder.setVisible(R.id.iv_im_group_member_list_group_owner, mem.getJob() == 1);
            TextView members = holder.getView(R.id.iv_im_group_member_list_group_owner);
            ((GradientDrawable) members.getBackground()).setColor(SkinManager.getInstance().getColor(R.color.theme_backround_colors));
        }

        @Override
        public int getSwipeItemViewType(int position) {
            return 0;
        }
    }
}
