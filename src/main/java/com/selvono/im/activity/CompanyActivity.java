/*
 * Lets the user walk an organization tree one level at a time, then either opens an employee's
 * profile or collects picked employees and returns their ids as the activity result. The root
 * level comes from lists cached in LoginUtil, and each deeper level is loaded from the server by
 * getNetDepartment. Navigation uses three fields: curPos is the level last asked for, listHisPos
 * is a stack of parent levels with the newest at index 0, and shownPos is the level whose rows are
 * on screen. The current picks live in both mDiscussionUsers and mapAdded, and the strip at the
 * bottom shows them. Confirming runs checkAndCallbak, which checks the min and max bounds and then
 * calls callbak to finish with the ids; in the modes other than 1 the picked department is first
 * expanded into its employees by the paged getEmpByOrgId.
 */
package com.selvono.im.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.access.AccessInstance;
import com.selvono.activity.BaseActivity;
import com.selvono.activity.DefaultFragmentActivity;
import com.selvono.activity.SetManagerYzmActivity;
import com.selvono.activity.fragment.EmpInfoFragment;
import com.selvono.im.adapter.AddMemberGalleryAdapter;
import com.selvono.im.adapter.CompanyAdapter;
import com.selvono.im.entity.User;
import com.selvono.im.manager.UserManager;
import com.selvono.access.util.Util;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyActivity extends BaseActivity implements View.OnClickListener {
    private ListView lvDept;
    private List<CompanyAdapter.ContactItem> listData;
    private CompanyAdapter adapter;
    /**
     * Parent levels, newest first. A level is pushed when the user drills into a department, and
     * it is popped by goBack or by a failed drill-down.
     */
    private List<ItemPos> listHisPos;
    /**
     * The level being requested or shown. Its pos and y are filled in just before the user leaves
     * it, so the list can scroll back to the same row on return.
     */
    private ItemPos curPos;
    /**
     * The level whose rows the list currently shows.
     */
    private ItemPos shownPos;
    private ActionBar mActionBar;
    /**
     * 1 lets the user pick several employees. 0 opens a profile when an employee is tapped. Any
     * other value makes a single pick, and 2 also keeps employees out of the list so only
     * departments can be chosen.
     */
    private int selectModel;
    /**
     * Id of the root level. getNetDepartment fills that level from the LoginUtil lists instead of
     * making a request.
     */
    private String topId = "";
    /**
     * Page size sent as "s" by getEmpByOrgId.
     */
    private final static int SIZE = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kim_activity_company);
        selectModel = getIntent().getIntExtra("selectModel", 0);
        List<String> list = getIntent().getStringArrayListExtra("excludeList");
        // The loop condition also checks for null, so a missing extra simply adds nothing.
        for (int i = 0;
                list != null && i < list.size(); i++) {
            mapExclude.put(list.get(i), "");
        }
        // The signed-in user is always excluded, so server-loaded employee rows and
        // getEmpByOrgId's results never include them.
        mapExclude.put(LoginUtil.curUser.id, "");
        list = getIntent().getStringArrayListExtra("addedList");
        for (int i = 0;
                list != null && i < list.size(); i++) {
            // Preselected ids are marked in mapAdded and also resolved to User objects, so the
            // strip starts already filled.
            mapAdded.put(list.get(i), "");
            mDiscussionUsers.add(UserManager.getInstance(ct).getUserById(list.get(i)));
        }
        // With no extras, the bounds are 0 and Integer.MAX_VALUE, so checkAndCallbak never rejects
        // a selection on size.
        min = getIntent().getIntExtra("minValue", 0);
        max = getIntent().getIntExtra("maxValue", Integer.MAX_VALUE);
        // initView must come first, because initData sets the action bar title and its first
        // getNetDepartment can change the bar's right button.
        initView();
        initData();
        initGridView();
        initReceiver();
    }

    @Override
    protected void onResume() {
        // Redraws the list rows and the selection strip when the user comes back from a profile or
        // management screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mAddMemberGalleryAdapter.notifyDataSetChanged();
        super.onResume();
    }

    private void initView() {
        lvDept = (ListView) findViewById(R.id.section_listview);
        mActionBar = (ActionBar) findViewById(R.id.company_actionbar);
        mActionBar.setLeftListenner(this);
        mActionBar.setCloseGoneOrVisibility(View.VISIBLE);
        // Right "manage" button. Both dialog choices pass the ids of the employee rows now listed
        // and the current org id, and the second choice switches the target to the admin setup
        // screen.
        mActionBar.setRightListenner(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
                builder.setTitle("请选择");
                builder.setItems(new String[]{"组员管理", "管理员设置"}, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> ids = new ArrayList<String>();
                        for (CompanyAdapter.ContactItem item : listData) {
                            // type 0 rows are employees and type 1 rows are departments, so
                            // departments are never sent as users.
                            if (item.user.type == 0) {
                                ids.add(item.user.id);
                            }
                        }
                        Intent it = new Intent(ct, EmpManagerActivity.class);
                        it.putExtra("users", ids);
                        it.putExtra("orgId", curPos.id);
                        if (which == 1) {
                            it.putExtra("changeAdmin", true);
                            it.setClass(ct, SetManagerYzmActivity.class);
                        }
                        startActivity(it);
                    }
                });
                builder.setNegativeButton("取消", null);
                AlertDialogEx dlg = builder.create();
                dlg.setCancelable(true);
                dlg.show();
            }
        });

        mActionBar.setRightTxtOnly("管理");
        // Hidden at first; only a server-loaded level can show it, inside getNetDepartment.
        mActionBar.setRightGongOrVisibility(View.GONE);
    }

    private GridView mGridView;
    private Button mOkBt;
    private HorizontalScrollView mHorizontalScrollView;
    private List<User> mDiscussionUsers = new ArrayList<User>();
    private LinearLayout mSelectLayout;
    private AddMemberGalleryAdapter mAddMemberGalleryAdapter;

    private void initGridView() {
        mSelectLayout = (LinearLayout) findViewById(R.id.images_layout);
        mOkBt = (Button) findViewById(R.id.create_group_confirm);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.discussion_h_scrollview);
        mGridView = (GridView) findViewById(R.id.discussion_group_gridview);

        mAddMemberGalleryAdapter = new AddMemberGalleryAdapter(ct, mDiscussionUsers);
        mGridView.setAdapter(mAddMemberGalleryAdapter);
        // Tapping a chip in the strip unpicks that user from both picks stores and clears the tick
        // on any listed row equal to that user.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                User user = mDiscussionUsers.get(position);
                mapAdded.remove(user.id);
                mDiscussionUsers.remove(position);
                refreshScroll();
                for (CompanyAdapter.ContactItem item : listData) {
                    if (item.user.equals(user)) {
                        item.isCheck = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Sets the strip up for any users preselected through addedList.
        refreshScroll();
        mOkBt.setOnClickListener(this);
    }

    private void refreshScroll() {
        int len = mDiscussionUsers.size();

        // With nothing picked, the whole selection area is hidden.
        if (len == 0) {
            mSelectLayout.setVisibility(View.GONE);
        } else {
            mSelectLayout.setVisibility(View.VISIBLE);
            if (selectModel == 1) {
                mHorizontalScrollView.setVisibility(View.VISIBLE);
                findViewById(R.id.layout_dept).setVisibility(View.GONE);
                // One grid column per picked user at 55dp each, so the grid stays a single row
                // inside the scroll view; four picks give 220dp and the button reads "OK(4)".
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dip2px(ct, 55) * len, LinearLayout.LayoutParams.WRAP_CONTENT);
                mGridView.setLayoutParams(params);
                mGridView.setNumColumns(len);
                mAddMemberGalleryAdapter.refreshList(mDiscussionUsers);
                mOkBt.setText(getResources().getString(R.string.ok) + "(" + len + ")");
                // Posted so the scroll happens after the new width is laid out, bringing the
                // newest pick at the right end into view.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                    }
                });
            } else {
                mHorizontalScrollView.setVisibility(View.GONE);
                findViewById(R.id.layout_dept).setVisibility(View.VISIBLE);
                // Single-pick modes show only the name of the one pick instead of the strip.
                TextView tv = (TextView) findViewById(R.id.tv_dept);
                tv.setText(mDiscussionUsers.get(0).getName());
            }
        }
        // Row ticks depend on the picks, so the list is redrawn after every change.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        listHisPos = new ArrayList<ItemPos>();
        // The root level keeps the title passed as "name", and goBack uses it to detect that there
        // is no parent left.
        curPos = new ItemPos();
        curPos.id = topId;
        curPos.name = getIntent().getStringExtra("name");
        mActionBar.setTitle(curPos.name);
        listData = new ArrayList<CompanyAdapter.ContactItem>();
        adapter = new CompanyAdapter(this, listData, selectModel, new CompanyAdapter.OnCompanyItemClickListener() {
            @Override
            public void onCheckBoxClick(int pos) {
                final CompanyAdapter.ContactItem item = listData.get(pos);
                setCheck(item);
            }

            @Override
            public void onClick(View view, int pos) {
                final CompanyAdapter.ContactItem item = listData.get(pos);
                if (item.user.type == 0) {
                    if (selectModel == 0) {
                        //个人资料
                        Intent it = new Intent(ct, DefaultFragmentActivity.class);
                        it.putExtra("fragment", EmpInfoFragment.class.getName());
                        it.putExtra("id", item.user.id);
                        ct.startActivity(it);
                    } else if (selectModel == 1) {
                        setCheck(item);
                    }
                } else {
                    // The same object is pushed and then given pos and y, so the history entry
                    // remembers the tapped row and its offset for the way back.
                    listHisPos.add(0, curPos);
                    curPos.pos = pos;
                    try {
                        // A failure here is only logged, and y keeps its old value.
                        curPos.y = view.getY();
                    } catch (Exception e) {
                        LogUtil.exception(e);
                    }
                    // A fresh level starts at pos 0 and y 0, so its list opens at the top.
                    curPos = new ItemPos();
                    curPos.id = item.user.id;
                    curPos.name = item.user.getName();
                    getNetDepartment();
                }
            }
        });

        lvDept.setAdapter(adapter);
        lvDept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyAdapter.ContactItem item = (CompanyAdapter.ContactItem) parent.getItemAtPosition(position);
                // A row tap on a department drills down exactly as the adapter's click does.
                if (item.user.type == 1) {
                    listHisPos.add(0, curPos);
                    curPos.pos = position;
                    try {
                        curPos.y = view.getY();
                    } catch (Exception e) {
                        LogUtil.exception(e);
                    }
                    curPos = new ItemPos();
                    curPos.id = item.user.id;
                    curPos.name = item.user.getName();
                    getNetDepartment();
                } else {
                    if (selectModel == 1) {
                        // With max 1 a tap makes the user the only pick and returns at once.
                        // isCheck and mapAdded are left untouched.
                        if (1 == max) {
                            mDiscussionUsers.clear();
                            mDiscussionUsers.add(item.user);
                            checkAndCallbak(mDiscussionUsers);
                        } else {
                            // For max above 1, a tap flips the row and keeps mDiscussionUsers and
                            // mapAdded in step.
                            item.isCheck = !item.isCheck;
                            if (item.isCheck) {
                                mDiscussionUsers.add(item.user);
                                mapAdded.put(item.user.id, "");
                            } else {
                                mDiscussionUsers.remove(item.user);
                                mapAdded.remove(item.user.id);
                            }
                            refreshScroll();
                        }
                    } else {
                        Intent it = new Intent(ct, DefaultFragmentActivity.class);
                        it.putExtra("fragment", EmpInfoFragment.class.getName());
                        it.putExtra("id", item.user.id);
                        ct.startActivity(it);
                    }
                }
            }
        });
        getNetDepartment();
    }

    /**
     * Mode 1 follows the same rules as a row tap. The other modes allow only one pick: all ticks
     * on the current rows are cleared and both stores are reset to this item, so picking A and
     * then B leaves only B.
     */
    private void setCheck(final CompanyAdapter.ContactItem item) {
        if (selectModel == 1) {
            if (1 == max) {
                mDiscussionUsers.clear();
                mDiscussionUsers.add(item.user);
                checkAndCallbak(mDiscussionUsers);
            } else {
                item.isCheck = !item.isCheck;
                if (item.isCheck) {
                    mDiscussionUsers.add(item.user);
                    mapAdded.put(item.user.id, "");
                } else {
                    mDiscussionUsers.remove(item.user);
                    mapAdded.remove(item.user.id);
                }
                refreshScroll();
            }
        } else {
            for (CompanyAdapter.ContactItem contactItem : listData) {
                contactItem.isCheck = false;
            }
            item.isCheck = true;
            mDiscussionUsers.clear();
            mDiscussionUsers.add(item.user);
            mapAdded.clear();
            mapAdded.put(item.user.id, "");
            refreshScroll();
        }
    }

    /**
     * Ids to leave out of employee rows loaded from the server; only the keys are used.
     */
    private Map<String, String> mapExclude = new HashMap<String, String>();
    /**
     * Ids of the current picks; it marks ticks when rows are rebuilt.
     */
    private Map<String, String> mapAdded = new HashMap<String, String>();

    private void getNetDepartment() {
        // The root level is built from cached lists with no request, and mapExclude does not
        // filter it.
        if (topId.equals(curPos.id)) {
            String type = getIntent().getStringExtra("type");
            List<User> data = LoginUtil.listTopOrg;
            // The "type" extra chooses the root list: "crm" and "sup" pick their own lists, and
            // any other value falls back to the org list.
            if ("crm".equals(type)) {
                data = LoginUtil.listTopCrm;
            } else if ("sup".equals(type)) {
                data = LoginUtil.listTopSup;
            }

            listData.clear();
            for (User user : data) {
                listData.add(new CompanyAdapter.ContactItem(user,
                        user.type == 0 && mapAdded.containsKey(user.id)));
            }
            adapter.notifyDataSetChanged();
            mActionBar.setRightGongOrVisibility(View.GONE);
            // The root keeps no scroll position, so coming back to it leaves the list where it
            // was.
            shownPos = curPos;
        } else {
            RequestConfig.LoadDepartment params = new RequestConfig.LoadDepartment();
            // The department id is appended to the request URL.
            params.url += curPos.id;
            new RequestTask(ct, new RequestTask.RequestListener() {

                @Override
                public void responseResult(JSONObject jsonObject) {
                    listData.clear();
                    List<User> listDept = new ArrayList<User>();
                    JSONArray listArray = jsonObject.optJSONArray("org");
                    for (int i = 0; listArray != null && i < listArray.length(); i++) {
                        JSONObject object = listArray.optJSONObject(i);
                        if (object == null) {
                            // A null department entry stops reading the rest of "org", while a
                            // null entry in "emp" below is only skipped.
                            break;
                        }
                        String id = object.optString("id", "");
                        String name = object.optString("name", "");
                        listDept.add(new User(id, name, 1));
                    }
                    listArray = jsonObject.optJSONArray("emp");
                    List<User> listEmp = new ArrayList<User>();
                    for (int i = 0; listArray != null && i < listArray.length(); i++) {
                        JSONObject emp = listArray.optJSONObject(i);
                        if (emp == null) {
                            continue;
                        }
                        String id = emp.optString("id");
                        User user = UserManager.getInstance(ct).getUserById(id);
                        // Server fields are laid over the cached user, and a missing key keeps the
                        // cached value; the merged user is saved back before the exclude check, so
                        // excluded users are updated too.
                        user.setName(emp.optString("userName", user.getName()).trim());
                        user.code = emp.optString("loginName", user.code);
                        user.mail = emp.optString("email", user.mail);
                        user.phone = emp.optString("phone", user.phone);
                        user.telPhone = emp.optString("telephone", user.telPhone);
                        UserManager.getInstance(ct).saveUser(user);

                        if (!mapExclude.containsKey(user.id)) {
                            listEmp.add(user);
                        }
                    }
                    // Mode 2 drops employees entirely. The other modes sort them with User's
                    // natural order and place them after all departments.
                    if (selectModel != 2) {
                        Collections.sort(listEmp);
                        listDept.addAll(listEmp);
                    }
                    mActionBar.setTitle(curPos.name);
                    // The manage button appears only in browse mode, for a dealer, when the server
                    // marks this level with isCharge.
                    if (selectModel == 0 && LoginUtil.isDealer
                            && jsonObject.optBoolean("isCharge")) {
                        mActionBar.setRightGongOrVisibility(View.VISIBLE);
                    } else {
                        mActionBar.setRightGongOrVisibility(View.GONE);
                    }
                    listData.clear();
                    for (User user : listDept) {
                        listData.add(new CompanyAdapter.ContactItem(user,
                                mapAdded.containsKey(user.id)));
                    }
                    adapter.notifyDataSetChanged();
                    shownPos = curPos;
                    // On a fresh level this is row 0 at offset 0. After goBack it is the pos and y
                    // saved in the popped entry when the user left it.
                    lvDept.setSelectionFromTop(curPos.pos, (int) curPos.y);
                }

                @Override
                public void responseException(String errorMessage) {
                    // A failed drill-down returns to the parent level that is still shown.
                    if (curPos != shownPos && !listHisPos.isEmpty() && listHisPos.get(0) == shownPos) {
                        curPos = listHisPos.remove(0);
                    }
                    ToastUtil.showToast(ct, errorMessage);
                }
            }, true, null, "").execute(params);
        }
    }

    /**
     * At the root this leaves the screen, and in mode 1 it first returns the current picks with no
     * min or max check. Below the root it pops the parent and reloads it, and the scroll position
     * saved in that parent is restored.
     */
    private void goBack() {
        if (topId == null) {
            finish();
        } else if (topId.equals(curPos.id)) {
            if (selectModel == 1) {
                Intent it = new Intent();
                ArrayList<String> list = new ArrayList<String>();
                for (User user : mDiscussionUsers) {
                    list.add(user.id);
                }
                it.putStringArrayListExtra("users", list);
                setResult(RESULT_OK, it);
            } else if (selectModel == 2) {

            }
            finish();
        } else {
            // Below the root, the parent pushed on drill-down is always at index 0.
            curPos = listHisPos.remove(0);
            getNetDepartment();
        }
    }

    // Department level with the list position to restore on the way back
    class ItemPos {
        String id;
        String name;
        /**
         * List index of the tapped department row, used on return.
         */
        int pos = 0;
        /**
         * Top offset of that row in pixels, cut to int for setSelectionFromTop.
         */
        float y = 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_btn_back) {
            goBack();
        } else if (R.id.create_group_confirm == v.getId()) {
            // Mode 1 checks the picks as they are. The other modes expand the one picked
            // department into its employees first.
            if (selectModel == 1) {
                checkAndCallbak(mDiscussionUsers);
            } else {
                // Paging starts from the first page, and temp is emptied so employees from an
                // earlier attempt are not carried over.
                p = 0;
                dlg = ProgressDialog.createDialog(ct, null, false);
                dlg.show();
                temp = new ArrayList<>();
                getEmpByOrgId(mDiscussionUsers.get(0).id, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // A positive what means every page was read within max; -1 means max was
                        // exceeded.
                        if (msg.what > 0) {
                            checkAndCallbak(temp);
                        } else {
                            ToastUtil.showToast(ct, "最多选择" + max + "人");
                        }
                        if (dlg.isShowing()) {
                            dlg.dismiss();
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Checks the size against the bounds from the intent; with min 2 and one pick, a toast appears
     * and nothing is returned. Above 200 users, the user must confirm, and "放弃" leaves the
     * selection unchanged.
     */
    private void checkAndCallbak(final List<User> users) {
        if (users.size() < min) {
            ToastUtil.showToast(ct, String.format(getString(R.string.txt_at_least_member), min));
        } else if (users.size() > max) {
            ToastUtil.showToast(ct, "最多选择" + max + "人");
        } else {
            if (users.size() > 200) {
                AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
                builder.setTitle("温馨提示");
                builder.setMessage("您选择的人数过多，是否确认继续？");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbak(users);
                    }
                });
                builder.setNegativeButton("放弃", null);
                builder.show();
            } else {
                callbak(users);
            }
        }
    }

    /**
     * Turns users into ids and ends the screen with them as "users", together with finish=true.
     */
    private void callbak(List<User> users) {
        ArrayList<String> list = new ArrayList<String>();
        for (User user : users) {
            list.add(user.id);
        }
        // When started with "access", the ids also go to the callback held by AccessInstance
        // before the result is set.
        if (getIntent().hasExtra("access")) {
            AccessInstance.SeleUsersCallBack callBack = AccessInstance.getInstance(ct).getSeleUsersCallBack();
            callBack.success(list);
        }

        Intent it = new Intent();
        it.putStringArrayListExtra("users", list);
        it.putExtra("finish", true);
        setResult(RESULT_OK, it);
        finish();
    }

    private int min,max;
    private ProgressDialog dlg;
    /**
     * Page index for getEmpByOrgId; onClick sets it to 0 and each handled page adds one.
     */
    private int p;
    /**
     * Employees collected across all pages of one confirm, with excluded ids left out.
     */
    private List<User> temp;

    /**
     * Requests one page of an org's employees, adds them to temp, and calls itself for the next
     * page until done. Each step reports to callback only once, when it finishes or fails on max.
     */
    private void getEmpByOrgId(final String orgId, final Handler.Callback callback) {
        RequestConfig.GetEmpByOrgId req = new RequestConfig.GetEmpByOrgId();
        JSONObject json = new JSONObject();
        try {
            json.put("p", p);
            json.put("s", SIZE);
            json.put("orgId", orgId);
        } catch (JSONException e) {
        }
        req.param.put("jsonparm", json.toString());
        RequestTask task = new RequestTask(ct, new RequestTask.RequestListener() {

            @Override
            public void responseResult(JSONObject jsonObject) {
                int count = jsonObject.optInt("totalRecords");
                // Rejects before reading any rows when totalRecords less the size of mapExclude is
                // above max; with max 50, one excluded id and 52 records, 51 > 50 fails. Every
                // excluded id is subtracted, whether or not it is in this org.
                if (count - mapExclude.size() > max) {
                    Message msg = new Message();
                    msg.what = -1;
                    callback.handleMessage(msg);
                } else {

                    JSONArray listArray = jsonObject.optJSONArray("emp");
                    for (int i = 0; listArray != null && i < listArray.length(); i++) {
                        JSONObject emp = listArray.optJSONObject(i);
                        if (emp == null) {
                            continue;
                        }
                        String id = emp.optString("id");
                        User user = UserManager.getInstance(ct).getUserById(id);
                        user.setName(emp.optString("userName", user.getName()).trim());
                        user.code = emp.optString("loginName", user.code);
                        user.mail = emp.optString("email", user.mail);
                        user.phone = emp.optString("phone", user.phone);
                        user.telPhone = emp.optString("telephone", user.telPhone);
                        // The merge is the same as in getNetDepartment, so fetched employees also
                        // refresh the UserManager cache.
                        UserManager.getInstance(ct).saveUser(user);
                        if (!mapExclude.containsKey(id)) {
                            temp.add(user);
                        }
                        // Stops in the middle of a page as soon as temp goes over max, and skips
                        // any later pages.
                        if (temp.size() > max) {
                            Message msg = new Message();
                            msg.what = -1;
                            callback.handleMessage(msg);
                            return;
                        }
                    }
                    // The check uses the index of the page just handled, so with totalRecords 0
                    // the first response ends the loop.
                    if (p * SIZE >= count) {
                        Message msg = new Message();
                        msg.what = 1;
                        callback.handleMessage(msg);
                    } else {
                        p++;
                        // The next page goes through a new task, and that task is passed to the
                        // progress dialog through replaceTask.
                        getEmpByOrgId(orgId,callback);
                    }
                }
            }

            @Override
            public void responseException(String errorMessage) {
                // On failure the callback is not called; temp keeps its partial rows until the
                // next confirm resets it.
                if (dlg.isShowing()) {
                    dlg.dismiss();
                }
                ToastUtil.showToast(ct,errorMessage);
            }
        }, false, null, "");
        task.execute(req);
        dlg.replaceTask(task);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key runs the same level-by-level navigation as the action bar back button.
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the registration done in onCreate through initReceiver.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Removing an employee drops its row from the current list. A change of admin hides the manage
     * button.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(PubConstant.ACTION_REMOVE_EMP)) {
                String id = intent.getStringExtra("id");
                for (CompanyAdapter.ContactItem item : listData) {
                    if (item.user.type == 0 && item.user.id.equals(id)) {
                        listData.remove(item);
                        adapter.notifyDataSetChanged();
                        // Leaving the for-each right after the removal avoids the
                        // ConcurrentModificationException the next step would throw.
                        break;
                    }
                }
            } else if (action.equals(PubConstant.ACTION_CHANGE_EMP_ADMIN)) {
                mActionBar.setRightGongOrVisibility(View.GONE);
            }
        }
    };

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PubConstant.ACTION_REMOVE_EMP);
        filter.addAction(PubConstant.ACTION_CHANGE_EMP_ADMIN);
        registerReceiver(receiver, filter);
    }
}
