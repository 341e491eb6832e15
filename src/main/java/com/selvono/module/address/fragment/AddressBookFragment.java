/*
 * Displays the user's frequent contacts as a pinyin-sorted, letter-indexed list, either as a plain
 * contacts tab or, when the launching intent passes a non-zero maxValue, as a member picker
 * feeding a SelectBar. initView reads the intent and builds the title bar, search bar, list and
 * select bar. doInitData and loadUserFromServer fetch pages that all pass through setNewData,
 * which appends them to cache or cloudList according to mLoaderPattern, sorts and filters them,
 * and rebuilds the adapter and side bar. Swipe removals and EventBus updates edit the shared cache
 * and redraw from it, and close reports the selection to AddressBookActivity.routerCallback.
 */
package com.selvono.module.address.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.util.Util;
import com.selvono.module.address.R;
import com.selvono.module.address.activity.AddressBookActivity;
import com.selvono.module.address.activity.DealerActivity;
import com.selvono.module.address.activity.OrganizationActivity;
import com.selvono.xsimple.ClearEditText;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.SearchBar;
import com.selvono.xsimple.SelectBar;
import com.selvono.xsimple.SideBar;
import com.selvono.xsimple.WatermarkUtil;
import com.selvono.xsimple.swipe.SwipeMenuAdapter;
import com.selvono.xsimple.swipe.SwipeMenuView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.MxmLoadCloudMemberResult;
import com.solsavan.entity.MxmLoadMemberEntity;
import com.solsavan.event.UpdateFrequentlyContacts;
import com.solsavan.networkutil.util.PingYinUtil;

import cor.com.module.CoracleSdk;
import cor.com.module.ui.fragment.TabFragment;
import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.LogUtil;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.views.SimpleTextWatcher;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.utils.SpannableUtils;
import xsimple.moduleExpression.widget.CircleTextImageView;

/**
 * @Description: 通讯录
 */

public class AddressBookFragment extends TabFragment implements View.OnClickListener {
    SideBar sideBar;
    RecyclerView rvContacts;
    SelectBar selectBar;
    TitleBar titleBar;
    ProgressView progressView;
    /**
     * When true, the organization and group header is not added, so adapter positions equal member
     * indexes and the side bar gets no '#' entry.
     */
    boolean onlyFrequentlyContacts;
    boolean showLeftArrow;
    /**
     * max of 0 means browsing: no checkboxes, and a tap opens the person's details. 1 makes each
     * tap replace the single selection, -1 skips the count limit, and any other value caps the
     * selection. min is the smallest selection that confirm accepts, defaulting to 1.
     */
    int min, max;
    ContactsAdapter adapter;
    SearchBar searchBar;
    TextView tvFrequentContacts;
    View vNoFrequentContacts;
    /**
     * All frequent-contact pages fetched so far, also edited in place by swipe removal and
     * EventBus updates; setNewData redraws straight from it when it is passed this same list.
     */
    List<Member> cache = new ArrayList<>();
    /**
     * Static, so the ID of the user whose contacts were last loaded outlives this fragment
     * instance.
     */
    static String cacheUser;
    /**
     * Search results accumulated across pages for mSearchKey; cleared only when a different key is
     * searched.
     */
    List<Member> cloudList = new ArrayList<>();
    /**
     * Users from the excludeUsers extra; isFilterMember drops them by user ID before display, and
     * they are forwarded to the organization and dealer pickers.
     */
    ArrayList<MemEntity> listExclude = new ArrayList<>();
    ArrayList<String> listExcludeId = new ArrayList<>();
    ArrayList<MemEntity> listInit = new ArrayList<>();
    /**
     * Set by a clipboard paste so that the next text change runs emoji matching.
     */
    private boolean isNeedConverted;
    private String mSearchKey;
    /**
     * Next page to request from each source; setNewData advances them after a non-empty fetched
     * page, and only mCloudPage is reset, on a new or cleared search.
     */
    private int mFrequentContactsPage = 1, mCloudPage = 1;
    /**
     * Chooses which list setNewData appends to and what load-more fetches.
     */
    private LOADER_PATTERN mLoaderPattern = LOADER_PATTERN.LOADER_FREQUENT_CONTACTS;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_contact_address_book;
    }

    /**
     * Reads the picker options from the hosting activity's intent; maxValue defaults to 0, so a
     * launch without it gives the browse-only tab. The EventBus registration made here is undone
     * in onDestroy.
     */
    @Override
    protected void initView(View inflate) {
        EventBus.getDefault().register(this);
        Intent intent = getActivity().getIntent();
        onlyFrequentlyContacts = intent.getBooleanExtra("onlyFrequentlyContacts", false);//是否只显示常联系人
        min = intent.getIntExtra("minValue", 1);
        max = intent.getIntExtra("maxValue", 0);
        showLeftArrow = intent.getBooleanExtra("showLeftArrow", false);
        //排除
        if (intent.hasExtra("excludeUsers")) {
            // The extras are cast to ArrayList<MemEntity>; hasExtra skips absent keys.
            listExclude.addAll((ArrayList<MemEntity>) intent.getSerializableExtra("excludeUsers"));
        }
        if (intent.hasExtra("initialUsers")) {
            listInit.addAll((ArrayList<MemEntity>) intent.getSerializableExtra("initialUsers"));
        }
        for (MemEntity it : listExclude) {
            listExcludeId.add(it.getUserId());
        }
        initTitleBar(inflate);
        initSearch(inflate);
        initReceyclerView(inflate);
        initSelectBar(inflate);
    }

    /**
     * The back arrow is dropped only when browsing without showLeftArrow; otherwise tapping it
     * cancels through close(false). The title is one of four strings, chosen by picking versus
     * browsing and frequent-only versus full list.
     */
    private void initTitleBar(View inflate) {
        titleBar = inflate.findViewById(R.id.ly_title_bar);
        if (max == 0 && !showLeftArrow) {
            titleBar.setLeftActionDrawable(null);
        } else {
            titleBar.setOnLeftImageClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close(false);
                }
            });
        }
        if (max != 0) {
            if (onlyFrequentlyContacts) {
                titleBar.setTitle(R.string.contact_select_frequent_contacts);
            } else {
                titleBar.setTitle(R.string.contact_select_contact);
            }
        } else {
            if (onlyFrequentlyContacts) {
                titleBar.setTitle(R.string.contact_frequent_contacts);
            } else {
                titleBar.setTitle(R.string.contact_contacts);
            }
        }
    }

    private void initSearch(View inflate) {
        progressView = inflate.findViewById(R.id.ly_loading);
        searchBar = inflate.findViewById(R.id.search_bar_contact);
        searchBar.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is cleared first so the conversion runs once per paste, and the cursor
                // is then put back at the end of the text.
                if (isNeedConverted) {
                    isNeedConverted = false;
                    //粘贴有表情字符串也需要匹配
                    SpannableUtils.matchEmoji(searchBar.getClearEditText(), s.toString());
                    searchBar.getClearEditText().setSelection(searchBar.getClearEditText().length());
                }
            }
        });

        searchBar.setClipBoardCallback(new ClearEditText.IClipBoardCallback() {
            @Override
            public void onPaste() {
                isNeedConverted = true;
            }
        });
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_NULL starts a search; returning false leaves the event to the default
                // handling.
                if (actionId == EditorInfo.IME_NULL) { //搜索键
                    searchFilter(searchBar.getText());
                }
                return false;
            }
        });
        searchBar.setOnClickClearListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box returns to frequent-contact mode and redraws the cached list
                // without refetching; mSearchKey is emptied so the next search counts as a new
                // key.
                searchBar.restore();
                mLoaderPattern = LOADER_PATTERN.LOADER_FREQUENT_CONTACTS;
                mSearchKey = "";
                mCloudPage = 1;
                setNewData(cache);
            }
        });
    }

    private void initReceyclerView(View inflate) {
        adapter = new ContactsAdapter();
        if (!onlyFrequentlyContacts) {
            View header = LayoutInflater.from(getContext()).inflate(R.layout.header_contact_address_book, null);
            header.findViewById(R.id.ly_org).setOnClickListener(this);
            header.findViewById(R.id.ly_org_dealer).setOnClickListener(this);
            header.findViewById(R.id.ly_discussion).setOnClickListener(this);
            header.findViewById(R.id.ly_cluster).setOnClickListener(this);
            // The organization entry shows only when isCalnelor() is true, and while picking every
            // header entry is hidden, leaving just the frequent-contacts label.
            if(LogicEngine.getInstance().isCalnelor()){
                header.findViewById(R.id.ly_org).setVisibility(View.VISIBLE);
            }else{
                header.findViewById(R.id.ly_org).setVisibility(View.GONE);
            }
            if (max != 0) {
                //选人状态
                header.findViewById(R.id.ly_discussion).setVisibility(View.GONE);
                header.findViewById(R.id.ly_cluster).setVisibility(View.GONE);
                header.findViewById(R.id.ly_org_dealer).setVisibility(View.GONE);
                header.findViewById(R.id.ly_org).setVisibility(View.GONE);
            }
            tvFrequentContacts = header.findViewById(R.id.tv_contact_frequent_contacts);
            adapter.addHeaderView(header);
        }
        //当常联系人为空的header
        vNoFrequentContacts = LayoutInflater.from(getContext()).inflate(R.layout.header_contact_address_book_no_frequent_contacts, null);
        adapter.setOnSwipeMenuViewListener(new SwipeMenuView.OnSwipeMenuViewListener() {
            @Override
            public void onClickListener(SwipeMenuView swipeMenuView, int position, int menuType) {
                // The swipe menu has one action: taking the contact off the frequent list.
                collectCommandContact(adapter.getData().get(position));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MemEntity memEntity = (MemEntity) adapter.getItem(position);
                if (max != 0) {
                    // With max 5 and five people selected, tapping a sixth shows the over-limit
                    // toast, while tapping one of the five passes this check and deselects it. max
                    // 1 and -1 skip the check; for 1 the selection is cleared before the add.
                    if (max != -1 && max != 1 && selectBar.getData().size() >= max && !selectBar.exist(memEntity)) {
                        showToast(getString(R.string.contact_over_limited_member_count));
                        return;
                    }
                    if (selectBar.exist(memEntity)) {
                        selectBar.remove(memEntity);
                    } else {
                        if (max == 1) {
                            selectBar.clear();
                        }
                        selectBar.addData(memEntity);
                    }
                    // Rebinds every row so the checkboxes follow the select bar.
                    adapter.notifyDataSetChanged();
                } else {
                    //记录点击的人员，做刷新用哪
                    SharedPrefsHelper.put(memEntity.getUserId() + "GlideSign", String.valueOf(System.currentTimeMillis()));
                    String url = "CorComponentCenter://method/startEmpInfoActivity?memEntity=" + new Gson().toJson(memEntity);
                    CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri(url), new RouterCallback() {
                        @Override
                        public void callback(RouterCallback.Result result) {
                            LogUtil.e("" + result.getMsg());
                        }
                    });
                }
            }
        });
        rvContacts = inflate.findViewById(R.id.rv_member_list);
        ((SimpleItemAnimator) rvContacts.getItemAnimator()).setSupportsChangeAnimations(false);
        // The address-book watermark is drawn only when its bit is set in the watermark status
        // mask.
        if ((LogicEngine.getInstance().getWatermarkStatus() & LogicEngine.WATERMARK_ADDRESS_BOOK) > 0) {
            WatermarkUtil.setWatermark(rvContacts);
        }
        rvContacts.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rvContacts.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // In search mode load-more asks searchFilter for the next page of the same key;
                // otherwise it fetches the next frequent-contact page.
                if (mLoaderPattern == LOADER_PATTERN.LOADER_CLOUD) {
                    searchFilter(mSearchKey);
                } else {
                    doInitData();
                }
            }
        }, rvContacts);
        sideBar = (SideBar) inflate.findViewById(R.id.ly_sidebar);
        sideBar.setTextView((TextView) inflate.findViewById(R.id.tv_sidebar_position));
        // The first frequent-contact page is requested as soon as the list exists.
        doInitData();
    }

    /**
     * The select bar starts with the initialUsers extra. With min 2 and one user selected, confirm
     * shows the at-least toast and the screen stays open.
     */
    private void initSelectBar(View inflate) {
        selectBar = (SelectBar) inflate.findViewById(R.id.select_bar_adddress_book);
        selectBar.setNewData(listInit);
        selectBar.setOnConfirmListener(new SelectBar.OnConfirmListener() {
            @Override
            public void onConfirm(List<MemEntity> users) {
                if (users.size() < min) {
                    showToast(String.format(getString(R.string.contact_at_least_member), min));
                } else {
                    close(true);
                }
            }
        });
        selectBar.setOnItemDelListener(new SelectBar.OnItemDeleteListener() {
            @Override
            public void onItemDelete(MemEntity user) {
                // Only deletions of type 0 entries, the kind setNewData builds, refresh the list's
                // checkboxes.
                if (user.getType() != 0) return;
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row on return refreshes checkbox states and avatars.
        adapter.notifyDataSetChanged();
    }

    /**
     * The spinner shows only for page 1, so later pages rely on the list's load-more indicator. A
     * failure hides the spinner and marks load-more as failed, leaving the page number unchanged
     * for the next attempt.
     */
    private void doInitData() {
        if (mFrequentContactsPage == 1) {
            progressView.show();
        }
        LogicEngine.getInstance().getContactController().getFrequentContacts(mFrequentContactsPage, new XCallback<List<Member>, ErrorResult>() {
            @Override
            public void onSuccess(List<Member> result) {
                // Records the ID of the logged-in user whose contacts these are.
                cacheUser = LogicEngine.getInstance().getUser().getId();//记录一下当前用户ID
                setNewData(result);
                progressView.hide();
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                progressView.hide();
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * A blank or whitespace-only key restores the frequent list. A new key resets paging and drops
     * old results; repeating the same key, as load-more does, keeps cloudList and requests the
     * next page. Example: searching "li" returns 20 people and setNewData moves mCloudPage to 2,
     * so the next load-more calls searchFilter("li") and page 2 is appended.
     */
    private void searchFilter(String s) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim())) {
            mLoaderPattern = LOADER_PATTERN.LOADER_FREQUENT_CONTACTS;
            mSearchKey = "";
            mCloudPage = 1;
            setNewData(cache);
        } else {
            if (!s.equals(mSearchKey)) {
                mSearchKey = s;
                mCloudPage = 1;
                cloudList.clear();
                adapter.setEnableLoadMore(true);
            }
            mLoaderPattern = LOADER_PATTERN.LOADER_CLOUD;
            loadUserFromServer(s);
        }
    }

    /**
     * 设置列表数据，并更新侧边栏
     *
     * @param result 常联系人或搜索结果
     */
    private void setNewData(List<Member> result) {
        // A null page ends load-more and leaves the list untouched; an empty page also ends
        // load-more but still runs the header handling below.
        if (result == null) {
            adapter.loadMoreEnd(true);
            return;
        } else if (result.isEmpty()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
        //每次设置数据都需要移除没有常联系人的header
        adapter.removeHeaderView(vNoFrequentContacts);
        List<Member> listAll = new ArrayList<>();
        if (mLoaderPattern == LOADER_PATTERN.LOADER_FREQUENT_CONTACTS) {
            // When redrawing from the cache itself, appending would double every entry, so only
            // fetched pages are added.
            if (result != cache) {
                cache.addAll(result);
            }
            listAll.addAll(cache);
            if (cache.isEmpty()) {
                //没有常联系人
                adapter.addHeaderView(vNoFrequentContacts);
            }
            if (tvFrequentContacts != null) {
                tvFrequentContacts.setText(R.string.contact_frequent_contacts);
                tvFrequentContacts.setGravity(Gravity.LEFT);
            }
        } else {
            cloudList.addAll(result);
            listAll.addAll(cloudList);
            if (tvFrequentContacts != null) {
                // In search mode the label becomes the running total of results, centered.
                tvFrequentContacts.setText(String.format(getString(R.string.contact_total_search), listAll.size()));
                tvFrequentContacts.setGravity(Gravity.CENTER);
            }
        }
        // An empty fetched page leaves the list and side bar as they were; an emptied cache (the
        // last contact removed) is still shown.
        if (result.isEmpty() && result != cache) return;
        // Only fetched frequent pages advance the page number; a redraw from the cache does not.
        if (mLoaderPattern == LOADER_PATTERN.LOADER_FREQUENT_CONTACTS) {
            if (result != cache) {
                mFrequentContactsPage++;
            }
        } else {
            mCloudPage++;
        }
        //排序
        Collections.sort(listAll, new Comparator<Member>() {
            @Override
            public int compare(Member o1, Member o2) {
                String s1 = o1.getPinyinName();
                String s2 = o2.getPinyinName();
                if (TextUtils.isEmpty(s1)) {
                    s1 = PingYinUtil.getPingYin(o1.getUserName());
                }
                if (TextUtils.isEmpty(s2)) {
                    s2 = PingYinUtil.getPingYin(o2.getUserName());
                }
                return s1.compareTo(s2);
            }
        });
        // subItem collects the distinct index letters of the members actually shown; excluded
        // members are skipped before conversion, so they add no letter. Each MemEntity is built
        // with type 0, the type checked by the swipe menu and the select bar.
        Set<Character> subItem = new HashSet<>();
        final List<MemEntity> listMember = new ArrayList<>();
        for (int i = 0; i < listAll.size(); i++) {
            Member member = listAll.get(i);
            if (isFilterMember(member)) continue;//过滤不允许显示的
            MemEntity memEntity = new MemEntity(member.getUserId(), member.getUserName(), 0, member.getImageAddress(), member.getLoginName(), member.getEmail(), member.getPhone(), member.getOrgName());
            listMember.add(memEntity);
            subItem.add(getSub(memEntity));
        }
        // '#' stands for the header at the top and is added only for the full list with at least
        // one member; '#' sorts before digits and letters, so it heads the side bar.
        if (!onlyFrequentlyContacts) {
            if (!subItem.isEmpty()) {
                subItem.add('#');
            }
        }
        List<Character> listSubField = new ArrayList<>();
        listSubField.addAll(subItem);
        Collections.sort(listSubField, new Comparator<Character>() {
            @Override
            public int compare(Character o1, Character o2) {
                return o1.compareTo(o2);
            }
        });
        sideBar.setSideBar(listSubField);//set 号侧边栏
        sideBar.setSectionIndexer(new SectionIndexer() {
            @Override
            public Object[] getSections() {
                return new Object[0];
            }

            @Override
            public int getPositionForSection(int sectionIndex) {
                // Maps a side-bar letter to the first member with that letter, shifted by one for
                // the header. Example: members [Anna, Bob] in the full list make 'B' return 2; '#'
                // or an unmatched letter returns 0.
                if (sectionIndex == '#') return 0;
                //注意布局layout和数据data增加header的影响
                for (int i = 0; i < listMember.size(); i++) {
                    MemEntity member = listMember.get(i);
                    if (getSub(member) == sectionIndex) return onlyFrequentlyContacts ? i : i + 1;
                }
                return 0;
            }

            @Override
            public int getSectionForPosition(int position) {
                // Scrolls the list to the position and returns 0.
                rvContacts.scrollToPosition(position);
                return 0;
            }
        });
        adapter.setNewData(listMember);
    }

    /**
     * 过滤不能选的
     */
    private boolean isFilterMember(Member member) {
        for (MemEntity m : listExclude) {
            if (m.getUserId().equals(member.getUserId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Result codes from the pickers: 1 shows the message; 0 replaces the selection and
        // confirms; -1 replaces the selection and stays, refreshing the checkboxes.
        RouterCallback callback = new RouterCallback() {
            @Override
            public void callback(RouterCallback.Result result) {
                if (1 == result.getCode()) {
                    Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                } else if (result.getCode() == 0) {
                    Type type = new TypeToken<ArrayList<MemEntity>>() {
                    }.getType();
                    ArrayList<MemEntity> list = new Gson().fromJson(result.getData(), type);
                    selectBar.setNewData(list);
                    close(true);
                } else if (-1 == result.getCode()) {
                    Type type = new TypeToken<ArrayList<MemEntity>>() {
                    }.getType();
                    ArrayList<MemEntity> list = new Gson().fromJson(result.getData(), type);
                    selectBar.setNewData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        int id = v.getId();
        if (id == R.id.ly_org_dealer) {
            // The pickers receive the limits, the exclusions and the current selection, and report
            // back through callback.
            DealerActivity.startMe(getContext(), min, max, listExclude, selectBar.getData(), callback);
        } else if (id == R.id.ly_org) {
            OrganizationActivity.startMe(getContext(), min, max, listExclude, selectBar.getData(), callback);
        } else if (id == R.id.ly_discussion || id == R.id.ly_cluster) {
            // Opens the IM group list with type 1 for clusters and 2 for discussions, a maxCount
            // of 0 and no initial users.
            StringBuilder sb = new StringBuilder("CorComponentIM://method/startGroupList");
            sb.append("?type=");
            sb.append(id == R.id.ly_cluster ? 1 : 2);
            sb.append("&maxCount=");
            sb.append(0);
            sb.append("&initUsers=[]");
            CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri(sb.toString()), callback);
        }

    }


    /**
     * 服务器上查找人
     */

    private void loadUserFromServer(String result) {
        // Requests 20 people per page, matched against login name or real name; results go through
        // setNewData in cloud mode. A failure hides the spinner and marks load-more as failed.
        if (mCloudPage == 1) {
            progressView.show();
        }
        MxmLoadMemberEntity input = new MxmLoadMemberEntity();
        input.setLoginNameOrRealName(result);
        input.setPage(mCloudPage);
        input.setLimit(20);
        LogicEngine.getInstance().getContactController().getCloudList(input, new XCallback<MxmLoadCloudMemberResult, ErrorResult>() {
            @Override
            public void onSuccess(MxmLoadCloudMemberResult result) {
                setNewData(result.getList());
                progressView.hide();
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                progressView.hide();
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 取消常联系人
     */
    private void collectCommandContact(final MemEntity memberEntity) {
        progressView.show();
        // Sends "N" with the user ID to clear the frequent-contact flag on the server; the cache
        // changes only after success.
        LogicEngine.getInstance().getSystemController().setfrequentlyContact("N", memberEntity.getUserId(), new XCallback<Object, ErrorResult>() {
            @Override
            public void onSuccess(Object result) {
                //更新常联系人
                for (Member member : cache) {
                    if (memberEntity.getUserId().equals(member.getUserId())) {
                        // break is required: removing during the for-each and continuing would
                        // throw ConcurrentModificationException.
                        cache.remove(member);
                        break;
                    }
                }
                // Passing the cache itself redraws without appending or advancing the page.
                setNewData(cache);
                progressView.hide();
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                progressView.hide();
                showToast(errorResult.getMessage());
            }
        });
    }

    @Override
    public String getTabTitle() {
        // The title comes from the SDK's application context rather than the fragment's.
        return CoracleSdk.getSelvonoSdk().getContext().getResources().getString(R.string.contact_main_tab_contact);
    }

    @Override
    public int getTabSelectIcon() {
        return R.drawable.ic_tab_address_select;
    }

    @Override
    public int getTabUnselectIcon() {
        return R.drawable.ic_tab_address_default;
    }

    @Override
    public void onThemeUpdate() {
        super.onThemeUpdate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Confirm reports code 0 with an empty message, cancel reports -1 with the cancel string, and
     * both carry the current selection as JSON. The activity finishes only when picking or when
     * showLeftArrow is set, so the plain tab stays open.
     */
    public void close(boolean confirm) {
        if (AddressBookActivity.routerCallback != null) {
            if (confirm) {
                AddressBookActivity.routerCallback.callback(new RouterCallback.Result(0, "", new Gson().toJson(selectBar.getData())));
            } else {
                AddressBookActivity.routerCallback.callback(new RouterCallback.Result(-1, getString(R.string.cancel), new Gson().toJson(selectBar.getData())));
            }
        }
        if (max != 0 || showLeftArrow) {
            getActivity().finish();
        }
    }

    /**
     * Runs on the main thread. Adding an entry already cached does nothing; removal drops the
     * first entry with the same user ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFrequentlyContacts(UpdateFrequentlyContacts update) {
        Member employee = update.getEmployee();
        if (update.getAction()) {
            //常联系人新增，已存在则不处理
            for (Member member : cache) {
                if (employee.getUserId().equals(member.getUserId())) {
                    return;
                }
            }
            cache.add(employee);
        } else {
            //常联系人取消
            for (Member member : cache) {
                if (employee.getUserId().equals(member.getUserId())) {
                    cache.remove(member);
                    break;
                }
            }
        }
        // Redraws only while the search box is empty, so shown search results are not replaced by
        // the cache.
        if (searchBar.getText().isEmpty()) {
            setNewData(cache);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts with no data; setNewData supplies every list through setNewData on the adapter.
     */
    private class ContactsAdapter extends SwipeMenuAdapter<MemEntity, BaseViewHolder> {
        public ContactsAdapter() {
            super(null);
        }

        @Override
        public int getSwipeItemViewType(int position) {
            // The view type is the entity type, which is 0 for every row setNewData builds.
            return mData.get(position).getType();
        }

        @Override
        public View onCreateContentView(FrameLayout parent, int viewType) {
            return LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false);
        }

        /**
         * Returns a row's index letter only where a new letter group starts, otherwise null.
         * Example: [Anna, Alan, Bob] gives "A", null, "B".
         */
        @Override
        public String getSubfield(int position) {
            MemEntity user = mData.get(position);
            char sub = getSub(user);
            if (position == 0) return sub + "";
            MemEntity preUser = mData.get(position - 1);
            return sub == getSub(preUser) ? null : (sub + "");
        }

        @Override
        public View[] onCreateRightView(int position) {
            // The remove button is offered only while browsing, with an empty search box and for
            // type 0 rows; otherwise the row has no swipe menu.
            if (max != 0 || !searchBar.getText().isEmpty() || getSwipeItemViewType(position) != 0)
                return null;
            TextView textView = new TextView(mContext);
            textView.setText(R.string.contact_remove);
            int padding = Util.dip2px(mContext, 20);
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.RED);
            return new View[]{textView};
        }

        @Override
        public BaseViewHolder onCompatCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(parent);
        }

        @Override
        public void onCompatBindViewHolder(BaseViewHolder holder, int i) {
            MemEntity member = mData.get(i);
            // The divider shows between rows of the same letter group, and is hidden where a group
            // heading starts.
            holder.setVisible(R.id.v_devider, getSubfield(i) == null);
            // A transparent row background keeps the watermark behind the list visible.
            if ((LogicEngine.getInstance().getWatermarkStatus() & LogicEngine.WATERMARK_ADDRESS_BOOK) > 0)
                holder.getConvertView().setBackgroundColor(Color.TRANSPARENT);
            ImageDisplayUtil.setUserIcon((CircleTextImageView) holder.getView(R.id.iv_portrait), member.getUserId(), member.getUserName());
            holder.setText(R.id.tv_member_name, member.getUserName())
                    .setText(R.id.tv_member_description, member.getLoginName())
                    .setText(R.id.tv_member_company, member.getOrganization())
                    .setVisible(R.id.cb_choose_state, max != 0)
                    .setChecked(R.id.cb_choose_state, selectBar.exist(member));
            CheckBox cbChooseState = (CheckBox) holder.getView(R.id.cb_choose_state);
            // A checked box takes the theme color and an unchecked one a fixed gray.
            if (cbChooseState.isChecked()) {
                ColorChangeUtil.changButtonColor(cbChooseState, ColorChangeUtil.getThemeColor());
            } else {
                ColorChangeUtil.changButtonColor(cbChooseState, Color.parseColor("#CCCCCC"));
            }
        }
    }

    /**
     * Names made only of digits go to '#'; otherwise the uppercased first character of the
     * first-letter spelling is used, with '#' when that spelling is empty.
     */
    private char getSub(MemEntity item) {
        if (Pattern.compile("[0-9]*").matcher(item.getUserName()).matches()) return '#';
        String pingYin = PingYinUtil.converterToFirstSpell(item.getUserName());
        if (TextUtils.isEmpty(pingYin)) {
            return '#';
        } else {
            return pingYin.toUpperCase().charAt(0);
        }
    }

    /**
     * LOADER_FREQUENT_CONTACTS pages through the cache; LOADER_CLOUD pages through server search
     * results for mSearchKey.
     */
    private enum LOADER_PATTERN {
        LOADER_FREQUENT_CONTACTS, LOADER_CLOUD;
    }
}
