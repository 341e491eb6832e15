/*
 * Lets the user pick an organization by drilling down a tree loaded one level at a time with
 * GetChannel requests. curPos is the level being requested, shownPos the level whose rows are on
 * screen, and listHisPos a stack of parent levels with the newest at index 0. Tapping a row with
 * children pushes the current level and loads the child level. Tapping a leaf returns its id and
 * name as the activity result. The back button and back key pop one level, or finish at the root.
 */
package com.selvono.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.adapter.ChannelAdapter;
import com.selvono.adapter.ChannelAdapter.ChannelItem;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LogUtil;
import com.selvono.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 指定机构
 */
public class ChannelActivity extends BaseActivity implements View.OnClickListener {
    private ActionBar mActionBar;
    private ListView lvDept;
    private List<ChannelItem> listData;
    private ItemPos curPos;
    private List<ItemPos> listHisPos;
    private ChannelAdapter adapter;
    private String type;
    /**
     * The root level's id; goBack finishes the activity once curPos carries this id.
     */
    private String topId = "";
    /**
     * The level whose rows the list currently shows.
     */
    private ItemPos shownPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kim_activity_company);
        type = getIntent().getStringExtra("type");
        initView();
        initData();
    }

    private void initView() {
        lvDept = (ListView) findViewById(R.id.section_listview);
        mActionBar = (ActionBar) findViewById(R.id.company_actionbar);
        mActionBar.setLeftListenner(this);
        mActionBar.setCloseGoneOrVisibility(View.VISIBLE);
        findViewById(R.id.images_layout).setVisibility(View.GONE);
    }

    private void initData() {
        listHisPos = new ArrayList<>();
        curPos = new ItemPos();
        // The root starts at depth 0 with hasNext true, so the first request loads the top-level
        // organizations.
        curPos.item = new ChannelItem(topId, "所在组织", 0, true);
        mActionBar.setTitle(curPos.item.name);

        listData = new ArrayList<>();
        adapter = new ChannelAdapter(this, listData);
        lvDept.setAdapter(adapter);

        lvDept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击任一项，保存父节点的信息
                ChannelItem item = (ChannelItem) parent.getItemAtPosition(position);

                // 如果还有子节点，显示子节点列表
                if (item.hasNext) {
                    // 存储父节点的位置
                    listHisPos.add(0, curPos);
                    curPos.pos = position;

                    try {
                        // Any exception from reading the row's offset is logged and y keeps its
                        // previous value.
                        curPos.y = view.getY();
                    } catch (Exception e) {
                        LogUtil.exception(e);
                    }

                    // 当前节点向下走一层
                    curPos = new ItemPos();
                    curPos.item = item;

                    // 重新获取数据
                    getChannel();
                }
                // 否则，把选择的节点信息返回到上级
                else {
                    Intent it = new Intent();
                    it.putExtra("id", item.id);
                    it.putExtra("name", item.name);
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });

        getChannel();
    }

    private void getChannel() {
        RequestConfig.GetChannel params = new RequestConfig.GetChannel();
        JSONObject json = new JSONObject();
        try {
            // The request names the level by curPos's id and depth plus the type extra, and is
            // sent as one JSON string under "jsonparm".
            json.put("orgId", curPos.item.id);
            json.put("orgType", type);
            json.put("depth", curPos.item.depth);
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
        params.param.put("jsonparm", json.toString());

        new RequestTask(ct, new RequestTask.RequestListener() {

            @Override
            public void responseResult(JSONObject jsonObject) {

                listData.clear();

                JSONArray listArray = jsonObject.optJSONArray("list");
                // A missing "list" leaves the rows empty. The first entry that is not a JSON
                // object stops the loop, dropping any entries after it.
                for (int i = 0; listArray != null && i < listArray.length(); i++) {
                    JSONObject object = listArray.optJSONObject(i);

                    if (object == null) {
                        break;
                    }
                    String id = object.optString("id", "");
                    String name = object.optString("name", "");
                    int depth=object.optInt("depth");
                     // A positive "children" count marks a row as drillable; a missing count reads
                     // as 0, making it a leaf.
                     boolean hasChildren = object.optInt("children") > 0;

                    listData.add(new ChannelItem(id, name, depth,hasChildren));
                }

                mActionBar.setTitle(curPos.item.name);
                // shownPos moves only when a response arrives, which lets the error handler tell a
                // failed drill-down apart.
                shownPos = curPos;

                adapter.notifyDataSetChanged();

                // 移到指定位置
                lvDept.setSelectionFromTop(curPos.pos, (int) curPos.y);
            }

            @Override
            public void responseException(String errorMessage) {
                // 下钻失败时回到仍在显示的父节点
                if (curPos != shownPos && !listHisPos.isEmpty() && listHisPos.get(0) == shownPos) {
                    curPos = listHisPos.remove(0);
                }
                Toast.makeText(ct, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, true, null, "").execute(params);
    }

    private void goBack() {
        // At the root there is no parent to pop, so the picker closes without setting a result.
        if (curPos.item.id.equals(topId)) {
            finish();
        } else {
            curPos = listHisPos.remove(0);
            getChannel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_btn_back:
                goBack();
                break;
        }
    }

    /**
     * One tree level: the node whose children are listed, plus the row position and pixel offset
     * to restore when the list returns to it.
     */
    class ItemPos {
        ChannelItem item;
        int pos;
        float y;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            // Back is routed to goBack instead of the default handling, so it walks up one level
            // before leaving the screen.
            case KeyEvent.KEYCODE_BACK: // 返回键
                goBack();
                break;

            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

}
