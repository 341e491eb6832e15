/*
 * Hosts a searchable, sectioned selection list, with most button behaviour handed to two helpers.
 * init builds an Operator from the ModelRequest extra; it supplies the bottom-bar texts and
 * visibility and handles searches and bottom clicks. It also builds a FunSelectGroupUserAiTe over
 * the target's group users, which receives the load, at-all, right-button and count-change calls.
 * The adapter's check callback keeps mCheckSize in step and reports each new count. The public
 * setters and notifyDataSetChanged let those helpers update this screen.
 */
package com.lanlatec.im.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.xsimple.SideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.atpeople.adpater.IMSelectAdapter;
import com.lanlatec.im.activity.atpeople.function.FunSelectGroupUserAiTe;
import com.lanlatec.im.activity.atpeople.function.ModelFunction;
import com.lanlatec.im.activity.atpeople.loader.LoaderGroupUser;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.engine.option.factory.Operator;
import com.lanlatec.im.engine.option.model.ModelRequest;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ClearEditText;
import cor.com.module.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Depiction:通用选择
 */

public class IMSelectActivity extends IMBaseActivity {
    /**
     * These fields are assigned by IMSelectActivity_ViewBinding, which also routes clicks on the
     * bottom-right text and the stripe to click.
     */
    @BindView(R2.id.ly_title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.im_select_recrclr_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.im_select_bottom_view)
    RelativeLayout mBootomView;
    @BindView(R2.id.im_select_bottom_left_tv)
    TextView botteomLeft;
    @BindView(R2.id.im_select_bottom_right_tv)
    TextView bottemRight;
    @BindView(R2.id.et_search_filter)
    ClearEditText mInputEditText;
    @BindView(R2.id.ly_sidebar)
    SideBar mSideBar;//侧拉导航栏
    @BindView(R2.id.tv_at_all)
    TextView tv_at_all;
    @BindView(R2.id.im_select_horizontal_stripe)
    TextView mTvStripe;
    /**
     * 选择请求参数
     */
    public static final String IM_SELECT_AC_REQUEST = "IM_SELECT_AC_REQUEST";
    /**
     * 目标对象id
     */
    public static final String TARGETID = "targetId";
    /**
     * 已经被选中的项目
     */
    public static final String SELECTED_LIST = "selectedList";
    /**
     * 是否是普通联系人的选择
     */
    public static final String SELECT_TYPE = "selectType";

    /**
     * 列表数据
     */
    private List<ModelSelect> mModelList;
    private IMSelectAdapter mSelectAdapter;
    ModelFunction mModelFunction;
    /**
     * Also passed to onClickAll and onClickRiget, and decides the at-all button's label and the
     * screen title.
     */
    boolean isNormalSelect = false;//是否是普通联系人的选择

    private Operator mOperator;
    /**
     * Replaced in init by the parsed SELECTED_LIST extra; Gson returns null when that extra is
     * absent, so the map handed to load may be null.
     */
    HashMap<String, String> selectedList = new HashMap<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_select_model);
    }

    @Override
    protected void init() {
        ModelRequest modelRequest = getIntent().getParcelableExtra(IM_SELECT_AC_REQUEST);

        // Without a request nothing can be set up, so the screen closes before any view is
        // touched.
        if (null == modelRequest) {
            showToast(R.string.business_load_page_failed);
            finish();
            return;
        }

        // The Operator is created and started first because the search watcher and the bottom-bar
        // setup below call into it.
        mOperator = new Operator(getApplicationContext(), modelRequest, this);
        mOperator.onCreate();
        String targetId = getIntent().getStringExtra(TARGETID);
        isNormalSelect = getIntent().getBooleanExtra(SELECT_TYPE, false);
        String selectList = getIntent().getStringExtra(SELECTED_LIST);
        Gson gson = new Gson();
        // Expects a JSON object that maps string keys to string values.
        selectedList = gson.fromJson(selectList, new TypeToken<HashMap<String, String>>() {
        }.getType());
        mModelFunction = new FunSelectGroupUserAiTe(this, new LoaderGroupUser(this, targetId));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mModelList = new ArrayList<>();
        mSelectAdapter = new IMSelectAdapter(R.layout.kim_im_select_model,
                R.layout.kim_im_select_model_header, mModelList);
        mRecyclerView.setAdapter(mSelectAdapter);
        mSideBar.setSectionIndexer(new MYSectionIndexer());
        tv_at_all.setVisibility(isNormalSelect ? View.GONE : View.VISIBLE);
        tv_at_all.setText("@" + getString(R.string.im_all_people));
        mInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, re-runs the search against the adapter
                // and side bar. The right button looks active only while the query is empty.
                mOperator.onSearch(s.toString(), mSelectAdapter, mSideBar);
                if (TextUtils.isEmpty(s.toString())) {
                    setRightBtVisibility(View.VISIBLE);
                } else {
                    setRightBtVisibility(View.GONE);
                }
            }
        });
        tv_at_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModelFunction.onClickAll(isNormalSelect);
                mSelectAdapter.notifyDataSetChanged();
            }
        });

        // For normal selection, the button hidden above is shown again with a select-all label,
        // and the title becomes a friend picker.
        if (isNormalSelect) {
            tv_at_all.setVisibility(View.VISIBLE);
            tv_at_all.setText("全选");
            mTitleBar.getTitleTextView().setText("选择好友");
        }

        mTitleBar.setOnRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModelFunction.onClickRiget(isNormalSelect);
            }
        });

        // The right button starts in the grey, inactive style.
        setRightBtVisibility(View.GONE);
        mTitleBar.setOnLeftTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bottemRight.setText(mOperator.getBootomRightText());
        botteomLeft.setText(mOperator.getBootomLeftText());

        // Mirrors the Operator's bottom visibility; a value other than these three constants
        // leaves the layout's own setting.
        if (mOperator.getBootomVisibility() == View.VISIBLE) {
            mBootomView.setVisibility(View.VISIBLE);
        } else if (mOperator.getBootomVisibility() == View.INVISIBLE) {
            mBootomView.setVisibility(View.INVISIBLE);
        } else if (mOperator.getBootomVisibility() == View.GONE) {
            mBootomView.setVisibility(View.GONE);
        }


        // Loading runs once the adapter and side bar are configured, and it receives the
        // preselected map.
        mModelFunction.load(mSelectAdapter, mSideBar, selectedList);
        mSelectAdapter.setOnCheckedChangeListener(new IMSelectAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                // mCheckSize is a running count, and each change passes the updated total:
                // starting from 2, a check passes 3 and an uncheck passes 1.
                if (isChecked) {
                    mCheckSize++;
                    mModelFunction.onSelectModelAdd(mCheckSize);
                } else {
                    mCheckSize--;
                    mModelFunction.onSelectModelDelete(mCheckSize);
                }
            }
        });

    }

    @OnClick({R2.id.im_select_bottom_right_tv, R2.id.im_select_horizontal_stripe})
    public void click(View view) {
        int id = view.getId();
        // Dispatches the two bound clicks by view id to the Operator.
        if (id == R.id.im_select_bottom_right_tv) {
            mOperator.onClickBootomRight();

        } else if (id == R.id.im_select_horizontal_stripe) {
            mOperator.onClickStripe();
        }
    }


    public void notifyDataSetChanged() {
        mSelectAdapter.notifyDataSetChanged();
    }

    public void setRightBtText(String text) {
        if (text == null) return;
        mTitleBar.getRightTextView().setText(text);
    }

    /**
     * Despite its name, this only recolours the right title text: the theme line colour for
     * VISIBLE and grey otherwise. The view's visibility is untouched.
     */
    public void setRightBtVisibility(int visibility) {
        mTitleBar.getRightTextView().setTextColor(visibility == View.VISIBLE ? getResources().getColor(R.color.cor_default_line) : Color.parseColor("#999999"));
    }

    public void setBottomRightText(String text) {
        // Null text is ignored and the current label stays; the setters below do the same.
        if (text == null) return;
        bottemRight.setText(text);
    }

    public void setBottomleftText(String text) {
        if (text == null) return;
        botteomLeft.setText(text);
    }

    public void setBottomLeftText(String text) {
        if (text == null) return;
        botteomLeft.setText(text);
    }

    private int mCheckSize;//已经选中的数量

    /**
     * 设置已经选中的数量
     */
    public void setCheckSize(int checkSize) {
        // Overrides the running count that the check listener increments and decrements from.
        this.mCheckSize = checkSize;
    }


    public void setBootomViewVisibility(int visibility) {
        mBootomView.setVisibility(visibility);
    }


    /**
     * Maps side-bar letters to list positions. getSections is empty, so the section index is
     * treated as a character code.
     */
    class MYSectionIndexer implements SectionIndexer {
        @Override
        public Object[] getSections() {
            return new Object[0];
        }

        /**
         * 根据首子母返回列表位置
         */
        @Override
        public int getPositionForSection(int sectionIndex) {
            List<ModelSelect> modelList = mSelectAdapter.getData();
            for (int i = 0; i < modelList.size(); i++) {
                ModelSelect modelSelect = modelList.get(i);
                // sectionIndex is compared with the header's first char, so 66 matches a header
                // starting with 'B'. Header views added to the adapter shift the returned
                // position.
                if (modelSelect.isHeader && modelSelect.header.charAt(0) == sectionIndex) {
                    return i + mSelectAdapter.getHeaderLayoutCount();
                }
            }
            // -1 when no header starts with that character.
            return -1;
        }

        /**
         * 滚动到指定位置
         */
        @Override
        public int getSectionForPosition(int position) {
            // Acts as a scroll hook: a position inside the list scrolls that item to the top, and
            // the result is always 0.
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();

            if (position < mSelectAdapter.getItemCount()) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                return 0;
            }
            return 0;
        }
    }

}
