/*
 * Sets the contact info layout as this screen's content view; its init step is empty, so nothing
 * else is prepared.
 */
package com.lanlatec.im.activity;

import com.lanlatec.im.R;
import com.lanlatec.im.activity.base.IMBaseActivity;

public class ContactInfoActivity extends IMBaseActivity {



    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_contact_info);
    }

    @Override
    protected void init() {

    }
}
