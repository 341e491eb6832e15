/*
 * Shows one group notice in full: its title, publisher name, publish time and body text. startMe
 * packs these four strings into the launching Intent under the keys below, and init reads them
 * back and fills the text views. The publish time is formatted as a date when the string is a
 * millisecond timestamp, and is otherwise shown as it came.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.utils.DateUtil;

import cor.com.module.views.TitleBar;

import java.util.Date;

/**
 * 群公告详情
 */
public class IMGroupRemarkDetailsActivity extends IMBaseActivity {
    @BindView(R2.id.ly_title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.tv_remark_title)
    TextView mTvRemarkTitle;
    @BindView(R2.id.tv_remark_publish_name)
    TextView mTvPublishName;
    @BindView(R2.id.tv_remark_publish_data)
    TextView mTvPublishData;
    @BindView(R2.id.tv_remark_details)
    TextView mTvDetails;

    /**
     * Extra keys shared by startMe and init. Both sides must use the same names, or init reads
     * null and the views show nothing.
     */
    private static String TITLE = "title";
    private static String CREATE_NAME = "createName";
    private static String CREATE_TIME = "createDatetime";
    private static String CONTENT = "content";

    /**
     * createTime is expected as epoch milliseconds written in decimal, for example "1000" rather
     * than a formatted date, so that init can format it.
     */
    public static void startMe(Context context, String title, String createName, String createTime, String content) {
        Intent intent = new Intent(context, IMGroupRemarkDetailsActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CREATE_NAME, createName);
        intent.putExtra(CREATE_TIME, createTime);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_imgroup_remark_details);
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra(TITLE);
        String createName = getIntent().getStringExtra(CREATE_NAME);
        mTvRemarkTitle.setText(title);
        mTvPublishName.setText(createName);
        String createTime = getIntent().getStringExtra(CREATE_TIME);
        String content = getIntent().getStringExtra(CONTENT);
        try {
            // new Long(String) throws NumberFormatException for a null or non-numeric value, and
            // the catch below leaves createTime unchanged. In the pattern, "a" is the am/pm marker
            // and "hh" is the 12-hour clock hour.
            createTime = DateUtil.date2Str(new Date(new Long(createTime)), "yyyy-MM-dd ahh:mm");
        } catch (Exception e) {
            // not a timestamp: show the raw value
        }
        mTvPublishData.setText(createTime);
        mTvDetails.setText(content);
    }
}
