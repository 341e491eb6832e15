/*
 * Hosts one WorkingFragment. onCreate drops any saved fragment state before the superclass runs,
 * init sets the layout, initContentView adds a fresh fragment into fragment_container, and the
 * Back key is handed to that fragment.
 */
package cor.com.moduleWorking;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.StatusBarUtils;

public class WorkSpaceActivity extends BaseActivity {
    private WorkingFragment workingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Discard saved fragment state so fragments are not restored
        if (savedInstanceState != null) {
            // Must happen before super.onCreate, which is where saved fragments would be read
            // back.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDefault(this);
    }


    @Override
    protected void init() {
        setContentView(R.layout.activity_contact_address_book);
    }

    @Override
    protected void initContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        workingFragment = new WorkingFragment();
        // The tag "workingFragment" lets the fragment manager find this instance by name.
        transaction.add(R.id.fragment_container, workingFragment, "workingFragment");
        transaction.show(workingFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether Back leaves the screen is decided entirely
        // by WorkingFragment.onBackPressed.
        workingFragment.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
