/*
 * Shows a text passed through the intent in one TextView, run through SpannableUtils.matchAll with
 * link handling turned on.
 */
package com.lanlatec.im.activity.collection.view;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.lanlatec.im.R;

import cor.com.module.ui.activity.BaseActivity;

import xsimple.moduleExpression.utils.SpannableUtils;

public class CollectionDetailActivity extends BaseActivity {
    public final static String EXTRA_COLLECTION_DETAIL = "content";
    private TextView txtDetail;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_collection_detail);
    }

    @Override
    protected void init() {
        txtDetail = (TextView) findViewById(R.id.et_detail);

        String content = getIntent().getStringExtra(EXTRA_COLLECTION_DETAIL);
        // The link movement method lets any clickable spans set by SpannableUtils.matchAll respond
        // to taps.
        txtDetail.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableUtils.matchAll(txtDetail, content);
    }

    /**
     * Puts the text under EXTRA_COLLECTION_DETAIL, the key init reads back.
     */
    public static void startMe(Context c, String content) {
        Intent intent = new Intent(c, CollectionDetailActivity.class);
        intent.putExtra(EXTRA_COLLECTION_DETAIL, content);
        c.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
