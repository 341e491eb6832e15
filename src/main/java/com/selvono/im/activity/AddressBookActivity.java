/*
 * Hosts a ContactFragment in R.id.fragment_container and gives it the first chance to handle the
 * back key. onCreate attaches the fragment only when the fragment manager has none there yet.
 * onKeyDown passes back presses to the fragment before the default handling runs.
 */
package com.selvono.im.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import cn.calnelor.mobile.R;

import com.selvono.activity.BaseFragmentActivity;
import com.selvono.im.fragment.ContactFragment;

/**
 * 地址簿
 * 
 * */
public class AddressBookActivity extends BaseFragmentActivity {

    ContactFragment contactFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kim_activity_contact);

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the manager restores the earlier fragment, so it is looked
        // up first; adding one unconditionally would stack a second copy in the container.
        contactFragment = (ContactFragment) fm.findFragmentById(R.id.fragment_container);
        if (contactFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            contactFragment = new ContactFragment();
            transaction.add(R.id.fragment_container,contactFragment);
            transaction.show(contactFragment).commit();
        }
        
        getIntent().putExtra("showLeftBtn", true);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (contactFragment.onKeyDown(keyCode, event)) {
                    return true;
                }
            // There is no break above, so when the fragment returns false for back, control falls
            // through here and the activity handles the key as usual.
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
